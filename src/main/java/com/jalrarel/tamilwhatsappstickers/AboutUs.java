/*
 * Sets up the about screen: a toolbar with an up arrow, one analytics event logged per creation,
 * and a rating bar whose touches go to a RatingBarTouchListener built with the value 1 and this
 * activity.
 */
package com.jalrarel.tamilwhatsappstickers;

import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import listeners.RatingBarTouchListener;

import util.Analytics;

public class AboutUs extends AppCompatActivity  {

    public RatingBar stars;
    public static final int defaultFlag = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aboutme);

        Toolbar tool = findViewById(R.id.toolbar);
        setSupportActionBar(tool);
        getSupportActionBar().setTitle("About me");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        tool.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                // The up arrow runs the same back handling as the system back key, so both leave
                // this screen the same way.
                AboutUs.this.onBackPressed();
            }
        });
        stars = (RatingBar)findViewById(R.id.rateme);
        Analytics.logEvent(getApplicationContext(), "WA_AboutMe");
        stars.setOnTouchListener(new RatingBarTouchListener(1, this));

    }
}
