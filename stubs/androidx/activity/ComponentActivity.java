/* Stand-in for androidx ComponentActivity: an Activity with an activity result registry. */
package androidx.activity;

import android.app.Activity;

import androidx.activity.result.ActivityResultRegistry;

public class ComponentActivity extends Activity {
    public final ActivityResultRegistry activityResultRegistry = new ActivityResultRegistry();
}
