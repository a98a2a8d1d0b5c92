/*
 * Formats a progress value as a whole-number percentage label.
 */
package app.chart.animation;

import com.ramijemli.percentagechartview.callback.ProgressTextFormatter;

public final class PercentFormatter implements ProgressTextFormatter {
  public static final PercentFormatter instance = new PercentFormatter();
  @Override
  public final CharSequence provideFormattedText(float progress) {
    // The int cast truncates toward zero: 42.9 gives "42%" and -0.5 gives "0%".
    return ((int) progress) + "%";
  }
}
