/*
 * Statistics series for one period and one sensor type that also formats MPAndroidChart x-axis
 * labels. buildLoaders clears a ChartCache and creates one TaskLoader for each pair of
 * week/month/year and humidity/temperature: six loaders in all. Each loader parses an xml
 * StatisticsRequest response into the TrendChart the cache returns for that pair, and all of them
 * run in parallel through a ChainedThread. The cache is keyed first by period, then by sensor
 * type, and the filled charts supply caption, min/max labels and plot entries.
 */
package app.device.dkv;

import android.annotation.SuppressLint;
import android.content.Context;

import app.util.AppConfig;
import app.main.common.support.download.parse.parser.ParserMap;
import app.main.common.support.download.task.TaskLoader;
import c.a.c.n.fragment.ChainedThread;
import app.text.ListUtil;
import app.model.props.StatisticsList;
import c.a.b.a.h.device.SensorType;
import c.a.b.a.h.device.StatisticsPeriod;
import app.report.loader.SyrXmlUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;

public final class TrendChart extends StatisticsList<ChartEntry> implements com.github.mikephil.charting.formatter.IAxisValueFormatter
{
	/**
	 * EnumSet iterates in enum declaration order, which fixes the order in which loaders are
	 * created.
	 */
	private static final EnumSet<StatisticsPeriod> periods = EnumSet.of(StatisticsPeriod.srWeek, StatisticsPeriod.srMonth, StatisticsPeriod.srYear);
	private static final EnumSet<SensorType> sensorTypes = EnumSet.of(SensorType.stHumidity, SensorType.stTemperature);
	
	private final SensorType sensorType;
	private final DateFormat dateFormat;
	
	private TrendChart(final StatisticsPeriod period, final SensorType sensorType)
	{
		this.sensorType = sensorType;
		// The label format depends only on the period and is fixed at construction.
		this.dateFormat = createDateFormat(period);
	}
	
	@SuppressLint("MissingPermission")
	private static final TaskLoader<TrendChart> createLoader(final AppConfig config, final String customerId, final String locationName, final StatisticsPeriod period, final SensorType sensorType, final TrendChart value)
	{
		// The loader is bound to the given chart instance, which its parser fills.
		final TaskLoader<TrendChart> loader = new TaskLoader<>(config, value);
		
		loader.setUrl(SyrXmlUtils.getSafeFloorStatisticsUrl(config.getContext()));
		
		// The parser is registered under the "xml" content-type key.
		final String contentType = "xml";
		final ParserMap map = new ParserMap();
		map.put(contentType, new StatisticsRequest(customerId, locationName, period, sensorType));
		loader.setParsers(map);
		
		return loader;
	}
	
	public static final ChainedThread<?, ?> buildLoaders(final AppConfig config, final String customerId, final String locationName, final ChartCache chartData)
	{
		// Clearing first means getOrCreate below builds new, empty charts instead of reusing ones
		// filled by an earlier run.
		chartData.clear();
		
		final List loaders = new ArrayList<>(periods.size() + sensorTypes.size());
		
		// Three periods times two sensor types gives six loaders.
		for (final StatisticsPeriod period : periods)
			for (final SensorType sensorType : sensorTypes)
				loaders.add(createLoader(config, customerId, locationName, period, sensorType, chartData.getOrCreate(period).getOrCreate(sensorType)));
		
		final boolean parallel = true; // all loaders run in parallel
		return new ChainedThread<>(parallel, loaders);
	}
	
	/************************************* Static formatting methods **************************/
	
	private static final DateFormat createDateFormat(final StatisticsPeriod period)
	{
		// Week and month label by day and month, such as "05.03."; year and any other period label
		// by the locale's abbreviated month name.
		switch (period)
		{
			case srWeek:
			case srMonth:
				return new SimpleDateFormat("dd.MM.", Locale.getDefault());
			
			default:
			case srYear:
				return new SimpleDateFormat("MMM", Locale.getDefault());
		}
	}
	
	/************************************* StatisticsList implementation **************************/
	
	@Override
	protected final ChartEntry createSample(final int timestamp)
	{
		return new ChartEntry(timestamp);
	}
	
	/************************************* IAxisValueFormatter implementation **************************/
	
	@Override
	public final String getFormattedValue(final float value, final com.github.mikephil.charting.components.AxisBase axis)
	{
		// Only positive values that round down to an index produce a label: 2.4 rounds and
		// truncates to 2, so entry 2 is labelled; 2.6 rounds to 3 but truncates to 2, so it
		// returns "". Indexes outside the list also return "".
		final int index = Math.round(value);
		
		if (ListUtil.isValidIndex(this, index) && index == (int)value)
			return get(index).formatLabel(dateFormat);
		else
			return "";
	}
	
	/************************************* Caption, labels and range **************************/
	
	public final String getCaption(final Context context)
	{
		// The caption is the average value formatted by the sensor type.
		return sensorType.formatValue(context, avgValue);
	}
	
	public final float getRange()
	{
		// abs makes the range non-negative whatever the order of min and max.
		return Math.abs(maxValue - minValue);
	}
	
	public final String getMaxLabel(final Context context)
	{
		return sensorType.formatValue(context, maxValue);
	}
	
	public final String getMinLabel(final Context context)
	{
		return sensorType.formatValue(context, minValue);
	}
	
	public final List<com.github.mikephil.charting.data.Entry> getEntries()
	{
		// Null for zero or one sample, since a line needs at least two points; otherwise it
		// returns a new list, so the chart cannot change this series.
		return size() > 1 ? new ArrayList<com.github.mikephil.charting.data.Entry>(this) : null;
	}
	
	/************************************* Cache classes **********************************************/
	
	public static final class ChartCache
	{
		/**
		 * Searched linearly; getOrCreate keeps at most one SensorCache per period.
		 */
		private final List<SensorCache> caches = new ArrayList<>();
		
		private final SensorCache find(final StatisticsPeriod period)
		{
			for (final SensorCache data : caches)
			{
				if (data.period == period)
					return data;
			}
			
			return null;
		}
		
		public final SensorCache getOrCreate(final StatisticsPeriod period)
		{
			final SensorCache existing = find(period);
			
			if (existing != null)
				return existing;
			
			final SensorCache data = new SensorCache(period);
			caches.add(data);
			return data;
		}
		
		/**
		 * Package-private so buildLoaders can reset the cache before rebuilding it.
		 */
		final void clear()
		{
			caches.clear();
		}
	}
	
	public static final class SensorCache
	{
		private final StatisticsPeriod period;
		/**
		 * At most one chart per sensor type, through getOrCreate.
		 */
		private final List<TrendChart> charts = new ArrayList<>();
		
		SensorCache(final StatisticsPeriod period)
		{
			this.period = period;
		}
		
		private final TrendChart find(final SensorType sensorType)
		{
			for (final TrendChart data : charts)
			{
				if (data.sensorType == sensorType)
					return data;
			}
			
			return null;
		}
		
		public final TrendChart getOrCreate(final SensorType sensorType)
		{
			final TrendChart existing = find(sensorType);
			
			if (existing != null)
				return existing;
			
			// A new chart takes this cache's period, which sets its date format.
			final TrendChart data = new TrendChart(period, sensorType);
			charts.add(data);
			return data;
		}
	}
}
