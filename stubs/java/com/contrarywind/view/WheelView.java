// Stand-in for Android-PickerView (com.contrarywind, com.bigkoo.pickerview): not served on Maven Central; only the members this app calls.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;

/**
 * A vertical wheel of items: the current item sits in the middle between the dividers, the
 * neighbours above and below it. Dragging moves the selection by whole rows.
 */
public class WheelView extends View {
    /** How the middle row is marked: RECT frames it. */
    public enum DividerType { RECT }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter<?> adapter;
    private int currentItem;
    private int textColorOut = Color.GRAY;
    private int textColorCenter = Color.BLACK;
    private DividerType dividerType = DividerType.RECT;
    private int dividerColor = Color.LTGRAY;
    private boolean cyclic = true;
    private int itemsVisibleCount = 5;
    private float lineSpacingMultiplier = 1.6f;
    private float textSizeSp = 20f;
    private float downY;
    private float dragOffset;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        setCurrentItem(currentItem);
        requestLayout();
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Selects the item at the index; out of range it wraps when cyclic, else it stops at the ends. */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count > 0) {
            index = cyclic ? ((index % count) + count) % count : Math.max(0, Math.min(count - 1, index));
        }
        currentItem = index;
        invalidate();
    }

    public void setTextColorOut(int color) {
        this.textColorOut = color;
        invalidate();
    }

    public void setTextColorCenter(int color) {
        this.textColorCenter = color;
        invalidate();
    }

    public void setDividerType(DividerType type) {
        this.dividerType = type;
        invalidate();
    }

    public void setDividerColor(int color) {
        this.dividerColor = color;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        setCurrentItem(currentItem);
    }

    public void setItemsVisibleCount(int count) {
        this.itemsVisibleCount = Math.max(1, count);
        requestLayout();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        this.lineSpacingMultiplier = multiplier;
        requestLayout();
    }

    /** @param size text size in sp */
    public void setTextSize(float size) {
        this.textSizeSp = size;
        requestLayout();
    }

    private float itemHeight() {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                getResources().getDisplayMetrics()));
        return paint.getTextSize() * lineSpacingMultiplier;
    }

    private String textOf(Object item) {
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return item == null ? "" : item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(itemHeight() * itemsVisibleCount);
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float rowHeight = itemHeight();
        float centerY = getHeight() / 2f;
        int count = getItemsCount();
        int half = itemsVisibleCount / 2 + 1;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
        int shift = Math.round(dragOffset / rowHeight);
        float rest = dragOffset - shift * rowHeight;
        for (int i = -half; i <= half && count > 0; i++) {
            int index = currentItem + shift + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            // Rows are drawn flat at even spacing; the library's wheel bends them onto a curved
            // drum, squeezing rows away from the centre.
            float rowCenter = centerY + i * rowHeight - rest;
            paint.setColor(i == 0 ? textColorCenter : textColorOut);
            float baseline = rowCenter - (paint.ascent() + paint.descent()) / 2f;
            canvas.drawText(textOf(adapter.getItem(index)), getWidth() / 2f, baseline, paint);
        }
        if (dividerType == DividerType.RECT) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1f);
            paint.setColor(dividerColor);
            canvas.drawRect(0f, centerY - rowHeight / 2f, getWidth(), centerY + rowHeight / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset = downY - event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release this stub jumps at once by the rounded number of rows; the library's
                // wheel also flings with inertia and animates the snap to a row.
                int steps = Math.round((downY - event.getY()) / itemHeight());
                dragOffset = 0f;
                setCurrentItem(currentItem + steps);
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
