/* Stand-in for Material TabLayout: a row of clickable tab views; a click selects the tab and tells
 * the listeners, and a TabLayoutOnPageChangeListener follows a ViewPager's page. */
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain row that never scrolls, while the real TabLayout is a HorizontalScrollView.
 */
public class TabLayout extends LinearLayout {
    public static final int GRAVITY_FILL = 0;

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public static class TabLayoutOnPageChangeListener implements ViewPager.OnPageChangeListener {
        private final TabLayout tabLayout;

        public TabLayoutOnPageChangeListener(TabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        @Override
        public void onPageSelected(int position) {
            if (position < tabLayout.tabs.size() && tabLayout.tabs.get(position) != tabLayout.selected) {
                tabLayout.select(tabLayout.tabs.get(position));
            }
        }
    }

    public class Tab {
        final TextView view = new TextView(getContext());
        int position = -1;

        Tab() {
            view.setGravity(Gravity.CENTER);
            view.setPadding(24, 24, 24, 24);
            view.setTextColor(0xFF757575);
            view.setOnClickListener(v -> select(this));
        }

        public Tab setText(String text) {
            view.setText(text);
            return this;
        }

        public int getPosition() {
            return position;
        }
    }

    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private Tab selected;
    private int gravity = GRAVITY_FILL;

    public TabLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public Tab newTab() {
        return new Tab();
    }

    public void addTab(Tab tab, boolean setSelected) {
        tab.position = tabs.size();
        tabs.add(tab);
        addView(tab.view, tabParams());
        if (setSelected) {
            select(tab);
        }
    }

    public int getTabCount() {
        return tabs.size();
    }

    /** GRAVITY_FILL shares the width among the tabs; any other value centres them at their own width. */
    public void setTabGravity(int gravity) {
        this.gravity = gravity;
        for (Tab tab : tabs) {
            tab.view.setLayoutParams(tabParams());
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        // Duplicates are kept and told twice here, while the real TabLayout adds a listener only
        // if it is not already in the list.
        listeners.add(listener);
    }

    private LayoutParams tabParams() {
        return gravity == GRAVITY_FILL ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    void select(Tab tab) {
        Tab old = selected;
        List<OnTabSelectedListener> now = new ArrayList<>(listeners);
        if (old == tab) {
            for (OnTabSelectedListener listener : now) {
                listener.onTabReselected(tab);
            }
            return;
        }
        selected = tab;
        for (Tab t : tabs) {
            t.view.setSelected(t == tab);
            // The colours are fixed here, while the real view takes them from tabTextColors and
            // the theme.
            t.view.setTextColor(t == tab ? 0xFF075E54 : 0xFF757575);
        }
        if (old != null) {
            for (OnTabSelectedListener listener : now) {
                listener.onTabUnselected(old);
            }
        }
        for (OnTabSelectedListener listener : now) {
            listener.onTabSelected(tab);
        }
    }
}
