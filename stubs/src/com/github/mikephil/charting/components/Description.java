/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), whose registry these machines do
 * not reach: only the members this app calls, written from its callers. */
package com.github.mikephil.charting.components;

/** The chart's description text; this app only switches it off. */
public class Description {
    /** This renderer draws no description. */
    public void setEnabled(boolean enabled) {
    }
}
