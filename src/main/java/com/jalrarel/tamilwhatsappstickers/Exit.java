/*
 * Exit prompt that the dashboard opens on the back key. It logs an analytics event, hands
 * rating-bar touches to ExitRatingTouchListener, and wires the yes and no images to the same
 * listener classes the dashboard uses. It also gives each of four buttons a fixed store listing to
 * open. All setup happens in onCreate, and the screen keeps no other state.
 */
package com.jalrarel.tamilwhatsappstickers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.google.firebase.analytics.FirebaseAnalytics;

import sticker.ExitRatingTouchListener;
import app.sticker.NavigationClickListener;
import app.sticker.ToolbarActionClickListener;

public class Exit extends Activity
{
    public ImageView yesImage;
    public ImageView noImage;
    public RatingBar rateMeBar;
    public Button keralaSnacksButton;
    public Button keralaMatrimonialsButton;
    public FirebaseAnalytics analytics;
    public Button newsPaperButton;
    public Button malayalamFmRadioButton;
    public static final int defaultFlag = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // Must come before setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.exit);
        this.yesImage = findViewById(R.id.yes);
        this.noImage = findViewById(R.id.no);
        this.rateMeBar = findViewById(R.id.rateme);

        this.newsPaperButton = findViewById(R.id.mnewspapaer);
        this.keralaSnacksButton = findViewById(R.id.keralasnacks);
        this.malayalamFmRadioButton = findViewById(R.id.malayalamfmradio);
        this.keralaMatrimonialsButton = findViewById(R.id.keralamatrimonials);
        // This screen uses FirebaseAnalytics directly, where the other screens log through
        // util.Analytics.
        this.analytics = FirebaseAnalytics.getInstance(this);

        // The event carries item_id 1 and the same name as the event itself, MS_Exit.
        Bundle bundle = new Bundle();
        bundle.putInt("item_id", 1);
        bundle.putString("item_name", "MS_Exit");

        this.analytics.logEvent("MS_Exit", bundle);

        this.rateMeBar.setOnTouchListener(new ExitRatingTouchListener(this));

        // Both listeners get this activity and the value 1, where the dashboard passes 0 to the
        // same classes.
        this.yesImage.setOnClickListener(new ToolbarActionClickListener(this, 1));
        this.noImage.setOnClickListener(new NavigationClickListener(this, 1));

        // Each button starts an ACTION_VIEW intent on a fixed store URL and leaves it to the
        // system to choose which app handles it.
        this.newsPaperButton.setOnClickListener(new View.OnClickListener()
        {
            public final void onClick(View v)
            {
                Exit.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.exampledev.malayalamnewspaper")));
            }
        });

        this.keralaMatrimonialsButton.setOnClickListener(new View.OnClickListener()
        {
            public final void onClick(View v)
            {
                Exit.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.exampledev.keralamatrimonials")));
            }
        });

        this.keralaSnacksButton.setOnClickListener(new View.OnClickListener()
        {
            public final void onClick(View v)
            {
                Exit.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.exampledev.snacksrecipes")));
            }
        });

        this.malayalamFmRadioButton.setOnClickListener(new View.OnClickListener()
        {
            public final void onClick(View v)
            {
                Exit.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.sampleapps.malayalamfmradio")));
            }
        });

    }
}
