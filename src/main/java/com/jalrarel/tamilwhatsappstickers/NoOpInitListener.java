package com.jalrarel.tamilwhatsappstickers;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * A no-op listener for initializing the Google Mobile Ads SDK.
 */
public final class NoOpInitListener implements OnInitializationCompleteListener {
    /**
     * Completion of SDK initialization needs no follow-up here.
     */
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {}
}
