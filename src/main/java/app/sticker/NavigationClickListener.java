/*
 * Turns a click into a navigation step chosen by the action code. Code 0 opens one of two status
 * screens from the dashboard, code 1 leaves the exit screen by sending the user to the home
 * launcher, and any other code clears the voice keyboard's text field. The target must be the
 * activity type its code casts to.
 */
package app.sticker;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.jalrarel.tamilwhatsappstickers.Dashboard;
import com.jalrarel.tamilwhatsappstickers.Exit;
import com.jalrarel.tamilwhatsappstickers.Voicetypingkeyboard;
import com.jalrarel.tamilwhatsappstickers.base.StatusHome;
import com.jalrarel.tamilwhatsappstickers.base.StatusSaver;

import util.Analytics;

public final class NavigationClickListener implements View.OnClickListener {
    public final int action;
    public final Activity target;

    public NavigationClickListener(Activity target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                Class activityClass = StatusHome.class;

                Dashboard dashboard = ((Dashboard)target);
                // On API level 29 and above StatusSaver is opened and a different event name is
                // logged; below that, StatusHome is kept.
                if (Build.VERSION.SDK_INT >= 29) {
                    Analytics.logEvent(dashboard.getApplicationContext(), "newWASaver");
                    activityClass = StatusSaver.class;
                } else {
                    Analytics.logEvent(dashboard.getApplicationContext(), "oldWASaver");
                }
                Analytics.openActivity(dashboard,activityClass);
                dashboard.finish();
                break;

            case 1:
                Exit shareActivity = ((Exit)target);

                Intent startMain = new Intent();
                startMain.setAction(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);
                // ACTION_MAIN with CATEGORY_HOME starts the launcher, and finishing afterwards
                // removes the exit screen.
                shareActivity.startActivity(startMain);
                shareActivity.finish();
                break;

            default:
                ((Voicetypingkeyboard)target).editText.setText("");
                break;
        }
    }
}
