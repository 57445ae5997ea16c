/* Stand-in for androidx NavigationUI: a bottom navigation item selects the destination of the same id. */
package androidx.navigation.ui;

import androidx.navigation.NavController;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class NavigationUI {
    private NavigationUI() {
    }

    public static void setupWithNavController(BottomNavigationView view, NavController navController) {
        view.setOnNavigationItemSelectedListener(item -> {
            try {
                navController.navigate(item.getItemId());
                return true;
            } catch (IllegalArgumentException e) {
                return false;
            }
        });
    }
}
