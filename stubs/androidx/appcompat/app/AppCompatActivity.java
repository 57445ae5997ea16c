/* Stand-in for androidx AppCompatActivity: the support action bar is the framework bar of a Toolbar, and
 * the bar's up arrow goes to onSupportNavigateUp. */
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The bar set through setSupportActionBar, or null when there is none. */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }

    /** Navigates up to the parent activity when the manifest names one, else acts as Back. */
    public boolean onSupportNavigateUp() {
        if (!super.onNavigateUp()) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public boolean onNavigateUp() {
        return onSupportNavigateUp();
    }
}
