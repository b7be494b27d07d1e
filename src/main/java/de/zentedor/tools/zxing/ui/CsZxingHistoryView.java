/*
 * A RelativeLayout holding a centred, full-size ListView of entries from a HistoryStore.
 * Attributes set the entry limit and sort order. The list stays empty until loadHistory receives
 * the host activity and launcher; it then builds a store, loads entries in the chosen order and
 * binds an adapter with tap and long-press handlers. After that first load, each setter reloads
 * the list at once; before it, setters only store values for the next load.
 */
package de.zentedor.tools.zxing.ui;

import de.zentedor.tools.ui.CsActivity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import app.drawable.DrawableIds;
import app.resources.Styleables;
import base.app.core.res.intents.HistoryStore;
import app.resources.intents.IntentLauncher;
import base.app.core.text.Entry;
import app.text.HexUtils;
import app.util.AndroidUtil;

import de.zentedor.tools.ui.CsTextView;
import de.zentedor.tools.ui.CsViewUtils;
import de.zentedor.tools.ui.adapter.RowListAdapter;
import de.zentedor.tools.ui.adapter.MarkerListAdapter;
import de.zentedor.tools.ui.listener.ItemClickListener;

public final class CsZxingHistoryView extends RelativeLayout {
	
	private CsActivity host;
	/**
	 * Default entry limit, replaced by the csMaxEntries attribute when present.
	 */
	private int maxEntries = 64;
	private HistoryStore.OrderType orderType = HistoryStore.OrderType.otDescending;
	private IntentLauncher intentListener = null;
	private final ListView listView;
	/**
	 * Set by loadHistory; before that, host is unset, so the setters must not reload.
	 */
	private boolean initialized = false;
	
	public CsZxingHistoryView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		listView = new ListView(getContext());
		readAttributes(attrs);
	}

	public CsZxingHistoryView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		listView = new ListView(getContext());
		readAttributes(attrs);
	}

	public CsZxingHistoryView(final Context context) {
		super(context);
		listView = new ListView(getContext());
		readAttributes(null);
	}
	
    private final IntentLauncher instantiateIntentListener(final Class<? extends IntentLauncher> clazz) {
        return AndroidUtil.ensureInstance(intentListener, clazz);
    }

    /**
     * A fresh store is built on every call from the current launcher and entry limit, so later
     * setter changes reach later loads, and the delete dialog uses this method too.
     */
    final HistoryStore createHistoryStore(final Context context) {
        final HistoryStore source = HistoryStore.create(context, intentListener);
        source.setMaxEntries(maxEntries);
        return source;
    }
    
    private final void readAttributes(final AttributeSet attrs) {
    	final TypedArray a = CsViewUtils.obtainStyledAttributes(getContext(), attrs, Styleables.CsZxingHistoryView, 0, 0);
    	// When no typed array comes back, the field defaults stay in effect.
    	if (null != a) {
    		try {
                maxEntries = a.getInt(Styleables.CsZxingHistoryView_csMaxEntries, maxEntries);
                orderType = HistoryStore.OrderType.fromValue(a.getInt(Styleables.CsZxingHistoryView_csOrderType, orderType.getValue()));
    		} finally {
    			// Recycling in finally returns the array even if reading an attribute throws.
    			a.recycle();
    		}
    	}
    	// The view is added first because addView assigns its default RelativeLayout params, which
    	// the cast on the next line depends on.
    	addView(listView);
    	final LayoutParams params = (LayoutParams) listView.getLayoutParams();
    	params.addRule(CENTER_IN_PARENT, 1);
    	listView.setLayoutParams(params);
    	listView.setDivider(CsViewUtils.getDrawable(getContext(), DrawableIds.cs_divider));
    	CsViewUtils.setLayoutSize(listView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    	// In the layout editor a centred label showing the class name is drawn above the empty
    	// list.
    	if (isInEditMode()) {
    		final CsTextView textView = new CsTextView(getContext());
    		textView.setValue(CsZxingHistoryView.class.getSimpleName());
    		addView(textView);
    		CsViewUtils.setLayoutSize(textView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    		final LayoutParams textParams = (LayoutParams) textView.getLayoutParams();
    		textParams.addRule(CENTER_IN_PARENT, 1);
    		textView.setLayoutParams(textParams);
    	}
    }
    
    public final void loadHistory(final CsActivity host, final IntentLauncher launcher) {
    	// The launcher is stored before createHistoryStore runs, because the store is built from
    	// this field.
    	this.intentListener = launcher;
    	this.host = host;
    	final MarkerListAdapter<Entry<Integer>> adapter = new MarkerListAdapter<Entry<Integer>>(host, createHistoryStore(host).load(orderType), listView, new ItemClickListener<Entry<Integer>>() {
			@Override
			public void onItemClick(final RowListAdapter<Entry<Integer>> view, final View v, final int pos, final Entry<Integer> item) {
				// A store that reports it can remove turns a tap into delete-and-reload; otherwise
				// the tap opens the entry.
				if (HistoryStore.create(host, launcher).canRemove()) {
					createHistoryStore(getContext()).remove(getContext(), item);
					loadHistory(host, launcher);
				} else {
					createHistoryStore(host).open(host, item);
				}
			}
		});
    	// A long press opens a delete confirmation instead of acting right away.
    	adapter.setItemLongClickListener(new DeleteItemListener(this, host, launcher));
    	initialized = true;
    }
    
	public final void setIntentListener(final IntentLauncher intentListener) {
		this.intentListener = intentListener;
		if (initialized) {
			loadHistory(host, this.intentListener);
		}
	}

	public final void setIntentListener(final Class<? extends IntentLauncher> intentListenerClass) {
		setIntentListener(instantiateIntentListener(intentListenerClass));
	}
	
	public final void setMaxEntries(int maxEntries) {
		this.maxEntries = HexUtils.atLeast(maxEntries, 1);
		// Reloading re-runs createHistoryStore, so the new limit takes effect immediately.
		if (initialized) {
			loadHistory(host, intentListener);
		}
	}
	
	public final void setOrderType(HistoryStore.OrderType orderType) {
		this.orderType = orderType;
		if (initialized) {
			loadHistory(host, intentListener);
		}
	}
}
