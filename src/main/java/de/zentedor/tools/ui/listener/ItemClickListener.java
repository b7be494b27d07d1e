package de.zentedor.tools.ui.listener;

import android.view.View;

import de.zentedor.tools.ui.adapter.RowListAdapter;

/**
 * Told when a row of a list adapter is tapped.
 */
public interface ItemClickListener<T> {

    /**
     * position is the index of the item in the adapter.
     */
    void onItemClick(RowListAdapter<T> host, View view, int position, T item);
}
