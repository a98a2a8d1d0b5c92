package app.chart.animation;

import android.animation.ValueAnimator;

import com.ramijemli.percentagechartview.renderer.BaseModeRenderer;

import java.util.Objects;

/**
 * Each animation frame stores the animated colour in renderer.textColor and applies it to textPaint.
 */
public final class SecondaryColorListener implements ValueAnimator.AnimatorUpdateListener {
  public final BaseModeRenderer renderer;

  @Override
  public final void onAnimationUpdate(ValueAnimator valueAnimator) {
    Objects.requireNonNull(renderer);
    int intValue = (Integer) valueAnimator.getAnimatedValue();
    renderer.textColor = intValue;
    renderer.textPaint.setColor(intValue);
  }

  public SecondaryColorListener(BaseModeRenderer renderer) {
    this.renderer = renderer;
  }
}
