// Stand-in for PercentageChartView's AdaptiveColorProvider: the chart's colours for a progress value.
package com.ramijemli.percentagechartview.callback;

public interface AdaptiveColorProvider {
    /** Background colour. */
    int provideBackgroundColor(float progress);

    /** Text colour. */
    int provideTextColor(float progress);

    /** Progress colour. */
    int provideProgressColor(float progress);
}
