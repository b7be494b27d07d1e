/*
 * List subpage that requests paired data for the given title and default value through
 * RequestFactory, with this page as callback. It shows the items of the shared ProductPageSet in a
 * ListView. It has no text resource and reports that it needs no refresh. onSetup binds a new
 * ProductListAdapter to the list without keeping it in a field.
 */
package app.ui.subpages;

import android.widget.ListView;

import app.qr.pages.ProductPageSet;
import app.report.loader.RequestFactory;
import app.resources.Ids;
import app.resources.Layouts;
import app.ui.adapters.ProductListAdapter;
import de.zentedor.syr.connect.ui.activity.UiSubpageActivity;

public final class SimpleListSubpage extends SubpageBase {

	private final String title, defaultValue;
	
	public SimpleListSubpage(UiSubpageActivity owner, String title, String defaultValue) {
		super(owner, true);
		this.title = title;
		this.defaultValue = defaultValue;
	}

	@Override
	protected int getTextResId() {
		return 0;
	}

	@Override
	protected final boolean needsRefresh() {
		return false;
	}

	@Override
	protected void onLoad() {
		RequestFactory.sendPairRequest(getContext(), title, this, defaultValue);
	}

	@Override
	public boolean isEnabled2() {
		return false;
	}

	@Override
	protected void onSetup() {
		ListView list = findListView(Ids.cs_lvSimple);
		new ProductListAdapter(getHost(), ProductPageSet.getInstance(getContext()).getItems(), list);
	}

	@Override
	protected int getLayoutResId() {
		return Layouts.cs_lay_simple_listview;
	}
}
