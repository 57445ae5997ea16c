/*
 * Click handler that puts a pair of views back in the collapsed state: it shows the collapsed view
 * and takes the expanded one out of layout with GONE. The floating overlay's close button uses it.
 */
package com.jalrarel.tamilwhatsappstickers;

import android.view.View;

public final class CollapseClickListener implements View.OnClickListener
{
    public final View collapseView;
    public final View expandedView;

    public CollapseClickListener(View collapseView, View expandedView)
    {
        this.collapseView = collapseView;
        this.expandedView = expandedView;
    }

    public final void onClick(View view)
    {
        this.collapseView.setVisibility(View.VISIBLE);
        this.expandedView.setVisibility(View.GONE);
    }
}
