/*
 * Opens a WhatsApp status image in Photoviewer on tap. Its location is rebuilt as the bound file's
 * name inside WhatsApp/Media/.Statuses on external storage and passed as a file Uri.
 */
package app.statussaver;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.jalrarel.tamilwhatsappstickers.base.Photoviewer;

import java.io.File;

public final class OpenStatusImageListener implements View.OnClickListener {
    public final StatusAdapter adapter;
    public final File file;

    public OpenStatusImageListener(StatusAdapter statusAdapter, File file) {
        this.adapter = statusAdapter;
        this.file = file;
    }

    @Override
    public final void onClick(View view) {
        try {
            // Statuses are read from this fixed folder, not from the bound file's own directory,
            // so s.jpg maps to <external storage>/WhatsApp/Media/.Statuses/s.jpg.
            Uri fromFile = Uri.fromFile(new File(new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory().toString())).append("/WhatsApp/Media/.Statuses/").toString(), this.file.getName()));
            try {
                Intent intent = new Intent(this.adapter.activity, Photoviewer.class);
                // The viewer gets a Uri under imagepath, as the video listeners send theirs.
                intent.putExtra("imagepath", fromFile);
                this.adapter.activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
            }
        } catch (Exception e) {
            // Only exceptions other than ActivityNotFoundException from startActivity reach this
            // log.
            e.printStackTrace();
        }
    }
}
