/*
 * Supplies a saved-state Bundle for one of two owners, picked by kind: kind 0 snapshots an
 * activity's result registry, and any other kind delegates to a FragmentManager. target is cast
 * per kind, so a kind paired with the wrong target fails only when saveState runs.
 */
package activity;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultRegistry;
import androidx.fragment.app.FragmentManager;
import androidx.savedstate.SavedStateRegistry;

import java.util.ArrayList;

public final class StateProvider implements SavedStateRegistry.SavedStateProvider {
    public final int kind;
    public final Object target;

    @Override
    public final Bundle saveState() {
        switch (this.kind) {
            case 0:
                ComponentActivity activity = (ComponentActivity) this.target;
                Bundle bundle = new Bundle();
                ActivityResultRegistry registry = activity.activityResultRegistry;
                // Request codes and keys go into separate lists, each filled in the map's own
                // iteration order.
                bundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList<>(registry.keyToRc.values()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList<>(registry.keyToRc.keySet()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList<>(registry.launchedKeys));
                // Bundle.clone makes a shallow copy, so later entries added to the registry's
                // bundle do not appear in the saved one.
                bundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", (Bundle) registry.pendingResults.clone());
                return bundle;
            default:
                return ((FragmentManager) this.target).saveAllStateInternal();
        }
    }

    public StateProvider(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
