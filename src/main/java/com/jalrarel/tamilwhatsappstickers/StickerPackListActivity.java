/*
 * Shows a vertical list of sticker packs passed in by the launching intent. Each time the screen
 * resumes, it rechecks every pack's whitelist flag off the main thread. onCreate sets up the
 * toolbar, the RecyclerView with its adapter and divider, and an unsized AdView in the ad
 * container. A Remote Config fetch later decides whether that banner gets a size and a request.
 * onResume starts a PackLoadTask over the current packs and onPause cancels it. The task returns
 * its result to the adapter through a weak reference, so it never holds the activity strongly.
 * Both the back key and the toolbar's up arrow open Dashboard.
 */
package com.jalrarel.tamilwhatsappstickers;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import app.sticker.AddButtonListener;
import app.sticker.AddStickerPackActivity;
import app.sticker.StickerGridLayoutListener;
import app.sticker.StickerPack;
import app.sticker.StickerWhitelistChecker;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import util.Analytics;

public class StickerPackListActivity extends AddStickerPackActivity {
    public static final int NO_FLAGS = 0;

    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public StickerPacksAdapter adapter;
    public ArrayList<StickerPack> stickerPacks;
    public PackLoadTask loadTask;
    public FrameLayout adContainer;
    public AdView adView;
    public FirebaseRemoteConfig remoteConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_pack_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Dashboard.class);
                startActivity(intent);

            }
        });


        remoteConfig = FirebaseRemoteConfig.getInstance();


        remoteConfig.ensureInitialized();


        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().build();


        // The builder sets no options, so the library's default settings are applied before the
        // fetch below.
        remoteConfig.setConfigSettingsAsync(configSettings);


        Task<Void> fetchTask = remoteConfig.fetch();


        fetchTask.addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                // On a failed fetch nothing is activated and the banner is never sized or loaded,
                // so it stays empty.
                if (task.isSuccessful()) {

                    remoteConfig.activate();

                    // Only the exact string "true" loads a banner. Any other value, including
                    // "True", leaves the ad container empty.
                    String showAds = remoteConfig.getString("new8showAds");

                    Toast.makeText(StickerPackListActivity.this, "" + showAds, Toast.LENGTH_SHORT).show();


                    if (showAds.equals("true")) {

                        AdRequest adRequest = new AdRequest.Builder().build();

                        // Adaptive banner width in dp, taken from the full screen width.
                        Display display = getWindowManager().getDefaultDisplay();
                        DisplayMetrics outMetrics = new DisplayMetrics();
                        display.getMetrics(outMetrics);
                        // The width is in dp, truncated by the int cast. For example, 1080 px at
                        // density 2.75 gives 392 dp.
                        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(StickerPackListActivity.this,
                                (int) (outMetrics.widthPixels / outMetrics.density));

                        // This relies on adView being created further down in onCreate. The
                        // completion listener runs on the main thread after onCreate has returned,
                        // so the field is set by then.
                        adView.setAdSize(adSize);
                        adView.loadAd(adRequest);

                    }

                }
            }
        });


        recyclerView = findViewById(R.id.sticker_pack_list);
        stickerPacks = new ArrayList<>();
        // This replaces the empty list made on the line above with the "sticker_pack_list" extra.
        // onResume reads its size, so the launching intent must carry this extra.
        stickerPacks = getIntent().getParcelableArrayListExtra("sticker_pack_list");
        // listener is a field initializer, so it already exists when onCreate runs, even though it
        // is declared below.
        adapter = new StickerPacksAdapter(stickerPacks, listener);
        recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(
                new StickerGridLayoutListener(this)
        );

        if(getSupportActionBar() != null)
        {
            getSupportActionBar().setTitle("Malayalam Stickers");

        }
        adContainer = findViewById(R.id.ad_view_container);

        // The view is created without a size. It only gets one, and a request, inside the Remote
        // Config callback.
        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.admobbannerid));

        adContainer.addView(adView);

        Analytics.logEvent(getApplicationContext(), "MS_Stickers_List");

    }

    /**
     * Field initializers run when the activity is constructed, before onCreate hands this listener
     * to the adapter.
     */
    public final AddButtonListener listener = new AddButtonListener(6, this);

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(getApplicationContext(), Dashboard.class);
            startActivity(intent);

        }
        // Every key, back included, returns false and does not call super, so no key is reported
        // as handled here.
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // A cancelled AsyncTask calls onCancelled instead of onPostExecute. The adapter therefore
        // is not updated by a task that outlived the pause.
        if (loadTask != null && !loadTask.isCancelled()) {
            loadTask.cancel(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        (loadTask = new PackLoadTask(this)).execute(stickerPacks.toArray(new StickerPack[stickerPacks.size()]));
    }

    public static final class PackLoadTask extends AsyncTask<StickerPack, Void, List<StickerPack>> {
        /**
         * A weak reference lets the activity be collected while the check is running. Both
         * callbacks test it for null first.
         */
        public final WeakReference<StickerPackListActivity> activityRef;

        public PackLoadTask(StickerPackListActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public List<StickerPack> doInBackground(StickerPack... params) {
            StickerPackListActivity activity = activityRef.get();
            // If the activity is already gone, the packs come back with their flags unchanged.
            if (activity != null) {
                for (StickerPack pack : params) {
                    // The flag is written on the same StickerPack objects held in stickerPacks, so
                    // the activity's list sees the new values too.
                    pack.isWhitelisted = StickerWhitelistChecker.isWhitelistedByAllWhatsApps(activity, pack.identifier);
                }
            }
            // Arrays.asList wraps the params array as a fixed-size list in the original order.
            return Arrays.asList(params);
        }

        @Override
        public void onPostExecute(List<StickerPack> stickerPackList) {
            StickerPackListActivity activity = activityRef.get();
            if (activity != null) {
                // The adapter's list is swapped for the checked one, and the whole list is redrawn
                // instead of single rows.
                activity.adapter.packs = stickerPackList;
                activity.adapter.notifyDataSetChanged();
            }
        }


    }
}
