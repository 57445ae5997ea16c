/*
 * Activity that, when created, asks at runtime for storage read and write permission through the
 * Dexter library and hands any request errors to PermissionErrorListener.
 */
package app.status;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.karumi.dexter.Dexter;

import app.permission.PermissionErrorListener;

public class PermissionActivity extends AppCompatActivity {
    public static final int NONE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The request is made after super.onCreate, and onSameThread makes Dexter deliver its
        // callbacks on the calling thread.
        super.onCreate(savedInstanceState);

        // Ask for the storage permissions
        Dexter.withActivity(this)
                .withPermissions(
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).withListener(new PermissionListener())
                .withErrorListener(new PermissionErrorListener())
                .onSameThread()
                .check();
    }
}
