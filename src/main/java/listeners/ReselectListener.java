package listeners;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Bottom-navigation reselect listener: tapping the page already shown leaves it as it is.
 */
public final class ReselectListener implements BottomNavigationView.OnNavigationItemReselectedListener {
    public final int action;

    public ReselectListener(int action) {
        this.action = action;
    }

    @Override
    public final void onNavigationItemReselected(MenuItem item) {
    }
}
