/* Stand-in for androidx DocumentFile: a document in a picked tree, over DocumentsContract and the
   content resolver. */
package androidx.documentfile.provider;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.util.Log;
import java.util.ArrayList;

/**
 * Concrete here and used for every document; in the library DocumentFile is abstract and
 * fromTreeUri returns a tree-backed subclass.
 */
public class DocumentFile {
    final Context context;
    final Uri uri;

    DocumentFile(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    public static DocumentFile fromTreeUri(Context context, Uri treeUri) {
        String id = DocumentsContract.getTreeDocumentId(treeUri);
        if (DocumentsContract.isDocumentUri(context, treeUri)) {
            id = DocumentsContract.getDocumentId(treeUri);
        }
        return new DocumentFile(context, DocumentsContract.buildDocumentUriUsingTree(treeUri, id));
    }

    public Uri getUri() {
        return uri;
    }

    /** The direct children of this document. */
    public DocumentFile[] listFiles() {
        Uri children = DocumentsContract.buildChildDocumentsUriUsingTree(uri, DocumentsContract.getDocumentId(uri));
        ArrayList<DocumentFile> out = new ArrayList<>();
        try (Cursor c = context.getContentResolver().query(children, new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID}, null, null, null)) {
            while (c != null && c.moveToNext()) {
                out.add(new DocumentFile(context, DocumentsContract.buildDocumentUriUsingTree(uri, c.getString(0))));
            }
        } catch (Exception e) {
            Log.w("DocumentFile", "Failed query: " + e);
        }
        return out.toArray(new DocumentFile[0]);
    }

    /** The display name, or null. */
    public String getName() {
        try (Cursor c = context.getContentResolver().query(uri, new String[]{DocumentsContract.Document.COLUMN_DISPLAY_NAME}, null, null, null)) {
            return c != null && c.moveToFirst() ? c.getString(0) : null;
        } catch (Exception e) {
            Log.w("DocumentFile", "Failed query: " + e);
            return null;
        }
    }
}
