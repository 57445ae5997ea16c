/* Stand-in for androidx SwipeRefreshLayout: a FrameLayout; pulling down its content while at the top
   shows a spinner and calls the listener (pull() does the same from code). */
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Unlike the library, the spinner here is a plain ProgressBar child that only appears once
 * refreshing starts; nothing follows the finger while dragging, and a release more than 64 dp
 * below the press triggers pull().
 */
public class SwipeRefreshLayout extends FrameLayout {
    OnRefreshListener listener;
    ProgressBar spinner;
    boolean refreshing;
    float startY;

    public SwipeRefreshLayout(Context context) {
        super(context);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public void setOnRefreshListener(OnRefreshListener l) {
        listener = l;
    }

    public void setRefreshing(boolean on) {
        refreshing = on;
        if (spinner == null) {
            spinner = new ProgressBar(getContext());
            addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        }
        spinner.setVisibility(on ? VISIBLE : GONE);
    }

    /** What a completed pull does: starts refreshing and tells the listener. */
    public void pull() {
        if (!refreshing) {
            setRefreshing(true);
            if (listener != null) {
                listener.onRefresh();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startY = e.getY();
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return e.getActionMasked() == MotionEvent.ACTION_MOVE && getChildCount() > 0
                && e.getY() - startY > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                && !getChildAt(0).canScrollVertically(-1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_UP && e.getY() - startY > 64 * getResources().getDisplayMetrics().density) {
            pull();
        }
        return true;
    }
}
