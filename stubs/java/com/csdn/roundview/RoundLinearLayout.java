// Stand-in for the RoundView library (com.csdn.roundview): not served on Maven Central; only the members this app calls.
package com.csdn.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A linear layout on a rounded background (the layout's background colour, with rounded corners). */
public class RoundLinearLayout extends LinearLayout {
    private final RoundBackground round = new RoundBackground(this);

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** @param radius corner radius in dp */
    public void setRadius(float radius) {
        round.setRadiusDp(radius);
    }
}
