package unnamed;

/**
 * Told when a code of the implementing object changes (CallbackDispatcher implements it; nothing in
 * the tree calls it).
 */
public interface Delegate {

    void onCodeChanged(int code);
}
