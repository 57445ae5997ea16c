/*
 * Sends the row's video file to another app through a chooser: the file is turned into a content
 * Uri of the app's FileProvider, and read access to that Uri is granted to whichever app the user
 * picks.
 */
package app.gallery;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Shares the row's file through the app's FileProvider.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final VideoItem item;
    public final VideoAdapter adapter;
    public final File file;

    public ShareClickListener(VideoItem item, VideoAdapter adapter, File file) {
        this.item = item;
        this.adapter = adapter;
        this.file = file;
    }

    @Override
    public void onClick(View v) {
        Context context = this.adapter.context;
        // The authority is the package name plus ".provider"; a file outside the provider's
        // configured paths makes getUriForFile throw IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", this.file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("video/mp4");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "send"));
    }
}
