// What the local HTTP stand-ins (ContentServer, pushserver.PushServer) share: an HTTP server on a free port of
// 127.0.0.1 that hands each request to the stand-in's handle and keeps the requests the stand-in records.
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class LocalServer {

	private final HttpServer server;
	protected final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

	/**
	 * Takes a free port of 127.0.0.1; start() starts serving.
	 */
	protected LocalServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
	}

	protected void start() {
		server.start();
	}

	/**
	 * The value for the setting that points the client at this server, e.g. "http://127.0.0.1:41234".
	 */
	public String getUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	/**
	 * Every request received so far, as the stand-in records it.
	 */
	public List<String> getRequests() {
		synchronized (requests) {
			return new ArrayList<>(requests);
		}
	}

	public void stop() {
		server.stop(0);
	}

	protected abstract void handle(HttpExchange exchange) throws IOException;
}
