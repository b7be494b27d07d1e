/*
 * Handles long presses on history rows by showing a yes/no confirmation dialog. The dialog's
 * handler, a ConfirmDeleteClickListener, removes the pressed entry and reloads the view. This
 * listener keeps the history view, host and launcher so that handler can rebuild the store and
 * reload with the same arguments.
 */
package de.zentedor.tools.zxing.ui;

import de.zentedor.tools.ui.CsActivity;
import android.view.View;

import app.res.ResourceIds;
import app.resources.intents.IntentLauncher;
import base.app.core.text.Entry;
import app.text.Strings;

import de.zentedor.tools.ui.CsViewUtils;
import de.zentedor.tools.ui.adapter.RowListAdapter;
import de.zentedor.tools.ui.listener.ItemLongClickListener;

class DeleteItemListener implements ItemLongClickListener<Entry<Integer>> {
	
	final CsZxingHistoryView historyView;
	final CsActivity host;
	final IntentLauncher intentListener;
	
	DeleteItemListener(final CsZxingHistoryView historyView, final CsActivity host, final IntentLauncher intentListener) {
		super();
		this.historyView = historyView;
		this.host = host;
		this.intentListener = intentListener;
	}
	
	@Override
	public boolean onItemLongClick(final RowListAdapter<Entry<Integer>> view, final View v, final int pos, final long id, final Entry<Integer> item) {
		
		final ConfirmDeleteClickListener clickListener = new ConfirmDeleteClickListener(this, item);
		// The message and both button labels are resolved from the history view's context.
		CsViewUtils.showConfirmDialog(historyView.getContext(), Strings.stringOrEmpty(historyView.getContext(), ResourceIds.cs_question_delete_datasheet),
				Strings.stringOrEmpty(historyView.getContext(), android.R.string.yes), Strings.stringOrEmpty(historyView.getContext(), android.R.string.no), clickListener);
		// The press counts as handled once the dialog is shown; removal happens later, only if the
		// user confirms.
		return true;
	}
	
}
