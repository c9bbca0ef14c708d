package unnamed;

/**
 * Static state shared across the process. sequenceNumber starts at 1 and counter at 0.
 */
public abstract class SharedState
{
    public static final ObjectList mainExecutor = new ObjectList();
    public static int sequenceNumber = 1;
    public static final ViewGraph sharedPool = new ViewGraph();
    public static final ModeHandler cacheLimit = new ModeHandler(1);
    public static int counter;
    public static final RectAreaComparator requestQueue = new RectAreaComparator(2);
}
