// Stand-in for PercentageChartView's BaseModeRenderer: the chart's progress and colours, under the
// field names the app's chart animation listeners use.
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

    /** Background colour and paint (the provider's a). */
    public int e = Color.DKGRAY;
    public final Paint b_3 = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Progress colour and paint (the provider's c). */
    public int L = Color.WHITE;
    public final Paint f = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Text colour and paint (the provider's b). */
    public int o = Color.WHITE;
    public final Paint m = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Progress, 0..100, and its whole part. */
    public float I;
    public int p;
    /** The chart view. */
    public final View Q;

    public AdaptiveColorProvider provider;
    /** Progress arc angle in degrees, from I. */
    protected float sweep;
    /** Per colour slot: the colour last faded to, and the running fade. */
    protected final int[] targets = new int[4];
    private final ValueAnimator[] fades = new ValueAnimator[4];

    protected BaseModeRenderer(View chart) {
        Q = chart;
        b_3.setColor(e);
        f.setColor(L);
        m.setColor(o);
        m.setTextAlign(Paint.Align.CENTER);
        targets[0] = e;
        targets[1] = L;
        targets[2] = o;
    }

    public abstract void draw(Canvas canvas);

    /** Recomputes the arc for the current progress. */
    public void u() {
        sweep = 360f * I / 100f;
    }

    /** Fades each colour towards the provider's colour for the current progress. */
    public void w() {
        if (provider == null) {
            return;
        }
        fade(0, e, provider.a(I), new BaseColorListener(this));
        fade(1, L, provider.c(I), new ModeColorListener(this));
        fade(2, o, provider.b(I), new SecondaryColorListener(this));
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
        animator.addUpdateListener(a -> Q.postInvalidateOnAnimation());
        animator.start();
        fades[slot] = animator;
    }
}
