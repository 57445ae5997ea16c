/* Stand-in for androidx FragmentPagerAdapter: a ViewPager's pages as fragments. notifyDataSetChanged
 * makes the pager create its pages anew. */
package androidx.fragment.app;

import android.database.DataSetObservable;

public abstract class FragmentPagerAdapter {
    public final FragmentManager fragmentManager;
    public final DataSetObservable observable = new DataSetObservable();

    public FragmentPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract int getCount();

    public abstract Fragment getItem(int position);

    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }
}
