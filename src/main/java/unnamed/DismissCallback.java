package unnamed;

/**
 * Told when the consent notice has been hidden and its screen removed (DidomiEventListener).
 */
public interface DismissCallback {
    void onDismiss();
}
