/* Stand-in for androidx Navigation: finds the NavController of the NavHostFragment with a given id. */
package androidx.navigation;

import android.app.Activity;

import androidx.navigation.fragment.NavHostFragment;

public final class Navigation {
    private Navigation() {
    }

    public static NavController findNavController(Activity activity, int viewId) {
        android.app.Fragment fragment = activity.getFragmentManager().findFragmentById(viewId);
        if (fragment instanceof NavHostFragment && ((NavHostFragment) fragment).navController != null) {
            return ((NavHostFragment) fragment).navController;
        }
        throw new IllegalStateException("View " + viewId + " does not have a NavController set");
    }
}
