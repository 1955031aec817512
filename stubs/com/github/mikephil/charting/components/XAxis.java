/*
 * Stand-in for the MPAndroidChart library, a renderer that no registry here serves: the chart is a
 * View that keeps the data it is given and draws nothing; styling calls do nothing.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
