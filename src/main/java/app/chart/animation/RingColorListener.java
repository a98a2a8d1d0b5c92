package app.chart.animation;

import android.animation.ValueAnimator;

import com.ramijemli.percentagechartview.renderer.RingModeRenderer;

import java.util.Objects;

/**
 * Each animation frame stores the animated colour in renderer.V and applies it to R's colour.
 */
public final class RingColorListener implements ValueAnimator.AnimatorUpdateListener {
  public final RingModeRenderer renderer;

  @Override
  public final void onAnimationUpdate(ValueAnimator valueAnimator) {
    Objects.requireNonNull(renderer);
    int intValue = (Integer) valueAnimator.getAnimatedValue();
    renderer.V = intValue;
    renderer.R.setColor(intValue);
  }

  public RingColorListener(RingModeRenderer renderer) {
    this.renderer = renderer;
  }
}
