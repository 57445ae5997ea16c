/* Stand-in for androidx FragmentManager (short name): attaches fragments to its host activity and
 * creates their views. */
package j1;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import host.HostActivity;

public class g0_2 extends FragmentManager {
    public final HostActivity host;

    public g0_2(HostActivity host) {
        this.host = host;
    }

    /** Attaches the fragment and returns the view its onCreateView gives for the container. */
    public View createView(Fragment fragment, ViewGroup container) {
        fragment.host = host;
        fragments.add(fragment);
        return fragment.onCreateView(host.getLayoutInflater(), container, null);
    }

    public void remove(Fragment fragment) {
        fragments.remove(fragment);
    }
}
