package listeners;

import android.view.View;

import com.jalrarel.tamilwhatsappstickers.Dashboard;

import util.Analytics;

/**
 * The action picks the cast: 1 needs a Dashboard, whose FM radio button opens the radio app's store page.
 */
public final class FmRadioClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public FmRadioClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 1:
                Analytics.openPlayStore((Dashboard) target, "com.sampleapps.malayalamfmradio");
                break;
        }
    }
}
