package unnamed;

/**
 * Listener of the options of a UEListCheckBoxLayout. The layout keeps none (its getter answers
 * null and its setter drops the listener), so nothing calls a member of it.
 */
public interface OnCheckUEListCheckBoxListener {
}
