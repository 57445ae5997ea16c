/* Stand-in for androidx Fragment: a page whose view its manager creates through onCreateView. */
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    FragmentActivity host;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** The host activity; throws when the fragment was never attached. */
    public Context requireContext() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return host;
    }

    /** The host activity, or null before attaching. */
    public FragmentActivity getActivity() {
        return host;
    }
}
