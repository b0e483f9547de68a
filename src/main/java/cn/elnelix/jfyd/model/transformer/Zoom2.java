/*
 * Scales ViewPager2 pages down toward 0.8 and fades them toward 0.5 alpha as they move one page
 * from centre, logging each step.
 */
package cn.elnelix.jfyd.model.transformer;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import cn.nb.base.bus.LogUtil;

public class Zoom2 implements ViewPager2.PageTransformer {

    final float MIN_SCALE = 0.8f;
    final float MIN_ALPHA = 0.5f;


    @Override
    public void transformPage(View page, float position) {
        // Position 0.5 gives scale 1 - 0.2·0.5 = 0.9 and alpha 1 - 0.5·0.5 = 0.75; at ±1 they
        // reach 0.8 and 0.5, and they keep falling further out.
        float scaleFactor = 1 + (position < 0 ? (1 - MIN_SCALE) : (MIN_SCALE - 1)) * position;

        float alpha = 1 + (position < 0 ? (1 - MIN_ALPHA) : (MIN_ALPHA - 1)) * position;

        int pageHeight = page.getHeight();
        int px = position < 0 ? page.getWidth() : 0;
        int py = (pageHeight / 2);

        page.setPivotX(px);
        page.setPivotY(py);
        LogUtil.i("Zoom2", "position=" + position + ",px=" + px + ",py=" + py + ",scale=" + scaleFactor + ",alpha=" + alpha);
        page.setScaleX(scaleFactor);
        page.setScaleY(scaleFactor);
        page.setAlpha(Math.abs(alpha));
    }
}
