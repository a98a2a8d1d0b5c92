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
    public int V = track(L);
    public final Paint R = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF ring = new RectF();

    public RingModeRenderer(View chart) {
        super(chart);
        R.setColor(V);
        R.setStyle(Paint.Style.STROKE);
        f.setStyle(Paint.Style.STROKE);
        f.setStrokeCap(Paint.Cap.ROUND);
        targets[3] = V;
    }

    private static int track(int progressColor) {
        return (progressColor & 0x00FFFFFF) | 0x4D000000;
    }

    @Override
    public void w() {
        super.w();
        if (provider != null) {
            fade(3, V, track(provider.c(I)), new RingColorListener(this));
        }
    }

    @Override
    public void draw(Canvas canvas) {
        float width = Q.getWidth() - Q.getPaddingLeft() - Q.getPaddingRight();
        float height = Q.getHeight() - Q.getPaddingTop() - Q.getPaddingBottom();
        float size = Math.min(width, height);
        float cx = Q.getPaddingLeft() + width / 2;
        float cy = Q.getPaddingTop() + height / 2;
        float stroke = size * 0.08f;
        float radius = (size - stroke) / 2;
        ring.set(cx - radius, cy - radius, cx + radius, cy + radius);
        R.setStrokeWidth(stroke);
        f.setStrokeWidth(stroke);
        m.setTextSize(size * 0.22f);

        canvas.drawCircle(cx, cy, radius, b_3);
        canvas.drawOval(ring, R);
        canvas.drawArc(ring, -90, sweep, false, f);
        CharSequence text = PercentFormatter.instance.a(I);
        canvas.drawText(text, 0, text.length(), cx, cy - (m.descent() + m.ascent()) / 2, m);
    }
}
