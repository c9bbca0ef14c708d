package unnamed;

/**
 * Subclasses produce a new ValueHandle on each create() call.
 */
public abstract class ValueSource {
   public abstract androidx.compose.ui.geometry.Rect create();
}
