/*
 * Sends a saved video to another app through the chooser, typed video/mp4, using a FileProvider
 * content Uri for the same-named file in WSDownloader.
 */
package app.statussaver;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

public final class ShareVideoListener implements View.OnClickListener {
    public final SavedAdapter adapter;
    public final File file;

    public ShareVideoListener(SavedAdapter savedAdapter, File file) {
        this.adapter = savedAdapter;
        this.file = file;
    }

    @Override
    public final void onClick(View view) {
        try {
            // Only the bound file's name is used, so /x/v.mp4 is shared from <external
            // storage>/WSDownloader/v.mp4 under the authority <package>.provider.
            Uri contentUri = FileProvider.getUriForFile(this.adapter.activity, this.adapter.activity.getPackageName() + ".provider", new File(Environment.getExternalStorageDirectory().toString() + "/WSDownloader/", this.file.getName()));
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, contentUri);
            intent.setType("video/mp4");
            // Without this read grant the receiving app could not open the content Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            this.adapter.activity.startActivity(Intent.createChooser(intent, "send"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
