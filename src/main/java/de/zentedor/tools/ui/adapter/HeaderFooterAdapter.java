/*
 * Serves a RecyclerView whose rows are header views first, then data items, then footer views.
 * Each adapter position is mapped onto one of these three sections by subtracting the header count
 * and then the data count. Header and footer rows get view type 0 and a FrameHolder that wraps the
 * supplied view. Data rows get view type 1 and a subclass-made ItemHolder whose layout comes from
 * getItemLayoutRes. As a download listener, it redraws the whole list when a task completes.
 */
package de.zentedor.tools.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.util.AppLog;
import app.download.BaseDownloadTask;
import app.download.DownloadListener;
import app.text.ListUtil;

import de.zentedor.tools.ui.CsViewUtils;
import de.zentedor.tools.ui.common.HeaderFooterItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class HeaderFooterAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DownloadListener<String>, HeaderFooterItem {

	/**
	 * May be null, since the no-argument constructor passes null; all reads go through getItem,
	 * getDataCount or getItems.
	 */
	private List<T> items;

	private List<View> headerViews = null;

	/**
	 * Cached size of headerViews, updated only by addHeaderView; getItemCount and every position
	 * mapping read this value, not the list.
	 */
	private int headerCount = 0;

	private List<View> footerViews = null;

	private int footerCount = 0;

	private LayoutInflater inflater = null;

	private List<BaseDownloadTask<String>> listeners = null;

	protected HeaderFooterAdapter() {
		this(null);
	}

	protected HeaderFooterAdapter(List<T> paramItems) {
		items = paramItems;
	}

	// index inside the footer section, negative for header and item rows
	private final int positionFromEnd(int headerCount, int adapterPosition) {
		// Example: with 2 headers and 5 items, position 8 gives 8 - 2 - 5 = 1, the second footer,
		// and position 3 gives -4.
		return adapterPosition - headerCount - getDataCount();	
	}

	private final synchronized void removeListener(BaseDownloadTask<String> task, boolean removeAll) {
		if (!removeAll && listeners != null) {
			listeners.remove(task);
		}
	}

	/**
	 * Relies on positionFromEnd being negative for header and item rows, so only positions past
	 * the data count match.
	 */
	private final boolean isFooterPosition(int headerCount, int adapterPosition) {
		return positionFromEnd(headerCount, adapterPosition) >= 0;
	}

	/**
	 * Turns an adapter position into a data index, e.g. position 4 with 2 headers reads item 2.
	 */
	private final T getItemForPosition(int adapterPosition) {
		return getItem(adapterPosition - getHeaderCount());
	}

	@Override
	public final int getHeaderCount() {
		return headerCount;
	}

	/**
	 * The layout is inflated without a parent and appended as the last footer; the view is
	 * returned so the caller can fill it in.
	 */
	public final View addFooterLayout(Context context, int layoutId, boolean refresh) {
		View result = CsViewUtils.inflate(context, layoutId, null);
		addFooterView(result, refresh);
		return result;
	}

	/**
	 * Only the reference is stored, so later changes to the caller's list show up after the next
	 * refresh.
	 */
	public HeaderFooterAdapter<T> setItems(List<T> items, boolean refresh) {
		this.items = items;
		if (refresh) notifyDataSetChanged();
		return this;
	}

	public final void addFooterView(View view, boolean refresh) {
		if (view != null) {
			// Null views are ignored; a footer shows only after some notify call, either here when
			// refresh is true or later by the caller.
			if (footerViews == null) footerViews = new ArrayList<View>();
			footerViews.add(view);
			if (refresh) notifyDataSetChanged();
			footerCount = ListUtil.size(footerViews);
		}
	}

	@Override
	public final void onProgress(BaseDownloadTask<String> task, long totalBytes, long bytesRead) {
	}

	@Override
	public final void onComplete(BaseDownloadTask<String> task, File resultFile) {
		// The flag is true only when no file arrived and the task failed or was cancelled; the
		// list is redrawn in every case.
		removeListener(task, resultFile == null && (task.isFailed() || task.isCanceled()));
		notifyDataSetChanged();
	}

	public final void refreshItem(T object) {
		if (items != null) {
			int pos = items.indexOf(object);
			// Items missing from the list are ignored; with 1 header, an object at index 3 redraws
			// adapter position 4.
			if (pos >= 0) notifyItemChanged(getHeaderCount() + pos);
		}
	}

	@Override
	public final int getFooterCount() {
		return footerCount;
	}

	@Override
	public final int getItemViewType(int position) {
		int count = getHeaderCount();
		// Example: 1 header, 3 items, 1 footer: positions 0 and 4 give 0, positions 1 to 3 give 1.
		return position < count || isFooterPosition(count, position) ? 0 : 1;
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (AppLog.enabled) AppLog.logDebug(this, "onCreateViewHolder: " + parent + ", viewType: " + viewType);
		if (parent == null) return null;
		// Header and footer frames need no layout inflation; the view itself is attached at bind
		// time.
		if (viewType == 0) return new FrameHolder(parent.getContext());

		Context context = parent.getContext();
		// The inflater is made once from the first parent's context and reused for all later item
		// rows.
		if (inflater == null) inflater = LayoutInflater.from(context);
		if (inflater == null) return null;
		// attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
		// only for its layout params.
		View layout = inflater.inflate(getItemLayoutRes(), parent, false);
		return layout == null ? null : createItemHolder(layout);
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (AppLog.enabled) AppLog.logDebug(this, "onBindViewHolder: " + holder + ", position: " + position);
		if (holder != null) {
			if (holder instanceof FrameHolder) {
				View view = null;
				int headerCount = getHeaderCount();
				if (position < headerCount) {
					view = ListUtil.getOrNull(headerViews, position);
				} else {
					// Turns the position into a footer index; a negative result means a data row,
					// which is left unbound.
					position = positionFromEnd(headerCount, position);
					if (position >= 0) view = ListUtil.getOrNull(footerViews, position);
				}
				if (view != null) {
					((FrameHolder) holder).setContent(view);
				}
			} else if (holder instanceof ItemHolder) {
				// The header-free index is both the lookup key and the value passed to bind; a
				// null item leaves the holder's earlier content.
				position = position - getHeaderCount();
				T obj = getItem(position);
				if (obj != null) {
					((ItemHolder<T>) holder).bind(position, obj);
				}
			}
		}
	}

	public final View addHeaderLayout(Context context, int layoutId, boolean refresh) {
		View result = CsViewUtils.inflate(context, layoutId, null);
		addHeaderView(result, refresh);
		return result;
	}

	protected abstract ItemHolder<T> createItemHolder(View itemView);

	public final void addHeaderView(View view, boolean refresh) {
		if (view != null) {
			if (headerViews == null) headerViews = new ArrayList<>();
			headerViews.add(view);
			if (refresh) notifyDataSetChanged();
			headerCount = ListUtil.size(headerViews);
		}
	}

	@Override
	public final void onCompleteInBackground(BaseDownloadTask<String> task, File resultFile) {
	}

	@Override
	public final int getItemCount() {
		return getHeaderCount() + getDataCount() + getFooterCount();
	}

	/**
	 * for results without header / footer
	 */
	protected T getItem(int pos) {
		// Override point for subclasses that do not keep their data in the stored list; pos never
		// counts headers.
		return ListUtil.getOrNull(items, pos);
	}

	/**
	 * amount of data results without header / footer
	 */
	protected int getDataCount() {
		return ListUtil.size(items);
	}
	
	protected abstract int getItemLayoutRes();
	
	protected List<T> getItems() {
		return items;
	}

	/**
	 * Wraps each header or footer in a fresh FrameLayout, so the same view can move between
	 * recycled holders.
	 */
	private static final class FrameHolder extends RecyclerView.ViewHolder {

		FrameHolder(Context context) {
			super(new FrameLayout(context));
		}

		/**
		 * Clears the frame before adding, because a recycled frame may still hold an earlier
		 * header or footer. The added view is first detached from any earlier parent, since
		 * addView throws otherwise.
		 */
		final void setContent(View view) {
			if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
			((FrameLayout) itemView).removeAllViews();
			((FrameLayout) itemView).addView(view);
		}

	}

	public static abstract class ItemHolder<T> extends RecyclerView.ViewHolder {

		protected final HeaderFooterAdapter<T> owner;

		protected ItemHolder(HeaderFooterAdapter<T> paramOwner, View itemView) {
			super(itemView);
			owner = paramOwner;
		}

		protected abstract void bind(int pos, T item);

		protected final <E extends View> E findView(int id) {
			// Unchecked cast: a view of another type fails with ClassCastException where the
			// caller assigns the result.
			return (E) itemView.findViewById(id);
		}

		protected final Context getContext() {
			return itemView.getContext();
		}

		protected final T getItem() {
			// Reads the holder's current adapter position, so the result follows inserts or
			// removals made after binding.
			return owner.getItemForPosition(getAdapterPosition());
		}

	}

}
