/*
 * Shows statistics for one device from a StatisticsLoader built by
 * RequestFactory.createSaltRequest: a name, four value rows and one image filled from the Device
 * it returns. launch stores name, sn and reading id as string arguments; loadData reads them back,
 * starts the request, and the request reports back through onDataReceived. bindViews renders
 * either the loaded Device or, while statistics is null, a cleared state. interrupt stops and
 * drops the loader. computeChartSize is also called by StatisticLimexPage.
 */
package app.device.settings;

import de.zentedor.tools.ui.CsSubpageActivity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import app.device.dkv.WifiDevice;
import app.download.BaseDownloadTask;
import app.hygiene.flush.Device;
import app.report.loader.RequestFactory;
import app.report.loader.StatisticsLoader;
import app.resources.Dimens;
import app.resources.Ids;
import app.resources.Layouts;
import app.resources.StringIds;
import app.text.Strings;
import app.ui.subpages.ReflectionSubpage;
import app.util.ArgumentBundle;
import app.util.ExtraBundle;
import de.zentedor.syr.connect.sc.ui.view.UiScDevicesOvItemDescriptionItemView;
import de.zentedor.syr.connect.ui.activity.UiSubpageReflectionActivity;
import de.zentedor.tools.ui.CsViewUtils;

/**
 * device statistics page
 */
public final class StatisticPage extends ReflectionSubpage {

    /**
     * Argument keys written by launch and read by loadData; the values are plain strings, not a
     * WifiDevice.
     */
    private static final int extraIdFirst = Ids.intent_extra_id_string_1;
    private static final int extraIdSecond = Ids.intent_extra_id_string_2;
    private static final int extraIdName = Ids.intent_extra_id_string_3;

    /**
     * Loader for the page data; null before a valid loadData and after interrupt, and bindViews
     * treats null as no data.
     */
    private StatisticsLoader statistics = null;

    /**
     * @param context used to measure the display and read the margins
     * @return chart size in pixels, at least 1x1
     */
    final static Point computeChartSize(final Context context) {
        // Starts at 0x0, so a failed display lookup leaves the width below 1 and triggers the
        // fallback below.
        Point result = new Point(0, 0);

        // Width is the display width minus twice the default horizontal margin and twice the image
        // margin. Example: a 1080 px display with margins 48 and 24 gives 1080 - 96 - 48 = 936.
        if (CsViewUtils.getDisplaySize(context, result)) {
            int value = CsViewUtils.getDimensionPixelSize(context, Dimens.dim_v2019_default_margin_horizontal);
            result.x -= 2 * value;
            //
            value = CsViewUtils.getDimensionPixelSize(context, Dimens.dim_v2019_connect_statistics_image_margin_horizontal);
            result.x -= 2 * value;
        }

        // A width under 1, from a failed lookup or margins wider than the display, is replaced by
        // the tablet 100dp dimension.
        if (result.x < 1) {
            result.x = CsViewUtils.getDimensionPixelSize(context, Dimens.cs_dim_dyn_tablet_100dp);
        }
        // If even the fallback is under 1 the size is forced to 1x1; otherwise height follows the
        // width, for 936 it is round(635.77) = 636, and never below 1.
        if (result.x < 1) {
            result.set(1, 1);
        } else {
            // height is 0.6792453 of the width
            result.y = Math.max(Math.round(0.6792453f * result.x), 1);
        }
        return result;
    }

    public final static void show(final Context context, final WifiDevice device) {
        launch(context, device.getTitle(context), device.getSsidName(), device.getSensorInfo().getId());
    }

    /**
     * Public, unlike StatisticLimexPage's launch, so callers can open this page from plain strings
     * without a WifiDevice.
     */
    public final static void launch(final Context context, final String name, final String sn, final String readingID) {
        ArgumentBundle args = UiSubpageReflectionActivity.buildArgs(context);
        args.putString(extraIdName, name);
        args.putString(extraIdFirst, sn);
        args.putString(extraIdSecond, readingID);
        UiSubpageReflectionActivity.startSubpage(context, StatisticPage.class, args);
    }

    private String deviceName = null;

    @Override
    protected final void loadData() {
        ExtraBundle args = getExtras();
        this.deviceName = args.getString(extraIdName);
        String sn = args.getString(extraIdFirst);
        String readingID = args.getString(extraIdSecond);

        // Both sn and readingID must be non-empty; otherwise no request is made and onDataReceived
        // is called at once with false.
        if (Strings.isNotEmpty(sn) && Strings.isNotEmpty(readingID)) {
            Context parent = getContext();
            // The request is sized by computeChartSize and reports to onDataReceived.
            this.statistics = RequestFactory.createSaltRequest(parent, readingID, sn, computeChartSize(parent), this::onDataReceived);
            this.statistics.start();
        } else {
            onDataReceived(this, false);
        }
    }

    @Override
    protected final void bindViews() {
        final TextView deviceNameView = (TextView) findView(Ids.tvScStatisticDeviceName);
        final ImageView image = (ImageView) findView(Ids.ivScStatistic);
        final UiScDevicesOvItemDescriptionItemView divScStatisticVolCumulated = (UiScDevicesOvItemDescriptionItemView) findView(Ids.divScStatisticVolCumulated);
        final UiScDevicesOvItemDescriptionItemView divScStatisticMonthPrev = (UiScDevicesOvItemDescriptionItemView) findView(Ids.divScStatisticMonthPrev);
        final UiScDevicesOvItemDescriptionItemView divScStatisticMonthCurrent = (UiScDevicesOvItemDescriptionItemView) findView(Ids.divScStatisticMonthCurrent);
        final UiScDevicesOvItemDescriptionItemView divScStatisticDay = (UiScDevicesOvItemDescriptionItemView) findView(Ids.divScStatisticDay);

        CsViewUtils.setText(deviceNameView, this.deviceName);

        // With no loader every value row and the image are cleared, and no Device is read.
        if (this.statistics == null) {
            UiScDevicesOvItemDescriptionItemView.clearValues(divScStatisticVolCumulated,
                    new UiScDevicesOvItemDescriptionItemView[]{divScStatisticMonthPrev, divScStatisticMonthCurrent, divScStatisticDay});
            CsViewUtils.setImageDrawable(image, (Drawable) null);
            return;
        }

        final Device layout = this.statistics.getLayout();

        // Top row compares temperature against humidity in percent, with isFlagged and the title
        // text passed alongside.
        if (divScStatisticVolCumulated != null) {
            divScStatisticVolCumulated.setValueAndCompare(layout.getTemperature(), layout.isFlagged(), layout.getTitleText(getContext()), false, layout.getHumidity(), 1, this.getStringResource(StringIds.cs_unit_procent), false);
        }

        if (divScStatisticMonthPrev != null) {
            divScStatisticMonthPrev.setAdditionalTitleText(layout.getModel());
            // The remaining rows each show an integer from the Device with its text, titled by
            // model, name and serial in turn.
            divScStatisticMonthPrev.setValueForInt(layout.getLevel(), layout.getSummaryText(getContext()), false);
        }

        if (divScStatisticMonthCurrent != null) {
            divScStatisticMonthCurrent.setAdditionalTitleText(layout.getName());
            divScStatisticMonthCurrent.setValueForInt(layout.getCount(), layout.getHintText(getContext()), false);
        }

        if (divScStatisticDay != null) {
            divScStatisticDay.setAdditionalTitleText(layout.getSerial());
            divScStatisticDay.setValueForInt(layout.getStatusCode(), layout.getDetailText(getContext()), false);
        }


        if (image != null) {
            image.setImageBitmap(layout.getImage());
        }
    }

    @Override
    protected final int getLayoutResId() {
        return Layouts.lay_v2019_sc_statistic_normal;
    }

    @Override
    protected final boolean hasRefresh() {
        return true;
    }

    @Override
    public final void attach(final CsSubpageActivity<?> parent) {
        super.attachModal(parent, true);
    }


    @Override
    public final void interrupt() {
        // Clears the field before interrupting, so any later bindViews takes the cleared branch
        // instead of reading the stopped loader.
        if (this.statistics != null) {
            BaseDownloadTask loadTask = this.statistics;
            this.statistics = null;
            loadTask.interrupt();
        }
        super.interrupt();
    }
}
