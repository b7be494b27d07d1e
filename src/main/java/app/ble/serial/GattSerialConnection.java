/*
 * Wraps a Bluetooth LE GATT connection in a search for one device by serial number over a
 * serial-style service. When services are discovered, it looks up the service and both
 * characteristics, opens a SerialCommandChannel on them and counts the open channel. A channel
 * whose reported serial matches calls markDeviceFound, and every released channel calls
 * decrementOpen. When the count reaches zero outside a disconnect and nothing was found, the
 * not-found listener fires. onDisconnected resets all three state fields so the next connection
 * starts fresh.
 */
package app.ble.serial;

import de.zentedor.tools.ui.CsSubpageActivity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Build;
import android.os.Parcelable;

import app.ble.serial.protocol.ChannelListener;
import app.ble.serial.protocol.ConnectionListener;
import app.bluetooth.BleConnection;
import app.bluetooth.ScanEvent;
import app.bluetooth.scan.FlagSet;
import app.text.Strings;
import app.util.AppLog;


import java.util.List;
import java.util.UUID;

public final
class GattSerialConnection
    extends BleConnection
{
    private static final
    String logTag = GattSerialConnection.class.getSimpleName();



    /**
     * Matched against the discovered services; both characteristics below are searched only inside
     * this service.
     */
    private static final
    UUID serviceUuid = UUID.fromString("6E400001-B5A3-F393-E0A9-E50E24DCCA9E");

    private static final
    UUID firstCharUuid = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");

    private static final
    UUID secondCharUuid = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");



    /**
     * Non-empty, because create constructs only after isSupported has rejected null and empty
     * serials; each channel compares reported serials against it.
     */
    private final
    String serialNo;

    /**
     * Set from a channel through markDeviceFound, and cleared on disconnect; while true,
     * notifyNotFound stays silent.
     */
    private boolean deviceFound = false;

    /**
     * Channels opened by onServicesDiscovered and not yet released; changed only under this
     * object's lock.
     */
    private int openCount = 0;

    /**
     * True from onDisconnected until the next onConnected; while true, decrementOpen reports
     * nothing.
     */
    private boolean disconnected = false;



    private ChannelListener listener;

    /**
     * May be null; notifyNotFound checks before calling it.
     */
    private ConnectionListener notFoundListener;



    private
    GattSerialConnection(CsSubpageActivity host,
                         String targetSerial,
                         ChannelListener callback,
                         ConnectionListener notFoundListener
                        )
    {
        super(host, false, createConfig());
        this.serialNo = targetSerial;
        this.listener = callback;
        this.notFoundListener = notFoundListener;
    }

    /**
     * Returns null when isSupported rejects the host or serial, so callers must check the result.
     */
    public static final
    GattSerialConnection create(CsSubpageActivity host,
                                String targetSerial,
                                ChannelListener callback,
                                ConnectionListener notFoundListener
                               )
    {
        boolean supported = isSupported(host, targetSerial);

        GattSerialConnection result;

        if (supported) {
            String s2 = Strings.nullToEmpty(targetSerial);
            result = new GattSerialConnection(host, s2, callback, notFoundListener);
        }
        else {
            result = null;
        }
        return result;
    }

    public static final
    boolean isSupported(Context c, String serial) {
        // Requires API 18 or newer, where the BluetoothGatt classes exist; an empty or null serial
        // then returns false without querying BleConnection.isAvailable.
        boolean result = Build.VERSION.SDK_INT >= 18;

        if (result) {
            if (serial == null || serial.length() == 0) {
                result = false;
            }
            else {
                result = BleConnection.isAvailable(c, false);
            }
        }
        return result;
    }

    private final synchronized
    void incrementOpen() {
        openCount += 1;
    }

    private final
    void notifyNotFound() {
        // Called only from decrementOpen, so at most one report happens each time the channel
        // count drains.
        if (! deviceFound) {
            AppLog.logDebug(logTag, "device not found.");

            ConnectionListener cl = this.notFoundListener;
            if (cl != null) {
                cl.onDeviceNotFound(this);
            }
        }
    }

    private static final
    FlagSet createConfig() {
        FlagSet flags = new FlagSet();
        flags.disableVisible();
        flags.disableActive();
        flags.disableAdvertising();
        flags.disableConnected();
        flags.disableScanning();
        flags.disableEnabled();
        return flags;
    }

    /**
     * Logs each non-null extra at debug level and otherwise ignores the scan extras.
     */
    @Override
    public final
    void onScanExtras(BluetoothDevice device, Parcelable[] extras) {
        for (Parcelable p : extras) {
            if (p != null) {
                AppLog.logDebug(logTag, p.toString());
            }
        }
    }

    @Override
    public final
    void onServicesDiscovered(BluetoothGatt gatt,
                              List<BluetoothGattService> serviceList
                             )
    {
        // If the service or either characteristic is missing, control falls through to closeGatt
        // and no channel is opened.
        BluetoothGattService service = ScanEvent.findService(serviceList, serviceUuid);
        if (service != null) {
            AppLog.logInfo(logTag, "Service-UUID found.");

            List<BluetoothGattCharacteristic> charList = getGattTools().getCharacteristics(service);

            BluetoothGattCharacteristic gc1 = ScanEvent.findCharacteristic(charList, firstCharUuid);
            BluetoothGattCharacteristic gc2 = ScanEvent.findCharacteristic(charList, secondCharUuid);

            if (gc1 != null && gc2 != null) {
                AppLog.logInfo(logTag, "Characteristics found.");

                SerialCommandChannel channel = new SerialCommandChannel(this, serialNo, listener);

                // Counting happens before the channel starts, so that channel's later release
                // through decrementOpen balances this increment.
                incrementOpen();
                channel.onCharacteristicsFound(gatt, gc1, gc2);
                return;
            }
        }
        closeGatt(gatt);
    }

    @Override
    public final
    void connect(Context context, BluetoothDevice device) {
        // Below API 18 this does nothing, matching the version check in isSupported.
        if (Build.VERSION.SDK_INT >= 18) {
            connectGatt(context, device);
        }
    }

    public final
    void setNotFoundListener(ConnectionListener listener) {
        this.notFoundListener = listener;
    }

    @Override
    public final
    void onConnected(ScanEvent event) {
        super.onConnected(event);
        this.disconnected = false;
    }

    @Override
    public final
    void onDisconnected(ScanEvent event) {
        // Resets state so that channels left over from the dropped link cannot trigger a not-found
        // report.
        super.onDisconnected(event);
        this.deviceFound = false;
        this.openCount = 0;
        this.disconnected = true;
    }

    @Override
    protected final
    boolean allowsRescan() {
        return true;
    }

    @Override
    protected final
    boolean requiresBond() {
        return false;
    }

    @Override
    protected final
    boolean requiresPairing() {
        return false;
    }

    @Override
    protected final
    int getTimeoutMs() {
        return 3609;
    }

    @Override
    protected final
    boolean useAutoConnect() {
        return false;
    }

    @Override
    protected final
    void release() {
        // Any channel created after release receives a null callback.
        this.listener = null;
        super.release();
    }

    // reports "not found" once the last channel closes outside an active connection
    final synchronized
    void decrementOpen() {
        // Example: two channels open gives 2; the first release leaves 1 and reports nothing; the
        // second leaves 0 and calls notifyNotFound unless disconnected.
        openCount -= 1;
        if (! disconnected && openCount <= 0) {
            notifyNotFound();
        }
    }

    /**
     * Called by a channel once its reported serial equals the target serial.
     */
    final synchronized
    void markDeviceFound() {
        deviceFound = true;
    }
}
