/*
 * Abstract subclass of GeneralBase that declares no members of its own.
 */
package unnamed;

public abstract class SpecializedBase extends GeneralBase {}
