/*
 * Drives a renderer's progress colour from a running ValueAnimator, with one update per animation
 * frame.
 */
package app.chart.animation;

import android.animation.ValueAnimator;

import com.ramijemli.percentagechartview.renderer.BaseModeRenderer;

import java.util.Objects;

/**
 * Each animation frame stores the animated colour in renderer.progressColor and applies it to progressPaint.
 */
public final class ModeColorListener implements ValueAnimator.AnimatorUpdateListener {
  public final BaseModeRenderer renderer;

  @Override
  public final void onAnimationUpdate(ValueAnimator valueAnimator) {
    // A null renderer fails here with NullPointerException before the animated value is read.
    Objects.requireNonNull(renderer);
    int intValue = (Integer) valueAnimator.getAnimatedValue();
    // Field and paint are set together, so progressColor and progressPaint hold the same colour
    // after each frame.
    renderer.progressColor = intValue;
    renderer.progressPaint.setColor(intValue);
  }

  public ModeColorListener(BaseModeRenderer renderer) {
    this.renderer = renderer;
  }
}
