/*
 * Shows one saved message, passed in the "message" extra. The user can edit it in
 * Voicetypingkeyboard, share it as plain text, or delete it from the "messages" table. onCreate
 * loads a banner and starts loading an interstitial; once the interstitial is loaded, the back key
 * shows it, otherwise back opens VTK_Savedmessage. k keeps the text as received and is the value
 * matched on delete. Edit and share read whatever the TextView shows at the moment of the tap.
 */
package com.jalrarel.tamilwhatsappstickers;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.sticker.MessageDatabaseHelper;

public class VTK_Saveddetails extends AppCompatActivity {
    public Button edit, share, delete;
    /**
     * The message text exactly as received. It is both displayed and used as the match value for
     * the delete query.
     */
    public String k;
    public MessageDatabaseHelper messageDatabaseHelper;
    public TextView textView;
    public FrameLayout adContainer;
    public AdView Banner_Ad;

    /**
     * Stays null until the load callback succeeds, and is set back to null on failure. onKeyDown
     * checks this before showing.
     */
    public InterstitialAd mInterstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.saveddetails);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Saved Messages");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The up arrow goes straight to onBackPressed. Unlike the hardware back key in onKeyDown,
        // it never consults the interstitial.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        k = getIntent().getStringExtra("message");


        adContainer = findViewById(R.id.ad_view_container);

        // Built with the application context rather than the activity, and attached to the
        // container right away.
        Banner_Ad = new AdView(getApplicationContext());
        Banner_Ad.setAdUnitId(getResources().getString(R.string.admobbannerid));
        adContainer.addView(Banner_Ad);

        AdRequest bannerAdRequest = new AdRequest.Builder().build();
        // An inline adaptive size for a fixed 320 dp width. The result does not depend on the
        // screen width.
        AdSize adSize = AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(getApplicationContext(), 320);

        // Creating a second banner ad view that is loaded but never attached.
        AdView adView = new AdView(getApplicationContext());
        adView.setAdUnitId(getResources().getString(R.string.admobbannerid));
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();


        adView.loadAd(adRequest);
        // AdView needs its size before loadAd, so this call must stay ahead of the load below.
        Banner_Ad.setAdSize(adSize);

        // Beginning loading the ad(s).
        Banner_Ad.loadAd(bannerAdRequest);


        AdRequest interstitialAdRequest = new AdRequest.Builder().build();


        // The load is asynchronous. A back press before it finishes finds mInterstitialAd still
        // null and takes the else branch.
        InterstitialAd.load(this,
                getResources().getString(R.string.admobinterstitialid),
                interstitialAdRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        mInterstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(new SavedDetailsAdCallback(VTK_Saveddetails.this));

                    }
                });


        textView = findViewById(R.id.savedmessages);
        edit = findViewById(R.id.edit);
        share = findViewById(R.id.share);
        delete = findViewById(R.id.delete);
        // If the extra was missing, k is null and the TextView shows no text.
        textView.setText(k);

        messageDatabaseHelper = new MessageDatabaseHelper(this);

        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent(getApplicationContext(), Voicetypingkeyboard.class);
                // The current text is sent under "edit"; Voicetypingkeyboard reads that extra into
                // its editor in onCreate.
                intent.putExtra("edit", textView.getText().toString());
                startActivity(intent);
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text shows a toast instead of opening the share chooser.
                if (!textView.getText().toString().isEmpty()) {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, textView.getText().toString());
                    startActivity(Intent.createChooser(sendIntent, "Share with"));
                } else {
                    Toast.makeText(getApplicationContext(), "Please type anything", Toast.LENGTH_SHORT).show();
                }

            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SQLiteDatabase writableDatabase = messageDatabaseHelper.getWritableDatabase();
                // Every row whose message column equals k is removed. Two saved copies of the same
                // text are therefore deleted together.
                writableDatabase.delete("messages", "message = ?", new String[]{String.valueOf(k)});
                // The database is closed before navigating, so the list screen opened next reads
                // committed data.
                writableDatabase.close();
                // CLEAR_TOP closes this screen and the stale list under it; a fresh list opens.
                Intent intent = new Intent(getApplicationContext(), VTK_Savedmessage.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {


            // When an interstitial is ready, this branch starts no activity itself.
            if (mInterstitialAd != null) {
                mInterstitialAd.show(VTK_Saveddetails.this);
            } else {
                startActivity(new Intent(getApplicationContext(), VTK_Savedmessage.class));

            }

        }
        // Returns false for every key, including back, without calling super.
        return false;
    }


}
