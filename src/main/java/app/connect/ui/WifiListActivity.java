/*
 * Runs one wifi link query for a network entry inside a retained fragment and returns the access
 * points it finds to the caller. onInit presets result code 0, then reuses the fragment from the
 * registry or creates it with startScan, and starts it with this activity as listener. onResult
 * copies the collection into the result and finishes. The forceScan launch flag is used only as
 * the keep-alive value.
 */
package app.connect.ui;

import de.zentedor.tools.ui.result.ResultData;
import android.annotation.SuppressLint;
import android.app.Activity;

import app.model.props.WifiAccessPoint;
import app.model.props.WifiLinkQuery;
import app.model.props.WifiNetworkEntry;
import app.resources.Ids;
import app.resources.Layouts;
import app.text.callback.Callback;
import app.util.AppLog;
import app.util.ArgumentBundle;
import app.util.Bundler;
import app.util.ExtraBundle;
import app.util.ResourceRef;
import c.a.c.n.fragment.FragmentRegistry;
import c.a.c.n.fragment.ResultDispatcherFragment;

import de.zentedor.tools.ui.CsReflectedActivity;

import java.util.ArrayList;

/**
 * Runs a single wifi scan for the given network entry. It always reports RESULT_OK once the scan
 * task delivers, with the list under wifiListKey, or no ResultData when the scan produced no collection.
 */
public final class WifiListActivity
	extends CsReflectedActivity.DefaultReflectedItem
	implements Callback<Object>
{
	
	/**
	 * listDataKey indexes the scan fragment in the registry, prefixDataKey and forceScanKey are
	 * launch extras, and wifiListKey keys the result data read by getWifiList.
	 */
	private static final int listDataKey = Ids.intent_extra_id_data_1;
	private static final int prefixDataKey = Ids.intent_extra_id_data_2;
	private static final int forceScanKey = Ids.intent_extra_id_bool_1;
	
	private static final int wifiListKey = Ids.intent_extra_id_data_3;
	
	/**
	 * Returns null both when no result data came back and when that data lacks the list;
	 * WifiConnectActivity treats null as a scan error.
	 */
	static final ArrayList<WifiAccessPoint> getWifiList(
		final ResultData args)
	{
		return ((null == args) ? null : args.getList(wifiListKey));
	}
	
	// -------------------------------------------------------------------------
	// 	construction
	// -------------------------------------------------------------------------
	
	static final void launch(
		final Activity activity,
		final ResourceRef requestCode,
		final WifiNetworkEntry network,
		final boolean forceScan)
	{
		
		final ArgumentBundle args =
			new ArgumentBundle(
				activity, CsReflectedActivity.SimpleActivity.OsLowTransparent.class);
		
		args.put(prefixDataKey, network);
		args.put(forceScanKey, forceScan);
		
		CsReflectedActivity.SimpleActivity.startForResultWithParams2(
			activity, WifiListActivity.class, requestCode, args);
		
	}
	
	// -------------------------------------------------------------------------
	// 	overridden behaviour
	// -------------------------------------------------------------------------
	
	private boolean keepAlive = false;
	
	private ResultDispatcherFragment<WifiLinkQuery, WifiAccessPoint.AccessPointCollection> scanTask = null;
	
	@SuppressLint("MissingPermission")
	private final void startScan(final WifiNetworkEntry network)
	{
		
		if (AppLog.enabled)
		{
			AppLog.logDebug(this, "get wifis for prefix: " + network);
		}
		
		// A new query is built on every call, from the app config and the network entry.
		final WifiLinkQuery task = new WifiLinkQuery(this.getActivity().getConfig(), network);
		
		if (null == this.scanTask)
		{
			final ResultDispatcherFragment<WifiLinkQuery, WifiAccessPoint.AccessPointCollection> fragment =
				new ResultDispatcherFragment<WifiLinkQuery, WifiAccessPoint.AccessPointCollection>();
			fragment.initWith(task);
			this.scanTask = this.attachFragment(listDataKey, fragment);
		}
		else
		{
			this.scanTask.initWith(task);
		}
		
	}
	
	@Override
	protected final void onInit(
		final Bundler state,
		final FragmentRegistry fragments)
	{
		
		super.onInit(state, fragments);
		
		final ExtraBundle args = this.getExtras();
		
		this.keepAlive = args.getBoolean(forceScanKey);
		
		if (this.isActive())
		{
			// Code 0 stands until a scan delivers, so leaving earlier reports a non-OK result,
			// which WifiConnectActivity answers by finishing.
			this.setResult(0);
		}
		
		this.setLayout(Layouts.act_v2019_sc_wifi_get_wifi_list);
		
		// reuse a retained scan task, otherwise start a new scan
		
		if (null != fragments)
		{
			// After recreation the retained fragment is reused instead of starting a second scan.
			this.scanTask = ((ResultDispatcherFragment<WifiLinkQuery, WifiAccessPoint.AccessPointCollection>)fragments.getByIndex(listDataKey));
		}
		
		if (null == this.scanTask)
		{
			this.startScan(args.getParcelable(prefixDataKey));
		}
		
		if (null != this.scanTask)
		{
			// Both a reused and a new task get this activity as listener before start.
			this.scanTask.addListener(this);
			this.scanTask.start();
		}
		
	}
	
	@Override
	public final void onResult(final Object src)
	{
		
		if (src == this.scanTask)
		{
			
			// When inactive no result is set, but the activity still finishes.
			if (this.isActive())
			{
				
				final WifiAccessPoint.AccessPointCollection result = this.scanTask.getData();
				
				final ResultData resultArgs;
				
				// No collection means no result ResultData. getWifiList then returns null, and the
				// caller shows its error dialog.
				if (null == result)
				{
					resultArgs = null;
				}
				else
				{
					resultArgs = ResultData.create();
					resultArgs.put(wifiListKey, result);
				}
				
				this.setResult(Activity.RESULT_OK, resultArgs);
				
			}
			
			this.finish();
			
		}
		
	}
	
	/**
	 * Value of the forceScan extra: WifiConnectActivity passes its auto-connect flag on the first
	 * scan and false on rescans.
	 */
	public final boolean isKeepAlive()
	{
		return (this.keepAlive);
	}
	
}
