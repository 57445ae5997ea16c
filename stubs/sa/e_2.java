/* Stand-in for FirebaseApp: f(context) starts the default app; there is no server behind it. */
package sa;

import android.content.Context;

public class e_2 {
    /** The default app, once started. */
    public static e_2 app;

    public static e_2 f(Context context) {
        if (app == null) {
            app = new e_2();
        }
        return app;
    }

    public boolean isDataCollectionDefaultEnabled() {
        return true;
    }
}
