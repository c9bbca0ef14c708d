/*
 * Wraps a CharSequence by passing it unchanged to CharSequenceBase.
 */
package unnamed;

public final class TextSequenceWrapper extends CharSequenceBase
{
  public TextSequenceWrapper(final CharSequence def)
  {
    super(def);
  }
}
