/* Stand-in for AppCompatActivity under its short name and short members: P sets the bar, M gets it,
 * J gives the fragment manager, O is onSupportNavigateUp (the bar's up arrow). */
package i;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import j1.g0_2;

public class h extends AppCompatActivity {
    public void P(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public ActionBar M() {
        return getSupportActionBar();
    }

    public ActionBar getSupportBar() {
        return M();
    }

    public g0_2 J() {
        return getSupportFragmentManager();
    }

    /** Navigates up to the parent activity when the manifest names one, else acts as Back. */
    public boolean O() {
        if (!super.onNavigateUp()) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public boolean onNavigateUp() {
        return O();
    }
}
