/*
 * Shows two line charts, humidity and temperature, for one WifiDevice, with min, max and caption
 * labels and a week/month/year selector. show puts the device into the page arguments, attach
 * reads it back into request, and loadData and bindViews both dereference request, so attach must
 * run first. loadData starts a ChainedThread built by TrendChart.buildLoaders that fills
 * statisticBuilder. onResult accepts only the task still held in loadTask and hands it to
 * onDataReceived. waitAndReload renders whatever statisticBuilder holds for the current timeRange,
 * both from bindViews and after each confirmed selector change.
 */
package app.device.settings;

import de.zentedor.tools.ui.CsSubpageActivity;
import android.content.Context;
import android.widget.TextView;

import app.device.dkv.TrendChart;
import app.device.dkv.TrendChart.ChartCache;
import app.device.dkv.TrendChart.SensorCache;
import app.device.dkv.WifiDevice;
import c.a.b.a.h.device.SensorType;
import c.a.b.a.h.device.StatisticsPeriod;
import app.resources.ColorResources;
import app.resources.Ids;
import app.resources.Layouts;
import app.resources.StringIds;
import app.text.Strings;
import app.text.callback.Callback;
import app.ui.subpages.ReflectionSubpage;
import app.util.ArgumentBundle;
import c.a.c.n.fragment.ChainedThread;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import de.zentedor.syr.connect.ui.activity.UiSubpageReflectionActivity;
import de.zentedor.tools.ui.CsActionListSimple;
import de.zentedor.tools.ui.CsViewUtils;

import java.util.List;

/**
 * displays the humidity and temperature statistics
 */
public final class SafeFloorStatisticPage extends ReflectionSubpage
    implements Callback<Object>, CsActionListSimple.ActionListener {

    /**
     * Argument key shared by show, which stores the device, and attach, which reads it back.
     */
    private static final int EXTRA_DATA = Ids.intent_extra_id_data_1;

    /**
     * Set in #attach(CsSubpageActivity)
     */
    private WifiDevice request;

    /**
     * Packs the device into a fresh argument bundle and opens this page through
     * UiSubpageReflectionActivity; the page gets the device only through this bundle.
     */
    public final static void show(final Context context, final WifiDevice data) {
        ArgumentBundle args = UiSubpageReflectionActivity.buildArgs(context);
        args.put(EXTRA_DATA, data);
        UiSubpageReflectionActivity.startSubpage(context, SafeFloorStatisticPage.class, args);
    }


    @Override
    protected final int getLayoutResId() {
        return Layouts.lay_v2019_sc_statistic_safefloor;
    }

    /**
     * Two-level cache, period first and sensor type second, that the loaders from loadData fill
     * and waitAndReload reads; waitAndReload uses its getOrCreate results without null checks.
     */
    private final ChartCache statisticBuilder = new ChartCache();

    /**
     * Renders the cached data for timeRange without starting any load: it moves the selector to
     * the period, then styles each chart present in the layout and fills its three labels.
     */
    private final void waitAndReload() {
        final StatisticsPeriod newTimeRange = this.timeRange;

        int index;
        // Maps the period to its selector position, the inverse of onSelectionChanged: week 0,
        // month 1, year 2, and any other value falls back to 0.
        switch (newTimeRange) {
            case srMonth:
                index = 1;
                break;

            case srYear:
                index = 2;
                break;

            case srWeek:
            default:
                index = 0;
                break;
        }
        // update selection in list
        CsActionListSimple.selectItem(this.timeRangeList, index);

        // Both sensor charts come from the same per-period cache, so humidity and temperature
        // always show the same period.
        final SensorCache sensorCache = this.statisticBuilder.getOrCreate(newTimeRange);

        final SensorType nextSensorType = SensorType.stHumidity;
        final TrendChart nextChart = sensorCache.getOrCreate(nextSensorType);
        //
        final SensorType sensorType2 = SensorType.stTemperature;
        final TrendChart nextChart2 = sensorCache.getOrCreate(sensorType2);
        //
        final Context context = getContext();
        // Styling needs the chart view, but the min, max and caption labels below are set even
        // when the chart is missing.
        if (humidityChart != null) {
            // style
            styleChart(humidityChart, nextChart);
        }

        CsViewUtils.setText(this.humidityMinView, nextChart.getMinLabel(context));
        CsViewUtils.setText(this.humidityMaxView, nextChart.getMaxLabel(context));
        CsViewUtils.setText(this.humidityAverageView, nextChart.getCaption(context));

        if (temperatureChart != null) {
            // style
            styleChart(temperatureChart, nextChart2);
        }

        CsViewUtils.setText(this.temperatureMinView, nextChart2.getMinLabel(context));
        CsViewUtils.setText(this.temperatureMaxView, nextChart2.getMaxLabel(context));
        CsViewUtils.setText(this.temperatureAverageView, nextChart2.getCaption(context));
    }

    /**
     * Configures one LineChart from one TrendChart and loads its entries; it runs once per chart
     * on every waitAndReload, so every setting is reapplied each time.
     */
    private final void styleChart(final LineChart humidityChart, final TrendChart humidityData) {
        // style
        humidityChart.setPinchZoom(false);
        humidityChart.setDoubleTapToZoomEnabled(false);
        // Turning touch off as a whole blocks all chart gestures, not only the pinch and
        // double-tap zoom turned off above.
        humidityChart.setTouchEnabled(false);

        humidityChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        // XAxisValueFormatter
        humidityChart.getXAxis().setValueFormatter(humidityData);
        humidityChart.getXAxis().setLabelRotationAngle(-90.0f);
        humidityChart.getXAxis().setGranularity(1.0f);

        float factor = humidityData.getRange();

        // Left-axis step from the data range: 1 at or above 1, 0.5 from 0.5, otherwise the range
        // truncated to tenths but never below 0.1. Example: range 0.37 gives (int) 3.7 = 3, so
        // 0.3; range 0.05 gives 0, raised to 0.1.
        humidityChart.getAxisLeft().setGranularity(factor >= 1.0f ? 1.0f
                : (factor >= 0.5f ? 0.5f
                : Math.max(((int) (10.0f * factor)) / 10.0f, 0.1f)));

        humidityChart.getAxisLeft().setDrawLabels(true);

        // hide the right axis
        humidityChart.getAxisRight().setDrawGridLines(false);
        humidityChart.getAxisRight().setDrawAxisLine(false);
        humidityChart.getAxisRight().setDrawLabels(false);


        // hide legend and description
        humidityChart.getLegend().setEnabled(false);
        humidityChart.setDescription(null);

        List<Entry> humidityEntries = humidityData.getEntries();
        // Null entries mean nothing to plot: the chart then shows the need-more-data text instead
        // of the no-data text set in bindViews, and its previous data is cleared.
        if (humidityEntries != null) {
            LineDataSet humidityDataSet = new LineDataSet(humidityEntries, null);

            // A filled line without point markers or value labels, colored with clr_company.
            humidityDataSet.setDrawFilled(true);
            humidityDataSet.setDrawCircles(false);
            humidityDataSet.setDrawValues(false);

            int color = ColorResources.clr_company;
            humidityDataSet.setColor(CsViewUtils.getColor(getContext(), color));

            // create a data object with the datasets
            LineData humidityData2 = new LineData(humidityDataSet);
            humidityChart.setData(humidityData2);
        } else {
            humidityChart.setNoDataText(Strings.stringOrEmpty(getContext(), StringIds.devicesettings_common_statistics_label_needmoredata));
            humidityChart.setData(null);
        }
        // redraw the chart
        humidityChart.invalidate();
    }


    /**
     * Period shown by waitAndReload; starts at week and changes only in onSelectionChanged.
     */
    private StatisticsPeriod timeRange = StatisticsPeriod.srWeek;


    @Override
    protected final void loadData() {

        ChainedThread<?, ?> task;
        // The loaders receive statisticBuilder itself, so results land in the cache waitAndReload
        // reads; request must already be set by attach.
        task = TrendChart.buildLoaders(this.getConfig(), request.getSensorInfo().getId(), request.getSsidName(), this.statisticBuilder);
        task.setListener(this);
        // Stored before start, so onResult can match the task even if it finishes at once.
        this.loadTask = task;
        task.start();
    }


    /**
     * Running load task, or null; onResult and interrupt compare against it and clear it, so only
     * the current task is ever reported.
     */
    private ChainedThread<?, ?> loadTask = null;

    private CsActionListSimple timeRangeList = null;

    private LineChart temperatureChart = null;
    private LineChart humidityChart = null;

    private TextView deviceNameView = null;

    private TextView temperatureMaxView = null;
    private TextView temperatureMinView = null;
    private TextView temperatureAverageView = null;

    private TextView humidityMaxView = null;
    private TextView humidityMinView = null;
    private TextView humidityAverageView = null;

    /**
     * Looks up every view, shows the device title and the initial no-data texts, registers as
     * selector listener and renders the current cache; only the two charts are null-checked here.
     */
    @Override
    protected final void bindViews() {
        deviceNameView = (TextView) findView(Ids.tvDeviceName);
        timeRangeList = (CsActionListSimple) findView(Ids.alStatisticSafeFloorTimeRange);
        temperatureChart = (LineChart) findView(Ids.lcTemperature);
        humidityChart = (LineChart) findView(Ids.lcHumidity);

        temperatureMaxView = (TextView) findView(Ids.tvTemperatureMax);
        temperatureMinView = (TextView) findView(Ids.tvTemperatureMin);
        temperatureAverageView = (TextView) findView(Ids.tvTemperatureAverage);

        humidityMaxView = (TextView) findView(Ids.tvHumidityMax);
        humidityMinView = (TextView) findView(Ids.tvHumidityMin);
        humidityAverageView = (TextView) findView(Ids.tvHumidityAverage);

        CsViewUtils.setText(deviceNameView, request.getTitle(getContext()));

        if (humidityChart != null) {
            humidityChart.setNoDataText(Strings.stringOrEmpty(getContext(), StringIds.devicesettings_common_statistics_label_nodata));
        }

        if (temperatureChart != null) {
            temperatureChart.setNoDataText(Strings.stringOrEmpty(getContext(), StringIds.devicesettings_common_statistics_label_nodata));
        }

        // Registered before waitAndReload moves the selection to the current period.
        CsActionListSimple.setListenerOn(timeRangeList, this);


        waitAndReload();
    }

    @Override
    protected final boolean hasRefresh() {
        return true;
    }

    /**
     * CsActionListSimple.ActionListener#onSelectionChanged(de.zentedor.tools.ui.CsActionListSimple, int, boolean, boolean)
     */
    @Override
    public final void onSelectionChanged(final CsActionListSimple list,
                                         final int predecessor, final boolean confirmed, final boolean selected) {
        // Only a confirmed selection on the period list counts, and predecessor is taken as the
        // chosen index. Example: 1 sets srMonth; an index outside 0 to 2 returns early, leaving
        // timeRange unchanged and nothing redrawn.
        if (list == this.timeRangeList && selected && confirmed) {
            StatisticsPeriod newTimeRange;
            switch (predecessor) {
                case 0:
                    newTimeRange = StatisticsPeriod.srWeek;
                    break;
                case 1:
                    newTimeRange = StatisticsPeriod.srMonth;
                    break;
                case 2:
                    newTimeRange = StatisticsPeriod.srYear;
                    break;

                default:
                    newTimeRange = null;
                    break;
            }
            if (newTimeRange == null) {
                return;
            }
            this.timeRange = newTimeRange;
            waitAndReload();
        }
    }

    @Override
    public final void attach(final CsSubpageActivity<?> parent) {
        // Attaches as a modal subpage, then pulls the device stored by show.
        super.attachModal(parent, true);

        this.request = (WifiDevice) parent.getExtras().getObject(EXTRA_DATA);
    }

    @Override
    public final void onResult(final Object data) {
        // Reads the field once into a local so the comparison and the callback use the same task.
        final ChainedThread<?, ?> task = loadTask;
        if (data == task) {
            this.loadTask = null;
            // task.isDone() becomes the flag handed to onDataReceived.
            onDataReceived(task, task.isDone());
        }
    }

    @Override
    public final void interrupt() {
        // The field is cleared before interrupting, so a late onResult from this task no
        // longer matches and is dropped.
        if (this.loadTask != null) {
            ChainedThread<?, ?> loadTask = this.loadTask;
            this.loadTask = null;
            loadTask.interrupt();
        }
        // The base class is interrupted only after this page's own task is detached and stopped.
        super.interrupt();
    }
}
