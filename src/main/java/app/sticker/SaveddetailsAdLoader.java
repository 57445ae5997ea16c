package app.sticker;

import com.jalrarel.tamilwhatsappstickers.ManglishSaveddetails;

public final class SaveddetailsAdLoader extends k7.b_2 {

    public final ManglishSaveddetails activity;

    public SaveddetailsAdLoader(ManglishSaveddetails activity) {
        this.activity = activity;

    }

    @Override
    public void z(Object loadedAd) {
        // Stores the interstitial on the activity and attaches the callback that opens the next
        // screen on dismissal.
        k7.a_2 interstitialAd = (k7.a_2) loadedAd;
        activity.interstitialAd = interstitialAd;
        interstitialAd.c(new ManglishAdCallback(this));

    }
    @Override
    public void t(a7.j_2 loadAdError) {

        // Load failure leaves null, which callers must treat as no ad.
        activity.interstitialAd = null;
    }


}
