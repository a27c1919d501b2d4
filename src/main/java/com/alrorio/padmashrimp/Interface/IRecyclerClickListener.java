/*
 * Callback for a tapped list row, given its view and position.
 */
package com.alrorio.padmashrimp.Interface;

import android.view.View;

public interface IRecyclerClickListener {
    void onItemClickListener(View view, int position);
}
