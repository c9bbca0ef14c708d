package unnamed;

/**
 * Base of the live set views over a map builder (key set, entry set): Kotlin's
 * AbstractMutableSet, whose size() reads the view's getSize(). The int argument of the
 * constructor is only a marker and is not used.
 */
public abstract class MutableSetBase extends kotlin.collections.AbstractMutableSet {

    protected MutableSetBase(int marker) {
        super();
    }
}
