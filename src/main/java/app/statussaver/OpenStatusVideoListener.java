/*
 * Plays a WhatsApp status video in Videoviewer when the StatusAdapter thumbnail or play button is
 * tapped. It hands over a file Uri built from the .Statuses folder and the bound file's name.
 */
package app.statussaver;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.jalrarel.tamilwhatsappstickers.base.Videoviewer;

import java.io.File;

public final class OpenStatusVideoListener implements View.OnClickListener {
    public final StatusAdapter adapter;
    public final File file;

    public OpenStatusVideoListener(StatusAdapter statusAdapter, File file) {
        this.adapter = statusAdapter;
        this.file = file;
    }

    @Override
    public final void onClick(View view) {
        try {
            // The bound file contributes only its name, so /x/s.mp4 resolves to <external
            // storage>/WhatsApp/Media/.Statuses/s.mp4.
            Uri fromFile = Uri.fromFile(new File(new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory().toString())).append("/WhatsApp/Media/.Statuses/").toString(), this.file.getName()));
            try {
                Intent intent = new Intent(this.adapter.activity, Videoviewer.class);
                // Sent as a Uri under imagepath, as Videoviewer reads it. If no activity handles
                // it, the click does nothing.
                intent.putExtra("imagepath", fromFile);
                this.adapter.activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
            }
        } catch (Exception e) {
            // Errors other than a missing viewer activity are printed, and the click then has no
            // effect.
            e.printStackTrace();
        }
    }
}
