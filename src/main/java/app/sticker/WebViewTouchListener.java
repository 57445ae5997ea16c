package app.sticker;

import android.view.MotionEvent;
import android.view.View;

/**
 * Gives the keyboard's WebView focus when touched, so the page's text box can take typing. The
 * touch itself is left to the WebView.
 */
public final class WebViewTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                if (!v.hasFocus()) {
                    v.requestFocus();
                }
                break;
        }
        return false;
    }
}
