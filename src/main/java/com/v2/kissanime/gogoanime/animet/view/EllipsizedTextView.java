package com.v2.kissanime.gogoanime.animet.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView for long descriptions. Text that runs past the line limit set in the layout
 * (android:maxLines) ends with an ellipsis on its last line.
 */
public class EllipsizedTextView extends TextView {

    public EllipsizedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
    }
}
