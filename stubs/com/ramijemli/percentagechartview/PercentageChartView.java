// Stand-in for PercentageChartView: a ring showing progress 0..100 with its percent text, animated
// through the app's chart animation listeners. Only the members this app calls.
package com.ramijemli.percentagechartview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import app.chart.animation.ProgressChangeListener;

import com.ramijemli.percentagechartview.callback.AdaptiveColorProvider;
import com.ramijemli.percentagechartview.callback.OnProgressChangeListener;
import com.ramijemli.percentagechartview.renderer.RingModeRenderer;

public class PercentageChartView extends View {
    private static final long PROGRESS_MS = 400;

    public OnProgressChangeListener onProgressChangeListener;

    /**
     * The chart always uses the ring renderer, and the attributes passed to the constructor go
     * only to View. The library instead reads its attributes to pick the mode (pie, ring or fill)
     * and to style the chart.
     */
    private final RingModeRenderer renderer = new RingModeRenderer(this);
    private ValueAnimator progressAnimator;

    public PercentageChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdaptiveColorProvider(AdaptiveColorProvider provider) {
        renderer.provider = provider;
        renderer.updateProvidedColors();
        invalidate();
    }

    public void setProgress(float progress, boolean animate) {
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }
        if (animate) {
            progressAnimator = ValueAnimator.ofFloat(renderer.progress, progress);
            progressAnimator.setDuration(PROGRESS_MS);
            progressAnimator.addUpdateListener(new ProgressChangeListener(renderer));
            progressAnimator.start();
            return;
        }
        // Same steps as one ProgressChangeListener frame; NaN reads as 0.
        float clamped = progress > 100 ? 100 : progress > 0 ? progress : 0;
        renderer.progress = clamped;
        renderer.textProgress = (int) clamped;
        renderer.updateDrawingAngles();
        renderer.updateProvidedColors();
        if (onProgressChangeListener != null) {
            onProgressChangeListener.onProgressChanged(clamped);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        renderer.draw(canvas);
    }
}
