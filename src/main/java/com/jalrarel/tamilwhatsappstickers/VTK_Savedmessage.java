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

import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.sticker.LegacyMessageDatabaseHelper;
import app.sticker.SavedMessageItemClickListener;
import app.sticker.StickerCounter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists every saved message, or shows the empty layout when there are none.
 */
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

        mFirebase_Online.a(bundle, "Malayalam_VT_Msgs");

        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.admobbannerid));
        adContainer.addView(adView);

        // Beginning loading the ad(s).
        a7.e_2 adRequest = new a7.e_2(new a7.e_2.a_2());
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // For example, 1080 px at density 2.75 gives 392 dp; the int cast truncates 392.7.
        int adWidth = (int) (outMetrics.widthPixels / density);

        a7.f_2 adSize = a7.f_2.a(this, adWidth);

        adView.setAdSize(adSize);



        adView.a(adRequest);

        listView = findViewById(R.id.list);
        nonetsavedmessages = findViewById(R.id.emptylayout);
        db = new LegacyMessageDatabaseHelper(this);
        List<String> k = new ArrayList<>();
        Log.d("Reading: ", "Reading all Message..");

        List<StickerCounter> counters = new ArrayList<>();
        // Column 0 must hold numeric text, or parseInt throws; column 1 is the message text.
        Cursor cursor = db.getWritableDatabase().rawQuery("SELECT  * FROM messages", null);
        if (cursor.moveToFirst()) {
            do {
                StickerCounter counter = new StickerCounter();
                counter.count = Integer.parseInt(cursor.getString(0));
                counter.name = cursor.getString(1);
                counters.add(counter);
            } while (cursor.moveToNext());
        }
        cursor.close();

        for (StickerCounter cn : counters) {
            String log = "Id: " + cn.count + " ,Message: " + cn.name;
            k.add(cn.name);
            Log.d("Name: ", log);
        }
        // With no rows, the empty layout replaces the list entirely.
        if (k.size() == 0) {
            nonetsavedmessages.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            nonetsavedmessages.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            // Each message is bound to the R.id.malayalam view inside one listrow layout, in
            // cursor order.
            ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.listrow, R.id.malayalam, k);
            listView.setAdapter(arrayAdapter);
        }
        listView.setOnItemClickListener(new SavedMessageItemClickListener(this));
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        if (i == KeyEvent.KEYCODE_BACK) {
            // finish() keeps this screen off the back stack after moving to Dashboard.
            startActivity(new Intent(getApplicationContext(), Dashboard.class));
            finish();
        }
        return false;
    }

}
