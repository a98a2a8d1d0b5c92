// Stand-in for PercentageChartView's ProgressTextFormatter: the text shown for a progress value.
package com.ramijemli.percentagechartview.callback;

public interface ProgressTextFormatter {
    CharSequence provideFormattedText(float progress);
}
