package sticker;

import android.view.MotionEvent;
import android.view.View;

import com.jalrarel.tamilwhatsappstickers.Exit;

import util.Analytics;

/**
 * Lifting a finger off Exit's rating bar opens this app's store page; the touch is consumed.
 */
public final class ExitRatingTouchListener implements View.OnTouchListener {
    public final Exit exit;

    public ExitRatingTouchListener(Exit exit) {
        this.exit = exit;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Analytics.openPlayStore(exit, exit.getPackageName());
        }
        return true;
    }
}
