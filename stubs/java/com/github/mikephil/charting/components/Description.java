// Stand-in for MPAndroidChart (com.github.mikephil.charting): not served on Maven Central; only the members this app calls.
package com.github.mikephil.charting.components;

/** The chart's description; it has no text of its own here, so nothing of it is drawn. */
public class Description extends ComponentBase {
}
