package app.sticker;

import com.jalrarel.tamilwhatsappstickers.Manglishkeyboard;

public final class ManglishKeyboardAdLoader extends k7.b_2 {

    public final Manglishkeyboard keyboard ;

    public ManglishKeyboardAdLoader(Manglishkeyboard keyboard) {
        this.keyboard = keyboard;

    }

    @Override
    public void z(Object loadedAd) {
        // Unlike SaveddetailsAdLoader, the ad is not stored on the activity, and load failures are
        // ignored.
        k7.a_2 interstitialAd = (k7.a_2) loadedAd;
        interstitialAd.c(new DashboardAdCallback(this));

    }
    @Override
    public void t(a7.j_2 loadAdError) {
    }


}
