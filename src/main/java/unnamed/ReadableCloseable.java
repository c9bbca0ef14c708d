/*
 * Joins ReadableSource and Closeable so one type is both read and closed.
 */
package unnamed;

import java.io.Closeable;

public interface ReadableCloseable extends ReadableSource, Closeable {}
