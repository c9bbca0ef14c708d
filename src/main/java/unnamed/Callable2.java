package unnamed;

/**
 * Marks a reflective caller (ReflectiveCaller) whose receiver or first argument is fixed in
 * advance, so callers pass only the remaining arguments. Adds no members.
 */
public interface Callable2 {
}
