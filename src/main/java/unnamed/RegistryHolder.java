/*
 * Holds one static Registry, created with UtilityHub.KIND_TWO when the class initializes.
 */
package unnamed;

public final class RegistryHolder
{
	public static final Registry REGISTRY = new Registry(UtilityHub.KIND_TWO);
}
