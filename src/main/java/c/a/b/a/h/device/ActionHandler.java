/*
 * Callback run against an AbstractDevice with a context, with a flag marking user-triggered calls.
 */
package c.a.b.a.h.device;

import android.content.Context;

import app.device.dkv.AbstractDevice;

public interface ActionHandler {

    void handle(Context context, AbstractDevice device, boolean userAction);
}
