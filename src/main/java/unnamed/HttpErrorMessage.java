/*
 * Supplies an error text built by StringJoiner2.join from fixed wording, the workspace id and the
 * HTTP status code.
 */
package unnamed;

public final class HttpErrorMessage implements ResultSupplier
{
    public final String workspaceId;
    public final int httpStatus;

    public HttpErrorMessage(String workspaceId, int httpStatus) {
        this.workspaceId = workspaceId;
        this.httpStatus = httpStatus;
    }

    @Override
    public final Object invoke() {
        return StringJoiner2.join("Error ", this.workspaceId, " - please check that your workspace id & API key is correct, or contact customer support (Http error: ", this.httpStatus, ")");
    }
}
