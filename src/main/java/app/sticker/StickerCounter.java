/*
 * A mutable pair of a name and a count, both unset until assigned.
 */
package app.sticker;

public final class StickerCounter {
    public String name;
    public int count;

    public StickerCounter() {
    }
}
