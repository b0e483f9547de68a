// Stand-in for MPAndroidChart (com.github.mikephil.charting): not served on Maven Central; only the members this app calls.
package com.github.mikephil.charting.components;

/** The legend's settings: one coloured form and the label per data set. */
public class Legend extends ComponentBase {
    public enum LegendDirection { LEFT_TO_RIGHT }

    public enum LegendForm { SQUARE }

    private LegendDirection direction = LegendDirection.LEFT_TO_RIGHT;
    private LegendForm form = LegendForm.SQUARE;
    private float formSize = 8f;
    private float formToTextSpace = 5f;
    private boolean drawInside;

    public LegendDirection getDirection() {
        return direction;
    }

    public void setDirection(LegendDirection direction) {
        this.direction = direction;
    }

    public LegendForm getForm() {
        return form;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public float getFormSize() {
        return formSize;
    }

    public void setFormSize(float size) {
        this.formSize = size;
    }

    public float getFormToTextSpace() {
        return formToTextSpace;
    }

    public void setFormToTextSpace(float space) {
        this.formToTextSpace = space;
    }

    public boolean isDrawInsideEnabled() {
        return drawInside;
    }

    public void setDrawInside(boolean enabled) {
        this.drawInside = enabled;
    }
}
