/*
 * Shows statistics for one device from a LimexLoader: a device name, four value rows and one
 * image, all filled from the Reading the loader returns. show or launch store name, sn and reading
 * id as string arguments. loadData reads them back and starts the request with a size from
 * StatisticPage.computeChartSize, leaving completion to the request's callback into
 * onDataReceived. bindViews renders either the loaded Reading or, while statistics is null, a
 * cleared state. interrupt stops and drops the running loader.
 */
package app.device.settings;

import de.zentedor.tools.ui.CsSubpageActivity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import app.device.dkv.WifiDevice;
import app.download.BaseDownloadTask;
import app.hygiene.flush.Reading;
import app.report.loader.LimexLoader;
import app.report.loader.RequestFactory;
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

public final class StatisticLimexPage extends ReflectionSubpage {

    /**
     * Three string argument keys; launch writes and loadData reads them, so each value must use
     * the same key on both sides.
     */
    private static final int extraIdFirst = Ids.intent_extra_id_string_1;
    private static final int extraIdSecond = Ids.intent_extra_id_string_2;
    private static final int extraIdName = Ids.intent_extra_id_string_3;

    /**
     * Loader for the page data, set by loadData when the arguments are valid and cleared by
     * interrupt; bindViews takes null to mean no data.
     */
    private LimexLoader statistics = null;


    public final static void show(final Context context, final WifiDevice device) {
        // Takes the title, SSID name and sensor id from the device, the same values
        // StatisticPage.show passes.
        launch(context, device.getTitle(context), device.getSsidName(), device.getSensorInfo().getId());
    }

    private final static void launch(final Context context, final String name, final String sn, final String readingID) {
        ArgumentBundle args = UiSubpageReflectionActivity.buildArgs(context);
        args.putString(extraIdName, name);
        args.putString(extraIdFirst, sn);
        args.putString(extraIdSecond, readingID);
        UiSubpageReflectionActivity.startSubpage(context, StatisticLimexPage.class, args);
    }

    private String deviceName = null;

    @Override
    protected final void loadData() {
        ExtraBundle args = getExtras();
        this.deviceName = args.getString(extraIdName);
        String sn = args.getString(extraIdFirst);
        String readingID = args.getString(extraIdSecond);

        // Both sn and readingID must be non-empty; otherwise no request is made, statistics stays
        // null and onDataReceived is called at once with false.
        if (Strings.isNotEmpty(sn) && Strings.isNotEmpty(readingID)) {
            Context parent = getContext();
            // Reuses StatisticPage's size computation, so both statistic pages request the same
            // size on the same display.
            this.statistics = RequestFactory.createWaterRequest(parent, readingID, sn, StatisticPage.computeChartSize(parent), this::onDataReceived);
            this.statistics.start();
            // The return skips onDataReceived, leaving the load open until the request reports back to
            // its listener.
            return;
        }
        onDataReceived(this, false);
    }

    @Override
    protected final void bindViews() {
        final TextView deviceNameView = (TextView) findView(Ids.tvScStatisticLimexDeviceName);
        final ImageView image = (ImageView) findView(Ids.ivScStatisticLimex);
        final UiScDevicesOvItemDescriptionItemView divScStatisticLimexVolCumulated = (UiScDevicesOvItemDescriptionItemView) findView(Ids.divScStatisticLimexVolCumulated);
        final UiScDevicesOvItemDescriptionItemView divScStatisticLimexMonthPrev = (UiScDevicesOvItemDescriptionItemView) findView(Ids.divScStatisticLimexMonthPrev);
        final UiScDevicesOvItemDescriptionItemView divScStatisticLimexMonthCurrent = (UiScDevicesOvItemDescriptionItemView) findView(Ids.divScStatisticLimexMonthCurrent);
        final UiScDevicesOvItemDescriptionItemView divScStatisticLimexWeek = (UiScDevicesOvItemDescriptionItemView) findView(Ids.divScStatisticLimexWeek);

        CsViewUtils.setText(deviceNameView, this.deviceName);
        // With no loader every value row and the image are cleared, and no Reading is read.
        if (this.statistics == null) {
            UiScDevicesOvItemDescriptionItemView.clearValues(divScStatisticLimexVolCumulated,
                    new UiScDevicesOvItemDescriptionItemView[]{divScStatisticLimexMonthPrev, divScStatisticLimexMonthCurrent, divScStatisticLimexWeek});
            CsViewUtils.setImageDrawable(image, (Drawable) null);
            return;
        }

        final Reading layout = this.statistics.getLayout();

        // Each row below is filled only if its view exists in the layout, and all four rows show
        // their value in the kg unit.
        if (divScStatisticLimexVolCumulated != null) {
            // The top row pairs the score in kg with the label in percent as its secondary value.
            divScStatisticLimexVolCumulated.setValueAndSecondary(layout.getScore(), 1, this.getStringResource(StringIds.cs_unit_kg), false, layout.getLabel(), this.getStringResource(StringIds.cs_unit_procent), false);
        }

        if (divScStatisticLimexMonthPrev != null) {
            // The remaining rows each take their title extra from a Reading text: unit,
            // description and code in turn.
            divScStatisticLimexMonthPrev.setAdditionalTitleText(layout.getUnit());
            divScStatisticLimexMonthPrev.setValue(layout.getRating(), 1, this.getStringResource(StringIds.cs_unit_kg), false);
        }

        if (divScStatisticLimexMonthCurrent != null) {
            divScStatisticLimexMonthCurrent.setAdditionalTitleText(layout.getDescription());
            divScStatisticLimexMonthCurrent.setValue(layout.getWeight(), 1, this.getStringResource(StringIds.cs_unit_kg), false);
        }

        if (divScStatisticLimexWeek != null) {
            divScStatisticLimexWeek.setAdditionalTitleText(layout.getCode());
            divScStatisticLimexWeek.setValue(layout.getDistance(), 1, this.getStringResource(StringIds.cs_unit_kg), false);
        }


        if (image != null) {
            image.setImageBitmap(layout.getImage());
        }
    }

    @Override
    protected final int getLayoutResId() {
        return Layouts.lay_v2019_sc_statistic_limex;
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
