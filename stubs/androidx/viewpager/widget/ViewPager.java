/* Stand-in for androidx ViewPager: creates the views of the current page and of the pages within the
 * offscreen limit from its adapter's fragments, and shows the current one. No swiping. */
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library, pages are stacked in this FrameLayout and only the current one is visible,
 * with no swiping or scroll animation.
 */
public class ViewPager extends FrameLayout {
    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    private final SparseArray<Fragment> fragments = new SparseArray<>();
    private final SparseArray<View> views = new SparseArray<>();
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dropPages(-1);
            populate();
        }
    };
    private FragmentPagerAdapter adapter;
    private int current;
    private int limit = 1;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.observable.unregisterObserver(observer);
            dropPages(-1);
        }
        this.adapter = adapter;
        current = 0;
        if (adapter != null) {
            adapter.observable.registerObserver(observer);
            populate();
        }
    }

    /** Pages kept on each side of the current one; below 1 counts as 1. */
    public void setOffscreenPageLimit(int limit) {
        this.limit = Math.max(1, limit);
        populate();
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        boolean changed = item != current;
        current = item;
        populate();
        if (changed) {
            for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
                listener.onPageSelected(item);
            }
        }
    }

    private void populate() {
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        dropPages(count);
        for (int i = Math.max(0, current - limit); i <= Math.min(count - 1, current + limit); i++) {
            if (fragments.get(i) == null) {
                Fragment fragment = adapter.getItem(i);
                fragments.put(i, fragment);
                View view = adapter.fragmentManager.createView(fragment, this);
                if (view != null) {
                    views.put(i, view);
                    addView(view);
                }
            }
        }
        for (int i = 0; i < views.size(); i++) {
            views.valueAt(i).setVisibility(views.keyAt(i) == current ? VISIBLE : GONE);
        }
    }

    /** Drops every page when count is negative, else those outside the limit or beyond count. */
    private void dropPages(int count) {
        for (int i = fragments.size() - 1; i >= 0; i--) {
            int position = fragments.keyAt(i);
            if (count < 0 || position >= count || Math.abs(position - current) > limit) {
                // Unlike FragmentPagerAdapter, which detaches a page's fragment and finds it again
                // by tag, this drops it, so a page coming back into range asks getItem again.
                adapter.fragmentManager.remove(fragments.valueAt(i));
                removeView(views.get(position));
                fragments.removeAt(i);
                views.remove(position);
            }
        }
    }
}
