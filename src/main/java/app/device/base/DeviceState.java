/*
 * Holds the parsed status of one device and turns edits back into requests. load reads an XML node
 * in order: it picks the device kind and protocol handler, feeds each "c" child through
 * applyNodeValue, which sets the field for that command name, then derives lifecycleState and the
 * connection order. writeChanges compares this state with an older copy and appends only the
 * changed values to an XML request. For dkWiFlow devices a PartManager keeps one BluetoothState
 * per connection type. Each BluetoothState pairs working values with a nextPart that mirrors the
 * device's replies, and sendAll pushes the differences over the serial channel.
 */
package app.device.base;

import android.content.Context;

import app.ble.serial.GattSerialConnection;
import app.ble.serial.SerialCommandChannel;
import app.ble.serial.SerialDeviceRef;
import app.ble.serial.protocol.ChannelListener;
import app.ble.serial.protocol.CommandListener;
import app.ble.serial.protocol.DeviceListListener;
import app.ble.serial.protocol.GetCommand;
import app.ble.serial.protocol.ResponseListener;
import app.ble.serial.protocol.SetCommand;
import app.ble.serial.protocol.WifiSsidType;
import unit.system.DataListener;
import app.bluetooth.ScanListener;
import app.device.dkv.DeviceDetailsProfile;
import app.device.dkv.DurationFormat;
import app.device.dkv.PlainStatus;
import app.device.dkv.SafeFloorDevice;
import app.device.dkv.SafetechPairingScreen;
import app.device.dkv.SafetechProfileStatus;
import app.device.dkv.SensorDeviceData;
import app.device.type.ActivationState;
import app.device.type.ActuatorMode;
import app.device.type.AlarmClearMode;
import app.device.type.ConnectionType;
import app.device.type.DeviceKind;
import app.device.type.FillingType;
import app.device.type.LeakageState;
import app.device.type.ReagentType;
import app.device.type.ResetQuantity;
import app.device.type.ValveState;
import app.device.type.WaterHardnessType;
import app.device.type.WaterHardnessUnit;
import app.device.type.WifiState;
import c.a.b.a.h.device.Listener;
import c.a.b.a.h.device.Matchers;
import c.a.b.a.h.device.XmlCallback;
import app.model.props.RegionalEntry;
import app.report.loader.SyrXmlUtils;
import app.report.loader.cache.entry.ContactEntry;
import app.text.ArrayUtils;
import app.text.EnumSets;
import app.text.HexUtils;
import app.text.Strings;
import app.text.TimeUtils;
import app.text.function.Factory;
import app.util.AppLog;
import app.util.XmlUtils;
import app.util.enums.EnumCodable;

import java.util.ArrayList;
import java.util.Date;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.w3c.dom.Node;

/**
 * createDeviceList supplies the DeviceList type; load searches its primary group for this.name to
 * learn the Device entry and, from it, the device kind.
 */
public abstract class DeviceState<Device extends RegionalEntry<?, ?, Device>, DeviceList extends HomeParser<?, Device, ?, ?>> extends StatusItem {

    /**
     * Chosen in load from the device kind. Callers read it through getProtocolHandler, which
     * creates a SensorDeviceData when it is still null, so isAlarmActive never meets a null
     * handler.
     */
    private DurationFormat.AlarmItem<? extends DurationFormat.WrappedItem> protocolHandler = null;
    /**
     * Set to the protocol handler when that object also implements XmlCallback, otherwise null. It
     * gets the first look at every command node in applyNodeValue and writes its own entries first
     * in writeChanges.
     */
    private XmlCallback specialHandler = null;
    protected boolean plain1883Enabled;
    protected boolean tls8883Enabled;
    protected Date plain1883Date;
    protected Date tls8883Date;
    protected String firmwareVersion;
    protected String buildNumber;
    protected String customerNumber;
    protected String alarmIndex;
    protected String alarmText;
    protected String buzzerValue;
    protected String kwValue;
    protected String macAddress;
    protected Date alarmCreated;
    protected Date alarmDate;
    protected Date ulStartDate;
    protected Date ulEndDate;
    protected Date s2fFftDate;
    /**
     * Rebuilt on each "getVOL". For hygiene-module kinds it always holds two entries ordered by
     * kind; for other kinds it holds one entry per non-empty token.
     */
    protected List<Long> volumeValues;
    protected byte firstThreshold;
    protected byte secondThreshold;
    protected boolean use48h;
    protected boolean use71h;
    protected boolean alarmHidden;
    protected boolean mfcEnabled;
    protected boolean mfwEnabled;
    protected boolean bsaEnabled;
    /**
     * Null until the first "getCEL" and again after reset; each "getCEL" replaces it with a new
     * list.
     */
    protected List<Float> cellValues;
    protected double batteryLevel;
    protected ActuatorMode relayState;
    protected ActivationState aefState;
    protected ValveState vlvState;
    protected AlarmClearMode alarmReset;
    protected LeakageState lifecycleState;
    /**
     * Null until the first "getAVO" and again after reset; each "getAVO" replaces it with a new
     * list.
     */
    protected List<Integer> alarmValues;
    protected int ulValue;
    protected int ulMode;
    protected int npsValue;
    protected int tcValue;
    protected int toValue;
    protected int enValue;
    protected int leValue;
    protected int tmpValue;
    protected int ffdValue;
    /**
     * reset sets this to -1, not 0. writeChanges sends it as attribute "v" of a setS2F node
     * whenever it differs from the older state.
     */
    protected int s2fValue;
    protected int barValue;
    protected int sdbValue;
    protected int rcpValue1;
    protected int rcpValue2;
    protected int fcValue;
    protected int volValue;
    protected int tcfValue;
    protected int twfValue;
    protected int cclValue;
    protected int wclValue;
    protected int scfValue;
    protected int swfValue;
    protected int cslValue;
    protected int wslValue;
    protected int lwgValue;
    protected int iisValue;
    protected int ccfValue;
    protected int cwfValue;
    protected int cssValue;
    protected int wssValue;
    /**
     * reset sets this to -1. "getLE" passes the current value as the default, so a node without a
     * "max" attribute leaves it unchanged.
     */
    protected int maxValue;
    protected int bltValue;

    /**
     * reset(null) sets this to dctInternet. BluetoothState.register switches it to dctBluetooth
     * and onScanStopped switches it back. PartManager.defaultPart picks its part by this value.
     */
    protected ConnectionType currentConnection;
    /**
     * A full reset starts this as {dctInternet}; only setConnectionActive adds or removes entries.
     */
    protected EnumSet<ConnectionType> activeConnections;
    /**
     * Empty after a full reset; load fills it with every entry of connectionOrder.
     */
    protected EnumSet<ConnectionType> inactiveConnections;
    /**
     * Empty after a full reset until load sets it.
     */
    protected ConnectionType[] connectionOrder;
    protected ReagentType cartridgeType;
    protected FillingType fuelType;
    protected WaterHardnessType waterHardnessUnit;
    /**
     * Null until a "getRAW" command arrives. reset clears an existing object in place instead of
     * dropping it, and writeChanges writes hardness values only while it is non-null.
     */
    protected RegionFormat rawMeasurement = null;
    protected RegionFormat mixMeasurement = null;
    protected final ContactEntry settings;
    protected final Listener deviceConfig;
    /**
     * Created once, in load, for dkWiFlow devices and kept across later loads. Its ready flag is
     * set again on each load to match the current kind.
     */
    protected PartManager<BluetoothState> partManager = null;
    /**
     * Receives this state on every setConnectionActive call when set.
     */
    protected DataListener changeListener = null;
    protected DeviceKind deviceType;

    /**
     * Makes existingList hold the same items as other and returns it. If other is null, the result
     * is null and the target is dropped. If the target is null, a new list is made. Example: other
     * [5, 7], existing [1] → existing is cleared, refilled to [5, 7], and the same object is
     * returned.
     */
    static final <E> List<E> copyList(List<E> other, List<E> existingList) {
        if (other == null) {
            return null;
        }
        if (existingList == null) {
            existingList = new ArrayList<>();
        }
        existingList.clear();
        existingList.addAll(other);
        return existingList;
    }

    /**
     * Appends name=newValue only when the two ints differ, so unchanged values add nothing to the
     * request. Example: new 4, old 4 → nothing.
     */
    public static final void writeIntIfChanged(SyrXmlUtils.XmlRequestBuilder builder, Node header, String name, int newValue, int oldValue) {
        if (newValue != oldValue) {
            builder.appendInt(header, name, newValue);
        }
    }

    /**
     * Compares case-insensitively through Strings.equalsIgnoreCase, so new "On" against old "ON"
     * appends nothing.
     */
    public static final void writeStringIfChanged(SyrXmlUtils.XmlRequestBuilder builder, Node header, String name, String newValue, String oldValue) {
        if (!Strings.equalsIgnoreCase(newValue, oldValue)) {
            builder.appendNameValue(header, name, newValue, true);
        }
    }

    /**
     * Stores one command value: format is the command name and tag its text. Matchers.matchesXml
     * gets the node first together with specialHandler; when it returns true nothing else runs.
     * Most branches assign and return. Only "getCEL" and "getAVO" reach the list.add at the end,
     * which appends their last value. Names that match no branch go to the internet part when
     * partManager is ready, and are dropped otherwise.
     */
    private final void applyNodeValue(Node node, String format, String tag) {
        if (!Matchers.matchesXml(node, format, tag, specialHandler)) {
            List list;
            Number lval;
            // For hygiene modules the tag holds space-separated KEY:value pairs. Keys INT and EXT
            // are matched ignoring case, other keys are ignored, and a missing key stays 0. Each
            // value is cut before '[' and passed with 10 to HexUtils.divide. Warm and cold-warm
            // kinds add EXT first and INT last; the rest add INT first and EXT last.
            if (format.equals("getCEL")) {
                cellValues = new ArrayList<>();
                if (deviceType.isHygienemodul()) {
                    String[] pairs = Strings.splitRegex(tag, " ");
                    float intValue = 0.0f;
                    float extValue = 0.0f;
                    for (int i = 0; i < pairs.length; i++) {
                        String[] subParts = Strings.splitRegex(pairs[i], ":");
                        String key = ArrayUtils.getElement(subParts, 0);
                        String valStr = ArrayUtils.getElement(subParts, 1);
                        float dval = HexUtils.divide(Strings.toFloatOrZero(Strings.substringBefore(valStr, "[", valStr)), 10.0f);
                        if (Strings.equalsIgnoreCase(key, "INT")) {
                            intValue = dval;
                        } else if (Strings.equalsIgnoreCase(key, "EXT")) {
                            extValue = dval;
                        }
                    }
                    if (EnumSets.contains(deviceType, new DeviceKind[]{DeviceKind.dkHygienemodulWarm, DeviceKind.dkHygienemodulKaltWarm})) {
                        cellValues.add(Float.valueOf(extValue));
                        list = cellValues;
                        lval = Float.valueOf(intValue);
                    } else {
                        cellValues.add(Float.valueOf(intValue));
                        list = cellValues;
                        lval = Float.valueOf(extValue);
                    }
                } else {
                    // For other kinds the new, empty cellValues gets a single entry: the whole tag
                    // parsed as a float and passed with 10 to HexUtils.divide.
                    list = cellValues;
                    lval = Float.valueOf(HexUtils.divide(Strings.toFloatOrZero(tag), 10.0f));
                }
            } else if (format.equals("getAVO")) {
                // Uses the same INT/EXT pair format as "getCEL", but values are ints and "mL" is
                // removed before parsing. Example for a non-warm hygiene kind: "INT:300mL
                // EXT:150mL" → alarmValues [300, 150].
                alarmValues = new ArrayList<>();
                if (deviceType.isHygienemodul()) {
                    String[] pairs = Strings.splitRegex(tag, " ");
                    int intValue = 0;
                    int extValue = 0;
                    for (int i = 0; i < pairs.length; i++) {
                        String[] subParts = Strings.splitRegex(pairs[i], ":");
                        String key = ArrayUtils.getElement(subParts, 0);
                        String valStr = Strings.replaceNullSafe(ArrayUtils.getElement(subParts, 1), "mL", "");
                        int dval = Strings.toIntOrZero(Strings.substringBefore(valStr, "[", valStr));
                        if (Strings.equalsIgnoreCase(key, "INT")) {
                            intValue = dval;
                        } else if (Strings.equalsIgnoreCase(key, "EXT")) {
                            extValue = dval;
                        }
                    }
                    if (EnumSets.contains(deviceType, new DeviceKind[]{DeviceKind.dkHygienemodulWarm, DeviceKind.dkHygienemodulKaltWarm})) {
                        alarmValues.add(Integer.valueOf(extValue));
                        list = alarmValues;
                        lval = Integer.valueOf(intValue);
                    } else {
                        alarmValues.add(Integer.valueOf(intValue));
                        list = alarmValues;
                        lval = Integer.valueOf(extValue);
                    }
                } else {
                    list = alarmValues;
                    lval = Integer.valueOf(Strings.toIntOrZero(Strings.replaceNullSafe(tag, "mL", "")));
                }
            } else if (format.equals("getVOL")) {
                // The tag is upper-cased and "VOL[L]" is removed before splitting on spaces.
                // Tokens that do not parse become 0 through toLongOrZero. The node's "tcf" and
                // "twf" attributes, default 0, are read in the same step.
                String[] items = Strings.splitRegex(Strings.replaceNullSafe(Strings.toUpperCaseNullSafe(tag), "VOL[L]", ""), " ");
                volumeValues = new ArrayList<>();
                if (deviceType.isHygienemodul()) {
                    long b1 = 0;
                    long b2 = 0;
                    for (int i = 0; i < items.length; i++) {
                        String[] subParts = Strings.splitRegex(items[i], ":");
                        String key = ArrayUtils.getElement(subParts, 0);
                        long dval = Strings.toLongOrZero(ArrayUtils.getElement(subParts, 1));
                        if (Strings.equalsIgnoreCase(key, "INT")) {
                            b1 = dval;
                        } else if (Strings.equalsIgnoreCase(key, "EXT")) {
                            b2 = dval;
                        }
                    }
                    // Warm and cold-warm hygiene kinds store EXT before INT; other hygiene kinds
                    // store INT before EXT, the same ordering as "getCEL" and "getAVO".
                    if (EnumSets.contains(deviceType, new DeviceKind[]{DeviceKind.dkHygienemodulWarm, DeviceKind.dkHygienemodulKaltWarm})) {
                        volumeValues.add(Long.valueOf(b2));
                        volumeValues.add(Long.valueOf(b1));
                    } else {
                        volumeValues.add(Long.valueOf(b1));
                        volumeValues.add(Long.valueOf(b2));
                    }
                } else {
                    for (int i = 0; i < items.length; i++) {
                        String valStr = items[i];
                        if (Strings.isNotEmpty(valStr)) {
                            volumeValues.add(Long.valueOf(Strings.toLongOrZero(valStr)));
                        }
                    }
                }
                tcfValue = SyrXmlUtils.readInt(node, "tcf", 0);
                twfValue = SyrXmlUtils.readInt(node, "twf", 0);
                return;
            } else if (format.equals("getAEF")) {
                aefState = ActivationState.fromCode(Strings.toIntOrZero(tag));
                return;
            } else if (format.equals("getUL")) {
                ulValue = Strings.toIntOrZero(tag);
                ulMode = SyrXmlUtils.readInt(node, "m", 0);
                ulStartDate = SyrXmlUtils.readDate(node, "ulsd");
                ulEndDate = SyrXmlUtils.readDate(node, "uled");
                iisValue = SyrXmlUtils.readInt(node, "iis", 0);
                return;
            } else if (format.equals("getTC")) {
                tcValue = Strings.toIntOrZero(tag);
                return;
            } else if (format.equals("getNPS")) {
                npsValue = Strings.toIntOrZero(tag);
                return;
            } else if (format.equals("getTO")) {
                toValue = Strings.toIntOrZero(tag);
                return;
            } else if (format.equals("getVLV")) {
                vlvState = ValveState.fromCode(Strings.toIntOrZero(tag));
                return;
            } else {
                // "getALA" and "getALM" fill the same alarm fields. When the handler's usesAdm is
                // true only "getALM" is taken; otherwise only "getALA" is. The other one returns
                // without change.
                if (format.equals("getALA")) {
                    if (isAlarmActive()) {
                        return;
                    }
                } else if (!format.equals("getALM")) {
                    if (format.equals("getEN")) {
                        enValue = Strings.toIntOrZero(tag);
                        return;
                    } else if (format.equals("getLE")) {
                        leValue = Strings.toIntOrZero(tag);
                        // The current maxValue is the default, so a missing "max" attribute keeps
                        // the earlier value, and -1 right after reset.
                        maxValue = SyrXmlUtils.readInt(node, "max", maxValue);
                        return;
                    } else if (format.equals("getREL")) {
                        relayState = ActuatorMode.fromCode(Strings.toIntOrZero(tag));
                        return;
                    } else if (format.equals("getT1")) {
                        firstThreshold = Strings.toByteOrZero(tag);
                        return;
                    } else if (format.equals("get48")) {
                        use48h = Strings.toBooleanOrFalse(tag);
                        return;
                    } else if (format.equals("getBAT")) {
                        // Parsed with SyrXmlUtils.parseVolume, not with the int parser used by
                        // most branches.
                        batteryLevel = SyrXmlUtils.parseVolume(tag);
                        return;
                    } else if (format.equals("getTMP")) {
                        tmpValue = Strings.toIntOrZero(tag);
                        return;
                    } else if (format.equals("get71")) {
                        use71h = Strings.toBooleanOrFalse(tag);
                        return;
                    } else if (format.equals("getT2")) {
                        secondThreshold = Strings.toByteOrZero(tag);
                        return;
                    } else if (format.equals("getBUZ")) {
                        buzzerValue = tag;
                        return;
                    } else if (format.equals("getS2F")) {
                        // Only the number before '[' is kept. The "ffd" attribute, default 0, and
                        // the "fft" date come from the same node.
                        s2fValue = Strings.toIntOrZero(Strings.substringBefore(tag, "[", tag));
                        ffdValue = SyrXmlUtils.readInt(node, "ffd", 0);
                        s2fFftDate = SyrXmlUtils.readDate(node, "fft");
                        return;
                    } else if (format.equals("getKW")) {
                        kwValue = tag;
                        return;
                    } else if (format.equals("getBAR")) {
                        barValue = Strings.toIntOrZero(tag);
                        return;
                    } else if (format.equals("getSDB")) {
                        sdbValue = Strings.toIntOrZero(tag);
                        return;
                    } else if (format.equals("getCCT")) {
                        cartridgeType = ReagentType.fromString(tag);
                        return;
                    } else if (format.equals("getRCP")) {
                        // Expects two space-separated tokens. "(", ")" and "L" are removed from
                        // the second. Example: "12 (300L)" → rcpValue1 12, rcpValue2 300. A
                        // missing token gives 0.
                        String[] items = Strings.splitRegex(tag, " ");
                        rcpValue1 = Strings.toIntOrZero(ArrayUtils.getElement(items, 0));
                        rcpValue2 = Strings.toIntOrZero(Strings.replacePairs(ArrayUtils.getElement(items, 1), "(", "", ")", "", "L", ""));
                        return;
                    } else if (format.equals("getFMO")) {
                        fuelType = FillingType.fromCode(Strings.toIntOrZero(tag));
                        fcValue = SyrXmlUtils.readInt(node, "fc", 0);
                        volValue = SyrXmlUtils.readInt(node, "vol", 0);
                        return;
                    } else if (format.equals("getCCL")) {
                        cclValue = Strings.toIntOrZero(tag);
                        return;
                    } else if (format.equals("getWCL")) {
                        wclValue = Strings.toIntOrZero(tag);
                        return;
                    } else if (format.equals("getSCF")) {
                        // Hygiene modules keep only the first space-separated token, cut before
                        // '['; other kinds parse the whole tag. Example for a hygiene kind: "25[a]
                        // 7" → 25.
                        if (deviceType.isHygienemodul()) {
                            String full = ArrayUtils.getElement(Strings.splitRegex(tag, " "), 0);
                            scfValue = Strings.toIntOrZero(Strings.substringBefore(full, "[", full));
                            return;
                        }
                        scfValue = Strings.toIntOrZero(tag);
                        return;
                    } else if (format.equals("getSWF")) {
                        if (deviceType.isHygienemodul()) {
                            String full = ArrayUtils.getElement(Strings.splitRegex(tag, " "), 0);
                            swfValue = Strings.toIntOrZero(Strings.substringBefore(full, "[", full));
                            return;
                        }
                        swfValue = Strings.toIntOrZero(tag);
                        return;
                    } else if (format.equals("getCSL")) {
                        cslValue = Strings.toIntOrZero(Strings.substringBefore(tag, "[", tag));
                        return;
                    } else if (format.equals("getWSL")) {
                        wslValue = Strings.toIntOrZero(Strings.substringBefore(tag, "[", tag));
                        return;
                    } else if (format.equals("getLWG")) {
                        lwgValue = Strings.toIntOrZero(tag);
                        return;
                    } else if (format.equals("getHNU")) {
                        waterHardnessUnit = WaterHardnessType.fromCode(Strings.toIntOrZero(tag));
                        return;
                    } else if (format.equals("getRAW")) {
                        // Each "getRAW" or "getMIX" replaces the measurement with a new
                        // RegionFormat built from the tag.
                        rawMeasurement = new RegionFormat(tag);
                        return;
                    } else if (format.equals("getMIX")) {
                        mixMeasurement = new RegionFormat(tag);
                        return;
                    } else if (format.equals("getCNO")) {
                        customerNumber = tag;
                        return;
                    } else if (format.equals("getCCF")) {
                        // Always takes the first space-separated token and cuts it before '[',
                        // whatever the device kind.
                        String full = ArrayUtils.getElement(Strings.splitRegex(tag, " "), 0);
                        ccfValue = Strings.toIntOrZero(Strings.substringBefore(full, "[", full));
                        return;
                    } else if (format.equals("getCWF")) {
                        String full = ArrayUtils.getElement(Strings.splitRegex(tag, " "), 0);
                        cwfValue = Strings.toIntOrZero(Strings.substringBefore(full, "[", full));
                        return;
                    } else if (format.equals("getCSS")) {
                        cssValue = Strings.toIntOrZero(Strings.substringBefore(tag, "[", tag));
                        return;
                    } else if (format.equals("getWSS")) {
                        wssValue = Strings.toIntOrZero(Strings.substringBefore(tag, "[", tag));
                        return;
                    } else if (format.equals("getMAC")) {
                        macAddress = tag;
                        return;
                    } else if (format.equals("getBSA")) {
                        bsaEnabled = Strings.toBooleanOrFalse(tag);
                        return;
                    } else if (format.equals("getBLT")) {
                        bltValue = Strings.toIntOrZero(tag);
                        return;
                    } else {
                        // getPart creates the internet part if it is missing. Its applyProperty
                        // matches only exact keys such as "VERSION" and also forwards the pair to
                        // its nextPart.
                        if (partManager != null && partManager.isReady()) {
                            partManager.getPart(ConnectionType.dctInternet).applyProperty(format, tag);
                            return;
                        }
                        return;
                    }
                } else if (!isAlarmActive()) {
                    return;
                }
                // Reached only for the alarm command that isAlarmActive selects. The index "m"
                // becomes null when missing, and the hidden flag "ih" defaults to false.
                alarmText = tag;
                alarmDate = SyrXmlUtils.readDate(node, "dt");
                alarmIndex = SyrXmlUtils.readStringOrDefault(node, "m", null);
                alarmCreated = SyrXmlUtils.readDate(node, "acd");
                alarmHidden = SyrXmlUtils.readBoolean(node, "ih", false);
                return;
            }
            // Appends the value chosen above as the last entry of cellValues or alarmValues; for
            // non-hygiene kinds it is the only entry.
            list.add(lval);
        }
    }

    /**
     * Used by writeChanges to decide whether the UL and S2F dates must be sent.
     */
    private static final boolean datesEqual(Date oldDate, Date newDate) {
        return TimeUtils.datesEqual(oldDate, newDate);
    }

    /**
     * Holds the values exchanged with a device over a SerialCommandChannel. Each instance made by
     * the factory owns a nextPart, a second instance with no nextPart. Setters change only the
     * working fields, while device replies update both instances, so the difference between them
     * is exactly the edits that sendAll must push. The ChannelListener side tracks when the
     * channel goes away.
     */
    public static final class BluetoothState extends DevicePart<BluetoothState> implements ResponseListener,
            ChannelListener {
        private static final String TAG;
        private String version;
        private int volCurrent;
        private int volTotal;
        private int volWarning;
        private int volCartridge;
        private int volCartridgeMax;
        private ReagentType cartridgeType;
        private ResetQuantity cartridgeLiters;
        private int waterHardnessIn;
        private int waterHardnessOut;
        private WaterHardnessUnit waterHardnessUnit;
        private String wlanSsid;
        private WifiState wlanStatus;
        /**
         * Null until the first getWlanStartList reply; getWlanAddList entries before that are
         * dropped.
         */
        private List<SerialDeviceRef> wlanEntries;
        /**
         * Null while no channel is registered and again after onScanStopped; every send method
         * checks it first.
         */
        private SerialCommandChannel btConnection;
        private List<CommandListener> listeners;
        private DeviceListListener wlanListHandler;

        /**
         * Sends the new value as decimal text only when it differs. changed is set only when
         * sendSet returns true, so a rejected send does not trigger the final save.
         */
        private static final void writeIntIfChanged(SerialCommandChannel connection, SetCommand command, int newValue, int oldValue, AtomicBoolean changed) {
            if (oldValue != newValue) {
                writeStringIfChanged(connection, command, "" + newValue, changed);
            }
        }

        /**
         * Does nothing when newValue is the given invalid marker, so an unknown cartridge type or
         * hardness unit is never written. Otherwise it compares the numeric codes.
         */
        private static final <E extends EnumCodable> void writeValueIfChanged(SerialCommandChannel connection, SetCommand command, E newValue, E oldValue, AtomicBoolean changed, E invalidValue) {
            if (newValue != invalidValue) {
                writeIntIfChanged(connection, command, newValue.getCode(), oldValue.getCode(), changed);
            }
        }

        /**
         * Sends without comparing. changed is set when sendSet reports success. sendAll also uses
         * it for setSaveAll with a null value.
         */
        private static final void writeStringIfChanged(SerialCommandChannel connection, SetCommand command, String newValue, AtomicBoolean changed) {
            if (connection.sendSet(command, newValue)) {
                changed.set(true);
            }
        }

        /**
         * Queues the queries: WLAN status, SSID, version, volumes, cartridge data and hardness.
         * Replies arrive later through onResponse. When sendTime is true the clock is set first.
         * With no channel nothing is sent.
         */
        private final void requestInitialData(boolean sendTime) {
            if (sendTime) {
                sendUnixTime();
            }
            if (this.btConnection != null) {
                this.btConnection.sendGet(GetCommand.getWlanStatus, null);
                this.btConnection.sendGet(GetCommand.getWlanSsid, null);
                this.btConnection.sendGet(GetCommand.getVersion, null);
                this.btConnection.sendGet(GetCommand.getVolWarning, null);
                this.btConnection.sendGet(GetCommand.getVolTotal, null);
                this.btConnection.sendGet(GetCommand.getVolCurrent, null);
                this.btConnection.sendGet(GetCommand.getVolCartridge, null);
                this.btConnection.sendGet(GetCommand.getVolCartridgeMax, null);
                this.btConnection.sendGet(GetCommand.getCartridgeType, null);
                this.btConnection.sendGet(GetCommand.getCartridgeLiters, null);
                this.btConnection.sendGet(GetCommand.getWaterHardnessIn, null);
                this.btConnection.sendGet(GetCommand.getWaterHardnessOut, null);
                this.btConnection.sendGet(GetCommand.getWaterHardnessUnit, null);
            }
        }

        /**
         * Builds the two-level chain the factory hands out: this working instance plus a nextPart
         * created with no parent of its own.
         */
        private BluetoothState(DeviceState<?, ?> owner) {
            this(owner, new BluetoothState(owner, null));
        }

        /**
         * The parent becomes nextPart through DevicePart. Fields start at the resetFields defaults
         * in both instances of the chain.
         */
        private BluetoothState(DeviceState<?, ?> owner, BluetoothState parent) {
            super(owner, parent);
            this.wlanEntries = null;
            this.btConnection = null;
            this.listeners = null;
            this.wlanListHandler = null;
            resetFields();
        }

        static {
            TAG = "e$b";
        }

        /**
         * Defaults shared by construction and reset. Text fields become null, numbers 0, and the
         * enums a fixed starting value each.
         */
        private final void resetFields() {
            this.version = null;
            this.volCurrent = 0;
            this.volTotal = 0;
            this.volWarning = 0;
            this.volCartridge = 0;
            this.volCartridgeMax = 0;
            this.cartridgeType = ReagentType.rtEwc;
            this.cartridgeLiters = ResetQuantity.rstUnknown;
            this.waterHardnessIn = 0;
            this.waterHardnessOut = 0;
            this.waterHardnessUnit = WaterHardnessUnit.whDh;
            this.wlanSsid = null;
            this.wlanStatus = WifiState.wsIdle;
        }

        /**
         * PartManager uses this factory to create a part lazily for any connection type.
         */
        static final Factory<DeviceState<?, ?>, BluetoothState> createFactory() {
            return new Factory<DeviceState<?, ?>, BluetoothState>() {
                @Override
                public final BluetoothState create(DeviceState<?, ?> data) {
                    return new BluetoothState(data);
                }
            };
        }

        /**
         * Seconds since the epoch, using integer division of the millisecond clock. Example: 1999
         * ms → "1".
         */
        private final void sendUnixTime() {
            if (this.btConnection != null) {
                long unixTimeSeconds = new Date().getTime() / 1000L;
                this.btConnection.sendSet(SetCommand.setUnixTime, "" + unixTimeSeconds);
            }
        }

        /**
         * super.reset resets nextPart first, then this instance's own fields are set back to their
         * defaults.
         */
        @Override // app.device.base.DeviceState.DevicePart
        protected final void reset() {
            super.reset();
            resetFields();
        }

        /**
         * The channel and listener are stored before requestInitialData so the replies reach
         * onResponse. Bluetooth becomes the current connection and is marked active;
         * setConnectionActive then notifies the owner's changeListener.
         */
        @Override
        public final void register(SerialCommandChannel interpreter) {
            this.btConnection = interpreter;
            interpreter.setListener((ResponseListener) this);
            if (this.owner.currentConnection != ConnectionType.dctBluetooth) {
                this.owner.currentConnection = ConnectionType.dctBluetooth;
            }
            this.owner.setConnectionActive(ConnectionType.dctBluetooth, true);
            requestInitialData(true);
        }

        /**
         * Stores each reply in the matching field; numbers go through toIntOrZero, so bad text
         * gives 0. The reply is then forwarded to nextPart so the mirror holds the device's value
         * and sendAll does not send it back. Listeners are told only after both copies are
         * updated. getAck, getHardwareStatus and getSerial are ignored; anything else is logged as
         * unknown.
         */
        @Override
        public final void onResponse(GetCommand command, String value) {
            switch (command) {
                case getVersion:
                    this.version = value;
                    break;
                case getVolCurrent:
                    this.volCurrent = Strings.toIntOrZero(value);
                    break;
                case getVolTotal:
                    this.volTotal = Strings.toIntOrZero(value);
                    break;
                case getVolWarning:
                    this.volWarning = Strings.toIntOrZero(value);
                    break;
                case getVolCartridge:
                    this.volCartridge = Strings.toIntOrZero(value);
                    break;
                case getVolCartridgeMax:
                    this.volCartridgeMax = Strings.toIntOrZero(value);
                    break;
                case getCartridgeType:
                    this.cartridgeType = ReagentType.fromString(value);
                    break;
                case getCartridgeLiters:
                    this.cartridgeLiters = ResetQuantity.fromCode(Strings.toIntOrZero(value));
                    break;
                case getWaterHardnessIn:
                    this.waterHardnessIn = Strings.toIntOrZero(value);
                    break;
                case getWaterHardnessOut:
                    this.waterHardnessOut = Strings.toIntOrZero(value);
                    break;
                case getWaterHardnessUnit:
                    this.waterHardnessUnit = WaterHardnessUnit.fromCode(Strings.toIntOrZero(value));
                    break;
                case getWlanSsid:
                    this.wlanSsid = value;
                    break;
                case getWlanStatus:
                    this.wlanStatus = WifiState.fromCode(Strings.toIntOrZero(value));
                    break;
                // getWlanStartList starts or clears the list, and each getWlanAddList adds one
                // wstKnownSsid entry with the value as its serial number. getWlanEndList hands the
                // handler a copy, or an empty list if none was started. The nextPart has no
                // handler, so the list is delivered once.
                case getWlanStartList:
                    if (this.wlanEntries == null) {
                        this.wlanEntries = new ArrayList();
                        break;
                    } else {
                        this.wlanEntries.clear();
                        break;
                    }
                case getWlanAddList:
                    if (this.wlanEntries != null) {
                        SerialDeviceRef ref = new SerialDeviceRef(WifiSsidType.wstKnownSsid);
                        ref.setSerialNo(value);
                        this.wlanEntries.add(ref);
                        break;
                    }
                    break;
                case getWlanEndList:
                    if (this.wlanListHandler != null) {
                        List<SerialDeviceRef> list = this.wlanEntries == null ? null : new ArrayList<>(this.wlanEntries);
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        this.wlanListHandler.onDeviceList(list);
                        break;
                    }
                    break;
                case getAck:
                case getHardwareStatus:
                case getSerial:
                    break;
                default:
                    AppLog.logWarn(TAG, "unknown Command: " + command.getCommand() + " (" + value + ")");
                    break;
            }
            if (this.nextPart != null) {
                this.nextPart.onResponse(command, value);
            }
            if (this.listeners != null) {
                for (CommandListener listener : this.listeners) {
                    listener.onCommand(command);
                }
            }
        }

        /**
         * Lazily creates the list; a listener already present by equals is not added twice.
         */
        public final void addListener(CommandListener listener) {
            if (this.listeners == null) {
                this.listeners = new ArrayList();
            }
            if (!this.listeners.contains(listener)) {
                this.listeners.add(listener);
            }
        }

        public final void setWlanListHandler(DeviceListListener response) {
            this.wlanListHandler = response;
        }

        /**
         * Drops the channel. The owner falls back to dctInternet only if Bluetooth was current,
         * and Bluetooth is marked inactive either way.
         */
        @Override
        public final void onScanStopped(ScanListener connection) {
            this.btConnection = null;
            if (this.owner.currentConnection == ConnectionType.dctBluetooth) {
                this.owner.currentConnection = ConnectionType.dctInternet;
            }
            this.owner.setConnectionActive(ConnectionType.dctBluetooth, false);
        }

        /**
         * Each setter returns true only when the value actually changes. Only the working copy is
         * touched; nextPart keeps the device's value, so the next sendAll sends the new one.
         */
        public final boolean setVolCartridge(int tank) {
            if (this.volCartridge == tank) {
                return false;
            }
            this.volCartridge = tank;
            return true;
        }

        public final boolean setCartridgeLiters(ResetQuantity liters) {
            if (this.cartridgeLiters == liters) {
                return false;
            }
            this.cartridgeLiters = liters;
            return true;
        }

        public final boolean setCartridgeType(ReagentType cartridge) {
            if (this.cartridgeType == cartridge) {
                return false;
            }
            this.cartridgeType = cartridge;
            return true;
        }

        public final boolean setWaterHardnessUnit(WaterHardnessUnit hardness) {
            if (this.waterHardnessUnit == hardness) {
                return false;
            }
            this.waterHardnessUnit = hardness;
            return true;
        }

        /**
         * Keys are matched exactly, upper case. "WATERHARDNESS" sets only the incoming hardness.
         * The pair is forwarded to nextPart whatever the result, so both copies agree. The return
         * value tells only whether this instance recognized the key.
         */
        protected final boolean applyProperty(String data, String connection) {
            boolean hasChanged = false;
            if (data.equals("VERSION")) {
                this.version = connection;
                hasChanged = true;
            } else if (data.equals("VOLCURRENT")) {
                this.volCurrent = Strings.toIntOrZero(connection);
                hasChanged = true;
            } else if (data.equals("VOLTOTAL")) {
                this.volTotal = Strings.toIntOrZero(connection);
                hasChanged = true;
            } else if (data.equals("VOLWARNING")) {
                this.volWarning = Strings.toIntOrZero(connection);
                hasChanged = true;
            } else if (data.equals("VOLCARTRIDGE")) {
                this.volCartridge = Strings.toIntOrZero(connection);
                hasChanged = true;
            } else if (data.equals("VOLCARTRIDGEMAX")) {
                this.volCartridgeMax = Strings.toIntOrZero(connection);
                hasChanged = true;
            } else if (data.equals("CARTRIDGETYPE")) {
                this.cartridgeType = ReagentType.fromString(connection);
                hasChanged = true;
            } else if (data.equals("CARTRIDGELITERS")) {
                this.cartridgeLiters = ResetQuantity.fromCode(Strings.toIntOrZero(connection));
                hasChanged = true;
            } else if (data.equals("WATERHARDNESS")) {
                this.waterHardnessIn = Strings.toIntOrZero(connection);
                hasChanged = true;
            } else if (data.equals("WATERHARDNESSUNIT")) {
                this.waterHardnessUnit = WaterHardnessUnit.fromCode(Strings.toIntOrZero(connection));
                hasChanged = true;
            }
            if (this.nextPart != null) {
                this.nextPart.applyProperty(data, connection);
            }
            return hasChanged;
        }

        /**
         * Overwrites the working fields with nextPart's values, throwing away edits not yet sent.
         * The WLAN list is copied into this instance's own list object. Does nothing on the
         * mirror, whose nextPart is null.
         */
        @Override // app.device.base.DeviceState.DevicePart
        protected final void copyFrom() {
            if (this.nextPart != null) {
                this.version = this.nextPart.version;
                this.volCurrent = this.nextPart.volCurrent;
                this.volTotal = this.nextPart.volTotal;
                this.volWarning = this.nextPart.volWarning;
                this.volCartridge = this.nextPart.volCartridge;
                this.volCartridgeMax = this.nextPart.volCartridgeMax;
                this.cartridgeType = this.nextPart.cartridgeType;
                this.cartridgeLiters = this.nextPart.cartridgeLiters;
                this.waterHardnessIn = this.nextPart.waterHardnessIn;
                this.waterHardnessOut = this.nextPart.waterHardnessOut;
                this.waterHardnessUnit = this.nextPart.waterHardnessUnit;
                this.wlanSsid = this.nextPart.wlanSsid;
                this.wlanStatus = this.nextPart.wlanStatus;
                this.wlanEntries = copyList(this.nextPart.wlanEntries, this.wlanEntries);
            }
        }

        public final void removeListener(CommandListener listener) {
            if (this.listeners != null) {
                this.listeners.remove(listener);
            }
        }

        /**
         * Sends in order: SSID, password, save, connect, then a status query whose reply updates
         * wlanStatus through onResponse. With no channel nothing is sent.
         */
        public final void sendWlanConfig(String ssid, String pwd) {
            if (this.btConnection != null) {
                this.btConnection.sendSet(SetCommand.setWlanSsid, ssid);
                this.btConnection.sendSet(SetCommand.setWlanPassword, pwd);
                this.btConnection.sendSet(SetCommand.setWlanSaveData, null);
                this.btConnection.sendSetWithTimeout(SetCommand.setWlanConnect, null, 100L);
                this.btConnection.sendGetWithTimeout(GetCommand.getWlanStatus, null, 110L);
            }
        }

        public final boolean setVolCartridgeMax(int tankMax) {
            if (this.volCartridgeMax == tankMax) {
                return false;
            }
            this.volCartridgeMax = tankMax;
            return true;
        }

        /**
         * Needs both a mirror and an open channel. Each field that differs from nextPart is sent;
         * volTotal is not among them. setSaveAll follows once if any set was accepted. Example:
         * volWarning 50 against 40 → "setVolWarning 50" then setSaveAll. nextPart changes only
         * later, through onResponse or applyProperty.
         */
        @Override // app.device.base.DeviceState.DevicePart
        protected final void sendAll() {
            if (this.nextPart != null && this.btConnection != null) {
                AppLog.logDebug(TAG, "sendBluetoothData");
                SerialCommandChannel connection = this.btConnection;
                AtomicBoolean changed = new AtomicBoolean(false);
                writeIntIfChanged(connection, SetCommand.setVolCurrent, this.volCurrent, this.nextPart.volCurrent, changed);
                writeIntIfChanged(connection, SetCommand.setVolWarning, this.volWarning, this.nextPart.volWarning, changed);
                writeIntIfChanged(connection, SetCommand.setVolCartridge, this.volCartridge, this.nextPart.volCartridge, changed);
                writeIntIfChanged(connection, SetCommand.setVolCartridgeMax, this.volCartridgeMax, this.nextPart.volCartridgeMax, changed);
                writeValueIfChanged(connection, SetCommand.setCartridgeType, this.cartridgeType, this.nextPart.cartridgeType, changed, ReagentType.rtUnknown);
                writeValueIfChanged(connection, SetCommand.setCartridgeLiters, this.cartridgeLiters, this.nextPart.cartridgeLiters, changed, null);
                writeIntIfChanged(connection, SetCommand.setWaterHardnessIn, this.waterHardnessIn, this.nextPart.waterHardnessIn, changed);
                writeIntIfChanged(connection, SetCommand.setWaterHardnessOut, this.waterHardnessOut, this.nextPart.waterHardnessOut, changed);
                writeValueIfChanged(connection, SetCommand.setWaterHardnessUnit, this.waterHardnessUnit, this.nextPart.waterHardnessUnit, changed, WaterHardnessUnit.whUnknown);
                if (changed.get()) {
                    writeStringIfChanged(connection, SetCommand.setSaveAll, null, changed);
                }
                AppLog.logDebug(TAG, "sendBluetoothDataFinished");
            }
        }

        public final boolean setVolCurrent(int waterCurrent) {
            if (this.volCurrent == waterCurrent) {
                return false;
            }
            this.volCurrent = waterCurrent;
            return true;
        }

        /**
         * Same queries as register, without setting the clock.
         */
        public final void refresh() {
            requestInitialData(false);
        }

        public final boolean setVolWarning(int waterWarning) {
            if (this.volWarning == waterWarning) {
                return false;
            }
            this.volWarning = waterWarning;
            return true;
        }

        public final ResetQuantity getCartridgeLiters() {
            return this.cartridgeLiters;
        }

        public final boolean setWaterHardnessIn(int hardnessIn) {
            if (this.waterHardnessIn == hardnessIn) {
                return false;
            }
            this.waterHardnessIn = hardnessIn;
            return true;
        }

        public final ReagentType getCartridgeType() {
            return this.cartridgeType;
        }

        public final boolean setWaterHardnessOut(int hardnessOut) {
            if (this.waterHardnessOut == hardnessOut) {
                return false;
            }
            this.waterHardnessOut = hardnessOut;
            return true;
        }

        public final String getVersion() {
            return this.version;
        }

        public final int getVolCartridge() {
            return this.volCartridge;
        }

        public final int getVolCartridgeMax() {
            return this.volCartridgeMax;
        }

        public final int getVolCurrent() {
            return this.volCurrent;
        }

        public final int getVolTotal() {
            return this.volTotal;
        }

        public final int getVolWarning() {
            return this.volWarning;
        }

        public final int getWaterHardnessIn() {
            return this.waterHardnessIn;
        }

        public final int getWaterHardnessOut() {
            return this.waterHardnessOut;
        }

        public final WaterHardnessUnit getWaterHardnessUnit() {
            return this.waterHardnessUnit;
        }

        public final String getWlanSsid() {
            return this.wlanSsid;
        }

        public final WifiState getWlanStatus() {
            return this.wlanStatus;
        }

        /**
         * Without a channel, the getWlanEndList path runs at once, so the handler still receives a
         * list: the entries already held, or an empty one.
         */
        public final void requestWlanList() {
            if (this.btConnection != null) {
                this.btConnection.sendGet(GetCommand.getWlanList, null);
            } else {
                onResponse(GetCommand.getWlanEndList, null);
            }
        }
    }

    /**
     * Verwaltungseinheit für die Geräteanbindungen
     *
     * @param <E> Verbindungsparameter
     */
    public static final class PartManager<E extends DevicePart<?>> {
        /**
         * The list has one slot per ConnectionType, indexed by ordinal, and starts all null; parts
         * are created by partFactory on first getPart.
         */
        private final DeviceState<?, ?> owner;
        private final Factory<DeviceState<?, ?>, E> partFactory;
        private final List<E> parts;
        /**
         * Cleared by every reset. Only setReady sets it, which load does for dkWiFlow, and both
         * applyNodeValue forwarding and sendAllParts require it.
         */
        private boolean ready;

        /**
         * Makes each existing part reload its fields from its own nextPart. A null manager is
         * allowed.
         */
        static final void copyAllParts(PartManager<?> manager) {
            Iterator<? extends DevicePart<?>> it;
            DevicePart<?> part;

            if (manager != null) {
                it = manager.parts.iterator();
                while (it.hasNext()) {
                    part = it.next();
                    if (part != null) {
                        part.copyFrom();
                    }
                }
            }
        }

        /**
         * A null manager does nothing. A null connection resets every existing part; otherwise
         * only that part is reset, and it is created first if missing.
         */
        static final void resetAll(PartManager<?> manager, ConnectionType connection) {
            if (manager != null) {
                manager.refreshConnection(connection);
            }
        }

        /**
         * Only the Bluetooth part is pushed, and only when the manager is ready. partFor does not
         * create parts, so nothing is sent if that part never existed.
         */
        public static final void sendAllParts(PartManager<?> manager) {
            DevicePart<?> part;

            if (manager != null && manager.isReady()) {
                part = manager.partFor(ConnectionType.dctBluetooth);
                if (part != null) {
                    part.sendAll();
                }
            }
        }

        /**
         * resetConnection runs while the list is still empty, so it only clears ready. The list is
         * then filled with one null per ConnectionType.
         */
        PartManager(DeviceState<?, ?> deviceState, Factory<DeviceState<?, ?>, E> nFactory) {
            this.parts = new ArrayList();
            this.owner = deviceState;
            this.partFactory = nFactory;
            resetConnection(null);
            for (int i = 0; i < ConnectionType.values().length; i++) {
                this.parts.add(null);
            }
        }

        private final void refreshConnection(ConnectionType connection) {
            resetConnection(connection);
        }

        /**
         * Always clears ready, so any reset leaves the manager not ready until load calls setReady
         * again.
         */
        private final void resetConnection(ConnectionType connection) {
            this.ready = false;
            if (connection != null) {
                getPart(connection).reset();
                return;
            }
            for (E next : this.parts) {
                if (next != null) {
                    next.reset();
                }
            }
        }

        /**
         * Unlike getPart this never creates a part and returns null for an empty slot.
         */
        private final E partFor(ConnectionType connection) {
            return this.parts.get(connection.ordinal());
        }

        public final E defaultPart() {
            return getPart(this.owner.currentConnection);
        }

        /**
         * Creates the part on first use through the factory, with the owning state as its
         * argument, and stores it in the slot for that connection.
         */
        public final E getPart(ConnectionType connection) {
            E obj;

            int index = connection.ordinal();
            obj = this.parts.get(index);
            if (obj == null) {
                this.parts.set(index, this.partFactory.create(this.owner));
                obj = this.parts.get(index);
            }
            return obj;
        }

        public final void setReady(boolean ready) {
            this.ready = ready;
        }

        public final boolean isReady() {
            return this.ready;
        }
    }

    /**
     * State kept per connection type; nextPart holds the values last synchronized with the device.
     */
    private static abstract class DevicePart<E extends DevicePart> {
        /**
         * The owning state's connection fields are read and changed by BluetoothState.register and
         * onScanStopped.
         */
        protected final DeviceState<?, ?> owner;
        /**
         * Null on the mirror at the end of the chain, which stops reset, forwarding and copying
         * there.
         */
        protected E nextPart;

        DevicePart(DeviceState<?, ?> deviceState, E nPart) {
            this.owner = deviceState;
            this.nextPart = nPart;
        }

        /**
         * Resets down the chain, so the mirror is cleared together with its owner.
         */
        protected void reset() {
            if (this.nextPart != null) {
                this.nextPart.reset();
            }
        }

        protected abstract void copyFrom();

        protected abstract void sendAll();
    }

    protected abstract DeviceList createDeviceList(Context context);

    /**
     * The order matters. deviceType and the handlers must be set before the command loop, because
     * applyNodeValue and isAlarmActive depend on them, and lifecycleState needs the parsed values.
     */
    protected void load(Context context, Node node) {
        parseNode(node);
        // The kind is dkUnknown when no entry with this name exists in the primary group.
        RegionalEntry entry = createDeviceList(context).getPrimaryGroup().findDevice(this.name);
        deviceType = entry != null ? entry.getSourceKind() : DeviceKind.dkUnknown;
        switch (deviceType) {
            case dkBodensensor:
                protocolHandler = new SafeFloorDevice(this, deviceConfig);
                break;
            case dkSafeTech:
                protocolHandler = new SafetechPairingScreen(this, deviceConfig);
                break;
            case dkLex:
                // dkLex devices pick their handler by subType.
                if (this.subType == 7) {
                    protocolHandler = new SafetechProfileStatus(this, deviceConfig);
                    break;
                } else {
                    protocolHandler = new PlainStatus(this, deviceConfig);
                    break;
                }
            case dkLimex:
                protocolHandler = new DeviceDetailsProfile(this, deviceConfig);
                break;
            default:
                protocolHandler = new SensorDeviceData(this, deviceConfig);
                break;
        }
        if (protocolHandler instanceof XmlCallback) {
            specialHandler = (XmlCallback) protocolHandler;
        } else {
            specialHandler = null;
        }
        // Only dkWiFlow gets a PartManager, and an existing one is kept.
        switch (deviceType) {
            case dkWiFlow:
                if (partManager == null) {
                    partManager = new PartManager<>(this, BluetoothState.createFactory());
                    break;
                }
                break;
        }
        // A manager kept from an earlier load is marked not ready when the kind is no longer
        // dkWiFlow.
        if (partManager != null) {
            partManager.setReady(deviceType == DeviceKind.dkWiFlow);
        }
        this.plain1883Enabled = SyrXmlUtils.readBoolean(node, "p1883", false);
        this.plain1883Date = SyrXmlUtils.readDate(node, "p1883rd");
        this.tls8883Enabled = SyrXmlUtils.readBoolean(node, "p8883", false);
        this.tls8883Date = SyrXmlUtils.readDate(node, "p8883rd");
        // The "ci" child supplies firmware "f", build "b" and MAC "m". A later "getMAC" command in
        // the loop can overwrite the MAC.
        Node statusInfoNode = XmlUtils.getFirstChild(node, "ci");
        this.firmwareVersion = SyrXmlUtils.readStringOrDefault(statusInfoNode, "f", null);
        this.buildNumber = SyrXmlUtils.readStringOrDefault(statusInfoNode, "b", null);
        this.macAddress = SyrXmlUtils.readStringOrDefault(statusInfoNode, "m", null);
        // Each "c" child gives a command name "n", empty when missing, and the value "s", or "v"
        // when "s" is empty.
        for (Node node2 : XmlUtils.getAllChildren(node, "c")) {
            String cmd = Strings.nullToEmpty(SyrXmlUtils.readStringOrDefault(node2, "n", ""));
            String param = SyrXmlUtils.readStringOrDefault(node2, "s", null);
            if (!Strings.isNotEmpty(param)) {
                param = SyrXmlUtils.readStringOrDefault(node2, "v", "");
            }
            applyNodeValue(node2, cmd, param);
        }
        // Example: ulValue 3, tmpValue 0 → ltAway; ulValue 0, leValue 2, tmpValue 0 → ltPresent;
        // any positive tmpValue → ltDeactivated.
        this.lifecycleState = this.ulValue > 0 && this.tmpValue <= 0 ? LeakageState.ltAway
                : this.leValue > 0 && this.tmpValue <= 0 ? LeakageState.ltPresent : LeakageState.ltDeactivated;
        // A dkWiFlow device whose serial number passes GattSerialConnection.isSupported gets a
        // two-entry order; any other dkWiFlow falls through to the internet-only case. Each array
        // goes through ArrayUtils.reverse before it is stored.
        switch (deviceType) {
            case dkWiFlow:
                if (GattSerialConnection.isSupported(context, protocolHandler.getItem().getSerialNumber())) {
                    ConnectionType[] order = {ConnectionType.dctBluetooth, ConnectionType.dctInternet};
                    ArrayUtils.reverse(order);
                    connectionOrder = order;
                    break;
                }
            default:
                ConnectionType[] order2 = {ConnectionType.dctInternet};
                ArrayUtils.reverse(order2);
                connectionOrder = order2;
                break;
        }
        inactiveConnections = EnumSets.fromArray(connectionOrder);
    }

    /**
     * reset(null) sets every field to its default; partManager is still null, so no part is
     * touched.
     */
    protected DeviceState(ContactEntry nSettings, Listener nConfig, boolean nDeprecated) {
        this.protocolHandler = null;
        this.specialHandler = null;
        this.rawMeasurement = null;
        this.mixMeasurement = null;
        this.partManager = null;
        this.changeListener = null;
        this.settings = nSettings;
        this.deviceConfig = nConfig;
        reset(null);
    }

    /**
     * Copies every parsed value from other; the list fields reuse this object's existing lists.
     * protocolHandler is shared by reference. PartManager.copyAllParts works only on this object's
     * own parts, each reloading from its nextPart. The connection fields are taken from other only
     * when connection is null.
     */
    protected void copyFromState(DeviceState<Device, DeviceList> other, ConnectionType connection) {
        super.copyFrom(other);
        this.deviceType = other.deviceType;
        this.protocolHandler = other.protocolHandler;
        this.plain1883Enabled = other.plain1883Enabled;
        this.tls8883Enabled = other.tls8883Enabled;
        this.plain1883Date = other.plain1883Date;
        this.tls8883Date = other.tls8883Date;
        this.firmwareVersion = other.firmwareVersion;
        this.buildNumber = other.buildNumber;
        this.customerNumber = other.customerNumber;
        this.alarmIndex = other.alarmIndex;
        this.alarmText = other.alarmText;
        this.buzzerValue = other.buzzerValue;
        this.kwValue = other.kwValue;
        this.macAddress = other.macAddress;
        this.alarmCreated = other.alarmCreated;
        this.alarmDate = other.alarmDate;
        this.ulStartDate = other.ulStartDate;
        this.ulEndDate = other.ulEndDate;
        this.s2fFftDate = other.s2fFftDate;
        this.volumeValues = copyList(other.volumeValues, this.volumeValues);
        this.firstThreshold = other.firstThreshold;
        this.secondThreshold = other.secondThreshold;
        this.use48h = other.use48h;
        this.use71h = other.use71h;
        this.alarmHidden = other.alarmHidden;
        this.mfcEnabled = other.mfcEnabled;
        this.mfwEnabled = other.mfwEnabled;
        this.bsaEnabled = other.bsaEnabled;
        this.cellValues = copyList(other.cellValues, this.cellValues);
        this.batteryLevel = other.batteryLevel;
        this.relayState = other.relayState;
        this.aefState = other.aefState;
        this.vlvState = other.vlvState;
        this.alarmReset = other.alarmReset;
        this.lifecycleState = other.lifecycleState;
        this.alarmValues = copyList(other.alarmValues, this.alarmValues);
        this.ulValue = other.ulValue;
        this.ulMode = other.ulMode;
        this.tcValue = other.tcValue;
        this.npsValue = other.npsValue;
        this.toValue = other.toValue;
        this.enValue = other.enValue;
        this.leValue = other.leValue;
        this.tmpValue = other.tmpValue;
        this.ffdValue = other.ffdValue;
        this.s2fValue = other.s2fValue;
        this.barValue = other.barValue;
        this.sdbValue = other.sdbValue;
        this.rcpValue1 = other.rcpValue1;
        this.rcpValue2 = other.rcpValue2;
        this.fcValue = other.fcValue;
        this.volValue = other.volValue;
        this.tcfValue = other.tcfValue;
        this.twfValue = other.twfValue;
        this.cclValue = other.cclValue;
        this.wclValue = other.wclValue;
        this.scfValue = other.scfValue;
        this.swfValue = other.swfValue;
        this.cslValue = other.cslValue;
        this.wslValue = other.wslValue;
        this.lwgValue = other.lwgValue;
        this.iisValue = other.iisValue;
        this.ccfValue = other.ccfValue;
        this.cwfValue = other.cwfValue;
        this.cssValue = other.cssValue;
        this.wssValue = other.wssValue;
        this.maxValue = other.maxValue;
        this.bltValue = other.bltValue;
        this.cartridgeType = other.cartridgeType;
        this.fuelType = other.fuelType;
        this.waterHardnessUnit = other.waterHardnessUnit;
        this.rawMeasurement = RegionFormat.copyFromNullable(other.rawMeasurement, this.rawMeasurement);
        this.mixMeasurement = RegionFormat.copyFromNullable(other.mixMeasurement, this.mixMeasurement);
        PartManager.copyAllParts(this.partManager);
        if (connection == null) {
            this.currentConnection = other.currentConnection;
            // The EnumSets are copied, so later changes through setConnectionActive on one state
            // do not show in the other.
            this.activeConnections = EnumSet.copyOf(other.activeConnections);
            this.inactiveConnections = EnumSet.copyOf(other.inactiveConnections);
            this.connectionOrder = other.connectionOrder;
        }
    }

    /**
     * A null connection means a full copy, connection fields included.
     */
    @Override // app.device.base.StatusItem
    protected final void copyFrom(StatusItem other) {
        copyFromWithType(other, null);
    }

    /**
     * A plain StatusItem has no device fields, so after the base copy they are reset. connection
     * decides which parts are reset and whether the connection fields are kept.
     */
    protected final void copyFromWithType(StatusItem other, ConnectionType connection) {
        if (other instanceof DeviceState) {
            copyFromState((DeviceState) other, connection);
            return;
        }
        super.copyFrom(other);
        reset(connection);
    }

    /**
     * With a null connection every part is reset and the connection fields return to
     * internet-only. Otherwise only that connection's part is reset and the current, active and
     * inactive connections and the order are kept.
     */
    private final void reset(ConnectionType connection) {
        this.deviceType = DeviceKind.dkUnknown;
        this.protocolHandler = null;
        this.specialHandler = null;
        this.plain1883Enabled = false;
        this.tls8883Enabled = false;
        this.plain1883Date = null;
        this.tls8883Date = null;
        this.firmwareVersion = null;
        this.buildNumber = null;
        this.customerNumber = "";
        this.alarmIndex = "";
        this.alarmText = "";
        this.buzzerValue = "";
        this.kwValue = "";
        this.macAddress = null;
        this.alarmCreated = null;
        this.alarmDate = null;
        this.ulStartDate = null;
        this.ulEndDate = null;
        this.s2fFftDate = null;
        this.volumeValues = null;
        this.firstThreshold = 0;
        this.secondThreshold = 0;
        this.use48h = false;
        this.use71h = false;
        this.alarmHidden = false;
        this.mfcEnabled = false;
        this.mfwEnabled = false;
        this.bsaEnabled = false;
        this.cellValues = null;
        this.batteryLevel = 0;
        this.relayState = ActuatorMode.arNone;
        this.aefState = ActivationState.arInactive;
        this.vlvState = ValveState.vbUnknown;
        this.alarmReset = AlarmClearMode.arNone;
        this.lifecycleState = LeakageState.ltDeactivated;
        this.alarmValues = null;
        this.ulValue = 0;
        this.ulMode = 0;
        this.tcValue = 0;
        this.npsValue = 0;
        this.toValue = 0;
        this.enValue = 0;
        this.leValue = 0;
        this.tmpValue = 0;
        this.ffdValue = 0;
        this.s2fValue = -1;
        this.barValue = 0;
        this.sdbValue = 0;
        this.rcpValue1 = 0;
        this.rcpValue2 = 0;
        this.fcValue = 0;
        this.volValue = 0;
        this.tcfValue = 0;
        this.twfValue = 0;
        this.cclValue = 0;
        this.wclValue = 0;
        this.scfValue = 0;
        this.swfValue = 0;
        this.cslValue = 0;
        this.wslValue = 0;
        this.lwgValue = 0;
        this.iisValue = 0;
        this.ccfValue = 0;
        this.cwfValue = 0;
        this.cssValue = 0;
        this.wssValue = 0;
        this.maxValue = -1;
        this.bltValue = 0;
        this.cartridgeType = ReagentType.rtUnknown;
        this.fuelType = FillingType.ftUnknown;
        this.waterHardnessUnit = WaterHardnessType.whtUnkown;
        // Measurement objects are cleared in place rather than set to null, so they stay non-null
        // once created.
        if (this.rawMeasurement != null) {
            this.rawMeasurement.reset();
        }
        if (this.mixMeasurement != null) {
            this.mixMeasurement.reset();
        }
        PartManager.resetAll(this.partManager, connection);
        if (connection == null) {
            this.currentConnection = ConnectionType.dctInternet;
            this.activeConnections = EnumSet.of(ConnectionType.dctInternet);
            this.inactiveConnections = EnumSet.noneOf(ConnectionType.class);
            this.connectionOrder = new ConnectionType[0];
        }
    }

    /**
     * Resets the base fields, then this class's fields for the given connection.
     */
    protected void resetFor(ConnectionType connection) {
        super.reset();
        reset(connection);
    }

    /**
     * The answer decides whether "getALA" or "getALM" fills the alarm fields and whether clrALM or
     * clrALA is sent.
     */
    private final boolean isAlarmActive() {
        return getProtocolHandler().usesAdm();
    }

    /**
     * changeListener is called even when the set did not change.
     */
    final void setConnectionActive(ConnectionType connection, boolean active) {
        if (active) {
            if (!this.activeConnections.contains(connection)) {
                this.activeConnections.add(connection);
            }
        } else if (this.activeConnections.contains(connection)) {
            this.activeConnections.remove(connection);
        }
        if (this.changeListener != null) {
            this.changeListener.onData(this);
        }
    }

    /**
     * Every comparison reads oldState, so it must be non-null whenever xmlBuilder is non-null.
     * With a null builder nothing is written.
     */
    final void writeChanges(SyrXmlUtils.XmlRequestBuilder xmlBuilder, Node parentNode, DeviceState<?, ?> oldState) {
        Node s2fNode;
        Node ulNode;
        if (xmlBuilder != null) {
            if (this.specialHandler != null) {
                this.specialHandler.visit(xmlBuilder, parentNode);
            }
            // setAB carries the valve state's opposite code, not its own.
            if (this.vlvState != oldState.vlvState) {
                xmlBuilder.appendInt(parentNode, "setAB", this.vlvState.getOppositeCode());
            }
            // A clear is sent only on the change to arClrAla; keeping arClrAla across calls sends
            // nothing more.
            if (this.alarmReset != oldState.alarmReset && this.alarmReset == AlarmClearMode.arClrAla) {
                xmlBuilder.appendNameValue(parentNode, isAlarmActive() ? "clrALM" : "clrALA", "", true);
            }
            // A changed positive tmpValue is sent as tmpValue + 5, and the method ends after that
            // append.
            if (this.tmpValue > 0 && this.tmpValue != oldState.tmpValue) {
                xmlBuilder.appendInt(parentNode, "setTMP", this.tmpValue + 5);
                return;
            }
            // Reached when tmpValue is 0 or less, or unchanged; then it is sent as is if it
            // changed.
            writeIntIfChanged(xmlBuilder, parentNode, "setTMP", this.tmpValue, oldState.tmpValue);
            writeIntIfChanged(xmlBuilder, parentNode, "setLE", this.leValue, oldState.leValue);
            // In ltAway a changed ulValue is sent as setUL. Otherwise a mode change sends setUL 0,
            // adding the "m" attribute only for a non-zero mode.
            if (this.lifecycleState == LeakageState.ltAway) {
                if (this.ulValue != oldState.ulValue) {
                    ulNode = xmlBuilder.appendInt(parentNode, "setUL", this.ulValue);
                } else {
                    ulNode = null;
                }
            } else if (this.ulMode != oldState.ulMode) {
                ulNode = xmlBuilder.appendInt(parentNode, "setUL", 0);
                if (this.ulMode != 0) {
                    xmlBuilder.setInt(ulNode, "m", this.ulMode);
                }
            } else {
                ulNode = null;
            }
            // Changed start and end dates are added to the setUL node above, or to a new empty
            // one, so one setUL entry carries every UL change.
            if (!datesEqual(this.ulStartDate, oldState.ulStartDate)) {
                if (ulNode == null) {
                    ulNode = xmlBuilder.appendValue(parentNode, "setUL", "");
                }
                xmlBuilder.setDate(ulNode, "ulsd", this.ulStartDate, true);
            }
            if (!datesEqual(this.ulEndDate, oldState.ulEndDate)) {
                if (ulNode == null) {
                    ulNode = xmlBuilder.appendValue(parentNode, "setUL", "");
                }
                xmlBuilder.setDate(ulNode, "uled", this.ulEndDate, true);
            }
            // Changes to ffd, the fft date and s2fValue all go on one setS2F node, created by the
            // first change found.
            if (this.ffdValue != oldState.ffdValue) {
                s2fNode = xmlBuilder.appendValue(parentNode, "setS2F", null);
                xmlBuilder.setInt(s2fNode, "ffd", this.ffdValue);
            } else {
                s2fNode = null;
            }
            if (!datesEqual(this.s2fFftDate, oldState.s2fFftDate)) {
                if (s2fNode == null) {
                    s2fNode = xmlBuilder.appendValue(parentNode, "setS2F", null);
                }
                xmlBuilder.setDate(s2fNode, "fft", this.s2fFftDate);
            }
            if (this.s2fValue != oldState.s2fValue) {
                if (s2fNode == null) {
                    s2fNode = xmlBuilder.appendValue(parentNode, "setS2F", null);
                }
                xmlBuilder.setInt(s2fNode, "v", this.s2fValue);
            }
            writeIntIfChanged(xmlBuilder, parentNode, "setT1", this.firstThreshold, oldState.firstThreshold);
            writeIntIfChanged(xmlBuilder, parentNode, "setCCF", this.ccfValue, oldState.ccfValue);
            writeIntIfChanged(xmlBuilder, parentNode, "setCWF", this.cwfValue, oldState.cwfValue);
            writeIntIfChanged(xmlBuilder, parentNode, "setCSL", this.cslValue, oldState.cslValue);
            writeIntIfChanged(xmlBuilder, parentNode, "setWSL", this.wslValue, oldState.wslValue);
            writeIntIfChanged(xmlBuilder, parentNode, "setCCL", this.cclValue, oldState.cclValue);
            writeIntIfChanged(xmlBuilder, parentNode, "setWCL", this.wclValue, oldState.wclValue);
            writeIntIfChanged(xmlBuilder, parentNode, "setSCF", this.scfValue, oldState.scfValue);
            writeIntIfChanged(xmlBuilder, parentNode, "setSWF", this.swfValue, oldState.swfValue);
            writeIntIfChanged(xmlBuilder, parentNode, "setCSS", this.cssValue, oldState.cssValue);
            writeIntIfChanged(xmlBuilder, parentNode, "setWSS", this.wssValue, oldState.wssValue);
            // "" and "old" never match, so every change of the flag appends setMFC with an empty
            // value; setMFW below works the same way.
            if (this.mfcEnabled != oldState.mfcEnabled) {
                writeStringIfChanged(xmlBuilder, parentNode, "setMFC", "", "old");
            }
            if (this.mfwEnabled != oldState.mfwEnabled) {
                writeStringIfChanged(xmlBuilder, parentNode, "setMFW", "", "old");
            }
            // Each state's value is read with its own hardness unit, while the name comes from
            // WaterHardnessType.getName or getKeyName for the current unit.
            if (this.rawMeasurement != null) {
                writeIntIfChanged(xmlBuilder, parentNode, WaterHardnessType.getName(this.waterHardnessUnit), WaterHardnessType.readValue(this.waterHardnessUnit, this.rawMeasurement), WaterHardnessType.readValue(oldState.waterHardnessUnit, oldState.rawMeasurement));
            }
            if (this.mixMeasurement != null) {
                writeIntIfChanged(xmlBuilder, parentNode, WaterHardnessType.getKeyName(this.waterHardnessUnit), WaterHardnessType.readValue(this.waterHardnessUnit, this.mixMeasurement), WaterHardnessType.readValue(oldState.waterHardnessUnit, oldState.mixMeasurement));
            }
            writeIntIfChanged(xmlBuilder, parentNode, "setSDB", this.sdbValue, oldState.sdbValue);
            writeIntIfChanged(xmlBuilder, parentNode, "setFMO", this.fuelType.getCode(), oldState.fuelType.getCode());
        }
    }

    /**
     * reset(dctInternet) clears the parsed fields and resets only the internet part, keeping the
     * connection fields, before the base class parses the node.
     */
    @Override // app.device.base.StatusItem
    protected final void parseNodeWithType(Node node, int type) {
        reset(ConnectionType.dctInternet);
        super.parseNodeWithType(node, type);
    }

    /**
     * The label depends on both the device kind and subType.
     */
    public final String getLabel(Context context) {
        return deviceType.label(context, this.subType);
    }

    public final DurationFormat.AlarmItem<? extends DurationFormat.WrappedItem> getProtocolHandler() {
        if (this.protocolHandler == null) {
            this.protocolHandler = new SensorDeviceData(this, deviceConfig);
        }
        return this.protocolHandler;
    }

    public final DeviceKind getDeviceType() {
        return deviceType;
    }

    public final ContactEntry getSettings() {
        return settings;
    }

    /**
     * Sends the Bluetooth part's pending edits when the manager exists and is ready; otherwise
     * does nothing.
     */
    protected final void refreshParts() {
        PartManager.sendAllParts(partManager);
    }
}
