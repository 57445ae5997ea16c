/* Stand-in for Material BottomNavigationView: inflates the menu named by app:menu into a row of
 * clickable item views; a click on another item asks the selected listener (true selects it), a click
 * on the selected one goes to the reselected listener. The first item starts selected. */
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.jalrarel.tamilwhatsappstickers.R;

public class BottomNavigationView extends LinearLayout {
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    public interface OnNavigationItemReselectedListener {
        void onNavigationItemReselected(MenuItem item);
    }

    private final Menu menu;
    private OnNavigationItemSelectedListener selectedListener;
    private OnNavigationItemReselectedListener reselectedListener;
    private MenuItem selected;

    public BottomNavigationView(Context context) {
        this(context, null);
    }

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        menu = new PopupMenu(context, this).getMenu();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BottomNavigationView);
        int menuRes = a.getResourceId(R.styleable.BottomNavigationView_menu, 0);
        a.recycle();
        if (menuRes != 0) {
            new MenuInflater(context).inflate(menuRes, menu);
        }
        // Every menu item becomes a tab here, however many, while the real view throws
        // IllegalArgumentException on more than five items.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            TextView view = new TextView(context);
            view.setText(item.getTitle());
            view.setGravity(Gravity.CENTER);
            view.setPadding(0, 24, 0, 24);
            view.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
            view.setOnClickListener(v -> setSelectedItemId(item.getItemId()));
            addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        if (menu.size() > 0) {
            check(menu.getItem(0));
        }
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        selectedListener = listener;
    }

    public void setOnNavigationItemReselectedListener(OnNavigationItemReselectedListener listener) {
        reselectedListener = listener;
    }

    /** Acts as a click on the item with this id. */
    public void setSelectedItemId(int itemId) {
        MenuItem item = menu.findItem(itemId);
        if (item == null) {
            return;
        }
        if (item == selected) {
            if (reselectedListener != null) {
                reselectedListener.onNavigationItemReselected(item);
            }
        } else if (selectedListener == null || selectedListener.onNavigationItemSelected(item)) {
            check(item);
        }
    }

    private void check(MenuItem item) {
        selected = item;
        item.setChecked(true);
        for (int i = 0; i < menu.size(); i++) {
            TextView view = (TextView) getChildAt(i);
            view.setSelected(menu.getItem(i) == item);
            // The colours are fixed here, while the real view takes item colours from
            // itemTextColor, itemIconTint and the theme.
            view.setTextColor(menu.getItem(i) == item ? 0xFF075E54 : 0xFF757575);
        }
    }
}
