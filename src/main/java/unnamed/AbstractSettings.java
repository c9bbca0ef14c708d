/*
 * Abstract class that adds nothing of its own to CollectionSizes.
 */
package unnamed;

public abstract class AbstractSettings
extends CollectionSizes {
}
