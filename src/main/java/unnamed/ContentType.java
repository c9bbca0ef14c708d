/*
 * Three content kinds, with ordinals zero to two in declaration order.
 */
package unnamed;

/**
 * Content type.
 */
public enum ContentType {

	ARCHIVO, // 0
	STATS, // 1
	LIST; // 2
}
