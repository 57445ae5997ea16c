package app.status;

import android.content.Intent;
import android.util.Log;

import com.jalrarel.tamilwhatsappstickers.Dashboard;

public final class StatusDashAdCallback extends android.support.v4.media.a_2 {
    public final StatusDashAdLoader parent;

    public StatusDashAdCallback(StatusDashAdLoader parent) {
        this.parent = parent;
    }

    /**
     * Clearing the field once the ad shows means the same ad cannot be shown twice; showing
     * another needs a fresh load.
     */
    @Override
    public final void A() {
        // Called when fullscreen content is shown.
        parent.dash.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }

    @Override
    public final void q() {
        // Called when ad is dismissed.
        Log.d("TAG", "The ad was dismissed.");
        // Dismissal always leads to the dashboard, but unlike the home variant this screen is not
        // finished.
        Intent i = new Intent(parent.dash.getApplicationContext(), Dashboard.class);
        parent.dash.startActivity(i);
    }

    @Override
    public final void y(a7.a_2 adError) {
        // Called when ad fails to show.
        Log.d("TAG", "The ad failed to show.");
    }
}
