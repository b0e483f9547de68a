// Stand-in for the RoundView library (com.csdn.roundview): not served on Maven Central; only the members this app calls.
package com.csdn.roundview;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * The rounded background the views of this package share: a fill colour, a stroke and a corner
 * radius. A plain colour given by the layout becomes the fill; any other drawable is left as it
 * is until a setter is called.
 */
final class RoundBackground {
    private static final float DEFAULT_RADIUS_DP = 8f;
    private static final float STROKE_WIDTH_DP = 1f;

    private final View view;
    private final GradientDrawable shape = new GradientDrawable();

    RoundBackground(View view) {
        this.view = view;
        shape.setCornerRadius(dp(DEFAULT_RADIUS_DP));
        Drawable bg = view.getBackground();
        if (bg instanceof ColorDrawable) {
            setColor(((ColorDrawable) bg).getColor());
        }
    }

    void setColor(int color) {
        shape.setColor(color);
        view.setBackground(shape);
    }

    void setStrokeColor(int color) {
        shape.setStroke(Math.round(dp(STROKE_WIDTH_DP)), color);
        view.setBackground(shape);
    }

    void setRadiusDp(float radiusDp) {
        shape.setCornerRadius(dp(radiusDp));
        view.setBackground(shape);
    }

    private float dp(float value) {
        return value * view.getResources().getDisplayMetrics().density;
    }
}
