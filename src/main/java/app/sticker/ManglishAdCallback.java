package app.sticker;

import android.content.Intent;
import android.util.Log;

import com.jalrarel.tamilwhatsappstickers.ManglishSavedmessage;

public final class ManglishAdCallback extends  android.support.v4.media.a_2 {

    public final  SaveddetailsAdLoader owner;

    public ManglishAdCallback(SaveddetailsAdLoader owner) {
        this.owner = owner;

    }

    @Override
    public void A() {
        // Once shown, the ad is dropped from the activity, so another must be loaded before the
        // next show.
        owner.activity.interstitialAd =null;
        Log.d("TAG", "The ad was shown.");
    }
    @Override
    public void q() {
        Log.d("TAG", "The ad was dismissed.");

        // The next screen opens only on dismissal; a failed show opens nothing.
        Intent intent = new Intent(owner.activity.getApplicationContext(), ManglishSavedmessage.class);
        owner.activity.startActivity(intent);

    }
    @Override
    public void y(a7.a_2 adError) {
        Log.d("TAG", "The ad failed to show.");
    }


}
