package unnamed;

import java.util.List;

/**
 * A component whose content can be split into parts and walked; see AbstractSplitter.
 */
public interface UiComponent extends Iterable {
    List split(Object sequence);

    boolean isEmpty();
}
