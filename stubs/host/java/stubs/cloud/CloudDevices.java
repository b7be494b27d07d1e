package stubs.cloud;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the cloud's devices: per project, its device collections with their one device each.
 * The device list (GetProjectDeviceCollections) and the status services (Get/SetDeviceCollectionStatus)
 * read and change the same devices here.
 */
public final class CloudDevices {

    /** A device collection (dcl) with its device (d). */
    public static final class Device {
        public final String projectId;
        /** the collection id (dclg) and the device id (dg) */
        public final String dclg;
        public final String dg;
        public final String serial;
        /** kind codes: dk of the device, dkv of the collection */
        public final int dk;
        public final int dkv;
        public final int subtype;
        public final String alias;
        /** online status (sta): 2 online, 4 alarm */
        public int status = 2;
        /** further attributes of the list entry d (vlv, wh, ss, ...) */
        public final Map<String, String> listAttributes = new LinkedHashMap<>();
        /** the status values by code (VLV for getVLV): each an attribute map with v and any others */
        public final Map<String, Map<String, String>> values = new LinkedHashMap<>();
        /** the area (ag) the collection stands in, or null */
        public String area = null;
        /** the serial of the device this one hangs under (pdvi), or null */
        public String parentSerial = null;

        Device(String projectId, String dclg, String dg, String serial, int dk, int dkv, int subtype, String alias) {
            this.projectId = projectId;
            this.dclg = dclg;
            this.dg = dg;
            this.serial = serial;
            this.dk = dk;
            this.dkv = dkv;
            this.subtype = subtype;
            this.alias = alias;
        }

        /** @return the value (v) of a status code, or null */
        public synchronized String value(String code) {
            final Map<String, String> value = values.get(code);
            return value == null ? null : value.get("v");
        }

        /** Sets a status value, keeping its other attributes. */
        public synchronized Device set(String code, String v) {
            values.computeIfAbsent(code, k -> new LinkedHashMap<>()).put("v", v);
            return this;
        }

        /** @return the list attributes, those that a status value stands behind as it stands now */
        synchronized Map<String, String> listValues() {
            final Map<String, String> result = new LinkedHashMap<>(listAttributes);
            final String profile = value("PRF");
            follow(result, "vlv", value("VLV"));
            follow(result, "apv", value("PV" + profile));
            follow(result, "apn", value("PN" + profile));
            follow(result, "owh", value("OWH"));
            follow(result, "ss", value("SS1"));
            follow(result, "hmd", value("HMD"));
            follow(result, "bat", value("BAT"));
            follow(result, "tm", value("CEL") == null ? null : String.valueOf(Integer.parseInt(value("CEL")) / 10.0));
            return result;
        }

        private static void follow(Map<String, String> list, String name, String value) {
            if (value != null && list.containsKey(name))
                list.put(name, value);
        }

        /** Sets list attributes: name, value, name, value, ... */
        Device listing(String... pairs) {
            for (int i = 0; i + 1 < pairs.length; i += 2)
                listAttributes.put(pairs[i], pairs[i + 1]);
            return this;
        }

        /** Sets several codes: code, value, code, value, ... */
        Device with(String... pairs) {
            for (int i = 0; i + 1 < pairs.length; i += 2)
                set(pairs[i], pairs[i + 1]);
            return this;
        }
    }

    /** An area (a) of a project: ag, ali, the collection it hangs under (pclg) and its contact (fna, sna, pho, ...). */
    public static final class Area {
        public final String projectId;
        public final String ag;
        public final Map<String, String> attributes = new LinkedHashMap<>();

        Area(String projectId, String ag, String alias) {
            this.projectId = projectId;
            this.ag = ag;
            attributes.put("ali", alias);
        }
    }

    private final List<Device> devices = new ArrayList<>();
    private final List<Area> areas = new ArrayList<>();
    /** devices not yet in a project, by their code: AddDeviceWithCodeNumber copies one into a project */
    private final Map<String, Device> byCode = new LinkedHashMap<>();
    private int nextId = 1;

    /**
     * A Safe-Tec with a Safe-Floor sensor paired to it, in the area "Main building" that hangs under
     * the Safe-Tec (pclg), a Lex with leak protection and a Limex, all online, and an offline Safe-T
     * (an older device). Three devices wait for a project under their codes (hold()).
     */
    void seed(String projectId) {
        final Device safetech = add(projectId, 140, 35, 0, "SN1001", "Kitchen").with("SRN", "SN1001", "VER", "Safe-Tec V4.2", "VLV", "20")
                .listing("vlv", "20", "apv", "500", "apn", "Home", "wh", "15");
        final Area main = addArea(projectId, "Main building");
        main.attributes.put("pclg", safetech.dclg);
        main.attributes.put("pho", "030 1234567");
        final Device floor = add(projectId, 120, 34, 0, "SN1002", "Basement").with("SRN", "SN1002", "VER", "Safe-Floor V1.3")
                .listing("wtd", "false", "tm", "21.5", "hmd", "40", "bat", "80");
        floor.area = main.ag;
        floor.parentSerial = safetech.serial;
        add(projectId, 80, 25, 7, "SN1003", "Softener").with("SRN", "SN1003", "VER", "Lex V2.0")
                .listing("ss", "6", "owh", "3", "whu", "0", "apn", "Standard");
        add(projectId, 40, 16, 0, "SN1004", "Salt").with("SRN", "SN1004", "VER", "Limex V1.1")
                .listing("ss", "4", "owh", "8", "whu", "0");
        add(projectId, 1, 1, 0, "SN1005", "Old house").with("SRN", "SN1005").status = 3;
        hold("SAFETEC2001", 140, 35, 0, "SN2001").with("SRN", "SN2001", "VER", "Safe-Tec V4.2", "VLV", "20")
                .listing("vlv", "20", "apv", "0", "wh", "12");
        hold("LIMEX2002", 40, 16, 0, "SN2002").with("SRN", "SN2002", "VER", "Limex V1.1").listing("ss", "8", "owh", "6", "whu", "0");
        hold("SAFET2003", 1, 1, 0, "SN2003").with("SRN", "SN2003");
        seedStatus(projectId);
    }

    /** A Safe-Tec whose valve a volume leakage (alarm a3) has closed, not yet acknowledged. */
    void seedAlarm(String projectId) {
        final Device safetech = add(projectId, 140, 35, 0, "SN1101", "Boiler room").with("SRN", "SN1101", "VER", "Safe-Tec V4.2", "VLV", "10",
                "SRO", "0", "PRF", "1", "PA1", "1", "PN1", "Present", "PV1", "300", "ALA", "a3")
                .listing("vlv", "10", "apv", "300", "apn", "Present", "wh", "15");
        safetech.values.get("ALA").put("m", "a3");
        safetech.status = 4;
    }

    /**
     * The status values (Get/SetDeviceCollectionStatus) of the seeded devices: the Safe-Tec with two
     * leak profiles, no self-learning yet and the Safe-Floor paired; the Lex with two profiles.
     */
    private void seedStatus(String projectId) {
        for (Device device : ofProject(projectId)) {
            if (device.serial.equals("SN1001"))
                device.with("SRO", "0", "BAR", "3500", "CEL", "215", "CND", "450", "WIP", "192.168.0.20", "WGW", "192.168.0.1", "MQT", "1",
                        "WFC", "HomeNet", "ALA", "FF", "PRF", "1", "PA1", "1", "PN1", "Present", "PV1", "300", "PT1", "60", "PF1", "2500",
                        "PM1", "1", "PB1", "1", "PA2", "1", "PN2", "Absent", "PV2", "50", "PT2", "30", "PF2", "1000", "PM2", "1", "PR2", "24",
                        "SLP", "0", "SLV", "0", "SLT", "0", "SLF", "0", "FSL", "SN1002");
            else if (device.serial.equals("SN1002"))
                device.with("ALA", "FF", "BAT", "80", "CEL", "215", "HMD", "40", "MIT", "50", "MXT", "300", "MIH", "20", "MXH", "80",
                        "WMP", "3600", "ALD", "5", "RCP", "86400", "WTD", "0");
            else if (device.serial.equals("SN1003"))
                device.with("ALM", "FF", "PRS", "3500", "WHU", "0", "IWH", "20", "OWH", "3", "RTH", "2", "RTM", "0", "RPD", "3", "VOL", "5000",
                        "SS1", "6", "SV1", "10", "RES", "80", "CEL", "150", "FLO", "0", "MQT", "1", "RG1", "0", "RG2", "0", "RG3", "0",
                        "VLV", "20", "PRF", "1", "PA1", "1", "PN1", "Standard", "PV1", "300", "PT1", "60", "PF1", "2500", "PA2", "1",
                        "PN2", "Holiday", "PV2", "50", "PT2", "30", "PF2", "1000");
            else if (device.serial.equals("SN1004"))
                device.with("ALM", "FF", "PRS", "3000", "WHU", "0", "IWH", "20", "OWH", "8", "RTH", "2", "RTM", "30", "RPD", "4", "SS1", "4",
                        "SV1", "10", "RES", "60");
        }
    }

    public synchronized Area addArea(String projectId, String alias) {
        final Area area = new Area(projectId, "A" + (nextId++), alias);
        areas.add(area);
        return area;
    }

    public synchronized List<Area> areasOf(String projectId) {
        final List<Area> result = new ArrayList<>();
        for (Area area : areas) {
            if (area.projectId.equals(projectId))
                result.add(area);
        }
        return result;
    }

    /** Keeps a device that no project has yet under its code. */
    public synchronized Device hold(String code, int dk, int dkv, int subtype, String serial) {
        final Device device = new Device(null, null, null, serial, dk, dkv, subtype, null);
        byCode.put(code.toUpperCase(), device);
        return device;
    }

    /** @return the device held under the code (case ignored), or null */
    public synchronized Device byCode(String code) {
        return code == null ? null : byCode.get(code.toUpperCase());
    }

    /**
     * Puts the device held under the code into a project as a new collection; the code stays
     * known, so its info can still be asked for.
     *
     * @return the new device, or null for an unknown code
     */
    public synchronized Device addByCode(String code, String projectId, String alias, String area) {
        final Device held = byCode(code);
        if (held == null)
            return null;
        final Device device = add(projectId, held.dk, held.dkv, held.subtype, held.serial, alias);
        device.listAttributes.putAll(held.listAttributes);
        for (Map.Entry<String, Map<String, String>> value : held.values.entrySet())
            device.values.put(value.getKey(), new LinkedHashMap<>(value.getValue()));
        device.area = area;
        return device;
    }

    public synchronized Device add(String projectId, int dk, int dkv, int subtype, String serial, String alias) {
        final int id = nextId++;
        final Device device = new Device(projectId, "G" + id, "D" + id, serial, dk, dkv, subtype, alias);
        devices.add(device);
        return device;
    }

    public synchronized List<Device> ofProject(String projectId) {
        final List<Device> result = new ArrayList<>();
        for (Device device : devices) {
            if (device.projectId.equals(projectId))
                result.add(device);
        }
        return result;
    }

    /** @return the device in a project with this serial number, or null */
    public synchronized Device bySerial(String serial) {
        for (Device device : devices) {
            if (device.serial.equals(serial))
                return device;
        }
        return null;
    }

    /** @return the device of the collection dclg, or null */
    public synchronized Device byCollection(String dclg) {
        for (Device device : devices) {
            if (device.dclg.equals(dclg))
                return device;
        }
        return null;
    }
}
