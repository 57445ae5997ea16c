/* Stand-in for androidx GridLayoutManager: a vertical LinearLayoutManager with a span count. */
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        setSpanCount(spanCount);
    }

    public void setSpanCount(int spanCount) {
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        span = spanCount;
        // Unlike androidx, this stub requests layout even when the span count is unchanged.
        if (rv != null) {
            rv.requestLayout();
        }
    }
}
