/*
 * Home screen that gives each feature button its own click listener and shows a banner ad only
 * when remote configuration allows it. onCreate starts an asynchronous Firebase Remote Config
 * fetch, then finds the buttons, builds the AdView and attaches it to its container. The fetch
 * callback later sizes and loads the ad and shows or hides the video downloader button, so the
 * remoteConfig, adView and button fields are shared between onCreate and that callback. The back
 * key opens the exit screen.
 */
package com.jalrarel.tamilwhatsappstickers;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import listeners.FmRadioClickListener;
import listeners.VideoDownloaderClickListener;

import handlers.KeyboardAppClickListener;

import app.sticker.ActionClickListener;
import app.sticker.KeyboardClickListener;
import app.sticker.NavigationClickListener;
import app.sticker.OpenNewspaperClickListener;
import app.sticker.OpenStickersOrCopyClickListener;
import app.sticker.ToolbarActionClickListener;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import util.Analytics;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class Dashboard extends AppCompatActivity
{
    public AdView adView;
    public Button fbVideoDownloaderButton;
    public FrameLayout adContainer;
    public static final int defaultFlag = 0;
    public Button malayalamStickersButton;
    public Button mp3PlayerButton;
    public Button malayalamKeyboardButton;
    public Button malayalamKeyboardAppButton;
    public Button malayalamFmRadioButton;
    public Button malayalamNewsButton;
    public Button voiceToTextButton;
    public Button whatsappStatusButton;
    /**
     * Held as a field so the fetch callback reads values from the same instance that fetched them.
     */
    public FirebaseRemoteConfig remoteConfig;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homepage);
        Toolbar myToolbar = findViewById(R.id.toolbar);

        setSupportActionBar(myToolbar);
        getSupportActionBar().setTitle("Malayalam Stickers");

        remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.ensureInitialized();

        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        // Default settings are applied, so the fetch uses the library's default minimum fetch
        // interval.
        remoteConfig.setConfigSettingsAsync(settingsBuilder.build());

        // The completion listener runs later on the main thread, after onCreate has returned, so
        // adView and the button fields are assigned by then even though they are set below this
        // call.
        remoteConfig.fetch().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public final void onComplete(Task<Void> task) {

                // A failed fetch returns early, which leaves the video downloader button hidden as
                // set in onCreate and loads no ad.
                if (!task.isSuccessful()) {
                    return;
                }
                Dashboard.this.remoteConfig.activate();

                // Only the exact string "true" under this key turns ads on; any other value hides
                // the video downloader button and loads no ad.
                if (Dashboard.this.remoteConfig.getString("new8showAds").equals("true")) {
                    AdRequest.Builder requestBuilder = new AdRequest.Builder();
                    AdRequest adRequest = requestBuilder.build();
                    Display display = Dashboard.this.getWindowManager().getDefaultDisplay();
                    DisplayMetrics outMetrics = new DisplayMetrics();
                    display.getMetrics(outMetrics);
                    float densityDpi = outMetrics.density;
                    // Converts the screen width from pixels to dp for the adaptive banner. For
                    // example, 1080 px at density 2.75 gives 392.7, which is truncated to 392 dp.
                    int i = (int) (outMetrics.widthPixels / densityDpi);
                    AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(Dashboard.this, i);
                    // The ad size is set before loadAd is called.
                    Dashboard.this.adView.setAdSize(adSize);
                    Dashboard.this.adView.loadAd(adRequest);
                    Dashboard.this.fbVideoDownloaderButton.setVisibility(View.VISIBLE);
                    return;
                }
                else
                {
                    Dashboard.this.fbVideoDownloaderButton.setVisibility(View.GONE);
                    return;
                }
            }
        });

        Typeface myTypeface = Typeface.createFromAsset(getAssets(), "fonts/OpenSans-CondLight.ttf");

        malayalamStickersButton = findViewById(R.id.malayalamstickers);

        malayalamKeyboardButton = findViewById(R.id.malayalamkeyboard);
        malayalamKeyboardAppButton = findViewById(R.id.malayalamkeyboardapp);
        malayalamNewsButton = findViewById(R.id.malayalamnews);
        whatsappStatusButton = findViewById(R.id.whatsappstatus);
        mp3PlayerButton = findViewById(R.id.mp3player);
        malayalamFmRadioButton = findViewById(R.id.malayalamfmradio);
        fbVideoDownloaderButton = findViewById(R.id.fbvideodownloader);
        voiceToTextButton = findViewById(R.id.voicetotext);
        // Stays hidden until the remote config callback decides to show it.
        fbVideoDownloaderButton.setVisibility(View.GONE);
        malayalamStickersButton.setTypeface(myTypeface);
        malayalamKeyboardButton.setTypeface(myTypeface);

        whatsappStatusButton.setTypeface(myTypeface);
        fbVideoDownloaderButton.setTypeface(myTypeface);
        voiceToTextButton.setTypeface(myTypeface);

        adContainer = findViewById(R.id.ad_view_container);
        // The AdView is created in code with the unit id from resources and added to the container
        // now, but it gets its size and request only in the fetch callback.
        adView = new AdView(this);
        adView.setAdUnitId(this.getResources().getString(R.string.admobbannerid));
        adContainer.addView(adView);
        String logEvent = "MalayalamSticker_Home";
        Analytics.logEvent(getApplicationContext(), logEvent);

        // The int arguments are passed unchanged into the listener classes; Exit reuses
        // ToolbarActionClickListener and NavigationClickListener with 1 instead of 0.
        fbVideoDownloaderButton.setOnClickListener(new VideoDownloaderClickListener(2, this));

        voiceToTextButton.setOnClickListener(new ToolbarActionClickListener(this, 0));

        whatsappStatusButton.setOnClickListener(new NavigationClickListener(this, 0));

        malayalamStickersButton.setOnClickListener(new OpenStickersOrCopyClickListener(1, this));

        malayalamKeyboardButton.setOnClickListener(new KeyboardClickListener(this, 0));

        malayalamFmRadioButton.setOnClickListener(new FmRadioClickListener(1, this));

        malayalamKeyboardAppButton.setOnClickListener(new KeyboardAppClickListener(this, 1));

        mp3PlayerButton.setOnClickListener(new ActionClickListener(0, this));

        malayalamNewsButton.setOnClickListener(new OpenNewspaperClickListener(this));

    }



    /**
     * Back opens the exit screen. False is returned for every key, so the event is not consumed
     * and default key handling still runs.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            Analytics.openActivity(this, Exit.class);
        }

        return false;
    }

}
