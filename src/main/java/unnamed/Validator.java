/*
 * Declares one check over an input, options and a boolean flag.
 */
package unnamed;

public interface Validator {
   boolean validate(Input input, Options options, boolean flag);
}
