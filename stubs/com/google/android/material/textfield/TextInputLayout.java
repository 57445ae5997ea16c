/* Stand-in for Material TextInputLayout: a vertical layout that keeps its first EditText child as editText. */
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    public EditText editText;

    public TextInputLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // A second EditText is added silently here, while the real layout throws
        // IllegalArgumentException.
        if (editText == null && child instanceof EditText) {
            editText = (EditText) child;
        }
        super.addView(child, index, params);
    }
}
