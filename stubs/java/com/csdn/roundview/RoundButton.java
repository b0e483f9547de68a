// Stand-in for the RoundView library (com.csdn.roundview): not served on Maven Central; only the members this app calls.
package com.csdn.roundview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** A button on a rounded background (the layout's background colour, with rounded corners). */
public class RoundButton extends AppCompatButton {
    public RoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        new RoundBackground(this);
    }
}
