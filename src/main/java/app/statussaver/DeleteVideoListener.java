/*
 * Deletes a saved video on tap, with the same steps as the image delete: rebuild the path under
 * WSDownloader from the bound file's name, delete it from disk, drop it from the SavedAdapter list
 * and log the outcome to standard output.
 */
package app.statussaver;

import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.PrintStream;

public final class DeleteVideoListener implements View.OnClickListener {
    public final SavedAdapter adapter;
    public final File file;

    public DeleteVideoListener(SavedAdapter savedAdapter, File file) {
        this.adapter = savedAdapter;
        this.file = file;
    }

    @Override
    public final void onClick(View view) {
        try {
            // The bound file's directory is ignored, so /any/dir/v.mp4 becomes <external
            // storage>/WSDownloader/v.mp4.
            File file = new File(new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory().toString())).append("/WSDownloader/").toString(), this.file.getName());
            Uri fromFile = Uri.fromFile(file);
            // If the file is missing, both the deleted and not-deleted branches are skipped.
            if (file.exists()) {
                if (file.delete()) {
                    // remove matches by File path, so the entry goes only if its path equals the
                    // rebuilt one. The list is changed before notifyDataSetChanged() is called.
                    this.adapter.files.remove(file);
                    this.adapter.notifyDataSetChanged();
                    PrintStream printStream = System.out;
                    StringBuilder stringBuilder = new StringBuilder("file Deleted :");
                    Object path = fromFile.getPath();
                    printStream.println(stringBuilder.append(path).toString());
                    return;
                }
                // When delete() returns false the list is left as it is, and only a not-deleted
                // line is printed.
                System.out.println(new StringBuilder("file not Deleted :").append(fromFile.getPath()).toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
