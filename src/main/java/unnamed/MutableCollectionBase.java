package unnamed;

/**
 * Base of the live values view over a map builder: Kotlin's AbstractMutableCollection, whose
 * size() reads the view's getSize().
 */
public abstract class MutableCollectionBase extends kotlin.collections.AbstractMutableCollection {

    protected MutableCollectionBase() {
        super();
    }
}
