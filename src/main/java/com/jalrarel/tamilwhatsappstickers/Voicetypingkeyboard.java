/*
 * A text editor screen for voice-typed messages. The text can start pre-filled from the "edit"
 * extra, and results delivered for request code 100 are appended to it. Each action button gets a
 * listener object built with this activity. onCreate wires the views, starts an interstitial load
 * and logs an analytics event. onResume creates a fresh banner and a new TextToSpeech engine every
 * time, and onPause shuts that engine down, so the two always pair up. The back key needs two
 * presses within three seconds before the interstitial or Dashboard appears, and the options menu
 * opens the saved-message list.
 */
package com.jalrarel.tamilwhatsappstickers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.sticker.ActionClickListener;
import app.sticker.KeyboardClickListener;
import app.sticker.MessageDatabaseHelper;
import app.sticker.NavigationClickListener;
import app.sticker.OpenSharingClickListener;
import app.sticker.OpenStickersOrCopyClickListener;
import app.sticker.ToolbarActionClickListener;
import app.sticker.WhatsAppShareClickListener;

import java.util.ArrayList;

public class Voicetypingkeyboard extends AppCompatActivity {
    public static final int NO_FLAGS = 0;

    public ImageView speak, share, clear, copy, save, whatsapp,voiceover;
    public EditText editText;
    /**
     * Set by a back press and cleared 3000 ms later by a posted Runnable. onKeyDown reads it to
     * detect a second press inside that window.
     */
    public boolean backPressedOnce = false;
    public MessageDatabaseHelper messageDatabaseHelper;
    public TextToSpeech textToSpeech;
    public FrameLayout adContainer;
    public AdView Banner_Ad;
    public FirebaseAnalytics mFirebaseOnline;

    public InterstitialAd mInterstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.voicetypingkeyboard);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Malayalam Voice Typing");


        SharedPreferences shared = getSharedPreferences("Adsetting", MODE_PRIVATE);
        shared.getString("ManualLoggedIn", "");

        editText = (EditText) findViewById(R.id.typeddata);
        speak = findViewById(R.id.speak);
        share = findViewById(R.id.share);
        clear = findViewById(R.id.clear);
        whatsapp = findViewById(R.id.whatsapp);
        copy = findViewById(R.id.copy);
        save = findViewById(R.id.save);

        voiceover=findViewById(R.id.voiceover);


        // Null when the screen is opened without the extra, which leaves the editor empty.
        String savedText= getIntent().getStringExtra("edit");
        editText.setText(savedText);

        AdRequest interstitialAdRequest = new AdRequest.Builder().build();


        // The interstitial is loaded once per onCreate. Nothing in this class requests another one
        // after it has been shown.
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
                        mInterstitialAd.setFullScreenContentCallback(new VoiceTypingAdCallback(Voicetypingkeyboard.this));
                    }
                });

        adContainer = findViewById(R.id.ad_view_container);

        mFirebaseOnline = FirebaseAnalytics.getInstance(Voicetypingkeyboard.this);
        Bundle bundle = new Bundle();
        bundle.putInt("item_id", 1);
        bundle.putString("item_name", "Malayalam_VT_Home");

        mFirebaseOnline.logEvent("Malayalam_VT_Home", bundle);
        messageDatabaseHelper = new MessageDatabaseHelper(this);


        voiceover.setOnClickListener(new ToolbarActionClickListener(this, 2));
        clear.setOnClickListener(new NavigationClickListener(this, 2));
        copy.setOnClickListener(new OpenStickersOrCopyClickListener(4, this));
        speak.setOnClickListener(new KeyboardClickListener(this, 2));
        share.setOnClickListener(new OpenSharingClickListener(2, this));
        whatsapp.setOnClickListener(new WhatsAppShareClickListener(this, 2));
        save.setOnClickListener(new ActionClickListener(3, this));
    }


    @Override
    public void onResume() {
        super.onResume();

        // This runs on every resume, so a fresh banner view replaces the one of the last resume.
        adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
        // Removing the old views first keeps banners from piling up in the container across
        // repeated resumes.
        adContainer.removeAllViews();

        Banner_Ad = new AdView(getApplicationContext());
        Banner_Ad.setAdUnitId(getResources().getString(R.string.admobbannerid));

        adContainer.addView(Banner_Ad);

        // Beginning loading the ad(s).
        AdRequest bannerAdRequest = new AdRequest.Builder().build();

        // Inline adaptive size for a fixed 250 dp width, independent of the screen.
        AdSize adSize = AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(getApplicationContext(), 250);

        AdView adView = new AdView(getApplicationContext());
        adView.setAdUnitId(getResources().getString(R.string.admobbannerid));
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();


        adView.loadAd(adRequest);
        // The banner's size must be set before its loadAd call on the next line.
        Banner_Ad.setAdSize(adSize);

        Banner_Ad.loadAd(bannerAdRequest);


        // A new TextToSpeech instance is created on each resume; onPause shuts it down.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {

                // Any status other than ERROR means the engine is ready, and only then is the
                // language set. Before onInit runs, the engine has no language set here.
                if (status != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(VoiceOverLocale.malayalamIndia());
                }
            }
        });


    }

    @Override
    public void onPause() {
        // Shutting down before super.onPause releases the engine created in this cycle's onResume.
        // The next resume builds a new one.
        textToSpeech.shutdown();
        super.onPause();
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 100 is handled. Any other code just falls through after the super
        // call.
        switch (requestCode) {
            case 100:
                // Cancelled recognition, or a missing data intent, leaves the text untouched.
                if (resultCode == RESULT_OK && null != data) {
                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

                    // Only the first result is used, with a leading space. For example, "hello"
                    // plus a result "world" becomes "hello world".
                    editText.append(" " + result.get(0).toString());


                }
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // True only if an earlier back press happened less than 3000 ms ago.
            if (backPressedOnce) {
                try {

                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(Voicetypingkeyboard.this);
                    } else {
                        startActivity(new Intent(getApplicationContext(), Dashboard.class));

                    }


                } catch (ActivityNotFoundException | NullPointerException e) {
                    e.printStackTrace();
                }
            }
            // This also runs after the second press. Presses at 0 s and 1 s both show the toast,
            // and the flag is cleared by the first timer at 3 s.
            this.backPressedOnce = true;
            Toast.makeText(this, getResources().getString(R.string.backagain), Toast.LENGTH_SHORT).show();
            // A no-argument Handler binds to the current thread's looper, which is the main thread
            // here, so the flag is reset on that thread.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    backPressedOnce = false;
                }
            }, 3000);
            // Returning true consumes back, so the activity is not finished by default handling.
            return true;
        } else {
            // Keys other than back keep the default behaviour.
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_voice, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.saved_messages) {
            Intent intent = new Intent(getApplicationContext(), VTK_Savedmessage.class);
            startActivity(intent);
        }

        // The saved-messages item starts the list screen and then still falls through to super,
        // whose result is returned.
        return super.onOptionsItemSelected(item);
    }



}
