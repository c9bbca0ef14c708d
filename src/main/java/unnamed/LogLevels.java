/*
 * Named aliases for two ps5 constants, used as the info and debug levels.
 */
package unnamed;

public abstract class LogLevels {
    public static final ps5 INFO_LEVEL = ps5.d;
    public static final ps5 DEBUG_LEVEL = ps5.c;
}
