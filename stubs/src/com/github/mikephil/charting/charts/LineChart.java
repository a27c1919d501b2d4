/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), whose registry these machines do
 * not reach: only the members this app calls, written from its callers. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * A plain renderer: draws each data set as a polyline with its circles over the left axis's
 * range, labels both axes through their formatters, and shows the marker on the entry nearest a
 * touch.
 */
public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    /**
     * The right axis can be set up but is never drawn here, while MPAndroidChart draws a right
     * axis unless it is switched off.
     */
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private MarkerView marker;
    private Highlight highlight;
    private float extraLeft, extraRight, extraBottom;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        this.data = data;
        highlight = null;
    }

    public LineData getData() {
        return data;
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

    public Legend getLegend() {
        return legend;
    }

    /** This renderer draws no description. */
    public void setDescription(Description description) {
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setExtraLeftOffset(float offset) {
        extraLeft = offset;
    }

    public void setExtraRightOffset(float offset) {
        extraRight = offset;
    }

    public void setExtraBottomOffset(float offset) {
        extraBottom = offset;
    }

    /** This renderer does not zoom. */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    /** This renderer does not zoom. */
    public void setScaleYEnabled(boolean enabled) {
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    // The plotting area and value range: {left, top, right, bottom, xMin, xMax, yMin, yMax}.
    private float[] frame() {
        // The y range is exactly the data's lowest and highest value, or the set axis minimum,
        // with no margin; MPAndroidChart by default pads the top and bottom of its y axis by a
        // share of the range.
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (axisLeft.getAxisMinimum() != null) {
            yMin = axisLeft.getAxisMinimum();
        }
        if (yMax <= yMin) {
            yMax = yMin + 1;
        }
        if (xMax <= xMin) {
            xMax = xMin + 1;
        }
        float text = dp(axisLeft.getTextSize());
        return new float[]{dp(extraLeft) + text * 3, text, getWidth() - dp(extraRight) - text,
                getHeight() - dp(extraBottom) - text * 2, xMin, xMax, yMin, yMax};
    }

    private float px(float[] f, float x) {
        return f[0] + (x - f[4]) / (f[5] - f[4]) * (f[2] - f[0]);
    }

    private float py(float[] f, float y) {
        return f[3] - (y - f[6]) / (f[7] - f[6]) * (f[3] - f[1]);
    }

    private boolean isEmpty() {
        if (data == null) {
            return true;
        }
        for (ILineDataSet set : data.getDataSets()) {
            if (!set.getEntries().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        if (isEmpty()) {
            paint.setColor(Color.DKGRAY);
            paint.setTextSize(dp(12));
            canvas.drawText("No chart data available.", dp(8), getHeight() / 2f, paint);
            return;
        }
        float[] f = frame();
        paint.setColor(axisLeft.getTextColor());
        paint.setTextSize(dp(axisLeft.getTextSize()));
        canvas.drawText(axisLeft.getLabel(f[7]), dp(extraLeft), f[1] + paint.getTextSize() / 2, paint);
        canvas.drawText(axisLeft.getLabel(f[6]), dp(extraLeft), f[3], paint);
        paint.setColor(xAxis.getTextColor());
        paint.setTextSize(dp(xAxis.getTextSize()));
        float step = Math.max(xAxis.getGranularity(), (float) Math.ceil((f[5] - f[4]) / 4));
        for (float x = f[4]; x <= f[5]; x += step) {
            canvas.drawText(xAxis.getLabel(x), px(f, x) - dp(12), f[3] + paint.getTextSize() * 1.5f, paint);
        }
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(1);
        canvas.drawLine(f[0], f[3], f[2], f[3], paint);
        canvas.drawLine(f[0], f[1], f[0], f[3], paint);
        for (ILineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getEntries();
            paint.setColor(set.getColor());
            paint.setStrokeWidth(dp(set.getLineWidth()));
            for (int i = 1; i < entries.size(); i++) {
                canvas.drawLine(px(f, entries.get(i - 1).getX()), py(f, entries.get(i - 1).getY()),
                        px(f, entries.get(i).getX()), py(f, entries.get(i).getY()), paint);
            }
            paint.setColor(set.getCircleColor());
            for (Entry e : entries) {
                if (set.isDrawCirclesEnabled()) {
                    canvas.drawCircle(px(f, e.getX()), py(f, e.getY()), dp(set.getCircleRadius()), paint);
                }
            }
        }
        if (marker != null && highlight != null) {
            marker.draw(canvas, px(f, highlight.getX()), py(f, highlight.getY()));
        }
    }

    /** A touch highlights the entry nearest to it and shows the marker there. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch event, whether down, move or up, highlights the entry nearest the finger in
        // screen pixels, and nothing pans or zooms; MPAndroidChart highlights on a tap and drags
        // or scales the chart on other gestures.
        if (isEmpty()) {
            return false;
        }
        float[] f = frame();
        Entry best = null;
        int bestSet = -1;
        float bestDistance = Float.MAX_VALUE;
        List<ILineDataSet> sets = data.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            for (Entry e : sets.get(i).getEntries()) {
                float distance = (float) Math.hypot(px(f, e.getX()) - event.getX(), py(f, e.getY()) - event.getY());
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = e;
                    bestSet = i;
                }
            }
        }
        highlight = new Highlight(best.getX(), best.getY(), bestSet);
        if (marker != null) {
            marker.refreshContent(best, highlight);
        }
        invalidate();
        return true;
    }
}
