/*
 * Runs one connect attempt as a staged sequence and hands the SSID it was given back to its
 * caller. Stage 0 runs the inherited pending request. Stage 1 runs a status query built from the
 * inherited connection info once startConnection reports success. Stage 2 waits retryDelay
 * milliseconds before setting RESULT_OK. Each task lives in a fragment kept in the registry, and
 * the stage is saved so onInit can reattach the matching fragment and resume it after recreation;
 * failing paths just finish, leaving the code 0 preset on first start.
 */
package app.connect.ui;

import de.zentedor.tools.ui.result.ResultData;
import android.annotation.SuppressLint;
import android.app.Activity;

import app.model.props.CommandBundle;
import app.model.props.WifiStatusQuery;
import app.resources.Ids;
import app.resources.Layouts;
import app.text.IntervalThread;
import app.text.callback.Callback;
import app.util.AndroidUtil;
import app.util.ArgumentBundle;
import app.util.Bundler;
import app.util.ExtraBundle;
import app.util.ResourceRef;
import c.a.c.n.fragment.FragmentRegistry;
import c.a.c.n.fragment.ResultDispatcherFragment;

import de.zentedor.tools.ui.CsReflectedActivity;

public final class WifiConnectFlowActivity
	extends BaseConnectActivity
	implements Callback<Object>, IntervalThread.Runner.Listener
{
	
	/**
	 * The status-query fragment is attached under scanTaskKey and the delay runner under
	 * connectTaskKey; onInit looks them up by the same indices.
	 */
	private static final int scanTaskKey = Ids.intent_extra_id_data_2;
	private static final int connectTaskKey = Ids.intent_extra_id_data_3;
	private static final int stageKey = Ids.intent_extra_id_int_1;
	private static final int ssidKey = Ids.intent_extra_id_string_1;
	
	/**
	 * Pause in milliseconds between a status query that returned data and RESULT_OK: 5000 when
	 * logging is enabled, 1000 otherwise.
	 */
	private static final long retryDelay =
		AndroidUtil.logEnabled ? 5000L : 1000L;
	
	// -------------------------------------------------------------------------
	// 	data
	// -------------------------------------------------------------------------
	
	final static String getSsid(
		final ResultData intent)
	{
		return ((null == intent) ? null : intent.getString(ssidKey));
	}
	
	// -------------------------------------------------------------------------
	// 	construction
	// -------------------------------------------------------------------------
	
	final static void launch(
		final Activity activity,
		final ResourceRef requestCode,
		final CommandBundle command,
		final String ssid)
	{
		
		final ArgumentBundle args =
			BaseConnectActivity.createIntent(activity, command, false);
		
		args.put(ssidKey, ssid);
		
		CsReflectedActivity.SimpleActivity.startForResultWithParams2(
			activity,
			WifiConnectFlowActivity.class,
			requestCode,
			args);
		
	}
	
	/**
	 * Sets the result without finishing; the SSID from the launch extras is copied so the caller
	 * can read it with getSsid whatever the code.
	 */
	private final void finishWithSsid(final int code)
	{
		
		final ResultData result = ResultData.create();
		
		final ExtraBundle args = this.getExtras();
		final String ssid = args.getString(ssidKey);
		
		result.put(ssidKey, ssid);
		this.setResult(code, result);
		
	}
	
	// -------------------------------------------------------------------------
	// 	overridden behaviour
	// -------------------------------------------------------------------------
	
	@Override
	protected final void saveState(
		final Bundler state)
	{
		super.saveState(state);
		// Besides what the superclass saves, only the stage is stored; the tasks survive as
		// fragments.
		state.putInt(stageKey, this.stage);
	}
	
	private ResultDispatcherFragment<WifiStatusQuery, Object> connectTask = null;
	
	private IntervalThread.Runner delayTimer = null;
	
	/**
	 * 0 runs the pending request, 1 the status query and 2 the delay runner; any other value
	 * finishes in onInit.
	 */
	private int stage = 0;
	
	@SuppressLint( { "MissingPermission" })
	@Override
	protected final void onInit(
		final Bundler state,
		final FragmentRegistry fragments)
	{
		
		super.onInit(state, fragments);
		
		if (null != state)
		{
			this.stage = state.getInt(stageKey, this.stage);
		}
		else if (this.isActive())
		{
			// A fresh start presets code 0 with the SSID, so every early finish still returns it.
			this.finishWithSsid(0);
		}
		
		if (null != fragments)
		{
			
			this.connectTask =
				(ResultDispatcherFragment<WifiStatusQuery, Object>)
					fragments.getByIndex(scanTaskKey);
			
			this.delayTimer =
				(IntervalThread.Runner)fragments.getByIndex(connectTaskKey);
			
		}
		
		switch (this.stage)
		{
		case (0):
			{
				
				// startPendingRequest may leave pendingRequest null, in which case nothing is
				// started in this stage.
				this.startPendingRequest();
				
				if (null == this.pendingRequest)
				{
					break;
				}
				
				this.pendingRequest.addListener(this);
				this.pendingRequest.start();
				
				break;
			}
		case (1):
			{
				
				if (null == this.connectTask)
				{
					break;
				}
				
				this.connectTask.addListener(this);
				this.connectTask.start();
				
				break;
			}
		case (2):
			{
				
				if (null == this.delayTimer)
				{
					break;
				}
				
				this.delayTimer.addListener(this);
				this.delayTimer.start();
				
				break;
			}
		default:
			{
				this.finish();
				break;
			}
		}
		
	}
	
	@Override
	public final void onResult(final Object result)
	{
		
		// The status query is done: a null result ends the attempt, and a non-null one starts the
		// delay unless a runner already exists.
		if (result == this.connectTask)
		{
			
			this.stage = 2;
			
			if (null == this.connectTask.getData())
			{
				this.finish();
			}
			else if (null == this.delayTimer)
			{
				
				final IntervalThread.Delay delay =
					new IntervalThread.Delay(retryDelay);
				delay.start();
				
				final IntervalThread.Runner runner =
					new IntervalThread.Runner();
				runner.setDelay(delay);
				
				this.delayTimer = this.attachFragment(connectTaskKey, runner);
				
				this.delayTimer.addListener(this);
				this.delayTimer.start();
				
			}
			
		}
		else
		{
			// Results from any other source go to the superclass.
			super.onResult(result);
		}
		
	}
	
	@Override
	public final void onTick(final Object src)
	{
		// nothing to do...
	}
	
	/**
	 * Called when the delay runner ends; in this class only this path sets RESULT_OK.
	 */
	@Override
	public final void onFinished(final Object src)
	{
		
		if (this.isActive())
		{
			this.finishWithSsid(Activity.RESULT_OK);
		}
		
		this.finish();
		
	}
	
	// -------------------------------------------------------------------------
	// 	specialized behaviour
	// -------------------------------------------------------------------------
	
	@SuppressLint("MissingPermission")
	@Override
	final void startConnection(
		final boolean success)
	{
		
		// Stage 1 is set before the success check, so state saved while the query runs resumes in
		// stage 1.
		this.stage = 1;
		
		if (!success)
		{
			this.finish();
		}
		else if (null == this.connectTask)
		{
			
			final WifiStatusQuery query =
				this.connectionInfo.createQuery(this.getActivity().getConfig());
			
			final ResultDispatcherFragment<WifiStatusQuery, Object> fragment =
				new ResultDispatcherFragment<WifiStatusQuery, Object>();
			fragment.initWith(query);
			
			this.connectTask =
				this.attachFragment(scanTaskKey, fragment);
			
			this.connectTask.addListener(this);
			this.connectTask.start();
			
		}
		
	}
	
	@Override
	final void setContentLayout()
	{
		this.setLayout(Layouts.act_v2019_sc_wifi_connect_to_wifi);
	}
	
}
