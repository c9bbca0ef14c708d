/*
 * Gets an access token from a process on localhost at a fixed port. fetch opens a socket, writes
 * REQUEST_BYTES and skips the first reply line. It then parses the rest as a JSON array and wraps
 * its third element in an AuthToken. Equality, hashing, toString and the descriptor from
 * createDescriptor all depend only on the port.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

public final class LocalSocketFetcher extends CredentialsHolder {
  /**
   * Sent unchanged on every fetch, encoded with Encodings.REQUEST_CHARSET.
   */
  public static final byte[] REQUEST_BYTES = "2\n[]\n".getBytes(Encodings.REQUEST_CHARSET);

  public final int port;

  public LocalSocketFetcher(int port) {
    this.port = port;
  }

  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof LocalSocketFetcher)) {
      return false;
    }

    LocalSocketFetcher socketFetcher = (LocalSocketFetcher) obj;
    return (port == socketFetcher.port);
  }

  @Override
  public final AuthToken fetch() throws IOException {
    Socket socket = new Socket("localhost", port);
    // Any blocking read longer than 5000 ms fails with SocketTimeoutException, so a silent peer
    // cannot hang fetch.
    socket.setSoTimeout(5000);
    try {
      socket.getOutputStream().write(REQUEST_BYTES);

      BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
      // The first line is read and discarded; the parser starts on the text after it.
      reader.readLine();

      // The response is a JSON array; the token is its third element.
      JsonTokenParser parser = TokenResponseFields.jsonFactory.createParser(reader);
      Collection collection = DataUtils.newCollection(ArrayList.class);
      ArrayList context = new ArrayList<>();
      // Each top-level value up to the closing END_ARRAY token becomes one element, in order.
      for (TokenType token = parser.begin(); token != TokenType.END_ARRAY; token = parser.nextToken()) {
        collection.add(parser.parseValue(null, Object.class, context, true));
      }

      // If that element is null, toString throws NullPointerException.
      String accessToken = ((List) collection).get(2).toString();

      return new AuthToken(accessToken, null);
    } finally {
      // Runs on success and on any exception, so the socket is closed on every path.
      socket.close();
    }
  }

  @Override
  public final int hashCode() {
    return Objects.hash(port);
  }

  @Override
  public final DispatchHolder createDescriptor() {
    SocketFetcherBuilder builder = new SocketFetcherBuilder((byte) 0, 12);
    builder.authPort = port;
    return builder;
  }

  @Override
  public final String toString() {
    ToStringBuilder builder = BaseParser.toStringHelper(this);
    builder.addInt(port, "authPort");
    return builder.toString();
  }
}
