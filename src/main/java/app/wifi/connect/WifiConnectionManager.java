/*
 * Wraps a WifiConnector worker that connect() hands to initThread, and mirrors the worker's
 * progress into fields that callers read under this object's lock. runThread registers this object
 * as the worker's state listener. Each onStateChanged then copies the success flag, the bound
 * network or the remaining wait time, records the state, and forwards it to the listeners from
 * getListeners(). createNotifier builds callbacks that replay the last recorded state, and
 * resetData returns every mirrored field to its initial value.
 */
package app.wifi.connect;

import android.net.Network;
import android.os.Build;

import app.util.AppConfig;
import c.a.c.n.fragment.ThreadFragment;

import java.util.List;

public final class WifiConnectionManager extends ThreadFragment<WifiConnector, WifiConnector.ConnectorListener> implements WifiConnector.ConnectorListener {

    private Network network = null;
    private boolean connected = false;
    /**
     * Volatile so the Runnable built by createNotifier can compare against the latest value
     * without taking the lock; 0 equals WIFI_STATE_INITIALIZING.
     */
    private volatile int lastState = 0;
    private long remainingTime = 0;

    public final synchronized WifiConnectionManager connect(final AppConfig runner, final WifiConnector.ConnectorConfig connectorConfig) {
        initThread(new WifiConnector(runner, connectorConfig));
        return this;
    }

    @Override
    protected final void runThread(final WifiConnector worker) {
        worker.setStateListener(this);
    }

    @Override
    public final void onStateChanged(final Object stateHolder, final int state) {
        // The result and network are copied only on FINISHED, the remaining time only while
        // waiting.
        if (state == WifiConnector.WIFI_STATE_FINISHED) {
            if (stateHolder instanceof WifiConnector) {
                final WifiConnector wifiConnector = (WifiConnector) stateHolder;
                synchronized(this) {
                    connected = wifiConnector.isSucceeded();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        network = wifiConnector.getNetwork();
                    }
                }
            }
        } else if (state == WifiConnector.WIFI_STATE_WAITING) {
            if (stateHolder instanceof WifiConnector) {
                final WifiConnector wifiConnector = (WifiConnector) stateHolder;
                synchronized(this) {
                    remainingTime = wifiConnector.getRemainingTime();
                }
            }
        }
        // Listeners run while this monitor is held; Java monitors are reentrant, so a listener
        // that calls getNetwork or isConnected on the same thread does not block.
        synchronized(this) {
            lastState = state;
            final List<WifiConnector.ConnectorListener> listeners = getListeners();
            if (listeners != null) for (final WifiConnector.ConnectorListener listener : listeners) {
                listener.onStateChanged(WifiConnectionManager.this, lastState);
            }
        }
    }

    @Override
    protected final Runnable createNotifier(final WifiConnector.ConnectorListener callback) {
        // Captures the state now; if another state is recorded before the Runnable runs, this
        // stale notification is dropped rather than delivered out of order.
        final int state = lastState;
        return new Runnable() {
            @Override
            public final void run() {
                if (state == lastState) {
                    callback.onStateChanged(WifiConnectionManager.this, state);
                }
            }
        };
    }

    @Override
    protected final synchronized void resetData() {
        connected = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            network = null;
        }
        lastState = 0;
        remainingTime = 0;
    }

    /**
     * Current network
     *
     * @return {@link Network} instance reference. Null value means, there is an error occurred or
     * not connected to a network.
     */
    public final synchronized Network getNetwork() {
        return network;
    }

    public final synchronized long getRemainingTime() {
        return remainingTime;
    }

    public final synchronized boolean isConnected() {
        return connected;
    }
}
