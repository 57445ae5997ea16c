/* Stand-in for androidx FragmentActivity: an Activity that hosts j1 fragments through its fragment manager. */
package host;

import android.app.Activity;

import j1.g0_2;

public class HostActivity extends Activity {
    private g0_2 fragmentManager;

    public g0_2 getSupportFragmentManager() {
        if (fragmentManager == null) {
            fragmentManager = new g0_2(this);
        }
        return fragmentManager;
    }
}
