/*
 * Serves two fixed HTML pages, with a 404 page for any other path, on the loopback port.
 */
package host;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stands in for the company web site that the menu's url entry opens (string
 * config_syr_string_website_url): a small site on the loopback interface.
 */
public final class WebSiteServer
{
	public static final int PORT = 18473;

	private static final String INDEX = "<html><head><title>Water treatment</title></head><body>"
		+ "<h1>Water treatment</h1><p>Filters, softeners and leak protection for your home.</p>"
		+ "<p><a href=\"/about.html\">About us</a></p>"
		+ "<p><a href=\"https://partner.example.org/\">Partner site</a></p></body></html>";

	private static final String ABOUT = "<html><head><title>About us</title></head><body>"
		+ "<h1>About us</h1><p>We make water treatment devices.</p>"
		+ "<p><a href=\"/\">Home</a></p></body></html>";

	private static HttpServer server = null;

	private WebSiteServer()
	{
	}

	public static synchronized void start() throws IOException
	{
		if (server != null)
			return;
		try
		{
			server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
		}
		catch (BindException e)
		{
			// another run on this machine serves the same site
			server = null;
			// Because server stays null, a later start call tries to bind the port again.
			return;
		}
		server.createContext("/", exchange -> {
			final String path = exchange.getRequestURI().getPath();
			final String page = "/".equals(path) ? INDEX : "/about.html".equals(path) ? ABOUT : null;
			final byte[] body = ((page == null) ? "<html><body>Not found</body></html>" : page).getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
			exchange.sendResponseHeaders((page == null) ? 404 : 200, body.length);
			try (OutputStream out = exchange.getResponseBody())
			{
				out.write(body);
			}
		});
		server.start();
	}
}
