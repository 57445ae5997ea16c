/*
 * Shows the files saved under the app's external-files "FBDownloader" folder in a two-column grid,
 * ordered by FileDateComparator. onCreate wires the toolbar and a swipe-refresh listener that is
 * handed this activity, fills the grid through loadSavedFiles, and logs an analytics event. After
 * a successful remote-config fetch whose "new8showAds" value is "true", it loads an adaptive
 * banner and requests an interstitial. The back key then either shows the interstitialAd field or
 * returns to MyMainActivity.
 */
package com.jalrarel.tamilwhatsappstickers.videodownloader;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalrarel.tamilwhatsappstickers.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.gallery.FileDateComparator;
import app.gallery.GalleryAdLoadCallback;
import app.gallery.GalleryRefreshListener;
import app.gallery.VideoAdapter;
import app.gallery.VideoItem;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class MyGallery extends AppCompatActivity {

    public SwipeRefreshLayout swipeRefresh;
    public FirebaseAnalytics analytics;
    public InterstitialAd interstitialAd;
    public AdView bannerAd ;
    public FrameLayout adContainer;
    public VideoAdapter galleryAdapter;
    public RecyclerView recyclerView;
    public Toolbar toolbar;
    public File[] savedFiles;
    public FirebaseRemoteConfig remoteConfig;


    public final void loadSavedFiles() {
        // Each call installs a new GridLayoutManager and a new adapter, so calling it again
        // rebuilds the grid from a fresh listing rather than updating it.
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        ArrayList<VideoItem> arrayList = new ArrayList<>();
        // listFiles returns null when the folder does not exist. Arrays.sort then throws inside
        // the try, the catch prints it, and the grid gets an empty adapter.
        this.savedFiles = new File(getApplicationContext().getExternalFilesDir((String) null).getAbsolutePath() + "/FBDownloader/").listFiles();
        int i = 0;
        try {
            Arrays.sort(this.savedFiles, new FileDateComparator());
            // This loop works like a for loop over savedFiles, with i2 as the next index.
            while (true) {
                File[] fileArr = this.savedFiles;
                if (i >= fileArr.length) {
                    break;
                }
                File file = fileArr[i];
                VideoItem videoItem = new VideoItem();
                StringBuilder sb = new StringBuilder();
                sb.append("Saved File: ");
                int i2 = i + 1;
                // Titles are numbered from 1 in sorted order, so the third file after sorting is
                // titled "Saved File: 3".
                sb.append(i2);
                videoItem.title = sb.toString();
                file.getName();
                videoItem.uri = Uri.fromFile(file);
                // The path comes from the same array entry as file, so uri and path always
                // describe one file.
                videoItem.path = this.savedFiles[i].getAbsolutePath();
                arrayList.add(videoItem);
                i = i2;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.galleryAdapter = new VideoAdapter(this, arrayList);
        this.recyclerView.setAdapter(this.galleryAdapter);
        this.galleryAdapter.notifyDataSetChanged();
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTheme(R.style.AppTheme);
        setContentView(R.layout.fbgallery);
        this.recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        this.swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipeRecyclerView);
        this.swipeRefresh.setOnRefreshListener(new GalleryRefreshListener(this));
        setTitle("Gallery");
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.toolbar.setBackgroundColor(-12887656);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().show();
        // This must follow the findViewById on recyclerView, because loadSavedFiles dereferences
        // it at once.
        loadSavedFiles();

        // The container is looked up before the fetch, so the asynchronous callback can use the
        // field.
        adContainer = (FrameLayout) findViewById(R.id.ad_view_container);




        remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.ensureInitialized();
        remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().build());
        remoteConfig.fetch().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public final void onComplete(Task<Void> task) {
                if(task.isSuccessful()) {
                    remoteConfig.activate();
                    if (remoteConfig.getString("new8showAds").equals("true")) {

                        bannerAd = new AdView(MyGallery.this);
                        bannerAd.setAdUnitId(getResources().getString(R.string.admobbannerid));
                        adContainer.addView(bannerAd);
                        AdRequest.Builder bannerRequestBuilder = new AdRequest.Builder();
                        AdRequest adRequest = bannerRequestBuilder.build();

                        Display display = getWindowManager().getDefaultDisplay();
                        DisplayMetrics outMetrics = new DisplayMetrics();
                        display.getMetrics(outMetrics);
                        float widthPixels = outMetrics.widthPixels;
                        float density = outMetrics.density;
                        // The adaptive size expects a width in dp. For example, 1080 px at density
                        // 3.0 gives 360, and 1080 / 2.625 gives 411.43, which the cast truncates
                        // to 411.
                        float adWidth = widthPixels / density;
                        int adWidthInt = (int) adWidth;
                        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(MyGallery.this, adWidthInt);
                        bannerAd.setAdSize(adSize);
                        bannerAd.loadAd(adRequest);

                        AdRequest.Builder builder = new AdRequest.Builder();
                        AdRequest interstitialAdRequest = builder.build();
                        // This class never assigns interstitialAd itself. GalleryAdLoadCallback
                        // receives the activity, and onKeyDown reads that public field.
                        InterstitialAd.load(MyGallery.this, getResources().getString(R.string.admobinterstitialid), interstitialAdRequest, new GalleryAdLoadCallback(MyGallery.this));

                    }
                }

            }
        });
        // The event is logged on every onCreate, including recreation after a configuration
        // change.
        analytics = FirebaseAnalytics.getInstance(this);
        Bundle analyticsBundle = new Bundle();
        analyticsBundle.putInt(FirebaseAnalytics.Param.ITEM_ID, 1);
        analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "MK_FBV_Gallery");
        analytics.logEvent("MK_FBV_Gallery", analyticsBundle);


    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        // The toolbar home button calls onBackPressed directly, so it does not pass through
        // onKeyDown and never shows the interstitial.
        onBackPressed();
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * Returns false in every branch. For the back key, if interstitialAd is set, show(this) is called
     * instead of going back to MyMainActivity, which the gallery then finishes into.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (interstitialAd != null) {
            interstitialAd.show(this);
            return false;
        }
        // CLEAR_TOP with SINGLE_TOP reuses an existing MyMainActivity in the task and drops the
        // activities above it, instead of stacking a new instance.
        startActivity(new Intent(getApplicationContext(), MyMainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
        return false;
    }
}
