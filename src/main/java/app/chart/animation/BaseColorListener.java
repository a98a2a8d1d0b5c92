/*
 * Copies each frame of an int colour animation into a BaseModeRenderer's background, so one
 * running ValueAnimator can recolour that renderer over time.
 */
package app.chart.animation;

import android.animation.ValueAnimator;

import com.ramijemli.percentagechartview.renderer.BaseModeRenderer;

import java.util.Objects;

/**
 * Each animation frame stores the animated colour in renderer.backgroundColor and applies it to backgroundPaint.
 */
public final class BaseColorListener implements ValueAnimator.AnimatorUpdateListener {
  public final BaseModeRenderer renderer;

  @Override
  public final void onAnimationUpdate(ValueAnimator valueAnimator) {
    Objects.requireNonNull(renderer);
    // The animated value must be boxed as Integer, as int or ARGB animators produce; a Float value
    // throws ClassCastException here.
    int intValue = (Integer) valueAnimator.getAnimatedValue();
    renderer.backgroundColor = intValue;
    renderer.backgroundPaint.setColor(intValue);
  }

  public BaseColorListener(BaseModeRenderer renderer) {
    this.renderer = renderer;
  }
}
