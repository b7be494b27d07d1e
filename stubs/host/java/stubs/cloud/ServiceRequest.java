package stubs.cloud;

import java.util.Map;

import org.w3c.dom.Document;

/**
 * One call of a service of the stand-in cloud: its form parameters and its payload, the plain
 * "xml" parameter or the decrypted "p", with the payload's XML document when it is one.
 */
public final class ServiceRequest {

    public final Map<String, String> params;
    public final String payload;
    /** null when the payload is no XML (for example a query string) */
    public final Document document;

    ServiceRequest(Map<String, String> params, String payload, Document document) {
        this.params = params;
        this.payload = payload;
        this.document = document;
    }
}
