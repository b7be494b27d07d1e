package de.zentedor.tools.zxing.ui;

import android.content.DialogInterface;

import base.app.core.text.Entry;

/**
 * Performs the removal confirmed in the dialog for the captured item.
 */
class ConfirmDeleteClickListener implements DialogInterface.OnClickListener {
	
	final DeleteItemListener deleteListener;
	final Entry<Integer> item;
	
	ConfirmDeleteClickListener(final DeleteItemListener deleteListener, final Entry<Integer> item) {
		super();
		this.deleteListener = deleteListener;
		this.item = item;
	}
	
	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		// Only yes (index 0) removes. Reloads only when remove reports success; otherwise the shown
		// list is left as it was.
		if (which == 0 && deleteListener.historyView.createHistoryStore(deleteListener.historyView.getContext()).remove(deleteListener.historyView.getContext(), item)) {
			deleteListener.historyView.loadHistory(deleteListener.host, deleteListener.intentListener);
		}
	}
}
