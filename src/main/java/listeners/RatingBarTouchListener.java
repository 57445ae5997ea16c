package listeners;

import android.view.MotionEvent;
import android.view.View;

import com.jalrarel.tamilwhatsappstickers.AboutUs;

import util.Analytics;

/**
 * The action picks the cast: 1 needs an AboutUs. Lifting a finger off the rating bar opens this
 * app's store page; the touch is consumed, so the bar itself does not change.
 */
public final class RatingBarTouchListener implements View.OnTouchListener {
    public final int action;
    public final Object target;

    public RatingBarTouchListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (action) {
            case 1:
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    AboutUs aboutUs = (AboutUs) target;
                    Analytics.openPlayStore(aboutUs, aboutUs.getPackageName());
                }
                break;
        }
        return true;
    }
}
