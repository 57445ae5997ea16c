package app.status;

import android.content.DialogInterface;
import android.content.Intent;

import com.jalrarel.tamilwhatsappstickers.Dashboard;
import com.jalrarel.tamilwhatsappstickers.base.StatusSaver;

/**
 * A click listener that shows the interstitial ad if one is loaded and otherwise opens the
 * dashboard.
 */
public final class SaverAdOrDashboardListener implements DialogInterface.OnClickListener {
    public final StatusSaver saver;

    public SaverAdOrDashboardListener(StatusSaver saver) {
        this.saver = saver;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Either branch reaches the dashboard: here directly, or after the ad is dismissed when it
        // was loaded through StatusSaverAdLoader.
        if (saver.interstitialAd != null)
            saver.interstitialAd.show(saver);
        else saver.startActivity(new Intent(saver.getApplicationContext(), Dashboard.class));
    }
}
