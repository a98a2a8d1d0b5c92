// Stand-in for PercentageChartView's RingModeRenderer: draws a disc, a ring track, the progress arc
// and the percent text.
package com.ramijemli.percentagechartview.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import app.chart.animation.PercentFormatter;
import app.chart.animation.RingColorListener;

public class RingModeRenderer extends BaseModeRenderer {
    /** Ring track colour and paint: the progress colour at 30% opacity. */
    public int backgroundBarColor = track(progressColor);
    public final Paint backgroundBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF ring = new RectF();

    public RingModeRenderer(View chart) {
        super(chart);
        backgroundBarPaint.setColor(backgroundBarColor);
        backgroundBarPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        targets[3] = backgroundBarColor;
    }

    private static int track(int progressColor) {
        return (progressColor & 0x00FFFFFF) | 0x4D000000;
    }

    @Override
    public void updateProvidedColors() {
        super.updateProvidedColors();
        if (provider != null) {
            fade(3, backgroundBarColor, track(provider.provideProgressColor(progress)), new RingColorListener(this));
        }
    }

    @Override
    public void draw(Canvas canvas) {
        float width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        float height = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
        float size = Math.min(width, height);
        float cx = view.getPaddingLeft() + width / 2;
        float cy = view.getPaddingTop() + height / 2;
        float stroke = size * 0.08f;
        float radius = (size - stroke) / 2;
        ring.set(cx - radius, cy - radius, cx + radius, cy + radius);
        backgroundBarPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeWidth(stroke);
        textPaint.setTextSize(size * 0.22f);

        canvas.drawCircle(cx, cy, radius, backgroundPaint);
        canvas.drawOval(ring, backgroundBarPaint);
        canvas.drawArc(ring, -90, sweep, false, progressPaint);
        // The percent text always comes from PercentFormatter.instance, because this stub has no
        // setter for a ProgressTextFormatter. The library lets the app supply its own formatter.
        CharSequence text = PercentFormatter.instance.provideFormattedText(progress);
        canvas.drawText(text, 0, text.length(), cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
