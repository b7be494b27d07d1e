package app.ble.serial;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import app.ble.serial.protocol.ChannelListener;
import app.ble.serial.protocol.GetCommand;
import app.ble.serial.protocol.ResponseListener;
import app.ble.serial.protocol.SetCommand;
import app.bluetooth.BleConnection;
import app.bluetooth.ScanListener;
import app.device.type.HardwareStatus;
import app.text.IntervalThread;
import app.text.Strings;
import app.util.AppLog;
import app.util.thread.StopListener;

import de.zentedor.tools.ui.alignments.TickListener;

public
class SerialCommandChannel
    extends ScanListener
{
    private static final
    String logTag = "b";



    private final
    String targetSerial;

    private HardwarePoller poller = null;

    private ResponseListener listener = null;

    private boolean serialFound = false;



    private ChannelListener callback;



    SerialCommandChannel(BleConnection connection, String targetSerial, ChannelListener callback) {
        super(connection);
        this.targetSerial = targetSerial;
        this.callback = callback;
        register(callback);
    }

    private final
    String makeKey(String key, String data) {
        String result;

        if (key.length() == 0) {
            result = null;
        }
        else if (data != null) {
            StringBuilder buffer = new StringBuilder();
            result = buffer.append(key).append(':').append(data).toString();
        }
        else {
            result = key;
        }
        return result;
    }

    private final
    boolean sendCommandWithTimeout(String key, String data, long msInterval) {
        String s = makeKey(key, data);

        boolean result;

        if (s != null) {
            result = sendWithTimeout(s, msInterval);
        }
        else {
            result = false;
        }
        return result;
    }

    private final
    void onHardwareStatus(String strStatus) {
        if (poller != null) {
            int code = Strings.toIntOrZero(strStatus);
            HardwareStatus status = HardwareStatus.fromCode(code);
            if (status == HardwareStatus.hsHardwareReady) {
                try {
                    poller.setActive(true);
                }
                catch (Exception x) {
                    AppLog.logDebug(logTag, x, true);
                }
            }
        }
    }

    private final
    boolean sendCommand(String key, String data) {
        String s = makeKey(key, data);

        boolean result;

        if (s != null) {
            result = send(s);
        }
        else {
            result = false;
        }
        return result;
    }

    private final synchronized
    void onSerialNo(String serial) {
        AppLog.logDebug(logTag, "serialNo: " + serial + "(searching: " + targetSerial + ")");
        if (targetSerial.equals(serial)) {
            if (callback != null) {
                serialFound = true;
                if (connection instanceof GattSerialConnection) {
                    GattSerialConnection gsc = (GattSerialConnection) connection;
                    gsc.markDeviceFound();
                }
                callback.register(this);
                callback = null;
                connection.close();
            }
        }
        else if (pendingCommand != null) {
            if (!serialFound) {
                connection.write(pendingCommand);
            }
        }
    }

    private final
    void clearPoller() {
        poller = null;
    }

    private final
    void requestSerial() {
        sendGet(GetCommand.getSerial, null);
    }

    @Override
    protected final
    void onCharacteristicsFound(BluetoothGatt bluetoothGatt,
                                BluetoothGattCharacteristic character1,
                                BluetoothGattCharacteristic character2
                               )
    {
        super.onCharacteristicsFound(bluetoothGatt, character1, character2);

        serialFound = false;
        if (poller == null) {
            poller = new HardwarePoller(this);
            poller.start();
        }
    }

    public final
    void setListener(ResponseListener l) {
        this.listener = l;
    }

    // responses arrive as COMMAND or COMMAND:DATA
    @Override
    protected final
    void onData(byte[] data) {
        String s = new String(data);

        String arg1;
        String arg2;

        int pos = s.indexOf(':');
        if (pos >= 0) {
            arg1 = s.substring(0, pos);
            arg2 = s.substring(pos + 1);
        }
        else {
            arg1 = s;
            arg2 = null;
        }
        GetCommand command = GetCommand.fromCommand(arg1);

        switch (command) {

            case getHardwareStatus:
                onHardwareStatus(arg2);
                break;

            case getSerial:
                onSerialNo(arg2);
                break;
        }
        ResponseListener l = this.listener;
        if (l != null) {
            l.onResponse(command, arg2);
        }
    }

    public final
    boolean sendGet(GetCommand command, String data) {
        String s = command.getCommand();
        boolean result = sendCommand(s, data);
        return result;
    }

    public final
    boolean sendGetWithTimeout(GetCommand command, String data, long msInterval) {
        String s = command.getCommand();
        boolean result = sendCommandWithTimeout(s, data, msInterval);
        return result;
    }

    public final
    boolean sendSet(SetCommand command, String data) {
        String s = command.getCommand();
        boolean result = sendCommand(s, data);
        return result;
    }

    public final
    boolean sendSetWithTimeout(SetCommand command, String data, long msInterval) {
        String s = command.getCommand();
        boolean result = sendCommandWithTimeout(s, data, msInterval);
        return result;
    }

    @Override
    protected final
    char getStartChar() {
        return '\u0002';
    }

    @Override
    protected final
    char getEndChar() {
        return '\u0003';
    }

    @Override
    protected final
    long getReadTimeout() {
        return 75L;
    }

    @Override
    protected final
    void release() {
        HardwarePoller hp = this.poller;

        if (hp != null) {
            hp.stopTimer();
        }
        this.listener = null;
        this.callback = null;

        BleConnection bc = this.connection;
        if (bc instanceof GattSerialConnection) {
            GattSerialConnection gsc = (GattSerialConnection) bc;
            gsc.decrementOpen();
        }
        super.release();
    }

    private static final
    class HardwarePoller
        implements TickListener,
                   StopListener
    {
        private IntervalThread timer;

        private final SerialCommandChannel owner;

        private boolean active = false, started = false;



        HardwarePoller(SerialCommandChannel owner) {
            IntervalThread.Builder itb = new IntervalThread.Builder(1000L);
            itb.setTimeout(10000L);
            itb.setDaemon(false);
            itb.setTickListener(this);
            itb.setStopListener(this);
            this.timer = new IntervalThread(itb);
            this.owner = owner;
        }

        final
        void start() {
            if (! started) {
                started = true;
                timer.start();
            }
        }

        @Override
        public final
        void onTick(Thread th) {
            owner.sendGet(GetCommand.getHardwareStatus, null);
        }

        final
        void setActive(boolean active) {
            this.active = active;
            stopTimer();
        }

        final
        void stopTimer() {
            timer.interrupt();
        }

        // when polling ends, ask for the serial only if the hardware reported ready
        @Override
        public final
        void onStop(Thread th) {
            if (AppLog.enabled) {
                StringBuilder buffer = new StringBuilder();
                buffer.append("Hardware is active: ").append(active ? "yes" : "no");
                AppLog.logDebug(logTag, buffer.toString());
            }
            owner.clearPoller();
            if (active) {
                owner.requestSerial();
            }
            else {
                owner.onSerialNo(null);
            }
        }
    }
}
