// Stand-in for the RoundView library (com.csdn.roundview): not served on Maven Central; only the members this app calls.
package com.csdn.roundview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view cut to a circle, with a stroke around it. */
public class CircleImageView extends AppCompatImageView {
    private static final float STROKE_WIDTH_DP = 2f;

    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(STROKE_WIDTH_DP * getResources().getDisplayMetrics().density);
        strokePaint.setColor(Color.TRANSPARENT);
    }

    public void setStrokeColor(int color) {
        strokePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy);
        clip.reset();
        clip.addCircle(cx, cy, r, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
        if (Color.alpha(strokePaint.getColor()) != 0) {
            canvas.drawCircle(cx, cy, r - strokePaint.getStrokeWidth() / 2f, strokePaint);
        }
    }
}
