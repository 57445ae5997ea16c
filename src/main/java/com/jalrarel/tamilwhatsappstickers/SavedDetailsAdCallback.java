package com.jalrarel.tamilwhatsappstickers;

import android.content.Intent;
import android.util.Log;

public final class SavedDetailsAdCallback extends android.support.v4.media.a_2 {
    public final VTK_Saveddetails activity;

    public SavedDetailsAdCallback(VTK_Saveddetails activity) {
        this.activity = activity;
    }

    @Override
    public final void A() {
        activity.mInterstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }

    @Override
    public final void q() {
        Log.d("TAG", "The ad was dismissed.");
        // Back ends on the saved list, as it does when no ad has loaded.
        activity.startActivity(new Intent(activity.getApplicationContext(), VTK_Savedmessage.class));
    }

    @Override
    public final void y(a7.a_2 adError) {
        Log.d("TAG", "The ad failed to show.");
    }
}
