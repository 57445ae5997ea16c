/* Stand-in for androidx TooltipCompatHandler: shows an anchor view's tooltip text in a popup below it. */
package androidx.appcompat.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class TooltipCompatHandler {
    private final View anchor;
    private final CharSequence text;

    public TooltipCompatHandler(View anchor, CharSequence text) {
        this.anchor = anchor;
        this.text = text;
    }

    /** Shows the tooltip, hidden again after 2.5 s when shown from touch, else after 15 s. */
    public void show(boolean fromTouch) {
        TextView label = new TextView(anchor.getContext());
        label.setText(text);
        PopupWindow popup = new PopupWindow(label, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.showAsDropDown(anchor);
        anchor.postDelayed(popup::dismiss, fromTouch ? 2500 : 15000);
    }
}
