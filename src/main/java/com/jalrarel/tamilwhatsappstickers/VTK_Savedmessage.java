/*
 * Lists every message stored in the "messages" table of LegacyMessageDatabaseHelper, or shows an
 * empty-state layout when there are none. onCreate logs an analytics event, then attaches and
 * loads an anchored adaptive banner. It then reads all rows through a cursor into StickerCounter
 * holders and feeds their text to an ArrayAdapter. Row taps go to SavedMessageItemClickListener,
 * and the back key returns to Dashboard and finishes this screen.
 */
package com.jalrarel.tamilwhatsappstickers;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.sticker.LegacyMessageDatabaseHelper;
import app.sticker.SavedMessageItemClickListener;
import app.sticker.StickerCounter;

import java.util.ArrayList;
import java.util.List;

public class VTK_Savedmessage extends AppCompatActivity {
    public static final int NO_FLAGS = 0;

    public ListView listView;
    public LinearLayout nonetsavedmessages;
    public LegacyMessageDatabaseHelper db;
    public FirebaseAnalytics mFirebase_Online;
    public FrameLayout adContainer;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.savedmessages);
        adContainer = findViewById(R.id.ad_view_container);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.saved_messages));
        mFirebase_Online = FirebaseAnalytics.getInstance(VTK_Savedmessage.this);
        Bundle bundle = new Bundle();
        bundle.putInt("item_id", 1);
        bundle.putString("item_name", "Malayalam_VT_Msgs");

        // The same string is used both as the event name and as the item_name parameter.
        mFirebase_Online.logEvent("Malayalam_VT_Msgs", bundle);

        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.admobbannerid));
        adContainer.addView(adView);

        // Beginning loading the ad(s).
        AdRequest adRequest = new AdRequest.Builder().build();
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Full screen width converted to dp and truncated. For example, 720 px at density 2.0
        // gives 360 dp.
        int adWidth = (int) (outMetrics.widthPixels / density);

        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

        // The size is set before loadAd because an AdView cannot load without one.
        adView.setAdSize(adSize);



        adView.loadAd(adRequest);

        listView = findViewById(R.id.list);
        nonetsavedmessages = findViewById(R.id.emptylayout);
        db = new LegacyMessageDatabaseHelper(this);
        List<String> messages = new ArrayList<>();
        Log.d("Reading: ", "Reading all Message..");

        List<StickerCounter> counters = new ArrayList<>();
        // Column 0 is read as the numeric id and column 1 as the message text, so the code depends
        // on that column order of "messages".
        Cursor cursor = db.getWritableDatabase().rawQuery("SELECT  * FROM messages", null);
        // moveToFirst returns false on an empty table, which skips the loop and leaves counters
        // empty.
        if (cursor.moveToFirst()) {
            do {
                StickerCounter counter = new StickerCounter();
                // The id column is read as a string and parsed. A value that is not an integer
                // throws NumberFormatException here.
                counter.count = Integer.parseInt(cursor.getString(0));
                counter.name = cursor.getString(1);
                counters.add(counter);
            } while (cursor.moveToNext());
        }
        cursor.close();

        for (StickerCounter cn : counters) {
            String log = "Id: " + cn.count + " ,Message: " + cn.name;
            messages.add(cn.name);
            Log.d("Name: ", log);
        }
        // An empty result hides the list and shows the empty layout; no adapter is set in that
        // case.
        if (messages.size() == 0) {
            nonetsavedmessages.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            nonetsavedmessages.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            // Each row inflates R.layout.listrow and puts the message text into its R.id.malayalam
            // TextView.
            ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.listrow, R.id.malayalam, messages);
            listView.setAdapter(arrayAdapter);
        }
        // The click listener is attached in both branches, even when the list is hidden.
        listView.setOnItemClickListener(new SavedMessageItemClickListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // finish() keeps this screen off the back stack after moving to Dashboard.
            startActivity(new Intent(getApplicationContext(), Dashboard.class));
            finish();
        }
        // Returns false for every key without calling super.
        return false;
    }

}
