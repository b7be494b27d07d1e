/*
 * Stand-in for the android-wheel widget library (not served by the Maven registry): its
 * WheelView, under the minified names the app calls. A plain scrolling list: the row that
 * stops in the middle, or the row tapped, becomes the current item.
 */
package c.a.d.a.a;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import c.a.d.a.a.h.b_2;

/**
 * A ListView that draws the rows of the wheel adapter and makes the tapped row, or the row stopped
 * in the middle after scrolling, the current item; the library's WheelView instead extends View
 * and draws and scrolls its items itself.
 */
public class g extends ListView {

	private b_2 viewAdapter;
	private int currentItem = 0;
	private int visibleItems = 5;
	private int rowHeight = 0;
	private boolean scrolling = false;
	private final ArrayList<c.a.d.a.a.b_2> changingListeners = new ArrayList<>();
	private final ArrayList<d> scrollingListeners = new ArrayList<>();

	private final BaseAdapter rows = new BaseAdapter() {
		@Override
		public int getCount() {
			return viewAdapter != null ? viewAdapter.a() : 0;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			return viewAdapter.a(position, convertView, parent);
		}
	};

	private final DataSetObserver adapterObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			rows.notifyDataSetChanged();
		}
	};

	public g(Context context) {
		super(context);
		init();
	}

	public g(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setChoiceMode(CHOICE_MODE_SINGLE);
		setVerticalScrollBarEnabled(false);
		setAdapter(rows);
		setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				setCurrentItem(position);
			}
		});
		setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (scrollState != SCROLL_STATE_IDLE) {
					if (!scrolling) {
						scrolling = true;
						for (d listener : new ArrayList<>(scrollingListeners)) listener.b(g.this);
					}
				} else if (scrolling) {
					// the row in the middle becomes current
					int position = pointToPosition(getWidth() / 2, getHeight() / 2);
					if (position != INVALID_POSITION) setCurrentItem(position);
					scrolling = false;
					for (d listener : new ArrayList<>(scrollingListeners)) listener.a(g.this);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
		});
	}

	public void setViewAdapter(b_2 adapter) {
		if (viewAdapter != null) viewAdapter.unregisterDataSetObserver(adapterObserver);
		viewAdapter = adapter;
		if (adapter != null) adapter.registerDataSetObserver(adapterObserver);
		rows.notifyDataSetChanged();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * An index outside the items is ignored.
	 */
	public void setCurrentItem(int index) {
		rows.notifyDataSetChanged();
		// An out-of-range index is simply dropped here, while the library's WheelView wraps such
		// an index around when the wheel is set cyclic.
		if (index < 0 || index >= rows.getCount()) return;
		int old = currentItem;
		currentItem = index;
		setItemChecked(index, true);
		setSelectionFromTop(index, rowHeight * (visibleItems / 2));
		if (old != index) {
			for (c.a.d.a.a.b_2 listener : new ArrayList<>(changingListeners)) listener.a(this, old, index);
		}
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
	}

	public void a(c.a.d.a.a.b_2 listener) {
		changingListeners.add(listener);
	}

	public void a(d listener) {
		scrollingListeners.add(listener);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// the height shows visibleItems rows
		if (rowHeight == 0 && rows.getCount() > 0) {
			View row = rows.getView(0, null, this);
			row.measure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.AT_MOST),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			rowHeight = row.getMeasuredHeight();
			if (currentItem >= 0) setSelectionFromTop(currentItem, rowHeight * (visibleItems / 2));
		}
		if (rowHeight > 0) {
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(rowHeight * visibleItems, MeasureSpec.EXACTLY);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

}
