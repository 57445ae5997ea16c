/* Stand-in for androidx RecyclerView: a ViewGroup that creates and binds a row for every item of its
   adapter (no recycling) and lays them out as its LinearLayoutManager or GridLayoutManager says. */
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import java.util.ArrayList;

public class RecyclerView extends ViewGroup {
    /** The scroll listeners (addOnScrollListener adds). */
    public ArrayList mScrollListeners = new ArrayList();
    final ArrayList<ViewHolder> holders = new ArrayList<>();
    final ArrayList<DividerItemDecoration> decorations = new ArrayList<>();
    Adapter adapter;
    LinearLayoutManager layout;
    int extent, offset, cell, state, lastX, lastY;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter a) {
        if (adapter != null) {
            adapter.rv = null;
            adapter.onDetachedFromRecyclerView(this);
        }
        removeAllViews();
        holders.clear();
        adapter = a;
        if (a != null) {
            a.rv = this;
            a.onAttachedToRecyclerView(this);
            // All items are created and bound at once, here, rather than during layout and only
            // for the rows on screen as in the library.
            populate();
        }
    }

    public void setLayoutManager(LinearLayoutManager lm) {
        layout = lm;
        lm.rv = this;
        requestLayout();
    }

    /** Every row is laid out anyway, so the hint changes nothing. */
    public void setHasFixedSize(boolean fixed) {
    }

    public void addItemDecoration(DividerItemDecoration d) {
        decorations.add(d);
        requestLayout();
    }

    public void addOnScrollListener(OnScrollListener l) {
        mScrollListeners.add(l);
    }

    /** The holder bound at a position, or null. */
    public ViewHolder findViewHolderForAdapterPosition(int position) {
        // Any position in range gives its holder here, since every row exists; the library returns
        // null for a position whose row is not currently laid out.
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    @Override
    public int computeVerticalScrollOffset() {
        return vertical() ? offset : 0;
    }

    @Override
    protected int computeVerticalScrollRange() {
        return vertical() ? extent : super.computeVerticalScrollRange();
    }

    /** Rebinds the existing rows, creating or dropping rows to match the item count. */
    void populate() {
        int n = adapter.getItemCount();
        while (holders.size() > n) {
            removeView(holders.remove(holders.size() - 1).itemView);
        }
        for (int k = 0; k < n; k++) {
            if (k == holders.size()) {
                holders.add(adapter.onCreateViewHolder(this, adapter.getItemViewType(k)));
                addView(holders.get(k).itemView);
            }
            holders.get(k).position = k;
            // An existing holder is rebound whatever the item's view type now is; the library
            // binds each position only to a holder created for that position's view type.
            adapter.onBindViewHolder(holders.get(k), k);
        }
        requestLayout();
    }

    boolean vertical() {
        return layout == null || layout.mOrientation == LinearLayoutManager.VERTICAL;
    }

    @Override
    protected void onMeasure(int ws, int hs) {
        if (layout == null) {
            super.onMeasure(ws, hs);
            return;
        }
        boolean v = vertical();
        int cs = v ? ws : hs;
        int pad = v ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        boolean free = MeasureSpec.getMode(cs) == MeasureSpec.UNSPECIFIED;
        cell = free ? 0 : Math.max(0, MeasureSpec.getSize(cs) - pad) / layout.span;
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, free ? MeasureSpec.UNSPECIFIED : MeasureSpec.EXACTLY);
        int open = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int widest = 0;
        for (ViewHolder h : holders) {
            View c = h.itemView;
            MarginLayoutParams lp = (MarginLayoutParams) c.getLayoutParams();
            int hm = lp.leftMargin + lp.rightMargin, vm = lp.topMargin + lp.bottomMargin;
            c.measure(getChildMeasureSpec(v ? cellSpec : open, hm, lp.width), getChildMeasureSpec(v ? open : cellSpec, vm, lp.height));
            widest = Math.max(widest, v ? c.getMeasuredWidth() + hm : c.getMeasuredHeight() + vm);
        }
        if (free) {
            cell = widest;
        }
        extent = place(false);
        int cross = free ? cell * layout.span + pad : MeasureSpec.getSize(cs);
        int main = resolveSize(extent, v ? hs : ws);
        setMeasuredDimension(v ? cross : main, v ? main : cross);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (layout != null) {
            offset = Math.max(0, Math.min(offset, extent - (vertical() ? getHeight() : getWidth())));
            place(true);
        }
    }

    /** Walks the rows (a row holds span items); lays them out if asked; returns the content length. */
    int place(boolean lay) {
        boolean v = vertical();
        int span = layout.span, n = holders.size(), gap = 0;
        for (DividerItemDecoration d : decorations) {
            gap += d.size();
        }
        int pos = (v ? getPaddingTop() : getPaddingLeft()) - (lay ? offset : 0);
        int start = v ? getPaddingLeft() : getPaddingTop();
        for (int row = 0; row * span < n; row++) {
            int size = 0;
            for (int k = row * span; k < Math.min(n, row * span + span); k++) {
                View c = holders.get(k).itemView;
                MarginLayoutParams lp = (MarginLayoutParams) c.getLayoutParams();
                int w = c.getMeasuredWidth(), h = c.getMeasuredHeight();
                size = Math.max(size, v ? h + lp.topMargin + lp.bottomMargin : w + lp.leftMargin + lp.rightMargin);
                if (lay) {
                    int x = (v ? start : pos) + (v ? (k - row * span) * cell : 0) + lp.leftMargin;
                    int y = (v ? pos : start) + (v ? 0 : (k - row * span) * cell) + lp.topMargin;
                    c.layout(x, y, x + w, y + h);
                }
            }
            pos += size + gap;
        }
        return pos + (lay ? offset : 0) + (v ? getPaddingBottom() : getPaddingRight());
    }

    @Override
    public void scrollBy(int x, int y) {
        boolean v = vertical();
        int room = Math.max(0, extent - (v ? getHeight() : getWidth()));
        int d = Math.max(-offset, Math.min(room - offset, v ? y : x));
        if (d == 0) {
            return;
        }
        offset += d;
        for (ViewHolder h : holders) {
            if (v) {
                h.itemView.offsetTopAndBottom(-d);
            } else {
                h.itemView.offsetLeftAndRight(-d);
            }
        }
        invalidate();
        for (Object l : new ArrayList(mScrollListeners)) {
            ((OnScrollListener) l).onScrolled(this, v ? 0 : d, v ? d : 0);
        }
    }

    void setState(int s) {
        if (state != s) {
            state = s;
            for (Object l : new ArrayList(mScrollListeners)) {
                ((OnScrollListener) l).onScrollStateChanged(this, s);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = (int) e.getX();
            lastY = (int) e.getY();
        }
        int d = vertical() ? (int) e.getY() - lastY : (int) e.getX() - lastX;
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(d) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            setState(1);
        }
        return state == 1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int x = (int) e.getX(), y = (int) e.getY();
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            setState(1);
            scrollBy(lastX - x, lastY - y);
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            // On release the list stops at once and goes idle; the library flings with the
            // lift-off velocity and passes through the settling state (2) before idle.
            setState(0);
        }
        lastX = x;
        lastY = y;
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Decorations are drawn after the rows, over them; the library's DividerItemDecoration
        // draws in onDraw, beneath the rows.
        for (DividerItemDecoration d : decorations) {
            d.draw(canvas, this);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    public abstract static class Adapter {
        RecyclerView rv;

        public abstract int getItemCount();

        public long getItemId(int position) {
            return -1;
        }

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public void notifyDataSetChanged() {
            if (rv != null) {
                rv.populate();
            }
        }

        public void notifyItemRemoved(int position) {
            // Every row is rebound here with no animation; the library animates the removal and
            // shifts only the affected rows.
            notifyDataSetChanged();
        }

        public void notifyItemRangeChanged(int start, int count) {
            notifyDataSetChanged();
        }

        /** Rows are never recycled, so stable ids change nothing here. */
        public void setHasStableIds(boolean hasStableIds) {
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        }
    }

    public static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }

        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }
    }
}
