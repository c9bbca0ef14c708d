package unnamed;

/**
 * Receives what the user does on a paywall screen: closes it, asks to log in, or picks one of its
 * purchase options.
 */
public interface PaywallActionListener {
    /** Runs when the paywall template has finished loading; nothing by default. */
    default void onDismiss() {
    }

    void onLoginRequested();

    void onOptionSelected(PaywallOption option);
}
