package com.jalrarel.tamilwhatsappstickers;

/**
 * A no-op listener for initializing the Google Mobile Ads SDK.
 */
public final class NoOpInitListener implements f7.c_2 {
    /**
     * Completion of SDK initialization needs no follow-up here.
     */
    @Override
    public final void a() {}
}
