// Stand-in for MPAndroidChart (com.github.mikephil.charting): not served on Maven Central; only the members this app calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** A vertical axis, with an optional line at zero. */
public class YAxis extends AxisBase {
    private boolean drawZeroLine;
    private int zeroLineColor = Color.GRAY;
    private float zeroLineWidth = 1f;

    public void setDrawZeroLine(boolean enabled) {
        this.drawZeroLine = enabled;
    }

    public boolean isDrawZeroLineEnabled() {
        return drawZeroLine;
    }

    public int getZeroLineColor() {
        return zeroLineColor;
    }

    public void setZeroLineColor(int color) {
        this.zeroLineColor = color;
    }

    public float getZeroLineWidth() {
        return zeroLineWidth;
    }

    public void setZeroLineWidth(float width) {
        this.zeroLineWidth = width;
    }

    /** @param force when true the labels are spread evenly from the minimum to the maximum */
    public void setLabelCount(int count, boolean force) {
        setLabelCount(count);
    }
}
