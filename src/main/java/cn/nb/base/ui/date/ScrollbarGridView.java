/*
 * GridView that by default measures at full content height, so it does not scroll itself;
 * setHaveScrollbar(true) restores normal measuring.
 */
package cn.nb.base.ui.date;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 控制GridView滚动条的显示和隐藏
 */
public class ScrollbarGridView extends GridView {
    private boolean haveScrollbar = false;

    public void setHaveScrollbar(boolean haveScrollbar) {
        this.haveScrollbar = haveScrollbar;
    }


    public ScrollbarGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ScrollbarGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollbarGridView(Context context) {
        super(context);
    }


    /**
     * 设置不滚动
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size the 30-bit MeasureSpec size field holds; with
        // AT_MOST the grid grows to fit every row, leaving scrolling to an enclosing container.
        if (!haveScrollbar) {
            int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                    MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
