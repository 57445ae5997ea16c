/*
 * Displays one image passed in the starting Intent and lets the user share it. onCreate reads the
 * Uri from the "imagepath" extra into imageUri, decodes it through the content resolver and shows
 * it. The toolbar menu's share item later sends that same imageUri, so sharing relies on onCreate
 * having stored it first.
 */
package com.jalrarel.tamilwhatsappstickers.base;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jalrarel.tamilwhatsappstickers.R;

import java.io.FileNotFoundException;

/**
 * Shows one image, given as a Uri under "imagepath", and offers sharing it.
 */
public class Photoviewer extends AppCompatActivity {
    /**
     * Kept from onCreate so the share action sends exactly the content this screen shows.
     */
    public Uri imageUri;
    public ImageView imageView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photoviewer);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("Image Preview - Status Saver");
        imageView = findViewById(R.id.myimage);
        imageUri = getIntent().getParcelableExtra("imagepath");
        // A Uri that cannot be opened is only logged, so the activity stays open with an empty
        // image view.
        try {
            imageView.setImageBitmap(BitmapFactory.decodeStream(getContentResolver().openInputStream(imageUri)));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.statusmenu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_share) {
            try {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                intent.setType("image/jpeg");
                // Lets the receiving app read the content Uri without holding its own permission
                // to it.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent, "send"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
