// Stand-in for PercentageChartView's OnProgressChangeListener.
package com.ramijemli.percentagechartview.callback;

public interface OnProgressChangeListener {
    void onProgressChanged(float progress);
}
