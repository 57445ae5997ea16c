/*
 * Robolectric tests of MyVideoPlayer, started through the main activity's play method with a fixed
 * URL. The first test drives the buffering dialog and playback by firing the video view's prepared
 * listener by hand. The second turns on the remote flag and ad fill to check the banner, and
 * checks that a loaded interstitial uses up one back press before the player leaves.
 */
package com.jalrarel.tamilwhatsappstickers.videodownloader;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {
    /**
     * Only compared with the URI that the player hands to its video view.
     */
    static final String URL = "http://localhost/v.mp4";

    @Before
    public void setUp() {
        MobileAds.setFillForTest(false);
        FirebaseRemoteConfig.clearForTest();
    }

    static MyVideoPlayer open() {
        MyMainActivity main = Robolectric.buildActivity(MyMainActivity.class).setup().get();
        main.play(URL);
        MyVideoPlayer p = Robolectric.buildActivity(MyVideoPlayer.class, shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return p;
    }

    /**
     * Returns the class name of the activity started by one back press, or null when the press
     * started nothing.
     */
    static String back(MyVideoPlayer p) {
        p.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        android.content.Intent next = shadowOf(p).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void playsUrlAfterBufferingThenBackOpensDownloader() {
        MyVideoPlayer p = open();
        ShadowVideoView video = shadowOf(p.videoView);
        assertEquals(URL, video.getVideoURIString());
        assertTrue(p.pDialog.isShowing());
        // The prepared callback must hide the buffering dialog and start playback.
        video.getOnPreparedListener().onPrepared(new MediaPlayer());
        assertFalse(p.pDialog.isShowing());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals(0, p.adContainerView.getChildCount());
        assertEquals(MyMainActivity.class.getName(), back(p));
        assertTrue(p.isFinishing());
    }

    @Test
    public void adsOnShowBannerAndBackShowsLoadedAdOnce() {
        // Both switches are set before open so they are already in place while the player is being
        // set up.
        FirebaseRemoteConfig.setValueForTest("new8showAds", "true");
        MobileAds.setFillForTest(true);
        MyVideoPlayer p = open();
        assertEquals(1, p.adContainerView.getChildCount());
        assertNotNull(p.mInterstitialAd);
        // The first back shows the interstitial and clears the field instead of leaving. Only the
        // second back starts the main activity.
        assertNull(back(p));
        assertNull(p.mInterstitialAd);
        assertEquals(MyMainActivity.class.getName(), back(p));
    }
}
