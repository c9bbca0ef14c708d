// Stand-in for the newspaper's content servers (master configuration, menus, section feeds, version control, ...): a
// small HTTP server on a free localhost port that serves the files of one directory. The app reaches it through the
// content.server setting (com.gi.elmundo.main.config.ServerSettings), which sends "https://host/path" to
// "<server>/host/path": the original host is the first path segment, so a file is served from <root>/<host>/<path>.
// A file that does not exist answers 404.
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ContentServer {

	private static final byte[] NOT_FOUND = "Not found".getBytes(StandardCharsets.UTF_8);

	private final File root;
	private final HttpServer server;
	private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

	/**
	 * Starts serving root at once, on a free port of 127.0.0.1.
	 */
	public ContentServer(File root) throws IOException {
		this.root = root.getCanonicalFile();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	/**
	 * The value for the content.server setting, e.g. "http://127.0.0.1:41234".
	 */
	public String getUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	/**
	 * Every request received so far, as "GET /host/path?query" with " 404" added when nothing was served.
	 */
	public List<String> getRequests() {
		synchronized (requests) {
			return new ArrayList<>(requests);
		}
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		File file = new File(root, path).getCanonicalFile();
		// Only files under root are served, so ".." in a path cannot leave it.
		boolean found = file.getPath().startsWith(root.getPath() + File.separator) && file.isFile();
		byte[] body = found ? Files.readAllBytes(file.toPath()) : NOT_FOUND;
		requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + (found ? "" : " 404"));
		exchange.getResponseHeaders().set("Content-Type", path.endsWith(".json") ? "application/json; charset=utf-8"
				: path.endsWith(".xml") ? "text/xml; charset=utf-8" : "application/octet-stream");
		exchange.sendResponseHeaders(found ? 200 : 404, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
