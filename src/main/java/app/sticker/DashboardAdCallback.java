/*
 * Handles interstitial ad events for the keyboard screen's loader by logging them. When the ad is
 * dismissed, it opens the dashboard and closes the keyboard screen that held the ad.
 */
package app.sticker;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.jalrarel.tamilwhatsappstickers.Dashboard;

public final class DashboardAdCallback extends FullScreenContentCallback {

    public final  ManglishKeyboardAdLoader owner;

    public DashboardAdCallback(ManglishKeyboardAdLoader owner) {
        this.owner = owner;

    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("TAG", "The ad was shown.");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");

        Intent intent=new Intent(owner.keyboard,Dashboard.class);
        owner.keyboard.startActivity(intent);
        // Finishing after starting the dashboard removes the keyboard screen from the back stack,
        // so pressing back on the dashboard does not return to it.
        owner.keyboard.finish();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("TAG", "The ad failed to show.");
    }


}
