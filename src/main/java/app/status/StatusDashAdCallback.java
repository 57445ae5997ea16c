/*
 * Handles the full-screen events of a StatusDash interstitial, reaching that screen through the
 * StatusDashAdLoader that attached this callback. Once the ad is shown, the screen's ad reference
 * is cleared so the same ad cannot be shown again. Dismissal launches the Dashboard. A failure to
 * show is only logged, so no Dashboard launch follows.
 */
package app.status;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.jalrarel.tamilwhatsappstickers.Dashboard;

public final class StatusDashAdCallback extends FullScreenContentCallback {
    public final StatusDashAdLoader parent;

    public StatusDashAdCallback(StatusDashAdLoader parent) {
        this.parent = parent;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        parent.dash.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Called when ad is dismissed.
        Log.d("TAG", "The ad was dismissed.");
        // The Intent is built from the application context but started from the StatusDash
        // activity.
        Intent i = new Intent(parent.dash.getApplicationContext(), Dashboard.class);
        parent.dash.startActivity(i);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when ad fails to show.
        Log.d("TAG", "The ad failed to show.");
    }
}
