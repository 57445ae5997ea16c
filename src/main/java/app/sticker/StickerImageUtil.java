/*
 * Client side of the app's sticker provider: it builds content Uris under one authority and reads
 * the packs back through a ContentResolver. loadStickerPacks first reads every pack's metadata
 * row. It then queries each pack's stickers and opens each sticker file to add its length to the
 * pack's total size.
 */
package app.sticker;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.jalrarel.tamilwhatsappstickers.StickerContentProvider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Reads the sticker packs through the app's sticker provider, the way WhatsApp reads them, and
 * builds the provider Uris of their files.
 */
public final class StickerImageUtil {
    public static final String AUTHORITY = "com.jalrarel.tamilwhatsappstickers.stickercontentprovider";

    /**
     * content://AUTHORITY/stickers_asset/identifier/fileName, a pack's tray or sticker file.
     */
    public static Uri getAssetUri(String identifier, String fileName) {
        return uri(StickerContentProvider.STICKERS_ASSET).buildUpon()
                .appendPath(identifier).appendPath(fileName).build();
    }

    public static Uri getStickerUri(String identifier, String imageFileName) {
        return getAssetUri(identifier, imageFileName);
    }

    /**
     * Every pack with its stickers and their total size. A provider that answers nothing throws
     * IllegalStateException.
     */
    public static ArrayList<StickerPack> loadStickerPacks(Context context) {
        ContentResolver resolver = context.getContentResolver();
        ArrayList<StickerPack> packs = new ArrayList<>();
        // The metadata cursor is read to the end and closed before any sticker query starts.
        try (Cursor cursor = query(resolver, uri(StickerContentProvider.METADATA))) {
            while (cursor.moveToNext()) {
                StickerPack pack = new StickerPack();
                pack.identifier = string(cursor, StickerContentProvider.STICKER_PACK_IDENTIFIER);
                pack.name = string(cursor, StickerContentProvider.STICKER_PACK_NAME);
                pack.author = string(cursor, StickerContentProvider.STICKER_PACK_PUBLISHER);
                pack.trayImageFile = string(cursor, StickerContentProvider.STICKER_PACK_ICON);
                // The provider writes this column as 1 or 0, so any other value reads as not
                // animated.
                pack.animated = cursor.getInt(cursor.getColumnIndexOrThrow(StickerContentProvider.ANIMATED_STICKER_PACK)) == 1;
                packs.add(pack);
            }
        }
        for (StickerPack pack : packs) {
            Uri stickersUri = uri(StickerContentProvider.STICKERS).buildUpon().appendPath(pack.identifier).build();
            try (Cursor cursor = query(resolver, stickersUri)) {
                while (cursor.moveToNext()) {
                    String fileName = string(cursor, StickerContentProvider.STICKER_FILE_NAME);
                    String emojis = string(cursor, StickerContentProvider.STICKER_EMOJI);
                    // The provider stores a sticker's emojis joined by commas, so "a,b" splits
                    // back into the list [a, b].
                    pack.stickers.add(new Sticker(fileName, Arrays.asList(TextUtils.split(emojis, ","))));
                    // Opening each file through the provider is how its size is learned. A single
                    // file that cannot be opened aborts the whole load with IllegalStateException,
                    // so no partial list is returned.
                    try (AssetFileDescriptor file = resolver.openAssetFileDescriptor(getStickerUri(pack.identifier, fileName), "r")) {
                        pack.totalSize += file.getLength();
                    } catch (IOException e) {
                        throw new IllegalStateException("cannot open sticker " + fileName + " of " + pack.identifier, e);
                    }
                }
            }
        }
        return packs;
    }

    /**
     * Everything left in the stream.
     */
    public static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Copies in 8192-byte chunks until read reports no more bytes; a 20000-byte stream is
        // copied as 8192, 8192 and 3616 bytes. The stream is left open for the caller.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static Uri uri(String path) {
        return new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(AUTHORITY).appendPath(path).build();
    }

    private static Cursor query(ContentResolver resolver, Uri uri) {
        Cursor cursor = resolver.query(uri, null, null, null, null);
        // A null answer from the resolver becomes an exception, so callers can iterate the cursor
        // without null checks.
        if (cursor == null) {
            throw new IllegalStateException("could not fetch from content provider, " + uri);
        }
        return cursor;
    }

    private static String string(Cursor cursor, String column) {
        // A column the cursor lacks throws IllegalArgumentException instead of reading a wrong
        // index.
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }
}
