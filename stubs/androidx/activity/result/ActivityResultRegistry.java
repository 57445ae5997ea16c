/* Stand-in for androidx ActivityResultRegistry: request codes by key, keys launched, results not yet delivered. */
package androidx.activity.result;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class ActivityResultRegistry {
    public final Map<String, Integer> keyToRc = new LinkedHashMap<>();
    public final ArrayList<String> launchedKeys = new ArrayList<>();
    public final Bundle pendingResults = new Bundle();
}
