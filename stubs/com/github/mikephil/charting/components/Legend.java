// Stand-in for MPAndroidChart: the legend (data set colours and labels, drawn at the top).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
