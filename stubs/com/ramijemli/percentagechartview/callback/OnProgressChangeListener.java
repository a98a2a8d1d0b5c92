// Stand-in for PercentageChartView's OnProgressChangeListener.
package com.ramijemli.percentagechartview.callback;

public interface OnProgressChangeListener {
    void a(float progress);
}
