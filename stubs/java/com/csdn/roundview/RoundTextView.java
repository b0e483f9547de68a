// Stand-in for the RoundView library (com.csdn.roundview): not served on Maven Central; only the members this app calls.
package com.csdn.roundview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view on a rounded background with a stroke. */
public class RoundTextView extends AppCompatTextView {
    private final RoundBackground round = new RoundBackground(this);

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setBackgroundColor(int color) {
        // The super constructor may set a colour before the field is assigned.
        if (round == null) {
            super.setBackgroundColor(color);
        } else {
            round.setColor(color);
        }
    }

    public void setStrokeColor(int color) {
        round.setStrokeColor(color);
    }
}
