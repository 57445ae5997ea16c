package app.status;

import com.jalrarel.tamilwhatsappstickers.base.StatusDash;

public final class StatusDashAdLoader extends k7.b_2 {
    public final StatusDash dash;

    public StatusDashAdLoader(StatusDash dash) {
        this.dash = dash;
    }

    @Override
    public final void t(a7.j_2 loadAdError) {
        // Loading failed, so there is no ad to show
        dash.interstitialAd = null;
    }

    /**
     * This assumes the loaded object is the interstitial type; any other type throws
     * ClassCastException.
     */
    @Override
    public final void z(Object object) {
        k7.a_2 interstitialAd = (k7.a_2) object;

        // Keep the loaded ad and attach its content callback
        dash.interstitialAd = interstitialAd;
        interstitialAd.c(new StatusDashAdCallback(this));
    }
}
