/*
 * Plays one video whose Uri arrives in the "imagepath" intent extra, with media controls, a
 * toolbar and a share menu item. Playback is set up at once in onCreate. The banner ad waits on
 * the asynchronous remote-config fetch and is added only when the "new8showAds" value equals
 * "true". The share action sends the same videoUri field through an ACTION_SEND chooser.
 */
package com.jalrarel.tamilwhatsappstickers.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.jalrarel.tamilwhatsappstickers.R;

import app.status.VideoPreparedListener;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import util.Analytics;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class Videoviewer extends AppCompatActivity {
    public Uri videoUri;
    public VideoView videoView;
    public FirebaseRemoteConfig remoteConfig;

    public FrameLayout adContainer;
    public AdView adView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.videoviewer);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Video Preview - Status Saver");
        videoView = (VideoView) findViewById(R.id.myvideo);
        // This one field feeds both setVideoURI and the share intent, so both use whatever the
        // caller put under this key.
        videoUri = (Uri) getIntent().getParcelableExtra("imagepath");

        remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.ensureInitialized();

        // An empty settings builder leaves the library defaults in place, including its default
        // minimum fetch interval. Because of that, fetch() may complete from cached values.
        remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().build());
        // Runs asynchronously after onCreate returns. The banner is built only if task.isSuccessful() is true
        // and the flag matches. Otherwise the container stays empty.
        remoteConfig.fetch().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public final void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {

                    remoteConfig.activate();
                    // The match is exact and case-sensitive: "True", any other value, or an absent
                    // key leaves the container empty.
                    if (remoteConfig.getString("new8showAds").equals("true"))
                    {
                        adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
                        adView= new AdView(Videoviewer.this);
                        adView.setAdUnitId(getResources().getString(R.string.admobbannerid));
                        adContainer.addView(adView);
                        AdSize adSize=AdSize.BANNER;
                        // The unit id and size are both set before loadAd. AdView needs both
                        // before it can request an ad.
                        adView.setAdSize(adSize);
                        AdRequest.Builder builder=new AdRequest.Builder();

                        AdRequest adRequest=builder.build();
                        adView.loadAd(adRequest);


                    }
                }

            }
        });

        // The analytics event is logged on every onCreate, including when the activity is
        // recreated, for example on rotation.
        Analytics.logEvent(getApplicationContext(),"WA_Video_Preview");

        MediaController mediaController = new MediaController(this);
        // The controls are anchored to the video view so that they appear over it.
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setVideoURI(videoUri);
        videoView.requestFocus();
        // The listener is given this activity, and it runs once the video is prepared.
        videoView.setOnPreparedListener(new VideoPreparedListener(this));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.statusmenu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only action_share is handled here. Every item, including share, still returns the
        // superclass result.
        if (menuItem.getItemId() == R.id.action_share) {
            try {
                Toast.makeText(this, "action_share", Toast.LENGTH_SHORT).show();
                Log.i("LOGS", "" + this.videoUri);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, this.videoUri);
                intent.setType("video/mp4");
                // The flag grants the receiving app read access to a content Uri passed in
                // EXTRA_STREAM.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent, "send"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }

}
