/* Stand-in for androidx LinearLayoutManager: orientation and span for RecyclerView's layout. */
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    int mOrientation = VERTICAL;
    int span = 1;
    RecyclerView rv;

    /** A vertical layout manager. */
    public LinearLayoutManager(Context context) {
    }

    public int getOrientation() {
        return mOrientation;
    }

    public void setOrientation(int orientation) {
        mOrientation = orientation;
        if (rv != null) {
            rv.requestLayout();
        }
    }

    /** The first row on screen, or -1. */
    public int findFirstVisibleItemPosition() {
        if (rv != null) {
            for (RecyclerView.ViewHolder h : rv.holders) {
                if ((mOrientation == VERTICAL ? h.itemView.getBottom() : h.itemView.getRight()) > 0) {
                    return h.getAdapterPosition();
                }
            }
        }
        return -1;
    }
}
