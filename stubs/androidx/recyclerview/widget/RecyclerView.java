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
    /** The scroll listeners (j() adds). */
    public ArrayList y0 = new ArrayList();
    final ArrayList<b0_2> holders = new ArrayList<>();
    final ArrayList<DividerItemDecoration> decorations = new ArrayList<>();
    e_2 adapter;
    LinearLayoutManager layout;
    int extent, offset, cell, state, lastX, lastY;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(e_2 a) {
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

    /** addItemDecoration. */
    public void i(DividerItemDecoration d) {
        decorations.add(d);
        requestLayout();
    }

    /** addOnScrollListener. */
    public void j(OnScrollListener l) {
        y0.add(l);
    }

    /** The holder bound at a position, or null. */
    public b0_2 H(int position) {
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
        int n = adapter.a();
        while (holders.size() > n) {
            removeView(holders.remove(holders.size() - 1).itemView);
        }
        for (int k = 0; k < n; k++) {
            if (k == holders.size()) {
                holders.add(adapter.g(this));
                addView(holders.get(k).itemView);
            }
            holders.get(k).position = k;
            adapter.f(holders.get(k), k);
        }
        requestLayout();
    }

    boolean vertical() {
        return layout == null || layout.p == LinearLayoutManager.VERTICAL;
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
        for (b0_2 h : holders) {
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
        for (b0_2 h : holders) {
            if (v) {
                h.itemView.offsetTopAndBottom(-d);
            } else {
                h.itemView.offsetLeftAndRight(-d);
            }
        }
        invalidate();
        for (Object l : new ArrayList(y0)) {
            ((OnScrollListener) l).onScrolled(this, v ? 0 : d, v ? d : 0);
        }
    }

    void setState(int s) {
        if (state != s) {
            state = s;
            for (Object l : new ArrayList(y0)) {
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
            setState(0);
        }
        lastX = x;
        lastY = y;
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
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

    /** Adapter under its short name: a() count, f() bind, g() create, b() id, c() view type, d() notify. */
    public abstract static class e_2 {
        RecyclerView rv;

        public abstract int a();

        public long b(int position) {
            return -1;
        }

        public int c(int position) {
            return 0;
        }

        public abstract void f(b0_2 holder, int position);

        public abstract b0_2 g(RecyclerView parent);

        public void d() {
            notifyDataSetChanged();
        }

        public void notifyDataSetChanged() {
            if (rv != null) {
                rv.populate();
            }
        }

        public void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }

        public void notifyItemRangeChanged(int start, int count) {
            notifyDataSetChanged();
        }

        /** setHasStableIds(true): rows are never recycled, so ids change nothing here. */
        public void i() {
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        }
    }

    /** The adapter under its full names; a() and f() delegate to them. */
    public abstract static class Adapter extends e_2 {
        public abstract int getItemCount();

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        @Override
        public abstract ViewHolder g(RecyclerView parent);

        @Override
        public int a() {
            return getItemCount();
        }

        @Override
        public void f(b0_2 holder, int position) {
            onBindViewHolder((ViewHolder) holder, position);
        }
    }

    /** ViewHolder under its short name; c() is the adapter position. */
    public static class b0_2 {
        public final View itemView;
        int position = -1;

        public b0_2(View itemView) {
            this.itemView = itemView;
        }

        public int c() {
            return position;
        }
    }

    public static class ViewHolder extends b0_2 {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }

        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }
    }
}
