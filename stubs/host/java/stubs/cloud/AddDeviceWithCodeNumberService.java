package stubs.cloud;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Document;

/**
 * Stand-in for AddDeviceWithCodeNumber: the encrypted query p (cn code, da device name, pg project,
 * ag area, ug account, aid pressure filter) puts the device held under the code into the project;
 * the answer is the project's device collections, as GetProjectDeviceCollections gives them. An
 * unknown code leaves the project as it is and sends a msg along.
 */
public final class AddDeviceWithCodeNumberService extends ServiceHandler {

    public AddDeviceWithCodeNumberService(CloudServer server) {
        super(server);
    }

    @Override
    protected Document answer(ServiceRequest request) throws Exception {
        final Map<String, String> query = new HashMap<>();
        for (String pair : (request.payload != null ? request.payload : "").split("&")) {
            final int eq = pair.indexOf('=');
            if (eq > 0)
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        final String user = query.get("ug");
        final String project = query.get("pg");
        String error = null;
        if (state().projectOf(user, project) != null) {
            final String area = query.get("ag");
            final CloudDevices.Device added = state().devices.addByCode(query.get("cn"), project, query.get("da"), area == null || area.isEmpty() ? null : area);
            if (added == null)
                error = "The code " + query.get("cn") + " is unknown.";
            else if (query.get("aid") != null)
                added.listAttributes.put("aid", query.get("aid"));
        }
        return GetProjectDeviceCollectionsService.projectDocument(state(), user, project, error);
    }
}
