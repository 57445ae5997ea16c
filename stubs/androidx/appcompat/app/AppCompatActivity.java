/* Stand-in for androidx AppCompatActivity: the support action bar is the framework bar of a Toolbar. */
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;

import host.HostActivity;

public class AppCompatActivity extends HostActivity {
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The bar set through setSupportActionBar, or null when there is none. */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }
}
