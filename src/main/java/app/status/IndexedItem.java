package app.status;

import j1.g0_2;
import j1.m0_2;

public final class IndexedItem extends m0_2 {

    public int index;

    /**
     * The index is stored as given, next to the wrapped item.
     */
    public IndexedItem(g0_2 item, int index) {
        super(item);
        this.index = index;
    }
}
