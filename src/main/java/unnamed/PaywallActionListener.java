package unnamed;

/**
 * Receives what the user does on a paywall screen: closes it, asks to log in, or picks one of its
 * purchase options.
 */
public interface PaywallActionListener {
    void onDismiss();

    void onLoginRequested();

    void onOptionSelected(PaywallOption option);
}
