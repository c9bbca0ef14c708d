/*
 * IOException whose message comes from an ErrorResponse; it also keeps the response's status code
 * and reason.
 */
package unnamed;

import java.io.IOException;

public final class ServerException extends IOException {
    public final int statusCode;
    public final String reason;

    public ServerException(ErrorResponse response) {
        super(response.message);
        this.statusCode = response.code;
        this.reason = response.reason;
    }
}
