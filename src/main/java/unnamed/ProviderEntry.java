package unnamed;

/**
 * Value class pairing a label and a count with the supplier that provides them.
 */
public final class ProviderEntry
{
    public final String label;
    public final ResultSupplier provider;
    public final Integer count;

    /**
     * Takes any ResultSupplier (a SwitchingThunk in the original callers). The count may be null
     * because it is a boxed Integer.
     */
    public ProviderEntry(String label, ResultSupplier provider, Integer count)
    {
        this.label = label;
        this.provider = provider;
        this.count = count;
    }
}
