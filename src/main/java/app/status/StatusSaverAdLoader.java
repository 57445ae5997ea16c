package app.status;

import com.jalrarel.tamilwhatsappstickers.base.StatusSaver;

public final class StatusSaverAdLoader extends k7.b_2 {
    public final StatusSaver saver;

    public StatusSaverAdLoader(StatusSaver saver) {
        this.saver = saver;
    }

    @Override
    public final void t(a7.j_2 loadAdError) {
        // Loading failed, so there is no ad to show
        saver.interstitialAd = null;
    }

    /**
     * This assumes the loaded object is the interstitial type; any other type throws
     * ClassCastException.
     */
    @Override
    public final void z(Object object) {
        k7.a_2 interstitialAd = (k7.a_2) object;

        // Keep the loaded ad and attach its content callback
        saver.interstitialAd = interstitialAd;
        interstitialAd.c(new StatusSaverAdCallback(this));
    }
}
