/* Stand-in for androidx DividerItemDecoration: the theme's list divider after each row. */
package androidx.recyclerview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

public class DividerItemDecoration {
    final Drawable divider;
    final int orientation;

    public DividerItemDecoration(Context context, int orientation) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
        this.orientation = orientation;
    }

    int size() {
        return divider == null ? 0 : Math.max(0, orientation == LinearLayoutManager.VERTICAL ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth());
    }

    void draw(Canvas canvas, RecyclerView rv) {
        for (int k = 0; divider != null && k < rv.getChildCount(); k++) {
            View c = rv.getChildAt(k);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) c.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                int top = c.getBottom() + lp.bottomMargin;
                // The divider always stays inside the padding here; the library spans the full
                // width when clip-to-padding is off.
                divider.setBounds(rv.getPaddingLeft(), top, rv.getWidth() - rv.getPaddingRight(), top + size());
            } else {
                int left = c.getRight() + lp.rightMargin;
                divider.setBounds(left, rv.getPaddingTop(), left + size(), rv.getHeight() - rv.getPaddingBottom());
            }
            divider.draw(canvas);
        }
    }
}
