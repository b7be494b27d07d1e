package stubs.cloud;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Stand-in for GetProjectDeviceCollections: for the project prs/pr@pg of the account us@ug, the
 * project (prs/pr pg pn pt, a cluster when it has areas), its device collections (col/dcl), areas
 * (ars/a), devices with their list values (dvs/d) and sub-device links (pdvs/pdvi), from
 * CloudDevices. A project the account does not see gets a msg instead.
 */
public final class GetProjectDeviceCollectionsService extends ServiceHandler {

    public GetProjectDeviceCollectionsService(CloudServer server) {
        super(server);
    }

    @Override
    protected Document answer(ServiceRequest request) throws Exception {
        final Element root = request.document != null ? request.document.getDocumentElement() : null;
        return projectDocument(state(), decode(attribute(child(root, "us"), "ug")),
                decode(attribute(child(child(root, "prs"), "pr"), "pg")), null);
    }

    static String decode(String value) {
        return value == null ? null : URLDecoder.decode(value, StandardCharsets.UTF_8);
    }

    /** Sets an attribute URL-encoded, as the app reads them. */
    static void set(Element element, String name, String value) {
        if (value != null)
            element.setAttribute(name, URLEncoder.encode(value, StandardCharsets.UTF_8));
    }

    /** @return a reply that holds only a message */
    static Document message(String text) throws Exception {
        final Document reply = newDocument();
        final Element msg = append(append(reply, "sc"), "msg");
        set(msg, "v", text);
        set(msg, "hl", "Error");
        return reply;
    }

    /**
     * @param error the message to send along, or null
     * @return the project's device collections as the account sees them
     */
    static Document projectDocument(CloudState state, String userId, String projectId, String error) throws Exception {
        final CloudState.Project project = state.projectOf(userId, projectId);
        if (project == null)
            return message("The project is unknown.");
        final CloudDevices devices = state.devices;
        final List<CloudDevices.Area> areas = devices.areasOf(project.id);
        final List<CloudDevices.Device> list = devices.ofProject(project.id);
        final Document reply = error != null ? message(error) : newDocument();
        final Element root = error != null ? reply.getDocumentElement() : append(reply, "sc");
        final Element pr = append(append(root, "prs"), "pr");
        set(pr, "pg", project.id);
        set(pr, "pn", project.name);
        set(pr, "pt", areas.isEmpty() ? "1" : "2");
        set(pr, "adr", project.address);
        set(pr, "zip", project.zip);
        set(pr, "rsd", project.district);
        final Element col = append(root, "col");
        final Element ars = append(root, "ars");
        final Element dvs = append(root, "dvs");
        final Element pdvs = append(root, "pdvs");
        for (CloudDevices.Area area : areas) {
            final Element a = append(ars, "a");
            set(a, "ag", area.ag);
            for (Map.Entry<String, String> attribute : area.attributes.entrySet())
                set(a, attribute.getKey(), attribute.getValue());
        }
        int order = 0;
        for (CloudDevices.Device device : list) {
            final Element dcl = append(col, "dcl");
            set(dcl, "dclg", device.dclg);
            set(dcl, "ali", device.alias);
            set(dcl, "dkv", String.valueOf(device.dkv));
            set(dcl, "ag", device.area);
            set(dcl, "sta", String.valueOf(device.status));
            final Element d = append(dvs, "d");
            set(d, "dg", device.dg);
            set(d, "dclg", device.dclg);
            set(d, "dk", String.valueOf(device.dk));
            set(d, "sbt", String.valueOf(device.subtype));
            set(d, "sn", device.serial);
            set(d, "sta", String.valueOf(device.status));
            set(d, "so", String.valueOf(order++));
            for (Map.Entry<String, String> attribute : device.listValues().entrySet())
                set(d, attribute.getKey(), attribute.getValue());
            if (device.parentSerial != null) {
                final Element pdvi = append(pdvs, "pdvi");
                set(pdvi, "dg", device.dg);
                set(pdvi, "pdsn", device.parentSerial);
            }
        }
        return reply;
    }
}
