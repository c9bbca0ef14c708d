package unnamed;

public abstract class LoggerHolder2 {
    /**
     * Created once, when the class is first loaded, and shared by every user of this holder.
     */
    public static final Logger5 LOG = LoggerFactory.create();
}
