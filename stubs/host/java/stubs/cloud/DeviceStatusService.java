package stubs.cloud;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Stand-in for Get/SetDeviceCollectionStatus (of the control and of the Limex service): answers the
 * status values of the collection's device (col/dcl@dclg, or its c n="dclg") as CloudDevices holds
 * them (dvs/d with c n="getXXX"). A set request's commands change them first: setXXX sets XXX, setAB
 * the valve (1 open, 2 closed), setSLP starts self-learning for its days, setFSA/setFSR add or remove
 * a paired sensor, setSIR starts a regeneration, clrSLD drops the self-learning results,
 * clrALA/clrALM clear the alarm (and open the valve again).
 */
public final class DeviceStatusService extends ServiceHandler {

    private static final String NO_ALARM = "FF";

    private final boolean set;

    public DeviceStatusService(CloudServer server, boolean set) {
        super(server);
        this.set = set;
    }

    @Override
    protected Document answer(ServiceRequest request) throws Exception {
        final Element root = request.document != null ? request.document.getDocumentElement() : null;
        final Element dcl = child(child(root, "col"), "dcl");
        final String userId = GetProjectDeviceCollectionsService.decode(attribute(child(root, "us"), "ug"));
        final String dclg = GetProjectDeviceCollectionsService.decode(attribute(dcl, "dclg") != null ? attribute(dcl, "dclg") : command(dcl, "dclg"));
        final CloudDevices.Device device = state().devices.byCollection(dclg);
        if (device == null || state().projectOf(userId, device.projectId) == null)
            return GetProjectDeviceCollectionsService.message("The device is unknown.");
        if (set)
            apply(device, dcl);
        return reply(device);
    }

    /** @return the value of the first command c n=name, or null */
    private static String command(Element list, String name) {
        for (Node node = list == null ? null : list.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && "c".equals(node.getNodeName()) && name.equals(((Element) node).getAttribute("n")))
                return ((Element) node).getAttribute("v");
        }
        return null;
    }

    private void apply(CloudDevices.Device device, Element list) {
        synchronized (device) {
            for (Node node = list.getFirstChild(); node != null; node = node.getNextSibling()) {
                if (!(node instanceof Element) || !"c".equals(node.getNodeName()))
                    continue;
                final Element c = (Element) node;
                final String name = c.getAttribute("n");
                final String value = GetProjectDeviceCollectionsService.decode(c.getAttribute("v"));
                if (name.equals("setAB")) {
                    final String vlv = "1".equals(value) ? "20" : "10";
                    device.set("VLV", vlv);
                    device.listAttributes.put("vlv", vlv);
                } else if (name.equals("setFSA") || name.equals("setFSR")) {
                    pair(device, value, name.equals("setFSA"));
                } else if (name.equals("setSIR")) {
                    device.set("RG1", "1");
                } else if (name.equals("setSLP")) {
                    // self-learning for v days starts now (m the days in all, sd and ed its dates)
                    final Map<String, String> slp = new LinkedHashMap<>(Map.of("v", value));
                    if (!"0".equals(value)) {
                        final long now = System.currentTimeMillis();
                        final SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.GERMANY);
                        format.setTimeZone(TimeZone.getTimeZone("UTC"));
                        slp.put("m", value);
                        slp.put("sd", format.format(new Date(now)));
                        slp.put("ed", format.format(new Date(now + Long.parseLong(value) * 86400000L)));
                    }
                    device.values.put("SLP", slp);
                } else if (name.equals("clrSLD")) {
                    device.with("SLV", "0", "SLT", "0", "SLF", "0");
                } else if (name.equals("clrALA") || name.equals("clrALM")) {
                    device.values.put(name.substring(3), new LinkedHashMap<>(Map.of("v", NO_ALARM)));
                    device.status = 2;
                    // an acknowledged leakage opens the valve again
                    if (device.value("VLV") != null) {
                        device.set("VLV", "20");
                        device.listAttributes.put("vlv", "20");
                    }
                } else if (name.startsWith("set") && name.length() > 3) {
                    final Map<String, String> stored = device.values.computeIfAbsent(name.substring(3), k -> new LinkedHashMap<>());
                    for (int i = 0; i < c.getAttributes().getLength(); i++) {
                        final Node attribute = c.getAttributes().item(i);
                        if (!attribute.getNodeName().equals("n"))
                            stored.put(attribute.getNodeName(), GetProjectDeviceCollectionsService.decode(attribute.getNodeValue()));
                    }
                }
            }
        }
    }

    /** Adds or removes a sensor's serial in the paired list (FSL) and hangs it under the device. */
    private void pair(CloudDevices.Device device, String serial, boolean add) {
        final String old = device.value("FSL");
        final StringBuilder list = new StringBuilder();
        for (String item : (old == null ? "" : old).split(",")) {
            if (!item.isEmpty() && !item.equals(serial))
                list.append(list.length() > 0 ? "," : "").append(item);
        }
        if (add)
            list.append(list.length() > 0 ? "," : "").append(serial);
        device.set("FSL", list.toString());
        for (CloudDevices.Device sensor : state().devices.ofProject(device.projectId)) {
            if (sensor.serial.equals(serial))
                sensor.parentSerial = add ? device.serial : null;
        }
    }

    private static Document reply(CloudDevices.Device device) throws Exception {
        final Document reply = newDocument();
        final Element root = append(reply, "sc");
        final Element dcl = append(append(root, "col"), "dcl");
        GetProjectDeviceCollectionsService.set(dcl, "dclg", device.dclg);
        GetProjectDeviceCollectionsService.set(dcl, "sta", String.valueOf(device.status));
        // the collection is ready (ProcessState done)
        dcl.setAttribute("clb", "1");
        final Element d = append(append(root, "dvs"), "d");
        GetProjectDeviceCollectionsService.set(d, "dg", device.dg);
        GetProjectDeviceCollectionsService.set(d, "sta", String.valueOf(device.status));
        GetProjectDeviceCollectionsService.set(d, "sbt", String.valueOf(device.subtype));
        d.setAttribute("so", "0");
        synchronized (device) {
            for (Map.Entry<String, Map<String, String>> value : device.values.entrySet()) {
                final Element c = append(d, "c");
                c.setAttribute("n", "get" + value.getKey());
                for (Map.Entry<String, String> attribute : value.getValue().entrySet()) {
                    // dates (sd, ed, dt) go plain: the app reads them as they stand
                    if (java.util.Set.of("sd", "ed", "dt").contains(attribute.getKey()))
                        c.setAttribute(attribute.getKey(), attribute.getValue());
                    else
                        GetProjectDeviceCollectionsService.set(c, attribute.getKey(), attribute.getValue());
                }
            }
        }
        return reply;
    }
}
