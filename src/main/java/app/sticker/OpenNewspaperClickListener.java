/*
 * Opens a fixed store listing through Analytics.openPlayStore, passing the bound dashboard along,
 * whenever the view is clicked.
 */
package app.sticker;

import android.view.View;

import com.jalrarel.tamilwhatsappstickers.Dashboard;

import util.Analytics;

public final class OpenNewspaperClickListener implements View.OnClickListener {
    public final Dashboard dashboard;

    public OpenNewspaperClickListener(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public final void onClick(View v) {
        Analytics.openPlayStore(this.dashboard, "com.ronstech.malayalamnewspaper");
    }
}
