// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): written from this app's calls.
package com.github.mikephil.charting.components;

/**
 * The chart's description label. This app switches it off on every chart, so the stand-in keeps
 * only the switch and draws no description.
 */
public class Description extends ComponentBase {
}
