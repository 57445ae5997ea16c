package app.status;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.jalrarel.tamilwhatsappstickers.Dashboard;

public final class StatusSaverAdCallback extends FullScreenContentCallback {
    public final StatusSaverAdLoader parent;

    public StatusSaverAdCallback(StatusSaverAdLoader parent) {
        this.parent = parent;
    }

    /**
     * Clearing the field once the ad shows means the same ad cannot be shown twice; showing
     * another needs a fresh load.
     */
    @Override
    public final void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        parent.saver.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Called when ad is dismissed.
        Log.d("TAG", "The ad was dismissed.");
        // Dismissal always leads to the dashboard, and this screen stays on the back stack.
        Intent i = new Intent(parent.saver.getApplicationContext(), Dashboard.class);
        parent.saver.startActivity(i);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when ad fails to show. The ad is dropped and the dashboard opens, as after a
        // dismissal.
        Log.d("TAG", "The ad failed to show.");
        parent.saver.interstitialAd = null;
        parent.saver.startActivity(new Intent(parent.saver.getApplicationContext(), Dashboard.class));
    }
}
