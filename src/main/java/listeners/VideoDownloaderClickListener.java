/*
 * Click listener for a Dashboard button: with action 2 it logs the fbvideodownloader analytics
 * event and then opens MyMainActivity, and with any other action it does nothing.
 */
package listeners;

import android.view.View;

import com.jalrarel.tamilwhatsappstickers.Dashboard;
import com.jalrarel.tamilwhatsappstickers.videodownloader.MyMainActivity;

import util.Analytics;

/**
 * The action picks the cast: 2 needs a Dashboard, whose downloader button opens MyMainActivity.
 */
public final class VideoDownloaderClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public VideoDownloaderClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 2:
                // target must be a Dashboard whenever action is 2, or this cast throws
                // ClassCastException.
                Dashboard dashboard = (Dashboard) target;
                Analytics.logEvent(dashboard.getApplicationContext(), "fbvideodownloader");
                Analytics.openActivity(dashboard, MyMainActivity.class);
                break;
        }
    }
}
