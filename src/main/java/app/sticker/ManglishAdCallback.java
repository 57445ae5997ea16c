/*
 * Handles interstitial ad events for the saved-details screen. It logs each event, drops the
 * screen's ad once shown, and opens the saved-message list when the ad is dismissed.
 */
package app.sticker;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.jalrarel.tamilwhatsappstickers.ManglishSavedmessage;

public final class ManglishAdCallback extends FullScreenContentCallback {

    public final  SaveddetailsAdLoader owner;

    public ManglishAdCallback(SaveddetailsAdLoader owner) {
        this.owner = owner;

    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Leaves the screen's interstitialAd null once the ad is displayed, until
        // SaveddetailsAdLoader stores a newly loaded one.
        owner.activity.interstitialAd =null;
        Log.d("TAG", "The ad was shown.");
    }
    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");

        // Unlike the dashboard callback, this does not finish the current screen, so back from the
        // list returns to it.
        Intent intent = new Intent(owner.activity.getApplicationContext(), ManglishSavedmessage.class);
        owner.activity.startActivity(intent);

    }
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("TAG", "The ad failed to show.");
    }


}
