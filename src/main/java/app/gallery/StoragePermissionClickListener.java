/*
 * Dialog button handler that requests WRITE_EXTERNAL_STORAGE for the main activity through
 * ActivityCompat, which delivers the outcome to the activity's permission-result callback.
 */
package app.gallery;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.jalrarel.tamilwhatsappstickers.videodownloader.MyMainActivity;

public final class StoragePermissionClickListener implements DialogInterface.OnClickListener {
    public final MyMainActivity activity;

    public StoragePermissionClickListener(MyMainActivity activity) {
        this.activity = activity;
    }

    /**
     * Neither the dialog nor the pressed button index is checked, so every button using this
     * listener makes the same request with code 123.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // ask for the storage permission again
        ActivityCompat.requestPermissions(this.activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123);
    }
}
