/*
 * Saves a status by copying the bound file into WSDownloader on external storage under the same
 * name, then shows a short toast.
 */
package app.statussaver;

import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;

public final class SaveFileClickListener implements View.OnClickListener {
    public final StatusAdapter adapter;
    public final File file;

    public SaveFileClickListener(StatusAdapter statusAdapter, File file) {
        this.adapter = statusAdapter;
        this.file = file;
    }

    @Override
    public final void onClick(View view) {
        try {
            StatusAdapter.copyFile(this.file, new File(Environment.getExternalStorageDirectory().toString() + "/WSDownloader/" + this.file.getName()));
            // Reached only when copyFile returns without throwing; a failed copy prints the error
            // and shows no toast.
            Toast.makeText(this.adapter.activity, "Status Saved", Toast.LENGTH_SHORT).show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
