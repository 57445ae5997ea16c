package com.jalrarel.tamilwhatsappstickers;

import a7.j_2;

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

import com.google.android.gms.ads.AdView;

import app.sticker.MessageDatabaseHelper;

/**
 * Shows one saved message, with edit, share and delete actions for that exact text.
 */
public class VTK_Saveddetails extends AppCompatActivity {
    public Button edit, share, delete;
    public String k;
    public MessageDatabaseHelper messageDatabaseHelper;
    public TextView textView;
    public FrameLayout adContainer;
    public AdView Banner_Ad;

    public k7.a_2 mInterstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.saveddetails);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Saved Messages");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The text under "message" is both what is shown and the key used for deletion.
        k = getIntent().getStringExtra("message");


        adContainer = findViewById(R.id.ad_view_container);

        Banner_Ad = new AdView(getApplicationContext());
        Banner_Ad.setAdUnitId(getResources().getString(R.string.admobbannerid));
        adContainer.addView(Banner_Ad);

        a7.e_2 adRequest1 = new a7.e_2(new a7.e_2.a_2());
        a7.f_2 adSize = a7.f_2.b(getApplicationContext(), 320);

        // Creating a second banner ad view that is loaded but never attached.
        AdView adView = new AdView(getApplicationContext());
        adView.setAdUnitId(getResources().getString(R.string.admobbannerid));
        adView.setAdSize(adSize);

        a7.e_2 adRequest = new a7.e_2(new a7.e_2.a_2());


        adView.a(adRequest);
        Banner_Ad.setAdSize(adSize);

        // Beginning loading the ad(s).
        Banner_Ad.a(adRequest1);


        a7.e_2 interstiialadRequest = new a7.e_2(new a7.e_2.a_2());


        // The interstitial is requested up front so that it can be ready by the time the user
        // presses back.
        k7.a_2.b(this,
                getResources().getString(R.string.admobinterstitialid),
                interstiialadRequest,
                new k7.b_2() {
                    @Override
                    public void t(j_2 loadAdError) {
                        // Handle the error
                        mInterstitialAd = null;
                    }

                    @Override
                    public void z(Object interstitialAd) {
                        // mInterstitialAd is non-null only after a successful load; the error
                        // callback clears it again.
                        mInterstitialAd = (k7.a_2) interstitialAd;
                        mInterstitialAd.c(new SavedDetailsAdCallback(VTK_Saveddetails.this));

                    }
                });


        textView = findViewById(R.id.savedmessages);
        edit = findViewById(R.id.edit);
        share = findViewById(R.id.share);
        delete = findViewById(R.id.delete);
        textView.setText(k);

        messageDatabaseHelper = new MessageDatabaseHelper(this);

        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent(getApplicationContext(), Voicetypingkeyboard.class);
                // Voicetypingkeyboard reads this "edit" extra to prefill its text box.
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
                // Every row whose message equals k is deleted, duplicates included. String.valueOf
                // turns a null k into the text "null".
                writableDatabase.delete("messages", "message = ?", new String[]{String.valueOf(k)});
                writableDatabase.close();
                // CLEAR_TOP closes this screen and the stale list under it; a fresh list opens.
                Intent intent = new Intent(getApplicationContext(), VTK_Savedmessage.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        if (i == KeyEvent.KEYCODE_BACK) {


            // While no interstitial has loaded, back goes straight to the saved list.
            if (mInterstitialAd != null) {
                mInterstitialAd.e(VTK_Saveddetails.this);
            } else {
                startActivity(new Intent(getApplicationContext(), VTK_Savedmessage.class));

            }

        }
        return false;
    }


}
