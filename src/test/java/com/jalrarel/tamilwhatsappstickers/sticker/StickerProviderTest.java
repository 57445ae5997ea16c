/*
 * Queries the app's sticker content provider through the resolver the same way the
 * sticker-consuming app would. It checks the metadata rows for all packs and for one pack, the
 * sticker list of a pack, and the pixel sizes of files served under stickers_asset. A file that
 * does not exist must fail with FileNotFoundException.
 */
package com.jalrarel.tamilwhatsappstickers.sticker;

import static org.junit.Assert.*;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import java.io.FileNotFoundException;
import java.io.InputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StickerProviderTest {
    final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    /**
     * Builds content URIs under the provider's authority; the path picks the query, for example
     * metadata, metadata/<id> or stickers/<id>.
     */
    Cursor query(String path) {
        return resolver.query(Uri.parse("content://com.jalrarel.tamilwhatsappstickers.stickercontentprovider/" + path),
                null, null, null, null);
    }

    static String get(Cursor c, String column) {
        return c.getString(c.getColumnIndexOrThrow(column));
    }

    /**
     * Decodes the whole stream, so outWidth and outHeight hold the image size; try-with-resources
     * closes the stream even when decoding throws.
     */
    int[] size(String path) throws Exception {
        BitmapFactory.Options o = new BitmapFactory.Options();
        try (InputStream in = resolver.openInputStream(Uri.parse(
                "content://com.jalrarel.tamilwhatsappstickers.stickercontentprovider/stickers_asset/" + path))) {
            BitmapFactory.decodeStream(in, null, o);
        }
        return new int[]{o.outWidth, o.outHeight};
    }

    @Test
    public void answersWhatsAppsQueriesForPacksStickersAndFiles() throws Exception {
        try (Cursor c = query("metadata")) {
            assertEquals(3, c.getCount());
            c.moveToPosition(1);
            assertEquals("karikku", get(c, "sticker_pack_identifier"));
            assertEquals("Karikku Stickers", get(c, "sticker_pack_name"));
            assertEquals("Malayalam Stickers", get(c, "sticker_pack_publisher"));
            assertEquals("tray.png", get(c, "sticker_pack_icon"));
            // The animated flag is read as a string column, so a pack that is not animated gives
            // "0".
            assertEquals("0", get(c, "animated_sticker_pack"));
        }
        // Asking for a single pack's identifier returns just its row.
        try (Cursor c = query("metadata/prashamsa")) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("Prashamsa Stickers", get(c, "sticker_pack_name"));
        }
        try (Cursor c = query("stickers/birthday")) {
            assertEquals(3, c.getCount());
            c.moveToPosition(1);
            assertEquals("02.webp", get(c, "sticker_file_name"));
            // Stickers with more than one emoji return them in one comma-joined string.
            assertEquals("\uD83C\uDF89,\uD83C\uDF81", get(c, "sticker_emoji"));
        }
        assertArrayEquals(new int[]{512, 512}, size("birthday/02.webp"));
        assertArrayEquals(new int[]{96, 96}, size("karikku/tray.png"));
        // The provider's lookup of a file it does not have surfaces from openInputStream as
        // FileNotFoundException.
        assertThrows(FileNotFoundException.class, () -> size("birthday/04.webp"));
    }
}
