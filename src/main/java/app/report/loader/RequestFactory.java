/*
 * Single entry point for this package's loader requests. Each method builds a request with the
 * shared RequestFactory as its ResultListener and the caller's LoaderListener as callback. The
 * create methods return the loader unstarted, so the caller starts it and later reads its
 * response. The send methods start it at once and return nothing. Errors reach only onError.
 */
package app.report.loader;

import android.content.Context;
import android.graphics.Point;

import app.download.BaseDownloadTask;
import app.api.LoaderListener;
import app.download.ResultListener;
import app.hygiene.flush.DeviceManager;
import app.qr.pages.TrackingParams;
import app.report.loader.cache.entry.UserRole;
import app.util.AppLog;

public final class RequestFactory implements ResultListener<Object> {

    /**
     * Created lazily on first use and then shared by every request; it holds no per-request state.
     */
    private static RequestFactory instance;

    private static final RequestFactory instance() {
        if (instance == null) instance = new RequestFactory();
        return instance;
    }

    public static final FillingVolumeRequest createFillingVolumeRequest(Context context, String deviceGroupName,
                                                                        String projectGroupName, Point dimensions, LoaderListener callback
    ) {
        return new FillingVolumeRequest(context, deviceGroupName, projectGroupName, dimensions,
                instance(), callback);
    }

    public static final FlushingVolumeRequest createFlushingVolumeRequest(Context context,
                                                                          String projectGroupName,
                                                                          String deviceGroupName,
                                                                          LoaderListener callback
    ) {
        return new FlushingVolumeRequest(context, projectGroupName, deviceGroupName, instance(),
                callback);
    }

    public static final void sendCollectionStatus(Context context, LoaderListener callback) {
        // Always targets the DeviceManager's primary group; the CollectionStatusRequest
        // constructor queues the master follow-up itself.
        new CollectionStatusRequest(context, instance(), callback, DeviceManager.getInstance(context).getPrimaryGroup()).start();
    }

    public static final void sendDeviceRequest(Context context, LoaderListener callback, TrackingParams request, UserRole editor) {
        new DeviceCollectionRequest(context, instance(), callback, request, editor).start();
    }

    public static final void sendCodeNumber(Context context, LoaderListener callback, String number) {
        // AddDeviceCodeRequest upper-cases the number and turns each O into 0, so raw input can be
        // passed.
        new AddDeviceCodeRequest(context, instance(), callback, number).start();
    }

    public static final void sendProjectData(Context context, String projectName,
                                             UserRole editor, LoaderListener callback
    ) {
        new ProjectDataRequest(context, projectName, editor, instance(), callback).start();
    }

    public static final void sendPairRequest(Context context, String code, LoaderListener callback, String language) {
        new QrCodeLoader(context, instance(), callback, code, language).start();
    }

    public static final LimexLoader createWaterRequest(Context context, String deviceGroupName,
                                                       String projectGroupName, Point dimensions, LoaderListener callback) {
        // Like the other create methods, the Limex and statistics loaders are returned without
        // start(), so the caller must start them.
        return new LimexLoader(context, deviceGroupName, projectGroupName, dimensions,
                instance(), callback);
    }

    public static final StatisticsLoader createSaltRequest(Context context, String deviceGroupName,
                                                           String projectGroupName, Point dimensions,
                                                           LoaderListener callback
    ) {
        return new StatisticsLoader(context, deviceGroupName, projectGroupName, dimensions,
                instance(), callback);
    }

    /**
     * Errors are only logged. This listener does not notify the LoaderListener.
     */
    @Override
    public void onError(BaseDownloadTask<Object> task, Exception error, String response) {
        AppLog.logDebug(this, error);
    }
}
