package handlers;

import android.app.Activity;
import android.view.View;

import com.jalrarel.tamilwhatsappstickers.Dashboard;

import util.Analytics;

/**
 * The action picks the cast: 1 needs a Dashboard, whose keyboard app button opens that app's store page.
 */
public final class KeyboardAppClickListener implements View.OnClickListener {
    public final int action;
    public final Activity target;

    public KeyboardAppClickListener(Activity target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 1:
                Analytics.openPlayStore((Dashboard) target, "com.exampledev.malayalamkeyboard");
                break;
        }
    }
}
