/* Stand-in for androidx SavedStateRegistry: only its provider interface is used. */
package androidx.savedstate;

import android.os.Bundle;

public final class SavedStateRegistry {
    private SavedStateRegistry() {
    }

    public interface SavedStateProvider {
        Bundle saveState();
    }
}
