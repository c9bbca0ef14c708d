/*
 * Prebuilt HTTP/2 header entries for gRPC calls: scheme and method pseudo-headers plus
 * content-type and te fields, kept as constants so each request can reuse them.
 */
package unnamed;

import okhttp3.internal.http2.Header;

public abstract class GrpcHeaders {
  public static final Header HTTP_SCHEME = new Header(Header.TARGET_SCHEME, "http");
  public static final Header HTTPS_SCHEME = new Header(Header.TARGET_SCHEME, "https");
  public static final Header GET_METHOD = new Header(Header.TARGET_METHOD, "GET");
  public static final Header POST_METHOD = new Header(Header.TARGET_METHOD, "POST");
  /**
   * The header name is taken from GrpcConstants.CONTENT_TYPE_KEY.
   */
  public static final Header GRPC_CONTENT_TYPE =
          new Header(GrpcConstants.CONTENT_TYPE_KEY.name, "application/grpc");
  public static final Header TRAILERS_HEADER = new Header("te", "trailers");
}
