/* Stand-in for androidx FragmentManager: keeps the attached fragments and saves their list. */
package androidx.fragment.app;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    protected final List<j1.Fragment> fragments = new ArrayList<>();

    /** The class names of the attached fragments, in order, under "fragments". */
    public Bundle saveAllStateInternal() {
        ArrayList<String> names = new ArrayList<>();
        for (j1.Fragment fragment : fragments) {
            names.add(fragment.getClass().getName());
        }
        Bundle state = new Bundle();
        state.putStringArrayList("fragments", names);
        return state;
    }
}
