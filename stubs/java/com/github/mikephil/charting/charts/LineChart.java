// Stand-in for MPAndroidChart (com.github.mikephil.charting): not served on Maven Central; only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.DecimalFormat;
import java.util.List;

/**
 * A line chart: keeps its data and draws each data set as a line over the left axis range, with
 * the axis lines, labels and grid lines that are enabled. Offsets and sizes are in dp. It does not
 * react to touch.
 */
public class LineChart extends View {
    /**
     * The description, the legend and the right axis are only held for their setters and are never
     * drawn; MPAndroidChart draws all three by default.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF content = new RectF();
    private final DecimalFormat valueFormat = new DecimalFormat("0.##");
    private LineData data;
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.rgb(247, 189, 51);
    private float minOffset = 15f;
    private final float[] extraOffsets = new float[4];
    private float[] viewPortOffsets;
    private boolean dragEnabled = true;
    private boolean drawGridBackground;
    private boolean drawBorders;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    /** Drops the data, so the no-data text shows. */
    public void clear() {
        setData(null);
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        this.noDataTextColor = color;
    }

    public void setMinOffset(float offset) {
        this.minOffset = offset;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    /** Fixed offsets of the drawing area; they replace the computed ones. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        viewPortOffsets = new float[]{left, top, right, bottom};
    }

    // The chart takes no touch input, so the touch, scale and zoom switches change nothing.
    public void setTouchEnabled(boolean enabled) {
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        this.drawBorders = enabled;
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private boolean hasEntries() {
        if (data == null) {
            return false;
        }
        for (ILineDataSet set : data.getDataSets()) {
            if (!set.getEntries().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This shows the no-data text even when data is set but every set is empty; MPAndroidChart
        // shows it only when the data is null.
        if (!hasEntries()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(noDataTextColor);
            paint.setTextSize(dp(12f));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText == null ? "" : noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMax <= xMin) {
            xMax = xMin + 1f;
        }
        axisLeft.calculate(yMin, yMax);
        layoutContent();

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        drawAxes(canvas, xMin, xMax);
        canvas.save();
        canvas.clipRect(content);
        for (ILineDataSet set : data.getDataSets()) {
            drawDataSet(canvas, set, xMin, xMax);
        }
        canvas.restore();
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1f));
            paint.setColor(Color.BLACK);
            canvas.drawRect(content, paint);
        }
    }

    private void layoutContent() {
        if (viewPortOffsets != null) {
            // These fixed offsets are scaled from dp here; MPAndroidChart takes setViewPortOffsets
            // values as pixels.
            content.set(dp(viewPortOffsets[0]), dp(viewPortOffsets[1]),
                    getWidth() - dp(viewPortOffsets[2]), getHeight() - dp(viewPortOffsets[3]));
            return;
        }
        float left = 0f, bottom = 0f;
        if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()) {
            paint.setTextSize(dp(axisLeft.getTextSize()));
            left = paint.measureText(label(axisLeft.mAxisMaximum)) + dp(axisLeft.getXOffset());
        }
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            bottom = dp(xAxis.getTextSize()) + dp(xAxis.getYOffset());
        }
        float min = dp(minOffset);
        content.set(Math.max(min, left) + dp(extraOffsets[0]), min + dp(extraOffsets[1]),
                getWidth() - min - dp(extraOffsets[2]), getHeight() - Math.max(min, bottom) - dp(extraOffsets[3]));
    }

    private float toX(float x, float xMin, float xMax) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    private float toY(float y) {
        return content.bottom - (y - axisLeft.mAxisMinimum) / (axisLeft.mAxisMaximum - axisLeft.mAxisMinimum) * content.height();
    }

    private String label(float value) {
        return valueFormat.format(value);
    }

    private void drawAxes(Canvas canvas, float xMin, float xMax) {
        paint.setStyle(Paint.Style.STROKE);
        if (axisLeft.isEnabled()) {
            int count = axisLeft.getLabelCount();
            // Labels fall at even steps from minimum to maximum; MPAndroidChart rounds the step to
            // a readable interval unless the label count is forced.
            float step = (axisLeft.mAxisMaximum - axisLeft.mAxisMinimum) / (count - 1);
            for (int i = 0; i < count; i++) {
                float value = axisLeft.mAxisMinimum + i * step;
                float y = toY(value);
                if (axisLeft.isDrawGridLinesEnabled()) {
                    line(canvas, content.left, y, content.right, y, axisLeft.getGridLineWidth(), axisLeft.getGridColor());
                }
                if (axisLeft.isDrawLabelsEnabled()) {
                    text(canvas, axisLeft.getValueFormatter().getFormattedValue(value), content.left - dp(axisLeft.getXOffset()),
                            y, axisLeft.getTextSize(), axisLeft.getTextColor(), Paint.Align.RIGHT);
                }
            }
            if (axisLeft.isDrawZeroLineEnabled() && axisLeft.mAxisMinimum <= 0f && axisLeft.mAxisMaximum >= 0f) {
                line(canvas, content.left, toY(0f), content.right, toY(0f), axisLeft.getZeroLineWidth(), axisLeft.getZeroLineColor());
            }
            if (axisLeft.isDrawAxisLineEnabled()) {
                line(canvas, content.left, content.top, content.left, content.bottom, axisLeft.getAxisLineWidth(), axisLeft.getAxisLineColor());
            }
        }
        if (xAxis.isEnabled()) {
            // One label and grid line per whole x value in the range.
            for (float x = (float) Math.ceil(xMin); x <= xMax; x += 1f) {
                float px = toX(x, xMin, xMax);
                if (xAxis.isDrawGridLinesEnabled()) {
                    line(canvas, px, content.top, px, content.bottom, xAxis.getGridLineWidth(), xAxis.getGridColor());
                }
                if (xAxis.isDrawLabelsEnabled()) {
                    // Labels always go below the content here, with no position check;
                    // MPAndroidChart's x axis defaults to the top.
                    text(canvas, xAxis.getValueFormatter().getFormattedValue(x), px + dp(xAxis.getXOffset()),
                            content.bottom + dp(xAxis.getYOffset()) + dp(xAxis.getTextSize()), xAxis.getTextSize(),
                            xAxis.getTextColor(), Paint.Align.CENTER);
                }
            }
            if (xAxis.isDrawAxisLineEnabled()) {
                line(canvas, content.left, content.bottom, content.right, content.bottom, xAxis.getAxisLineWidth(), xAxis.getAxisLineColor());
            }
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set, float xMin, float xMax) {
        List<Entry> entries = set.getEntries();
        if (entries.isEmpty()) {
            return;
        }
        path.reset();
        float prevX = 0f, prevY = 0f;
        for (int i = 0; i < entries.size(); i++) {
            float x = toX(entries.get(i).getX(), xMin, xMax);
            float y = toY(entries.get(i).getY());
            if (i == 0) {
                path.moveTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float midX = (prevX + x) / 2f;
                path.cubicTo(midX, prevY, midX, y, x, y);
            } else {
                path.lineTo(x, y);
            }
            prevX = x;
            prevY = y;
        }
        Drawable fill = set.getFillDrawable();
        // This fills only when a drawable is set; MPAndroidChart fills with the set's fill colour
        // and alpha when there is none.
        if (set.isDrawFilledEnabled() && fill != null) {
            Path area = new Path(path);
            area.lineTo(prevX, content.bottom);
            area.lineTo(toX(entries.get(0).getX(), xMin, xMax), content.bottom);
            area.close();
            canvas.save();
            canvas.clipPath(area);
            fill.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
            fill.draw(canvas);
            canvas.restore();
        }
        if (set.getLineWidth() > 0f && Color.alpha(set.getColor()) != 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
        }
        for (Entry e : entries) {
            float x = toX(e.getX(), xMin, xMax);
            float y = toY(e.getY());
            if (set.isDrawCirclesEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, dp(set.getCircleRadius()), paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(set.getCircleHoleColor());
                    // The hole is half the circle radius here; MPAndroidChart uses the set's own
                    // hole radius.
                    canvas.drawCircle(x, y, dp(set.getCircleRadius()) / 2f, paint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                // Values use the fixed "0.##" pattern; MPAndroidChart formats them with the set's
                // value formatter.
                text(canvas, label(e.getY()), x, y - dp(set.getCircleRadius() + 2f), set.getValueTextSize(),
                        set.getValueTextColor(), Paint.Align.CENTER);
            }
        }
    }

    private void line(Canvas canvas, float x1, float y1, float x2, float y2, float widthDp, int color) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(widthDp));
        paint.setColor(color);
        canvas.drawLine(x1, y1, x2, y2, paint);
    }

    private void text(Canvas canvas, String text, float x, float y, float sizeDp, int color, Paint.Align align) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(sizeDp));
        paint.setColor(color);
        paint.setTextAlign(align);
        canvas.drawText(text, x, y, paint);
    }
}
