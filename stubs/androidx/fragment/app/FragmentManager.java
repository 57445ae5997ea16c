/* Stand-in for androidx FragmentManager: attaches fragments to its host activity, creates their views,
 * keeps the attached fragments and saves their list. */
package androidx.fragment.app;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    public final FragmentActivity host;
    private final List<Fragment> fragments = new ArrayList<>();

    FragmentManager(FragmentActivity host) {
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

    /** The class names of the attached fragments, in order, under "fragments". */
    public Bundle saveAllStateInternal() {
        ArrayList<String> names = new ArrayList<>();
        for (Fragment fragment : fragments) {
            names.add(fragment.getClass().getName());
        }
        Bundle state = new Bundle();
        state.putStringArrayList("fragments", names);
        return state;
    }
}
