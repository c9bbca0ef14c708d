/*
 * Abstract subclass of NumberParser that adds no members of its own.
 */
package unnamed;

public abstract class ProtoBase extends NumberParser {}
