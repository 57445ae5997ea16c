package app.sticker;

import com.jalrarel.tamilwhatsappstickers.Manglishkeyboard;

public final class ManglishKeyboardAdLoader extends k7.b_2 {

    public final Manglishkeyboard keyboard ;

    public ManglishKeyboardAdLoader(Manglishkeyboard keyboard) {
        this.keyboard = keyboard;

    }

    @Override
    public void z(Object loadedAd) {
        // Keeps the ad on the keyboard screen, which shows it on back; load failures are ignored.
        k7.a_2 interstitialAd = (k7.a_2) loadedAd;
        keyboard.interstitialAd = interstitialAd;
        interstitialAd.c(new DashboardAdCallback(this));

    }
    @Override
    public void t(a7.j_2 loadAdError) {
    }


}
