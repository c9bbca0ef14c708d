// Stand-in for the service of the push SDK (com.beltara.hoood): a small HTTP server on a free localhost port that takes
// what the SDK sends (device registrations and their extra tracking data on /v2/users, activity and crash reports) and
// answers each with 201 Created, as the service answers a stored record; anything else answers 404. The SDK reaches it
// through the beltara.server setting (com.beltara.hoood.transport.BeltaraServerSetting).
package pushserver;

import com.sun.net.httpserver.HttpExchange;

import contentserver.LocalServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class PushServer extends LocalServer {

	/**
	 * Starts serving at once, on a free port of 127.0.0.1; getUrl() is the value for the beltara.server setting. Each
	 * request is recorded (getRequests()) as "POST /path?query" followed by its body.
	 */
	public PushServer() throws IOException {
		start();
	}

	@Override
	protected void handle(HttpExchange exchange) throws IOException {
		String body;
		try (InputStream in = exchange.getRequestBody()) {
			body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		String method = exchange.getRequestMethod();
		requests.add(method + " " + exchange.getRequestURI() + " " + body);
		boolean stored = "POST".equals(method) || "PUT".equals(method) || "PATCH".equals(method);
		byte[] answer = (stored ? "{}" : "Not found").getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(stored ? 201 : 404, answer.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(answer);
		}
	}
}
