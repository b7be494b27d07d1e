package stubs.cloud;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Stand-in for the product info of a scanned product code (string resource
 * config_syr_string_qr_url_products_info; the encrypted "p" holds "qr=CODE"): answers the
 * product's title and its documents (pi t an, lob/b it ft t l) from the products it holds, and
 * serves those documents under FILES: a small real PDF, a web page and a video.
 */
public final class ProductInfoService extends ServiceHandler {

    public static final String PATH = "/WebServices/QrProductsInfo.aspx";
    public static final String FILES = "/products/";

    /** A document of a product: its item type (it), file type (ft, 3 for a PDF), title and file. */
    static final class Item {
        final int itemType;
        final int fileType;
        final String title;
        final String file;

        Item(int itemType, int fileType, String title, String file) {
            this.itemType = itemType;
            this.fileType = fileType;
            this.title = title;
            this.file = file;
        }
    }

    /** A product: its title and its documents. */
    static final class Product {
        final String title;
        final List<Item> items = new ArrayList<>();

        Product(String title) {
            this.title = title;
        }
    }

    private final Map<String, Product> products = new LinkedHashMap<>();

    /**
     * Holds the softener P-100 (data sheet PDF, product page, installation video) and the filter
     * F-20 (data sheet PDF).
     */
    public ProductInfoService(CloudServer server) {
        super(server);
        final Product softener = new Product("Softener P-100");
        softener.items.add(new Item(9, 3, "Data sheet", "datasheet.pdf"));
        softener.items.add(new Item(11, 0, "Product page", "index.html?id=P-100"));
        softener.items.add(new Item(-1, 0, "Installation video", "installation.mp4"));
        products.put("P-100", softener);
        final Product filter = new Product("Filter F-20");
        filter.items.add(new Item(9, 3, "Data sheet", "datasheet.pdf"));
        products.put("F-20", filter);
    }

    @Override
    protected Document answer(ServiceRequest request) throws Exception {
        final String code = request.payload != null && request.payload.startsWith("qr=") ? request.payload.substring(3) : null;
        final Product product = products.get(code);
        final Document document = newDocument();
        final Element root = append(document, "sc");
        final Element pi = append(root, "pi");
        final Element lob = append(root, "lob");
        if (product != null) {
            pi.setAttribute("t", product.title);
            pi.setAttribute("an", code);
            for (Item item : product.items) {
                final Element b = append(lob, "b");
                b.setAttribute("it", String.valueOf(item.itemType));
                b.setAttribute("ft", String.valueOf(item.fileType));
                b.setAttribute("t", item.title);
                b.setAttribute("l", "http://127.0.0.1:" + CloudServer.PORT + FILES + code + "/" + item.file);
            }
        }
        return document;
    }

    /**
     * The documents: FILES + CODE + "/" + file of a product held.
     */
    public HttpHandler files() {
        return new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) {
                try {
                    final String[] path = exchange.getRequestURI().getPath().substring(FILES.length()).split("/", 2);
                    final Product product = products.get(path[0]);
                    final String file = path.length > 1 ? path[1] : "";
                    final byte[] body;
                    final String type;
                    if (product == null) {
                        body = null;
                        type = null;
                    } else if (file.endsWith(".pdf")) {
                        body = pdf(product.title + " - data sheet");
                        type = "application/pdf";
                    } else if (file.endsWith(".mp4")) {
                        body = video();
                        type = "video/mp4";
                    } else if (file.equals("index.html")) {
                        body = ("<html><head><title>" + product.title + "</title></head><body><h1>" + product.title
                            + "</h1><p>Water treatment for your home.</p></body></html>").getBytes(StandardCharsets.UTF_8);
                        type = "text/html; charset=utf-8";
                    } else {
                        body = null;
                        type = null;
                    }
                    if (body == null) {
                        exchange.sendResponseHeaders(404, -1);
                    } else {
                        exchange.getResponseHeaders().set("Content-Type", type);
                        exchange.sendResponseHeaders(200, body.length);
                        final OutputStream out = exchange.getResponseBody();
                        out.write(body);
                        out.close();
                    }
                } catch (Exception e) {
                    // the client is gone
                } finally {
                    exchange.close();
                }
            }
        };
    }

    /**
     * A one-page PDF showing one line of text.
     */
    static byte[] pdf(String text) {
        final String stream = "BT /F1 18 Tf 72 720 Td (" + text.replace("(", "").replace(")", "") + ") Tj ET";
        final String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>" };
        final StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        final int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        final int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets)
            pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /**
     * The head of an MP4 file (its ftyp box): enough for a player to know the kind.
     */
    static byte[] video() {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] { 0, 0, 0, 24 }, 0, 4);
        out.writeBytes("ftypisom".getBytes(StandardCharsets.US_ASCII));
        out.write(new byte[] { 0, 0, 2, 0 }, 0, 4);
        out.writeBytes("isommp41".getBytes(StandardCharsets.US_ASCII));
        return out.toByteArray();
    }
}
