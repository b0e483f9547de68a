/*
 * Fades ViewPager2 pages as they move away from the centre, and places the pivot at the page's
 * inner edge, mid height.
 */
package cn.elnelix.jfyd.model.transformer;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class AlphaInTransformer implements ViewPager2.PageTransformer {

    final float MIN_VALUE;

    public AlphaInTransformer(float MIN_VALUE) {
        this.MIN_VALUE = MIN_VALUE;
    }

    @Override
    public void transformPage(View page, float position) {
        // Falls linearly from 1 on both sides; with MIN_VALUE 0.5, position -0.5 gives 1 +
        // 0.5·(-0.5) = 0.75, and position 0.5 gives 1 - 0.5·0.5 = 0.75.
        float scaleFactor = 1 + (position < 0 ? (1 - MIN_VALUE) : (MIN_VALUE - 1)) * position;

        int pageHeight = page.getHeight();
        page.setPivotX(position < 0 ? page.getWidth() : 0);
        page.setPivotY(pageHeight / 2);
        page.setAlpha(Math.abs(scaleFactor));
    }
}
