/*
 * Checks that the sticker-pack validator passes the first bundled pack unchanged and rejects it
 * once a single rule is broken. Each breakage is either a change to the loaded pack object or a
 * replacement of the bytes the content resolver returns for one of the pack's asset URIs. The
 * error message is checked for the text of the rule that failed.
 */
package com.jalrarel.tamilwhatsappstickers.sticker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import app.sticker.StickerImageUtil;
import app.sticker.StickerPack;
import java.io.ByteArrayInputStream;
import java.util.function.Consumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import validation.StickerPackValidator;

@RunWith(RobolectricTestRunner.class)
public class StickerPackValidatorTest {
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Loads the first pack, applies the one change, and expects validate to throw
     * IllegalStateException whose message contains the rule text; the message is also the
     * assertion's failure text, so a wrong rule shows what was said instead.
     */
    void refused(Consumer<StickerPack> breakIt, String rule) {
        StickerPack pack = StickerImageUtil.loadStickerPacks(app).get(0);
        breakIt.accept(pack);
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> StickerPackValidator.validate(app, pack));
        assertTrue(e.getMessage(), e.getMessage().contains(rule));
    }

    /**
     * Makes the shadow content resolver return these bytes for the birthday asset URI of this
     * file, so the validator reads them in place of the real asset until it is served again.
     */
    void serve(String file, byte[] bytes) {
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(
                StickerImageUtil.getAssetUri("birthday", file), () -> new ByteArrayInputStream(bytes));
    }

    @Test
    public void refusesAPackThatBreaksARule() throws Exception {
        // The untouched pack must pass first, so each later throw comes from the change made in
        // that step alone.
        StickerPackValidator.validate(app, StickerImageUtil.loadStickerPacks(app).get(0));
        // The pack has three stickers, so dropping one leaves two and gives the "has 2 stickers"
        // message.
        refused(p -> p.stickers.remove(0), "has 2 stickers");
        refused(p -> p.identifier = "birth/day", "invalid identifier");
        byte[] tray = StickerImageUtil.readBytes(app.getAssets().open("birthday/tray.png"));
        byte[] sticker = StickerImageUtil.readBytes(app.getAssets().open("birthday/01.webp"));
        // 51 KB of zero bytes is one KB past the tray limit; the size rule has to fail before any
        // image decoding.
        serve("tray.png", new byte[51 * 1024]);
        refused(p -> {}, "tray.png is over 50 KB");
        // A sticker image is 512x512, so serving it as the tray breaks the 96x96 tray rule.
        serve("tray.png", sticker);
        refused(p -> {}, "tray.png is 512x512, it must be 96x96");
        // The real tray is restored first so that the next failure can only come from 02.webp,
        // which now decodes as 96x96.
        serve("tray.png", tray);
        serve("02.webp", tray);
        refused(p -> {}, "02.webp is 96x96, it must be 512x512");
    }
}
