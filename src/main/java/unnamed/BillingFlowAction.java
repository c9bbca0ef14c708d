/*
 * Fixed set of seven actions a billing flow can carry out.
 */
package unnamed;

public enum BillingFlowAction {
    CANCEL,
    RESTORE,
    PAUSE,
    RESUME,
    FIX_PAYMENT,
    CONFIRM_PRICE_CHANGE,
    CONFIRM_PRICE_STEP_UP
}
