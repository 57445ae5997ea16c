/* Stand-in for androidx Fragment: a page whose view its manager creates through onCreateView. */
package j1;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import host.HostActivity;

public class Fragment {
    HostActivity host;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** requireContext(): the host activity; throws when the fragment was never attached. */
    public Context i() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return host;
    }

    /** getActivity(): the host activity, or null before attaching. */
    public HostActivity f() {
        return host;
    }
}
