/*
 * Builds, each time invoke runs, an error message from the stored endpoint and HTTP status code
 * with fixed wording around them.
 */
package unnamed;

public final class HttpServerErrorMessage implements ResultSupplier {
    public final String endpoint;
    public final int statusCode;

    public HttpServerErrorMessage(String endpoint, int statusCode) {
        this.endpoint = endpoint;
        this.statusCode = statusCode;
    }

    @Override
    public final Object invoke() {
        return StringJoiner2.concat("Error ", this.endpoint, " - server error (Http error: ", this.statusCode, ")");
    }
}
