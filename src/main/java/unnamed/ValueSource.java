package unnamed;

/**
 * Subclasses produce their bounds (a Compose Rect) on each create() call.
 */
public abstract class ValueSource {
   public abstract androidx.compose.ui.geometry.Rect create();
}
