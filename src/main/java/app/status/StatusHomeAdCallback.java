/*
 * Handles the full-screen events of a StatusHome interstitial, reached through its
 * StatusHomeAdLoader. Showing the ad clears the screen's ad reference so it is used once.
 * Dismissal opens the Dashboard and closes StatusHome. A failure to show is only logged and leaves
 * the user on StatusHome.
 */
package app.status;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.jalrarel.tamilwhatsappstickers.Dashboard;

public final class StatusHomeAdCallback extends FullScreenContentCallback {
    public final StatusHomeAdLoader parent;

    public StatusHomeAdCallback(StatusHomeAdLoader parent) {
        this.parent = parent;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        parent.home.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Called when ad is dismissed.
        Log.d("TAG", "The ad was dismissed.");
        // Here the Intent is built from the activity itself, not from its application context.
        Intent i = new Intent(parent.home, Dashboard.class);
        parent.home.startActivity(i);
        // StatusHome is finished after the launch, so pressing Back from the Dashboard does not
        // return to it.
        parent.home.finish();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when ad fails to show.
        Log.d("TAG", "The ad failed to show.");
    }
}
