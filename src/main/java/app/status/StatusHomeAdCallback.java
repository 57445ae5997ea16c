package app.status;

import android.content.Intent;
import android.util.Log;

import com.jalrarel.tamilwhatsappstickers.Dashboard;

public final class StatusHomeAdCallback extends android.support.v4.media.a_2 {
    public final StatusHomeAdLoader parent;

    public StatusHomeAdCallback(StatusHomeAdLoader parent) {
        this.parent = parent;
    }

    /**
     * Clearing the field once the ad shows means the same ad cannot be shown twice; showing
     * another needs a fresh load.
     */
    @Override
    public final void A() {
        // Called when fullscreen content is shown.
        parent.home.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }

    @Override
    public final void q() {
        // Called when ad is dismissed.
        Log.d("TAG", "The ad was dismissed.");
        Intent i = new Intent(parent.home, Dashboard.class);
        parent.home.startActivity(i);
        // Finishing removes this screen, so going back from the dashboard does not return here.
        parent.home.finish();
    }

    @Override
    public final void y(a7.a_2 adError) {
        // Called when ad fails to show.
        Log.d("TAG", "The ad failed to show.");
    }
}
