/*
 * Mutable record of a row's title, file path and uri.
 */
package app.gallery;

import android.net.Uri;

public final class VideoItem {
    public String title, path;
    public Uri uri;
}
