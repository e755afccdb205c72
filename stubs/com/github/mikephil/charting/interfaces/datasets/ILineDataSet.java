// Stand-in for MPAndroidChart's line data set type (com.github.mikephil.charting), which can't be
// had here.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
