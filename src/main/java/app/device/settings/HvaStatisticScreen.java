/*
 * Shows filling-volume statistics for one device. start packs the device name, code and entity id
 * into the subpage arguments, and loadData reads them back. When code and id are both non-empty,
 * loadData starts a FillingVolumeRequest whose callback is onDataReceived. bindViews fills the
 * value rows and the chart image from the request's ImageSettings response, or clears them while
 * no request exists. The loader field is the state these methods share: interrupt cancels it and
 * nulls it, which sends a later bindViews down the empty path.
 */
package app.device.settings;

import de.zentedor.tools.ui.CsSubpageActivity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import app.download.BaseDownloadTask;
import app.hygiene.flush.ImageSettings;
import app.report.loader.FillingVolumeRequest;
import app.report.loader.RequestFactory;
import app.resources.Ids;
import app.resources.Layouts;
import app.text.Strings;
import app.ui.subpages.ReflectionSubpage;
import app.util.ArgumentBundle;
import app.util.ExtraBundle;

import de.zentedor.syr.connect.sc.ui.view.UiScDevicesOvItemDescriptionItemView;
import de.zentedor.syr.connect.ui.activity.UiSubpageReflectionActivity;
import de.zentedor.tools.ui.CsViewUtils;

/**
 * statistik der fuellmengen eines geraetes
 */
public final class HvaStatisticScreen
extends ReflectionSubpage
{
	/**
	 * The title key carries the code argument and the project key carries the entity id; start and
	 * loadData must use the same key for each value.
	 */
	private static final int extraKeyTitle = Ids.intent_extra_id_string_1;

	private static final int extraKeyProject = Ids.intent_extra_id_string_2;

	private static final int extraKeyDevice = Ids.intent_extra_id_string_3;

	/** anfrage der fuellmengenstatistik */
	private FillingVolumeRequest loader;

	/** bezeichnung des geraets */
	private String deviceName = null;

	public static void start(
			Context context, String deviceName, String code, String entityId)
	{
		final ArgumentBundle data = UiSubpageReflectionActivity.buildArgs(context);

		data.put(extraKeyDevice, deviceName);
		data.put(extraKeyTitle, code);
		data.put(extraKeyProject, entityId);

		UiSubpageReflectionActivity.startSubpage(context, HvaStatisticScreen.class, data);
	}

	@Override
	protected void loadData() {
		final ExtraBundle data = getExtras();

		deviceName = data.getString(extraKeyDevice);

		final String code = data.getString(extraKeyTitle);
		final String projectLinkId = data.getString(extraKeyProject);

		// Both identifiers are required. If either is null or empty, no request is made, loader
		// stays null, and onDataReceived is called directly with false instead of through a
		// request callback.
		if (Strings.isNotEmpty(code)
				&& Strings.isNotEmpty(projectLinkId))
		{
			final Context context = getPageContext();

			// The chart size from StatisticPage.computeChartSize is passed along with the ids, and
			// completion is reported through onDataReceived.
			loader =
					RequestFactory.createFillingVolumeRequest(
							context, projectLinkId, code, StatisticPage.computeChartSize(context), this::onDataReceived);
			loader.start();
		}
		else
			onDataReceived(this, false);
	}

	@Override
	protected void bindViews() {
		final TextView deviceNameView = (TextView) findView(Ids.tvScStatisticHvaDeviceName);
		final ImageView imageView = (ImageView) findView(Ids.ivScStatisticHva);
		final UiScDevicesOvItemDescriptionItemView teilnehmerView = (UiScDevicesOvItemDescriptionItemView) findView(Ids.divScStatisticHvaFillVolumeLast);
		final UiScDevicesOvItemDescriptionItemView fuellmengeView = (UiScDevicesOvItemDescriptionItemView) findView(Ids.divScStatisticHvaFillVolumeCumulatedCurrentYear);
		final UiScDevicesOvItemDescriptionItemView salzhmengeView = (UiScDevicesOvItemDescriptionItemView) findView(Ids.divScStatisticHvaFillVolumeCumulatedLastYear);
		final UiScDevicesOvItemDescriptionItemView messpunkteView = (UiScDevicesOvItemDescriptionItemView) findView(Ids.divScStatisticHvaCountTotal);
		final UiScDevicesOvItemDescriptionItemView auffuellungenView = (UiScDevicesOvItemDescriptionItemView) findView(Ids.divScStatisticHvaCountFillings);

		CsViewUtils.setText(deviceNameView, deviceName);

		// A null loader means either the ids were missing or the request was interrupted; all five
		// value rows are cleared and the image is removed.
		if (loader == null) {
			UiScDevicesOvItemDescriptionItemView.clearValues(
					teilnehmerView, fuellmengeView, salzhmengeView, messpunkteView, auffuellungenView);
			CsViewUtils.setImage(imageView, (Drawable) null);
		}
		else {
			// Each ImageSettings getter feeds the row it is paired with here. Offset X, margin X
			// and margin Y are bound as unit values. Height and width in pixels are bound as
			// integers, and the bitmap goes to the image.
			final ImageSettings settings = loader.getResponse();

			if (teilnehmerView != null)
				teilnehmerView.setUnitValue(settings.getOffsetX(), false);

			if (fuellmengeView != null)
				fuellmengeView.setUnitValue(settings.getMarginX(), false);

			if (salzhmengeView != null)
				salzhmengeView.setUnitValue(settings.getMarginY(), false);

			if (messpunkteView != null)
				messpunkteView.setValueForInt(settings.getHeightPx(), null, false);

			if (auffuellungenView != null)
				auffuellungenView.setValueForInt(settings.getWidthPx(), null, false);

			if (imageView != null)
				imageView.setImageBitmap(settings.getImageBitmap());
		}
	}

	@Override
	protected boolean hasRefresh() {
		return true;
	}

	@Override
	public void attach(CsSubpageActivity<?> args) {
		super.attachModal(args, true);
	}

	@Override
	public void interrupt() {
		// The field is cleared before the download is interrupted, so anything that runs during or
		// after the interruption, including a later bindViews, finds no loader.
		if (loader != null) {
			final BaseDownloadTask download = loader;

			loader = null;
			download.interrupt();
		}

		super.interrupt();
	}

	@Override
	protected int getLayoutResId() {
		return Layouts.lay_v2019_sc_statistic_hva;
	}
}
