// Stand-in for PercentageChartView's AdaptiveColorProvider: the chart's colours for a progress value.
package com.ramijemli.percentagechartview.callback;

public interface AdaptiveColorProvider {
    /** Background colour. */
    int a(float progress);

    /** Text colour. */
    int b(float progress);

    /** Progress colour. */
    int c(float progress);
}
