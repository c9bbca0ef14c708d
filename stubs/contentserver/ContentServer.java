// Stand-in for the newspaper's content servers (master configuration, menus, section feeds, version control, ...): a
// small HTTP server on a free localhost port that serves the files of one directory. The app reaches it through the
// content.server setting (com.gi.elmundo.main.config.ServerSettings), which sends "https://host/path" to
// "<server>/host/path": the original host is the first path segment, so a file is served from <root>/<host>/<path>.
// A file that does not exist answers 404.
package contentserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class ContentServer extends LocalServer {

	private static final byte[] NOT_FOUND = "Not found".getBytes(StandardCharsets.UTF_8);

	private final File root;

	/**
	 * Starts serving root at once, on a free port of 127.0.0.1; getUrl() is the value for the content.server setting.
	 * Each request is recorded (getRequests()) as "GET /host/path?query" with " 404" added when nothing was served.
	 */
	public ContentServer(File root) throws IOException {
		this.root = root.getCanonicalFile();
		start();
	}

	@Override
	protected void handle(HttpExchange exchange) throws IOException {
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
