/*
 * Applies optional overrides to a Params. Each argument has its own "not given" value:
 * Integer.MIN_VALUE for mode, size and recyclerOffsets, 0 for row, null for the object arguments,
 * and no bits set within 0xFF00000000 for flags. When no given value differs from base, base
 * itself is returned, so callers can detect no change by identity. Otherwise a new Params takes
 * each given value and fills the rest from base.
 */
package unnamed;

public abstract class ParamsUtils {

    public static final Params merge(
            Params base,
            int mode,
            int size,
            long flags,
            TextIndent indent,
            Decoration decoration,
            Shape shape,
            int row,
            int recyclerOffsets,
            TextMotion motion) {
        // The empty branches only find the first difference; any match falls through to build a
        // new Params. For example, mode 2 with base.mode 1 builds; mode 1 moves on to flags. Flags
        // count as a change when Defaults.isValidDuration(flags, base.duration) is false.
        if (mode != Integer.MIN_VALUE && mode != base.mode) {
        } else if ((flags & 0xFF00000000L) != 0 && !Defaults.isValidDuration(flags, base.duration)) {
        } else if (indent != null && !indent.equals(base.indent)) {
        } else if (size != Integer.MIN_VALUE && size != base.size) {
        } else if (decoration != null && !decoration.equals(base.decoration)) {
        } else if (shape != null && !shape.equals(base.shape)) {
        } else if (row != 0 && row != base.count) {
        } else if (recyclerOffsets != Integer.MIN_VALUE && recyclerOffsets != base.repeat) {
        } else if (motion != null && !motion.equals(base.motion)) {
        } else {
            // No changes.
            return base;
        }

        // Arguments map to fields by position, not by name: flags fill duration, row fills count
        // and recyclerOffsets fills repeat.
        return new Params(
                mode != Integer.MIN_VALUE ? mode : base.mode,
                size != Integer.MIN_VALUE ? size : base.size,
                (flags & 0xFF00000000L) != 0 ? flags : base.duration,
                indent != null ? indent : base.indent,
                decoration != null ? decoration : base.decoration,
                shape != null ? shape : base.shape,
                row != 0 ? row : base.count,
                recyclerOffsets != Integer.MIN_VALUE ? recyclerOffsets : base.repeat,
                motion != null ? motion : base.motion);
    }

    public static final int DEFAULT_MODE = 0;

    public static final long DEFAULT_FLAGS = Defaults.UNSPECIFIED;
}
