/*
 * Builds the message as "Error code " + errorCode + ": " + detailOne, so code "E1" with detail
 * "Bad input" gives "Error code E1: Bad input". detailTwo is not shown.
 */
package unnamed;

public final class ErrorCodeException2 extends ErrorCodeException {
    @Override
    public final String getMessage() {
        return "Error code " + errorCode + ": " + detailOne;
    }

    public ErrorCodeException2(String errorCode, String detailOne, String detailTwo) {
        super(errorCode, detailOne, detailTwo);
    }
}
