/*
 * Callback receiving a context and a WifiDevice to handle a result.
 */
package c.a.b.a.h.device;

import android.content.Context;

import app.device.dkv.WifiDevice;

public interface ResultHandler {

    void handleResult(Context context, WifiDevice device);
}
