/*
 * Shows one sticker pack's details: it reads the pack from the intent, fills the header views,
 * builds a sticker grid whose column count follows the list width, and plays a sound for some pack
 * names. Ads load only after a Firebase Remote Config fetch succeeds and "new8showAds" reads
 * exactly "true": a width-adaptive banner, a native ad and an interstitial. Each onResume starts a
 * background task that asks StickerWhitelistChecker whether the pack is already added, and onPause
 * cancels it. The task's result swaps the add button for the already-added text. onDestroy
 * destroys the banner and releases the sound player.
 */
package com.jalrarel.tamilwhatsappstickers;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.Analytics;

import app.sticker.ActionClickListener;
import app.sticker.AddStickerPackActivity;
import app.sticker.LogAdErrorCallback;
import app.sticker.NativeAdLoadedListener;
import app.sticker.StickerAdapter;
import app.sticker.StickerImageUtil;
import app.sticker.StickerPack;
import app.sticker.StickerPackDetailsAdCallback;
import app.sticker.StickerWhitelistChecker;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import h7.q3_2;

import k8.e20;
import k8.im;
import k8.yv;

import java.lang.ref.WeakReference;

/**
 * The details activity shows a "preview" of the sticker pack contents, as well as the name and author of it, together with the buttons to add the sticker pack.
 * <p>
 * It receives the {@link StickerPack} object to be shown via the intent, as an extra with key "sticker_pack".
 */
public class StickerPackDetailsActivity extends AddStickerPackActivity {
    public FirebaseRemoteConfig remoteConfig;
    /**
     * Created and added to adViewContainer in onCreate before the remote config answers, so it
     * exists, with or without an ad, whenever onDestroy calls destroy().
     */
    public AdView bannerAdView;
    public FrameLayout adViewContainer;
    public InterstitialAd interstitialAd;

    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Stays null when the pack name matches no case in onCreate's switch; onDestroy releases it
     * and sets it back to null, so every use checks for null first.
     */
    public MediaPlayer mediaPlayer;
    public static final int DEFAULT_POSITION = 0;

    public View addToWhatsAppButton;
    public View alreadyAddedText;
    public View divider;
    /**
     * Last span count given to layoutManager. It starts at 0, so the first layout pass with a
     * width of at least one image always applies its count.
     */
    public int columnCount;
    public GridLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public NativeAd nativeAd;
    public StickerAdapter stickerAdapter;
    public StickerPack stickerPack;
    /**
     * Replaced on every onResume and cancelled in onPause, so a check started while the screen is
     * in front does not report after it pauses.
     */
    public WhitelistCheckTask whitelistCheckAsyncTask;

    /**
     * Sets up the toolbar, views, ads, sticker grid, analytics and sound in one pass. The
     * "sticker_pack" extra must be present and non-null, since its name, author, tray image, size
     * and animated flag are all read here.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_pack_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Alex");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });

        getIntent().getBooleanExtra("show_up_button", false);
        stickerPack = getIntent().getParcelableExtra("sticker_pack");

        TextView packNameTextView = findViewById(R.id.pack_name);
        TextView authorTextView = findViewById(R.id.author);
        ImageView trayImageView = findViewById(R.id.tray_image);
        TextView packSizeTextView = findViewById(R.id.pack_size);
        SimpleDraweeView stickerPackExpandedView = findViewById(R.id.sticker_details_expanded_sticker);
        adViewContainer = findViewById(R.id.ad_view_container);
        //LOADING BANNER ADS
        bannerAdView = new AdView(this);
        // The banner is placed in the container now, but gets its size and request only inside the
        // fetch callback, where the size is computed from the display width.
        bannerAdView.setAdUnitId(getResources().getString(R.string.admobbannerid));
        adViewContainer.addView(bannerAdView);

        remoteConfig = FirebaseRemoteConfig.getInstance(); //Initialize Instance
        remoteConfig.ensureInitialized();

        // An empty builder keeps the library's default settings, including its default fetch
        // interval.
        remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().build());

        // The listener runs asynchronously, so the rest of onCreate (grid, analytics, sound)
        // completes before any ad decision is made.
        remoteConfig.fetch().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public final void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    remoteConfig.activate();
                    // The flag is compared as text; any value other than exactly "true" keeps the
                    // banner, native and interstitial ads from loading.
                    if (remoteConfig.getString("new8showAds").equals("true")) {
                        AdRequest adRequest = new AdRequest.Builder().build();
                        Display display = getWindowManager().getDefaultDisplay();
                        DisplayMetrics outMetrics = new DisplayMetrics();
                        display.getMetrics(outMetrics);

                        float widthPixels = outMetrics.widthPixels;
                        float density = outMetrics.density;

                        // Adaptive banners take their width in density-independent pixels, e.g.
                        // 1080 px at density 2.75 gives 392.7, cast down to 392 dp. The floats
                        // keep the fraction until the cast.
                        int adWidth = (int) (widthPixels / density);

                        // The SDK picks the banner height for the current orientation and the
                        // given width.
                        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(StickerPackDetailsActivity.this, adWidth);
                        bannerAdView.setAdSize(adSize);

                        bannerAdView.loadAd(adRequest);
                        //LOADING NATIVE ADS
                        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(StickerPackDetailsActivity.this,
                                getResources().getString(R.string.admobnativeid));
                        NativeAdLoadedListener nativeAdListener = new NativeAdLoadedListener(StickerPackDetailsActivity.this);
                        try {
                            adLoaderBuilder.b.S2(new yv(nativeAdListener));
                        } catch (RemoteException e) {
                            e20.h("Failed to add google native ad listener", e);
                        }
                        // Native ad options carrying default video options
                        VideoOptions videoOptions = new VideoOptions.Builder().build();
                        try {
                            adLoaderBuilder.b.Y1(new im(4, false, -1, false, 1, new q3_2(videoOptions), false, 0, 0, false, 0));
                        } catch (RemoteException e) {
                            e20.h("Failed to specify native ad options", e);
                        }
                        adLoaderBuilder.withAdListener(new LogAdErrorCallback());
                        AdLoader adLoader = adLoaderBuilder.build();
                        AdRequest nativeAdRequest = new AdRequest.Builder().build();
                        adLoader.loadAd(nativeAdRequest);
                        ///LOADING INTERSTITIAL ADS
                        AdRequest interstitialAdRequest = new AdRequest.Builder().build();
                        StickerPackDetailsAdCallback cb = new StickerPackDetailsAdCallback(StickerPackDetailsActivity.this);
                        InterstitialAd.load(StickerPackDetailsActivity.this,
                                getResources().getString(R.string.admobinterstitialid),
                                interstitialAdRequest, cb);

                    }

                }
            }
        });


        addToWhatsAppButton = findViewById(R.id.add_to_whatsapp_button);
        alreadyAddedText = findViewById(R.id.already_added_text);
        // Starts with one column; gridViewGlobalLayoutListener changes the span count once the
        // list has a real width.
        layoutManager = new GridLayoutManager(this, 1);
        recyclerView = findViewById(R.id.sticker_list);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(gridViewGlobalLayoutListener);
        recyclerView.addOnScrollListener(onScrollListener);
        divider = findViewById(R.id.divider);
        // The field is still null during onCreate, so the adapter is built here with the pixel
        // sizes for each image and its padding, the pack, and the expanded-preview view.
        if (stickerAdapter == null) {
            stickerAdapter = new StickerAdapter(
                    getLayoutInflater(),
                    getResources().getDimensionPixelSize(R.dimen.sticker_pack_details_image_size),
                    getResources().getDimensionPixelSize(R.dimen.sticker_pack_details_image_padding),
                    stickerPack,
                    stickerPackExpandedView);
            recyclerView.setAdapter(stickerAdapter);
        }
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // First event: "MS_" plus the sanitised pack name, with no length cap, e.g. "My Pack!"
        // gives "MS_My_Pack_", while ITEM_NAME keeps the raw name.
        Bundle b = new Bundle();
        b.putInt(FirebaseAnalytics.Param.ITEM_ID, 1);
        b.putString(FirebaseAnalytics.Param.ITEM_NAME, "MS_" + stickerPack.name);
        // Event names take only letters, digits and underscores; every other character becomes "_".
        firebaseAnalytics.logEvent("MS_" + stickerPack.name.replaceAll("\\W", "_"), b);

        // The event name carries the pack name with underscores, cut to 15 characters
        String packName = stickerPack.name;
        Context applicationContext = getApplicationContext();
        // Every character other than a Latin letter, digit or underscore becomes "_", as event
        // names allow no others.
        String eventSuffix = packName.replaceAll("\\W", "_");
        // Worked case: "Birthday Stickers" becomes "Birthday_Stickers" (17 chars), is cut to
        // "Birthday_Sticke", and the event is "WA_Sticker_Birthday_Sticke". A name made only of
        // non-Latin letters turns into underscores alone, one per char up to 15.
        if (eventSuffix.length() > 15) {
            eventSuffix = eventSuffix.substring(0, 15);
        }
        // Sets the static field on Analytics, then logs the second event through it.
        Analytics.firebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext);
        Bundle stickerBundle = new Bundle();
        stickerBundle.putString("WA_Sticker_", packName);
        Analytics.firebaseAnalytics.logEvent("WA_Sticker_" + eventSuffix, stickerBundle);
        // Replaces the toolbar title set at the top of onCreate with the pack name.
        getSupportActionBar().setTitle(stickerPack.name);

        // Each known pack plays its own sound
        switch (stickerPack.name) {
            // Matching is exact, including case and spacing; a name with no case leaves
            // mediaPlayer null, and no sound plays.
            case "Hareesh Kanaran":
                mediaPlayer = MediaPlayer.create(this, R.raw.hareesh);
                break;
            case "\u0d2e\u0d2e\u0d4d\u0d2e\u0d42\u0d1f\u0d4d\u0d1f\u0d3f":
                mediaPlayer = MediaPlayer.create(this, R.raw.mammooty);
                break;
            case "Aavesham Stickers":
                mediaPlayer = MediaPlayer.create(this, R.raw.aavesham);
                break;
            case "\u0d1c\u0d17\u0d24\u0d3f \u0d38\u0d4d\u0d31\u0d3f\u0d15\u0d4d\u0d15\u0d7c\u0d38\u0d4d":
                mediaPlayer = MediaPlayer.create(this, R.raw.jagathy);
                break;
            case "\u0d2a\u0d41\u0d1a\u0d4d\u0d1b\u0d02 \u0d38\u0d4d\u0d31\u0d3f\u0d15\u0d4d\u0d15\u0d7c\u0d38\u0d4d":
                mediaPlayer = MediaPlayer.create(this, R.raw.pucham);
                break;
            case "\u0d07\u0d28\u0d4d\u0d28\u0d4b\u0d38\u0d4d\u0d28\u0d4d\u0d31\u0d4d \u0d38\u0d4d\u0d31\u0d3f\u0d15\u0d4d\u0d15\u0d7c\u0d38\u0d4d":
                mediaPlayer = MediaPlayer.create(this, R.raw.innocent);
                break;
            case "\u0d26\u0d3f\u0d32\u0d40\u0d2a\u0d4d \u0d38\u0d4d\u0d31\u0d3f\u0d15\u0d4d\u0d15\u0d7c\u0d38\u0d4d":
                mediaPlayer = MediaPlayer.create(this, R.raw.dileep);
                break;
            case "\u0d15\u0d4a\u0d1a\u0d4d\u0d1a\u0d3f \u0d39\u0d28\u0d40\u0d2b  \u0d38\u0d4d\u0d31\u0d3f\u0d15\u0d4d\u0d15\u0d7c\u0d38\u0d4d":
                mediaPlayer = MediaPlayer.create(this, R.raw.kochinhaneefa);
                break;
            case "\u0d38\u0d32\u0d3f\u0d02 \u0d15\u0d41\u0d2e\u0d3e\u0d7c":
                mediaPlayer = MediaPlayer.create(this, R.raw.salimkumar);
                break;
            case "\u0d36\u0d4d\u0d30\u0d40\u0d28\u0d3f\u0d35\u0d3e\u0d38\u0d7b \u0d38\u0d4d\u0d31\u0d3f\u0d15\u0d4d\u0d15\u0d7c\u0d38\u0d4d":
                mediaPlayer = MediaPlayer.create(this, R.raw.sreenivasan);
                break;
            case "\u0d26\u0d36\u0d2e\u0d42\u0d32\u0d02 \u0d26\u0d3e\u0d2e\u0d41":
                mediaPlayer = MediaPlayer.create(this, R.raw.deshamulam);
                break;
            case "Birthday Stickers":
                mediaPlayer = MediaPlayer.create(this, R.raw.birthday);
                break;
            case "\u0d39\u0d30\u0d3f\u0d36\u0d4d\u0d30\u0d40 \u0d05\u0d36\u0d4b\u0d15\u0d7b":
                mediaPlayer = MediaPlayer.create(this, R.raw.harishree);
                break;
            case "\u0d37\u0d3e\u0d1c\u0d3f \u0d2a\u0d3e\u0d2a\u0d4d\u0d2a\u0d28\u0d41\u0d02 \u0d15\u0d42\u0d1f\u0d4d\u0d1f\u0d30\u0d41\u0d02":
                mediaPlayer = MediaPlayer.create(this, R.raw.aadu);
                break;
            case "Fahad Fazil":
                mediaPlayer = MediaPlayer.create(this, R.raw.fahad);
                break;
            case "Kumbalamgi Nights Stickers":
                mediaPlayer = MediaPlayer.create(this, R.raw.kumbalangi);

                break;
            case "Karikku Stickers":
                mediaPlayer = MediaPlayer.create(this, R.raw.karikku);
                break;
            case "\u0d2e\u0d4b\u0d39\u0d7b\u0d32\u0d3e\u0d7d":
                mediaPlayer = MediaPlayer.create(this, R.raw.mohanlal);
                break;
            case "Prashamsa Stickers":
                mediaPlayer = MediaPlayer.create(this, R.raw.prashamsaa);
                break;
            case "\u0d15\u0d32\u0d3f\u0d2a\u0d4d\u0d2a\u0d4d \u0d38\u0d4d\u0d31\u0d3f\u0d15\u0d4d\u0d15\u0d7c\u0d38\u0d4d":
                mediaPlayer = MediaPlayer.create(this, R.raw.kalipp);
                break;
        }

        // MediaPlayer.create also returns null when the resource cannot be prepared, so this check
        // covers that case as well as unmatched names.
        if (mediaPlayer != null)
            mediaPlayer.start();
        packNameTextView.setText(stickerPack.name);
        authorTextView.setText(stickerPack.author);
        trayImageView.setImageURI(StickerImageUtil.getAssetUri(stickerPack.identifier, stickerPack.trayImageFile));
        // Shows the pack's total byte count in a short, locale-aware unit form.
        packSizeTextView.setText(Formatter.formatShortFileSize(this, stickerPack.totalSize));
        addToWhatsAppButton.setOnClickListener(new ActionClickListener(1, this));
        // GONE removes the indicator from layout entirely for packs that are not animated.
        findViewById(R.id.sticker_pack_animation_indicator).setVisibility(stickerPack.animated ? View.VISIBLE : View.GONE);


    }

    /**
     * bannerAdView is created unconditionally in onCreate, so destroy() runs whether or not an ad
     * was ever requested. The player is released, then nulled, so later null checks skip it.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        bannerAdView.destroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

    }

    /**
     * Cancelling a running task means AsyncTask calls onCancelled instead of onPostExecute, so a
     * paused screen gets no visibility change. The isCancelled guard avoids repeat cancels.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (whitelistCheckAsyncTask != null && !whitelistCheckAsyncTask.isCancelled()) {
            whitelistCheckAsyncTask.cancel(true);
        }
    }

    /**
     * A fresh task is needed each time because an AsyncTask can execute only once; the added-state
     * is rechecked whenever the screen comes back to front.
     */
    @Override
    public final void onResume() {
        super.onResume();
        whitelistCheckAsyncTask = new WhitelistCheckTask(this);
        whitelistCheckAsyncTask.execute(stickerPack);
    }

    /**
     * Runs on every global layout pass. The span count is the list width over the image size in
     * pixels, e.g. 1080 / 264 = 4 columns by integer division. Only a change calls setSpanCount
     * and rebinds every item. A list narrower than one image gives 0, which setSpanCount rejects
     * with IllegalArgumentException; that is caught below and columnCount keeps its old value.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener gridViewGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            try {
                int spanCount = recyclerView.getWidth() / recyclerView.getContext().getResources().getDimensionPixelSize(R.dimen.sticker_pack_details_image_size);
                if (columnCount != spanCount) {
                    layoutManager.setSpanCount(spanCount);
                    columnCount = spanCount;
                    RecyclerView.Adapter adapter = stickerAdapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            } catch (IllegalArgumentException e) {

                e.printStackTrace();
            }

        }
    };
    /**
     * Both callbacks hide the divider while the list sits at offset 0 and show it once scrolled,
     * e.g. offset 120 px gives VISIBLE. INVISIBLE, not GONE, keeps the divider's space so the
     * layout does not shift.
     */
    public final RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            final boolean isAtTop = recyclerView.computeVerticalScrollOffset() <= 0;
            if (divider != null) {
                divider.setVisibility(isAtTop ? View.INVISIBLE : View.VISIBLE);
            }
        }

        // Repeats the check on scroll state changes, so the divider also updates when a scroll
        // starts or stops without a new onScrolled call.
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            final boolean isAtTop = recyclerView.computeVerticalScrollOffset() <= 0;
            if (divider != null) {
                divider.setVisibility(isAtTop ? View.INVISIBLE : View.VISIBLE);
            }
        }
    };

    /**
     * Checks off the main thread whether the pack is already added. The activity is held weakly so
     * a pending task does not keep a finished activity in memory.
     */
    public static final class WhitelistCheckTask extends AsyncTask<StickerPack, Void, Boolean> {
        public final WeakReference<StickerPackDetailsActivity> stickerPackDetailsActivityWeakReference;

        public WhitelistCheckTask(StickerPackDetailsActivity stickerPackDetailsActivity) {
            this.stickerPackDetailsActivityWeakReference = new WeakReference<>(stickerPackDetailsActivity);
        }

        /**
         * Reads only the first pack passed to execute. If the activity has been collected it
         * returns false, which onPostExecute then ignores, since the reference is empty there as
         * well.
         */
        @Override
        public final Boolean doInBackground(StickerPack... stickerPacks) {
            final StickerPack stickerPack = stickerPacks[0];
            StickerPackDetailsActivity detailsActivity = stickerPackDetailsActivityWeakReference.get();
            if (detailsActivity == null) {
                return false;
            }
            return StickerWhitelistChecker.isWhitelistedByAllWhatsApps(detailsActivity, stickerPack.identifier);
        }


        /**
         * Runs on the main thread: true hides the add button and shows the already-added text, and
         * false does the reverse. Either way, the tap-to-preview hint is hidden.
         */
        @Override
        public final void onPostExecute(Boolean isWhitelisted) {
            StickerPackDetailsActivity stickerPackDetailsActivity = stickerPackDetailsActivityWeakReference.get();
            if (stickerPackDetailsActivity != null) {
                if (isWhitelisted) {
                    stickerPackDetailsActivity.addToWhatsAppButton.setVisibility(View.GONE);
                    stickerPackDetailsActivity.alreadyAddedText.setVisibility(View.VISIBLE);
                } else {
                    stickerPackDetailsActivity.addToWhatsAppButton.setVisibility(View.VISIBLE);
                    stickerPackDetailsActivity.alreadyAddedText.setVisibility(View.GONE);
                }
                stickerPackDetailsActivity.findViewById(R.id.sticker_pack_details_tap_to_preview).setVisibility(View.GONE);

            }

        }
    }

}
