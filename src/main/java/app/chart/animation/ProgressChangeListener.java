/*
 * Applies each frame of a float progress animation to a renderer: it stores and clamps the value,
 * refreshes the angles and colours, notifies the chart view's progress listener and requests a
 * redraw.
 */
package app.chart.animation;

import android.animation.ValueAnimator;

import com.ramijemli.percentagechartview.PercentageChartView;
import com.ramijemli.percentagechartview.callback.OnProgressChangeListener;
import com.ramijemli.percentagechartview.renderer.BaseModeRenderer;

import java.util.Objects;

public final class ProgressChangeListener implements ValueAnimator.AnimatorUpdateListener {
  public final BaseModeRenderer renderer;

  @Override
  public final void onAnimationUpdate(ValueAnimator valueAnimator) {
    Objects.requireNonNull(renderer);
    // Requires a Float animated value, as a float animator produces.
    float progress = (Float) valueAnimator.getAnimatedValue();
    renderer.progress = progress;
    // Clamp the progress to the 0..100 range
    if (progress > 0.0F && progress <= 100.0F) {
      // For 42.7, progress stays 42.7 while textProgress becomes 42.
      renderer.textProgress = (int) progress;
    } else if (progress > 100.0F) {
      // For 120, both fields become 100.
      renderer.textProgress = 100;
      renderer.progress = 100;
    } else {
      // Zero, negative values and NaN all land here, giving 0.
      renderer.textProgress = 0;
      renderer.progress = 0;
    }
    // These run after clamping, so renderer.progress already holds a value in 0..100 when they are
    // called.
    renderer.updateDrawingAngles();
    renderer.updateProvidedColors();
    PercentageChartView percentageChartView = (PercentageChartView) renderer.view;
    float clamped = renderer.progress;
    // The listener gets the clamped value in renderer.progress, not the raw animated value.
    OnProgressChangeListener onProgressChangeListener = percentageChartView.onProgressChangeListener;
    if (onProgressChangeListener != null) {
      onProgressChangeListener.onProgressChanged(clamped);
    }
    // Schedules a redraw for the next animation frame.
    renderer.view.postInvalidateOnAnimation();
  }

  public ProgressChangeListener(BaseModeRenderer renderer) {
    this.renderer = renderer;
  }
}
