package unnamed;

public abstract class Lines {
    public static final String LINE;
    public static final String LINE_PAIR;

    static {
        // LINE_PAIR is two copies of LINE joined by one newline.
        String line = StringUtils4.repeat(10, "H");
        LINE = line;
        LINE_PAIR = line + "\n" + line;
    }
}
