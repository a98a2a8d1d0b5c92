/*
 * Animates a ring renderer's background bar colour, writing each frame's value into both the
 * colour field and its paint.
 */
package app.chart.animation;

import android.animation.ValueAnimator;

import com.ramijemli.percentagechartview.renderer.RingModeRenderer;

import java.util.Objects;

/**
 * Each animation frame stores the animated colour in renderer.backgroundBarColor and applies it to backgroundBarPaint.
 */
public final class RingColorListener implements ValueAnimator.AnimatorUpdateListener {
  public final RingModeRenderer renderer;

  @Override
  public final void onAnimationUpdate(ValueAnimator valueAnimator) {
    // Fails fast with NullPointerException if the listener was built with a null renderer.
    Objects.requireNonNull(renderer);
    int intValue = (Integer) valueAnimator.getAnimatedValue();
    renderer.backgroundBarColor = intValue;
    renderer.backgroundBarPaint.setColor(intValue);
  }

  public RingColorListener(RingModeRenderer renderer) {
    this.renderer = renderer;
  }
}
