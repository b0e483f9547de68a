/*
 * Shrinks ViewPager2 pages as they leave the centre and nudges neighbouring pages a few pixels
 * toward it.
 */
package cn.elnelix.jfyd.model.transformer;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class Zoom1 implements ViewPager2.PageTransformer {
    private static final float MIN_SCALE = 0.5F;
    private static final float MAX_SCALE = 1f;

    @Override
    public void transformPage(View view, float position) {
        // Up to position 1, scale runs from 1 at 0 down to 0.5 at ±1; for example, position 0.5
        // gives 0.75. Pages beyond ±1 stay at 0.5.
        if (position >= -1 && position <= 1) {
            float scaleFactor = (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE) + MIN_SCALE;
            view.setScaleX(scaleFactor);
            // Pages right of centre move left and pages left of it move right, by twice the scale;
            // at position 0.5 that is 1.5 pixels. At exactly 0, and outside ±1, translation is
            // left as it was.
            if (position > 0) {
                view.setTranslationX(-scaleFactor * 2);
            } else if (position < 0) {
                view.setTranslationX(scaleFactor * 2);
            }
            view.setScaleY(scaleFactor);
        } else {
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
        }
    }
}
