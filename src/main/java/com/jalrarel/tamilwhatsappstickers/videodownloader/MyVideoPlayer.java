/*
 * Activity that streams the URL from the "video_url" extra in a VideoView behind a buffering
 * dialog, logs an analytics event and shows AdMob ads. An interstitial is loaded in onCreate and
 * loaded again after a successful remote config fetch, and that fetch also adds an adaptive banner
 * only when "new8showAds" is "true". The shared mInterstitialAd field is set by a successful load
 * and cleared by a failed load or by InterstitialCallback once the ad is shown. Video completion
 * and the back key show the ad only while that field is non-null, and back returns to
 * MyMainActivity when no ad is ready.
 */
package com.jalrarel.tamilwhatsappstickers.videodownloader;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.jalrarel.tamilwhatsappstickers.R;

public class MyVideoPlayer extends AppCompatActivity {

    public FirebaseRemoteConfig mRemoteConfig;
    public FirebaseAnalytics mFirebaseAnalytics;
    public VideoView videoView;
    public ProgressDialog pDialog;
    /**
     * Created only when remote config enables ads; otherwise it stays null.
     */
    public com.google.android.gms.ads.AdView mAdView;

    /**
     * Non-null only between a successful load and the ad being shown, and read by the completion
     * and back-key handlers.
     */
    public InterstitialAd mInterstitialAd;

    public FrameLayout adContainerView;


    /**
     * Starts an asynchronous load whose result arrives later through the callback, so
     * mInterstitialAd keeps its old value, possibly null, until then.
     */
    public void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getResources().getString(R.string.admobinterstitialid),  adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;

                        // The callback lets the field be cleared once this ad has been shown.
                        mInterstitialAd.setFullScreenContentCallback(new InterstitialCallback(MyVideoPlayer.this));

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load also discards any ad that an earlier load left in the
                        // field.
                        mInterstitialAd = null;
                    }
                });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        // This first load does not wait for remote config, so an interstitial can be available
        // even when the banner flag is off.
        loadInterstitialAd();

        adContainerView = findViewById(R.id.ad_view_container);

        mRemoteConfig = FirebaseRemoteConfig.getInstance();
        mRemoteConfig.ensureInitialized();

        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().build();
        mRemoteConfig.setConfigSettingsAsync(configSettings);
        mRemoteConfig.fetch().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    mRemoteConfig.activate();

                    // The banner is only shown when remote config enables ads.
                    if (mRemoteConfig.getString("new8showAds").equals("true")) {


                        // The banner is built in code and added to adContainerView only after the
                        // fetch, so nothing appears there before then.
                        mAdView = new com.google.android.gms.ads.AdView(MyVideoPlayer.this);
                        mAdView.setAdUnitId(getResources().getString(R.string.admobbannerid));
                        adContainerView.addView(mAdView);

                        AdRequest adRequest = new AdRequest.Builder().build();

                        // Size and unit id are both set before loadAd, which needs them already in
                        // place.
                        AdSize adSize = getAdSize();
                        mAdView.setAdSize(adSize);
                        mAdView.loadAd(adRequest);

                        // Second interstitial load when ads are enabled; when it arrives, its
                        // result overwrites whatever mInterstitialAd holds.
                        loadInterstitialAd();

                    }


                }

            }
        });


        // If the extra is absent, url is null.
        final String url = getIntent().getStringExtra("video_url");
        videoView = (VideoView) findViewById(R.id.videoView);
        pDialog = new ProgressDialog(MyVideoPlayer.this);
        pDialog.setTitle("Video Stream");
        pDialog.setMessage("Buffering...");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        // The dialog is dismissed only in onPrepared or onDestroy, so it stays up for as long as
        // the stream never prepares.
        pDialog.show();

        // Set the media controller buttons
        try {
            MediaController mc = new MediaController(MyVideoPlayer.this);
            mc.setAnchorView(videoView);
            // Parsing and attaching the URI sit inside the try, so an exception while building the
            // URI is caught and logged.
            Uri video = Uri.parse(url);
            videoView.setMediaController(mc);
            videoView.setVideoURI(video);
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
            e.printStackTrace();
        }

        videoView.requestFocus();

        // Playback starts only once the stream is prepared, and the same step ends the buffering
        // dialog.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            // Close the progress dialog and play the video
            public void onPrepared(MediaPlayer mp) {
                pDialog.dismiss();
                videoView.start();
            }
        });

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Shows the interstitial when playback ends, if one has loaded and has not yet
                // been shown.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(MyVideoPlayer.this);
                }

            }
        });


        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // The same string serves as both the event name and the item name.
        String TAG = "MK_FBV_Player";
        Bundle bundle = new Bundle();
        bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, 1);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, TAG);
        mFirebaseAnalytics.logEvent(TAG, bundle);


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With an ad ready, back only shows the ad and does not navigate. Otherwise it goes back
        // to MyMainActivity and finishes the player. Returning false reports the key as not consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(MyVideoPlayer.this);
            } else {
                Intent i = new Intent(getApplicationContext(), MyMainActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an existing MyMainActivity in the task and
                // closes the activities above it, instead of stacking a new copy.
                startActivity(i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // A dialog still showing (the stream never prepared) would leak its window.
        pDialog.dismiss();
        super.onDestroy();
    }




    /**
     * Builds an anchored adaptive banner size for the current orientation, with the display width
     * in pixels converted to dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The cast truncates: 1080 px at density 2.75 gives 392.7, which becomes 392 dp, so the
        // width never rounds up past the screen.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
