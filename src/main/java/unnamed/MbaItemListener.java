package unnamed;

/**
 * Receives the tap on an MBA ranking row (MbaItemAdapter; ClickHandler2 case 8 calls it).
 */
public interface MbaItemListener {
    void onItemSelected(MasterMbaItem item);
}
