/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), whose registry these machines do
 * not reach: only the members this app calls, written from its callers. */
package com.github.mikephil.charting.components;

/** The chart's legend; this app only switches it off. */
public class Legend {
    /** This renderer draws no legend. */
    public void setEnabled(boolean enabled) {
    }
}
