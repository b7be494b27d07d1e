package stubs.cloud;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Stand-in for GetCodeInfo: for a code (cn@v) of a device that CloudDevices holds, its serial and
 * kind as cn@v = the encrypted "sn=SERIAL&amp;dkv=KIND"; an unknown code gets only a msg.
 */
public final class GetCodeInfoService extends ServiceHandler {

    public GetCodeInfoService(CloudServer server) {
        super(server);
    }

    @Override
    protected Document answer(ServiceRequest request) throws Exception {
        final Element root = request.document != null ? request.document.getDocumentElement() : null;
        final String code = GetProjectDeviceCollectionsService.decode(attribute(child(root, "cn"), "v"));
        final CloudDevices.Device device = state().devices.byCode(code);
        if (device == null)
            return GetProjectDeviceCollectionsService.message("The code " + code + " is unknown.");
        final Document reply = newDocument();
        final Element sc = append(reply, "sc");
        append(sc, "msg");
        GetProjectDeviceCollectionsService.set(append(sc, "cn"), "v", server.crypt().encrypt("sn=" + device.serial + "&dkv=" + device.dkv));
        return reply;
    }
}
