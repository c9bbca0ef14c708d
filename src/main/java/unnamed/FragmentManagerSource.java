package unnamed;

/**
 * A holder of a FragmentManager (FragmentManagerHolder).
 */
public interface FragmentManagerSource {
}
