/* Stand-in for androidx LinearLayoutManager: orientation and span for RecyclerView's layout. */
package androidx.recyclerview.widget;

public class LinearLayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    /** The orientation. */
    public int p;
    int span = 1;
    RecyclerView rv;

    public LinearLayoutManager(int orientation) {
        p = orientation;
    }

    /** setOrientation. */
    public void b1(int orientation) {
        p = orientation;
        if (rv != null) {
            rv.requestLayout();
        }
    }

    /** findFirstVisibleItemPosition, or -1. */
    public int L0() {
        if (rv != null) {
            for (RecyclerView.b0_2 h : rv.holders) {
                if ((p == VERTICAL ? h.itemView.getBottom() : h.itemView.getRight()) > 0) {
                    return h.c();
                }
            }
        }
        return -1;
    }
}
