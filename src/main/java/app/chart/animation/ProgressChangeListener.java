package app.chart.animation;

import android.animation.ValueAnimator;

import com.ramijemli.percentagechartview.PercentageChartView;
import com.ramijemli.percentagechartview.callback.OnProgressChangeListener;
import com.ramijemli.percentagechartview.renderer.BaseModeRenderer;

import java.util.Objects;

/**
 * Each frame stores the animated progress, clamps it, refreshes the renderer and notifies the
 * chart's listener.
 */
public final class ProgressChangeListener implements ValueAnimator.AnimatorUpdateListener {
  public final BaseModeRenderer renderer;

  @Override
  public final void onAnimationUpdate(ValueAnimator valueAnimator) {
    Objects.requireNonNull(renderer);
    float progress = (Float) valueAnimator.getAnimatedValue();
    renderer.I = progress;
    // Clamp the progress to the 0..100 range
    if (progress > 0.0F && progress <= 100.0F) {
      renderer.p = (int) progress;
    } else if (progress > 100.0F) {
      renderer.p = 100;
      renderer.I = 100;
    } else {
      renderer.p = 0;
      renderer.I = 0;
    }
    renderer.u();
    renderer.w();
    PercentageChartView percentageChartView = (PercentageChartView) renderer.Q;
    float f = renderer.I;
    // The listener gets the clamped value in renderer.I, not the raw animated value.
    OnProgressChangeListener onProgressChangeListener = percentageChartView.d;
    if (onProgressChangeListener != null) {
      onProgressChangeListener.a(f);
    }
    renderer.Q.postInvalidateOnAnimation();
  }

  public ProgressChangeListener(BaseModeRenderer renderer) {
    this.renderer = renderer;
  }
}
