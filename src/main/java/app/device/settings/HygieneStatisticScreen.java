/*
 * Shows hygiene-flushing statistics for one device in two element views. start stores the device
 * name, code, entity id, device kind and variant. attach reads the name and the two enums, and
 * loadData reads the code and id to start a FlushingVolumeRequest that reports to onDataReceived.
 * bindViews takes the MeasureSet response, decides which element view shows which pair of measures
 * and whether each is visible, and hides both when no request exists. interrupt cancels the loader
 * and nulls it.
 */
package app.device.settings;

import de.zentedor.tools.ui.CsSubpageActivity;
import android.content.Context;
import android.widget.TextView;

import app.device.type.DeviceKind;
import app.device.type.DeviceVariant;
import app.download.BaseDownloadTask;
import app.hygiene.flush.MeasureSet;
import app.report.loader.FlushingVolumeRequest;
import app.report.loader.RequestFactory;
import app.resources.Ids;
import app.resources.Layouts;
import app.text.Strings;
import app.ui.subpages.ReflectionSubpage;
import app.util.ArgumentBundle;
import app.util.ExtraBundle;

import de.zentedor.syr.connect.sc.ui.view.UiStatisticHygieneElementView;
import de.zentedor.syr.connect.ui.activity.UiSubpageReflectionActivity;
import de.zentedor.tools.ui.CsViewUtils;

/**
 * statistik der hygienespuelungen eines geraetes
 */
public final class HygieneStatisticScreen
extends ReflectionSubpage
{
	private static final int extraKeyTitle = Ids.intent_extra_id_string_1;

	private static final int extraKeyProject = Ids.intent_extra_id_string_2;

	private static final int extraKeyDevice = Ids.intent_extra_id_string_3;

	/**
	 * The two enum keys carry the DeviceKind and the DeviceVariant; they are read in attach, not
	 * in loadData.
	 */
	private static final int extraKeyFilter = Ids.intent_extra_id_enum_1;

	private static final int extraKeyEnum = Ids.intent_extra_id_enum_2;

	/** anfrage der spuelmengenstatistik */
	private FlushingVolumeRequest loader;

	/** geraeteart */
	private DeviceKind filterType = DeviceKind.dkUnknown;

	/** geraetevariante */
	private DeviceVariant kindType = DeviceVariant.dkvUnknown;

	/** bezeichnung des geraets */
	private String deviceName = null;

	// //////////////////////////////////////////////////////////////////
	// fenster erzeugen
	// //////////////////////////////////////////////////////////////////

	public static void start(
			Context context, String deviceName, String code, String entityId,
			DeviceKind filterName, DeviceVariant kindId)
	{
		final ArgumentBundle data = UiSubpageReflectionActivity.buildArgs(context);

		data.put(extraKeyDevice, deviceName);
		data.put(extraKeyTitle, code);
		data.put(extraKeyProject, entityId);
		data.put(extraKeyFilter, filterName);
		data.put(extraKeyEnum, kindId);

		UiSubpageReflectionActivity.startSubpage(context, HygieneStatisticScreen.class, data);
	}

	// //////////////////////////////////////////////////////////////////
	// initialisierung
	// //////////////////////////////////////////////////////////////////

	@Override
	protected void loadData() {
		final ExtraBundle data = getExtras();

		final String code = data.getString(extraKeyTitle);
		final String projectLinkId = data.getString(extraKeyProject);

		// Without both code and id no request starts, loader remains null, and onDataReceived is
		// called directly with false.
		if (Strings.isNotEmpty(code)
				&& Strings.isNotEmpty(projectLinkId))
		{
			loader = RequestFactory.createFlushingVolumeRequest(getPageContext(), projectLinkId, code, this::onDataReceived);
			loader.start();
		}
		else
			onDataReceived(this, false);
	}

	@Override
	protected void bindViews() {
		final TextView deviceNameView = (TextView) findView(Ids.tvScStatisticHygieneDeviceName);
		UiStatisticHygieneElementView view1 = (UiStatisticHygieneElementView) findView(Ids.hevStatisticHygieneElement1);
		UiStatisticHygieneElementView view2 = (UiStatisticHygieneElementView) findView(Ids.hevStatisticHygieneElement2);

		CsViewUtils.setText(deviceNameView, deviceName);

		// A missing loader, because the ids were missing or the load was interrupted, hides both
		// elements.
		if (loader == null)
			CsViewUtils.setViewsVisible(false, view1, view2);
		else {
			final MeasureSet data = loader.getResponse();
			// For a hygiene module the two references are swapped. The second layout element then
			// receives the primary and secondary values with the last flag false, and the first
			// receives the tertiary and quaternary values with true. The same between flag is
			// passed to both binds.
			final boolean between = filterType.isHygienemodul();
			UiStatisticHygieneElementView view;

			// beim hygienemodul werden die beiden anzeigen vertauscht
			if (between) {
				view = view1;
				view1 = view2;
				view2 = view;
			}

			// Visibility is set after the swap. allowsWith therefore decides the view that shows
			// primary and secondary, and isCompatibleWith decides the one that shows tertiary and
			// quaternary, whichever layout element that is.
			CsViewUtils.showIf(filterType.allowsWith(kindType), view1);
			CsViewUtils.showIf(filterType.isCompatibleWith(kindType), view2);

			if (view1 != null)
				view1.bindStatistics(data.getPrimary(), data.getSecondary(), between, false);

			if (view2 != null)
				view2.bindStatistics(data.getTertiary(), data.getQuaternary(), between, true);
		}
	}

	@Override
	protected boolean hasRefresh() {
		return true;
	}

	@Override
	public void attach(CsSubpageActivity<?> args) {
		super.attachModal(args, true);

		final ExtraBundle data = args.getExtras();

		deviceName = data.getString(extraKeyDevice);
		// The current field value, dkUnknown or dkvUnknown at first, is passed as the fallback to
		// getEnum.
		filterType = data.getEnum(extraKeyFilter, filterType);
		kindType = data.getEnum(extraKeyEnum, kindType);
	}

	// //////////////////////////////////////////////////////////////////
	// beenden
	// //////////////////////////////////////////////////////////////////

	@Override
	public void interrupt() {
		// Clearing the field before interrupting lets a later bindViews find no loader and hide
		// both elements.
		if (loader != null) {
			final BaseDownloadTask download = loader;

			loader = null;
			download.interrupt();
		}

		super.interrupt();
	}

	@Override
	protected int getLayoutResId() {
		return Layouts.lay_v2019_sc_statistic_hygiene;
	}
}
