// Stand-in for PercentageChartView's BaseModeRenderer: the chart's progress and colours, which the
// app's chart animation listeners set.
package com.ramijemli.percentagechartview.renderer;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import app.chart.animation.BaseColorListener;
import app.chart.animation.ModeColorListener;
import app.chart.animation.SecondaryColorListener;

import com.ramijemli.percentagechartview.callback.AdaptiveColorProvider;

public abstract class BaseModeRenderer {
    private static final long COLOR_FADE_MS = 400;

    /** Background colour and paint (the provider's background colour). */
    public int backgroundColor = Color.DKGRAY;
    public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Progress colour and paint (the provider's progress colour). */
    public int progressColor = Color.WHITE;
    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Text colour and paint (the provider's text colour). */
    public int textColor = Color.WHITE;
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Progress, 0..100, and its whole part. */
    public float progress;
    public int textProgress;
    /** The chart view. */
    public final View view;

    public AdaptiveColorProvider provider;
    /** Progress arc angle in degrees, from progress. */
    protected float sweep;
    /** Per colour slot: the colour last faded to, and the running fade. */
    protected final int[] targets = new int[4];
    private final ValueAnimator[] fades = new ValueAnimator[4];

    protected BaseModeRenderer(View chart) {
        view = chart;
        backgroundPaint.setColor(backgroundColor);
        progressPaint.setColor(progressColor);
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        targets[0] = backgroundColor;
        targets[1] = progressColor;
        targets[2] = textColor;
    }

    public abstract void draw(Canvas canvas);

    /** Recomputes the arc for the current progress. */
    public void updateDrawingAngles() {
        sweep = 360f * progress / 100f;
    }

    /** Fades each colour towards the provider's colour for the current progress. */
    public void updateProvidedColors() {
        if (provider == null) {
            return;
        }
        fade(0, backgroundColor, provider.provideBackgroundColor(progress), new BaseColorListener(this));
        fade(1, progressColor, provider.provideProgressColor(progress), new ModeColorListener(this));
        fade(2, textColor, provider.provideTextColor(progress), new SecondaryColorListener(this));
    }

    /** Starts a colour animation for a slot unless it is already at or heading to that colour. */
    protected void fade(int slot, int from, int to, ValueAnimator.AnimatorUpdateListener listener) {
        if (targets[slot] == to) {
            return;
        }
        targets[slot] = to;
        if (fades[slot] != null) {
            fades[slot].cancel();
        }
        ValueAnimator animator = ValueAnimator.ofArgb(from, to);
        animator.setDuration(COLOR_FADE_MS);
        animator.addUpdateListener(listener);
        animator.addUpdateListener(a -> view.postInvalidateOnAnimation());
        animator.start();
        fades[slot] = animator;
    }
}
