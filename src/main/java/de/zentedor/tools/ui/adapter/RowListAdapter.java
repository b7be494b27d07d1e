package de.zentedor.tools.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import de.zentedor.tools.ui.listener.ItemClickListener;
import de.zentedor.tools.ui.listener.ItemLongClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter that inflates one row layout per item and lets bindView fill it. Attached to a
 * list, it reports taps and long presses on its rows, with the item's index in the adapter.
 */
public abstract class RowListAdapter<T> extends ArrayAdapter<T> implements AdapterView.OnItemClickListener {

	private final int rowLayout;
	private AbsListView list = null;
	@SuppressWarnings("rawtypes")
	private ItemClickListener itemClickListener = null;

	/**
	 * A null list of items is shown as an empty list.
	 */
	public RowListAdapter(Context context, int rowLayout, List<T> items) {
		super(context, rowLayout, items == null ? new ArrayList<T>() : items);
		this.rowLayout = rowLayout;
	}

	/**
	 * Also shows itself in the list, with the list's choice mode (e.g.
	 * AbsListView.CHOICE_MODE_SINGLE), and reports taps to the listener.
	 */
	public RowListAdapter(Context context, int rowLayout, List<T> items, ListView list, ItemClickListener<?> listener, int chooseMode) {
		this(context, rowLayout, items);
		attachTo(list, listener);
		if (list != null) {
			list.setChoiceMode(chooseMode);
		}
	}

	protected abstract void bindView(View view, T item, int position);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final View view = (convertView != null) ? convertView : LayoutInflater.from(getContext()).inflate(rowLayout, parent, false);
		bindView(view, getItem(position), position);
		return view;
	}

	/**
	 * Shows this adapter in the list and reports taps on its rows to the listener.
	 */
	public final void attachTo(AbsListView list, ItemClickListener<?> listener) {
		this.itemClickListener = listener;
		this.list = list;
		if (list != null) {
			list.setAdapter(this);
			list.setOnItemClickListener(this);
		}
	}

	/**
	 * Reports long presses on the rows of the attached list; without a list nothing is reported.
	 */
	public final void setItemLongClickListener(final ItemLongClickListener<?> listener) {
		if (list != null) {
			list.setOnItemLongClickListener(listener == null ? null : new AdapterView.OnItemLongClickListener() {
				@SuppressWarnings({ "rawtypes", "unchecked" })
				@Override
				public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
					final int index = toIndex(parent, position);
					return (index >= 0) && ((ItemLongClickListener) listener).onItemLongClick(RowListAdapter.this, view, index, id, getItem(index));
				}
			});
		}
	}

	/**
	 * The adapter index of a list position, or -1 for a header or footer row.
	 */
	private final int toIndex(AdapterView<?> parent, int position) {
		final int index = (parent instanceof ListView) ? position - ((ListView) parent).getHeaderViewsCount() : position;
		return ((index >= 0) && (index < getCount())) ? index : -1;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		final int index = toIndex(parent, position);
		if ((index >= 0) && (itemClickListener != null)) {
			itemClickListener.onItemClick(this, view, index, getItem(index));
		}
	}
}
