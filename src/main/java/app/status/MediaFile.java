/*
 * Holds the content URI of one status entry shown by MediaAdapter.
 */
package app.status;

import android.net.Uri;

public final class MediaFile {

    public Uri uri;
}
