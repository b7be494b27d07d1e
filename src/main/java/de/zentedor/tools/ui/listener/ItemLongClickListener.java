package de.zentedor.tools.ui.listener;

import android.view.View;

import de.zentedor.tools.ui.adapter.RowListAdapter;

/**
 * Told when a row of a list adapter is long pressed; returns true when it handled the press.
 */
public interface ItemLongClickListener<T> {

    boolean onItemLongClick(RowListAdapter<T> host, View view, int position, long id, T item);
}
