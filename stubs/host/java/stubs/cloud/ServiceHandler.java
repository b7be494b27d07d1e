package stubs.cloud;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Stand-in for one service of the cloud: reads the form parameters of a GET or POST, takes the
 * plain "xml" parameter or decrypts "p", and answers the XML document that answer() computes.
 * Subclasses only compute the answer from the request and the server's state.
 */
public abstract class ServiceHandler implements HttpHandler {

    protected final CloudServer server;

    protected ServiceHandler(CloudServer server) {
        this.server = server;
    }

    /**
     * @return the reply document
     */
    protected abstract Document answer(ServiceRequest request) throws Exception;

    protected final CloudState state() {
        return server.state();
    }

    @Override
    public final void handle(HttpExchange exchange) {
        try {
            final String query = exchange.getRequestURI().getRawQuery();
            final String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            final Map<String, String> params = parseForm(query != null ? query : "");
            params.putAll(parseForm(body));
            String payload = params.get("xml");
            if (payload == null && params.containsKey("p"))
                payload = crypt().decrypt(params.get("p"));
            final Document document = payload != null && payload.trim().startsWith("<") ? parseXml(payload) : null;
            final byte[] reply = toText(answer(new ServiceRequest(params, payload, document))).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
            exchange.sendResponseHeaders(200, reply.length);
            final OutputStream out = exchange.getResponseBody();
            out.write(reply);
            out.close();
        } catch (Exception e) {
            try {
                final byte[] text = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(500, text.length);
                exchange.getResponseBody().write(text);
            } catch (Exception ignored) {
                // the client is gone
            }
            exchange.close();
        }
    }

    /** @return the cipher of the "p" parameter */
    protected CloudCrypt crypt() {
        return server.crypt();
    }

    /** @return a new empty document */
    protected static Document newDocument() throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    }

    /** @return the first child element of parent with this name, or null */
    protected static Element child(Node parent, String name) {
        if (parent == null)
            return null;
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && name.equals(node.getNodeName()))
                return (Element) node;
        }
        return null;
    }

    /** @return the attribute's value, null when parent is null or it is missing */
    protected static String attribute(Element element, String name) {
        return element != null && element.hasAttribute(name) ? element.getAttribute(name) : null;
    }

    /** Appends a new element to parent. */
    protected static Element append(Node parent, String name) {
        final Document document = parent instanceof Document ? (Document) parent : parent.getOwnerDocument();
        final Element element = document.createElement(name);
        parent.appendChild(element);
        return element;
    }

    private static byte[] readAll(InputStream in) throws Exception {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) > 0)
            out.write(buffer, 0, read);
        return out.toByteArray();
    }

    private static Map<String, String> parseForm(String form) throws Exception {
        final Map<String, String> result = new LinkedHashMap<>();
        for (String pair : form.split("&")) {
            if (pair.isEmpty())
                continue;
            final int eq = pair.indexOf('=');
            final String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            result.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return result;
    }

    private static Document parseXml(String text) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
    }

    private static String toText(Document document) throws Exception {
        final Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        final StringWriter out = new StringWriter();
        transformer.transform(new DOMSource(document), new StreamResult(out));
        return out.toString();
    }
}
