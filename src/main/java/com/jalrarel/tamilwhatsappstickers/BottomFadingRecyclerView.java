/*
 * A RecyclerView whose top fading edge is switched off by reporting zero strength, while the
 * bottom edge keeps the inherited behavior.
 */
package com.jalrarel.tamilwhatsappstickers;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class BottomFadingRecyclerView
        extends RecyclerView
{
    public float getTopFadingEdgeStrength()
    {
        return 0.0F;
    }

    public BottomFadingRecyclerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
