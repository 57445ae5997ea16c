/*
 * Opens a saved video in Videoviewer when SavedAdapter's play button or thumbnail is tapped. The
 * target is a file Uri for the bound file's name inside the WSDownloader folder on external
 * storage.
 */
package app.statussaver;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.jalrarel.tamilwhatsappstickers.base.Videoviewer;

import java.io.File;

public final class OpenSavedVideoListener implements View.OnClickListener {
    public final SavedAdapter adapter;
    public final File file;

    public OpenSavedVideoListener(SavedAdapter savedAdapter, File file) {
        this.adapter = savedAdapter;
        this.file = file;
    }

    @Override
    public final void onClick(View view) {
        try {
            // The directory of the bound file is dropped, so /a/b/v.mp4 opens <external
            // storage>/WSDownloader/v.mp4.
            Uri fromFile = Uri.fromFile(new File(new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory().toString())).append("/WSDownloader/").toString(), this.file.getName()));
            try {
                Intent intent = new Intent(this.adapter.activity, Videoviewer.class);
                // Sent as a Uri under imagepath, as Videoviewer reads it. If no activity handles
                // it, the click does nothing.
                intent.putExtra("imagepath", fromFile);
                this.adapter.activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
            }
        } catch (Exception e) {
            // Failures other than a missing activity, such as an error while building the path,
            // are printed and the click ends there.
            e.printStackTrace();
        }
    }
}
