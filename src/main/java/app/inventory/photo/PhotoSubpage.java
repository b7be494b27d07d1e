/*
 * Shows the photos attached to the active report, lets the user add more from the camera or the
 * gallery, and deletes one after a confirm dialog. The photo list comes from
 * IsiSheetPdfGenerator's default instance when that is enabled, otherwise from
 * WaterInspectionReport's, and every read or write here chooses between them the same way.
 * loadPhotoItems turns that list into numbered rows. The footer rows start a camera or gallery
 * request, onActivityResult saves the result, appends its Uri and swaps in a fresh adapter, and
 * onItemClick removes a photo by row index and reloads the page.
 */
package app.inventory.photo;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import app.resources.ColorResources;
import app.isi.sheet.pdf.IsiSheetPdfGenerator;
import app.product.dimensions.WaterInspectionReport;
import app.resources.Dimens;
import app.resources.Ids;
import app.resources.Layouts;
import app.resources.StringIds;
import app.text.FileShareHelper;
import app.text.ListItem;
import app.text.Strings;
import app.text.callback.Callback;
import app.ui.subpages.SubpageBase;

import de.zentedor.syr.connect.ui.activity.UiSubpageActivity;
import de.zentedor.tools.ui.CsSimpleRowView;
import de.zentedor.tools.ui.CsViewUtils;
import de.zentedor.tools.ui.adapter.ItemImageProvider;
import de.zentedor.tools.ui.adapter.RowListAdapter;
import de.zentedor.tools.ui.listener.ItemClickListener;
import de.zentedor.tools.ui.adapter.MarkerListAdapter;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class PhotoSubpage
	extends SubpageBase
	implements View.OnClickListener,
	ItemClickListener<ListItem>, ItemImageProvider<ListItem>
{
	
	/**
	 * Set in onSetup; onActivityResult only checks it to know setup has run before it rebuilds the
	 * list.
	 */
	private MarkerListAdapter				listAdapter;
	private CsSimpleRowView					takePhotoRow;
	private CsSimpleRowView					pickGalleryRow;
	private ListView						listView;

	public PhotoSubpage(UiSubpageActivity actx)
	{
		super(actx);
	}

	/**
	 * Inflates the add-photo footer without a parent and makes this page the click listener of
	 * both rows, filling takePhotoRow and pickGalleryRow along the way.
	 */
	private View createFooterView()
	{
		View result = LayoutInflater.from(getContext())
			.inflate(Layouts.lay_inv_sh_photo_add, null);

		takePhotoRow = (CsSimpleRowView) result.findViewById(Ids.srvInvShAddPhotoNew);
		pickGalleryRow = (CsSimpleRowView) result.findViewById(Ids.srvInvShAddPhotoGallery);

		CsViewUtils.setClickListener(this, pickGalleryRow, takePhotoRow);

		return result;
	}

	@Override
	protected final int getTextResId()
	{
		return 0;
	}

	@Override
	protected final int getLayoutResId()
	{
		return Layouts.cs_lay_simple_listview;
	}

	@Override
	protected final boolean needsRefresh() {
		return false;
	}

	@Override
	protected final void onLoad() {
	}

	@Override
	public final boolean isEnabled2() {
		return false;
	}

	@Override
	protected final void onSetup()
	{
		// The footer is added to the list view before the adapter is built on that view.
		listView = (ListView) findView(Ids.cs_lvSimple);
		listView.addFooterView(createFooterView());
		listAdapter = new MarkerListAdapter<ListItem>(getActivity(), loadPhotoItems(), listView, this, this);
	}
	
	/**
	 * Builds one row per stored Uri, in list order, with the Uri as both tag and data; titles
	 * count from 1, so three photos get the photo label followed by 1, 2 and 3. Row positions
	 * therefore equal list indexes, which onItemClick relies on.
	 */
	private final List<ListItem<Uri>> loadPhotoItems()
	{
		List<ListItem<Uri>> result = new ArrayList<ListItem<Uri>>();

		ListItem<Uri> item;
		List<Uri> photoList = IsiSheetPdfGenerator.getDefaultInstance().isEnabled() ? IsiSheetPdfGenerator.getDefaultInstance().getImageUris() : WaterInspectionReport.getDefaultInstance().getImageUris();
		int photoNumber = 1;
		for (Uri photo : photoList)
		{
			item = new ListItem<Uri>();
			item.setTag(photo);
			item.setTitle(Strings.stringOrEmpty(getContext(), StringIds.photo) + " " + photoNumber);
			item.setData(photo);
			result.add(item);
			photoNumber++;
		}

		return result;
	}

	@Override
	public int getIconResId(ArrayAdapter aadapter, ListItem aitem, int apos)
	{
		return 0;
	}

	@Override
	public int getTextColor(ArrayAdapter aadapter, Object aitem, int apos)
	{
		return getContext().getResources().getColor(ColorResources.cs_clr_standard_text);
	}

	@Override
	public int getBackgroundColor(ArrayAdapter aadapter, Object aitem, int apos)
	{
		return 0;
	}

	@Override
	public void onItemClick(final RowListAdapter<ListItem> alistener, View aview, final int aidx, ListItem aitem)
	{
		// The active report is read before the dialog opens, so the removal acts on the list
		// chosen at click time; aid 0 is treated as the confirm button.
		final boolean enabled = IsiSheetPdfGenerator.getDefaultInstance().isEnabled();
		CsViewUtils.showConfirmDialog(getContext(), Strings.stringOrEmpty(getContext(), StringIds.delete_photo), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface adialog, int aid) {
				if (aid == 0)
				{
					List<Uri> photoList = enabled ? IsiSheetPdfGenerator.getDefaultInstance().getImageUris() : WaterInspectionReport.getDefaultInstance().getImageUris();
					// aidx is an int, so this calls List.remove(int) and deletes by position, not
					// by matching a Uri.
					photoList.remove(aidx);
					// A new page lists the photos that are left.
					getHost().reloadPage();
				}
			}
		}, Strings.stringOrEmpty(getContext(), StringIds.bestaetigen), Strings.stringOrEmpty(getContext(), StringIds.abbrechen));
	}

	@Override
	public int getTextStyle(ArrayAdapter aadapter, Object aitem, int apos)
	{
		return 0;
	}

	/**
	 * Ignores the stream and shows the row's Uri directly, forcing the view to a square of
	 * dim_photo_size pixels; it returns true in every case.
	 */
	@Override
	public boolean loadImageFromStream(ArrayAdapter aadapter, ImageView aview, InputStream ais, ListItem aitem, int apos)
	{
		int imgSize = CsViewUtils.getDimensionPx(getContext(), Dimens.dim_photo_size);
		aview.getLayoutParams().height = imgSize;
		aview.getLayoutParams().width = imgSize;
		aview.setImageURI(((Uri) aitem.getData()));
		aview.requestLayout();
		return true;
	}

	@Override
	public boolean loadImageResource(ArrayAdapter aadapter, ImageView aview, int aresId,
		boolean acomplete, ListItem aitem, int alevel)
	{
		// we don't use resources
		return false;
	}

	@Override
	public void onClick(View aview)
	{
		// Codes 3617 and 3618 are the ones onActivityResult checks; 3596 is also handed to the
		// save step there.
		if (aview != null)
		{
			if (aview == takePhotoRow)
			{
				// 3617: camera request, 3596: save request
				FileShareHelper.takePhoto(getActivity(), 3617, 3596);
			}
			else if (aview == pickGalleryRow)
			{
				// 3618: gallery request
				FileShareHelper.pickFromGallery(getActivity(), 3618);
			}
		}
	}

	@Override
	public void onActivityResult(int arequestCode, int aresultCode, Intent aintent)
	{
		// Results that are not OK are dropped; among OK results, only codes 3617 and 3618 lead to
		// a save, and both use the same callback.
		if (aresultCode == Activity.RESULT_OK)
		{
			// adds the saved photo and rebuilds the list
			Callback<Uri> callback = new Callback<Uri>()
			{
				@Override
				public void onResult(Uri result)
				{
					List<Uri> photoList =
						(IsiSheetPdfGenerator.getDefaultInstance().isEnabled() ? IsiSheetPdfGenerator.getDefaultInstance().getImageUris() : WaterInspectionReport.getDefaultInstance().getImageUris());
					photoList.add(result);
					// The new adapter is built from a fresh loadPhotoItems, so the added photo
					// shows up with the next number.
					if (listAdapter != null)
					{
						CsViewUtils.replaceAdapter(
							listView, 
							new MarkerListAdapter<ListItem>(
								getActivity(), loadPhotoItems(), listView,
								PhotoSubpage.this, PhotoSubpage.this));
					}
				}
			};

			if (arequestCode == 3617)
			{
				// photo taken with the camera
				FileShareHelper.savePhoto(getActivity(), true, 3596,
					callback);
			}
			else if (arequestCode == 3618)
			{
				// photo picked from the gallery
				FileShareHelper.savePhotoFromIntent(getActivity(), aintent, true, 3596,
					callback);
			}
		}
	}

	@Override
	public void onPause()
	{
		super.onPause();
	}

}
