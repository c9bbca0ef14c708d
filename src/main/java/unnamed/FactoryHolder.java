/*
 * TrieMultimap subclass that forwards both constructor arguments and exposes one shared static
 * PercentCodecAdapter.
 */
package unnamed;

public final class FactoryHolder extends TrieMultimap
{
	public static final PercentCodecAdapter FACTORY;

	public FactoryHolder(final boolean enabled, final TrieContent content) {
		super(enabled, content);
	}

	static {
		FACTORY = new PercentCodecAdapter(18);
	}
}
