package app.status;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.DocumentsContract;
import android.widget.Toast;

import com.jalrarel.tamilwhatsappstickers.base.StatusSaver;

public final class FolderPickerListener implements DialogInterface.OnClickListener {
    public final StatusSaver saver;

    public FolderPickerListener(StatusSaver saver) {
        this.saver = saver;
    }

    @Override
    public final void onClick(DialogInterface di, int which) {
        // Let the user grant access to the folder through the document tree picker
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        // The result comes back with request code 1, and the picker opens at
        // saver.statusFolderPath on external storage.
        saver.startActivityForResult(intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI,
                DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", saver.statusFolderPath)), 1);
        // The toast appears as the picker opens, telling the user how to confirm the folder.
        Toast.makeText(saver, "Click on Use this folder to allow", Toast.LENGTH_SHORT).show();
    }
}
