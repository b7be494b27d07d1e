package app.device.list;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import connect.stub.ConnectSettings;
import app.report.loader.cache.entry.ContactEntry;
import app.report.loader.cache.entry.UserRole;
import app.device.dkv.DeviceInfo;
import app.suite.connect.client.device.screens.settings.ProjectDetailsFragment;
import app.resources.Layouts;
import app.util.AppLog;
import app.util.ResourceRef;
import app.text.ListUtil;
import app.text.Strings;

import de.zentedor.tools.ui.ActivityHost;
import de.zentedor.tools.ui.CsViewUtils;
import de.zentedor.tools.ui.adapter.HeaderFooterAdapter;
import de.zentedor.tools.ui.result.ResultData;
import de.zentedor.tools.ui.result.ResultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Liste, die die vorhandenen Projekte in der ProjectOverview anzeigt.
 */
public final class ProjectOverviewList extends HeaderFooterAdapter<ContactEntry> implements ResultHandler {
	private final ResourceRef requestKey;
	private final UserRole sourceInfo;
	private final List<ContactEntry> items2;
	/**
	 * Holds the id of the latest search. It is read and written only through the synchronized
	 * methods below, because the searches run on their own threads.
	 */
	private int searchState = Integer.MIN_VALUE;

	/**
	 * Erzeugt die Liste.
	 *
	 * @param key
	 *        Request-Key für die Detailansicht
	 * @param data
	 *        Datenobjekt, das die Inhalte liefert
	 */
	public ProjectOverviewList(final ResourceRef key, final ConnectSettings data) {
		super();
		this.requestKey = key;
		// With null data the list is empty and sourceInfo stays null, so showDetails opens
		// nothing.
		this.sourceInfo = data == null ? null : data.getUser();
		this.items2 = data == null ? new ArrayList<>() :
				data.getSettings().getChildren();
		this.setItems(this.items2, false);
	}

	/**
	 * Sucht einen Eintrag.
	 *
	 * @param id
	 *        Name des Eintrags
	 * @return ermittelter Eintrag oder null
	 */
	private ContactEntry findItem(final String id) {
		// Trims the search name and compares it case-insensitively with the entry name after
		// Strings.trimAll, so differences in spacing or case still match. A null id throws here.
		final var realName = id.trim();
		// Suche nur in der Originalliste
		for (int i = items2.size() - 1; i >= 0; i--) {
			final var item = items2.get(i);
			if (Strings.equalsIgnoreCase(realName, Strings.trimAll(item
					.getName()))) {
				return item;
			}
		}
		return null;
	}

	/**
	 * Öffnet die Informationen zu einem Eintrag.
	 *
	 * @param activity
	 *        aktuelle Activity
	 * @param item
	 *        ausgewählter Eintrag
	 * @param subpage
	 *        Subpage
	 */
	private void showDetails(final Activity activity, final ContactEntry item,
							 final String subpage) {
		if (sourceInfo != null) {
			ProjectDetailsFragment.start(activity,
					requestKey,
					false,
					item.getId(), sourceInfo, subpage);
		}
	}

	/**
	 * Führt die eigentliche Suche durch, die Liste wird angepasst.
	 *
	 * @param activity
	 *        aktuelle Activity
	 * @param text
	 *        Suchtext
	 * @param id
	 *        Identifier des Suchauftrags
	 */
	private void applySearch(final Activity activity, final String text, final int id) {
		// Filters a copy so that items2 keeps every entry. Later searches and onResult rely on
		// items2 staying unfiltered.
		final List<ContactEntry> copy = new ArrayList<>(items2);
		ContactEntry.filterByText(copy, text);
		// A newer filterInBackground call may have raised searchState while this search was
		// filtering. A stale result is dropped here and checked again on the UI thread, so an
		// older search can never overwrite a newer one.
		if (getItemForPosition(id) && !activity.isFinishing()) {
			CsViewUtils.runOnUiThread(activity, new Runnable() {
				@Override
				public void run() {
					if (getItemForPosition(id)) {
						setItems(copy, true);
					}
				}
			});
		}
	}

	private int indexOfItem(final String id) {
		// An empty id matches nothing. Otherwise this returns the first entry in items2 with an
		// equal id.
		if (Strings.isEmpty((CharSequence) id)) {
			return -1;
		}
		for (int i = 0, size = items2.size(); i < size; i++) {
			if (Strings.equalsNullSafe(items2.get(i).getId(), id)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Öffnet einen gefundenen Eintrag. Diese Methode ist nicht für Main-Thread.
	 *
	 * @param activity
	 *        aktuelle Activity
	 * @param info
	 *        zu öffnender Eintrag
	 */
	private void openFound(final Activity activity, final DeviceInfo info) {
		// This runs on the background thread. The activity is checked again on the UI thread
		// because it may finish before the Runnable runs.
		final ContactEntry item = findItem(info.getFirst());
		if (item != null && !activity.isFinishing()) {
			CsViewUtils.runOnUiThread(activity, new Runnable() {
				@Override
				public void run() {
					if (!activity.isFinishing()) {
						showDetails(activity, item, info.getSecond());
					}
				}
			});
		}
	}

	/**
	 * Liefert, ob die angeforderte Suche die aktuelle Suche darstellt.
	 *
	 * @param id
	 *        ID der Suche
	 * @return true, wenn das so ist
	 */
	private synchronized boolean getItemForPosition(final int id) {
		if (searchState == id) {
			return true;
		}
		if (AppLog.enabled) {
			AppLog.logInfo(this, "inactive search state: " + id);
		}
		return false;
	}

	/**
	 * Liefert den Identifier der nächsten Suche.
	 *
	 * @return Identifier der nächsten Suche
	 */
	private synchronized int nextSearchId() {
		searchState++;
		// Wraps before reaching MAX_VALUE. After MIN_VALUE the ids start again at MIN_VALUE + 1,
		// and MAX_VALUE is never handed out.
		if (searchState == Integer.MAX_VALUE) {
			searchState = Integer.MIN_VALUE;
		}
		return searchState;
	}

	/**
	 * Öffnet einen Eintrag im Hintergrund.
	 *
	 * @param activity
	 *        aktuelle Activity
	 * @param info
	 *        zu öffnender Eintrag
	 */
	public void openInBackground(final Activity activity, final DeviceInfo info) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				openFound(activity, info);
			}
		}).start();
	}

	/**
	 * Führt die Suche auf den Items durch, ohne dass der Main-Thread blockiert
	 * wird. Die Suche wird ignoriert, wenn die Activity beendet wird. Verhindert
	 * auch das Überholen.
	 *
	 * @param activity
	 *        aktuelle Activity
	 * @param text
	 *        Suchtext
	 */
	public void filterInBackground(final Activity activity, final String text) {
		final int searchId = nextSearchId();
		new Thread(new Runnable() {
			@Override
			public void run() {
				if (getItemForPosition(searchId) && !activity.isFinishing()) {
					applySearch(activity, text, searchId);
				}
			}
		}).start();
	}

	@Override
	public boolean onResult(final ActivityHost internalActivity,
							final int requestCode, final int resultCode,
							final ResultData data) {
		if (requestCode == this.requestKey.resolve(internalActivity)) {
			if (resultCode == Activity.RESULT_OK) {
				// Der Eintrag wurde geändert
				final ContactEntry item = ProjectDetailsFragment.getResult(data);
				if (item != null) {
					final ContactEntry toRefresh;
					final int listIndex = indexOfItem(item.getId());
					if (ListUtil.isValidIndex(items2, listIndex)) {
						final ContactEntry entry = ListUtil.getOrNull(items2, listIndex);
						List<ContactEntry> items = getItems();
						final int itemIndex = ListUtil.indexOf(items, entry);
						// Erst die Liste ergänzen in älterer Referenz
						if (items != items2) {
							this.items2.set(listIndex, item);
						}
						// Jetzt die Items-Liste
						if (ListUtil.isValidIndex(items, itemIndex)) {
							items.set(itemIndex, item);
							toRefresh = item;
						} else {
							toRefresh = null;
						}
					} else {
						toRefresh = null;
					}
					if (toRefresh != null) {
						this.refreshItem(toRefresh);
					}
				}
			}
			// Any result carrying this request code counts as handled, even a cancel or a missing
			// entry.
			return true;
		}
		return false;
	}

	@Override
	protected ProjectHolder createItemHolder(
			final View view) {
		return new ProjectHolder(this, view);
	}

	@Override
	protected int getItemLayoutRes() {
		return Layouts.row_v2019_sc_project_ov;
	}

	private static final class ProjectHolder extends
			HeaderFooterAdapter.ItemHolder<ContactEntry> implements View.OnClickListener {
		ProjectHolder(final ProjectOverviewList owner, final View view) {
			super(owner, view);
			view.setOnClickListener(this);
		}

		@Override
		protected void bind(final int position, final ContactEntry content) {
			final View textView = this.itemView;
			// The row layout's root view is expected to be the TextView. Any other view type stays
			// empty.
			if (textView instanceof TextView) {
				CsViewUtils.setText((TextView) textView, content.getName());
			}
		}

		@Override
		public void onClick(final View v) {
			final ContactEntry item = this.getItem();
			if (item != null) {
				final Activity activity = CsViewUtils.findActivity(getContext());
				if (activity != null) {
					final ProjectOverviewList list = (ProjectOverviewList) owner;
					list.showDetails(activity, item, null);
				}
			}
		}
	}
}
