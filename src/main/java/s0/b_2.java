package s0;

/**
 * A multi-action listener: the kind picks the action, q is its target. Kind 6 is the sticker pack
 * list's add button, whose target is the StickerPackListActivity (StickerPackItemClickListener).
 */
public final class b_2 {
    public final int kind;
    public final Object q;

    public b_2(int kind, Object q) {
        this.kind = kind;
        this.q = q;
    }
}
