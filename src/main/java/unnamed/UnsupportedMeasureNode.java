/*
 * An abstract measure block where each of the four intrinsic measurements throws
 * IllegalStateException with the stored message. Subclasses supply the remaining
 * IntrinsicMeasureBlock methods.
 */
package unnamed;

import java.util.List;

public abstract class UnsupportedMeasureNode implements IntrinsicMeasureBlock {
  public final String message;

  public UnsupportedMeasureNode(String message) {
    this.message = message;
  }

  @Override
  public final int minIntrinsicWidth(InputHandler nodeCoordinate, List list, int size) {
    // A null message raises NullPointerException here instead.
    throw new IllegalStateException(this.message.toString());
  }

  @Override
  public final int minIntrinsicHeight(InputHandler nodeCoordinate, List list, int size) {
    throw new IllegalStateException(this.message.toString());
  }

  @Override
  public final int maxIntrinsicWidth(InputHandler nodeCoordinate, List list, int size) {
    throw new IllegalStateException(this.message.toString());
  }

  @Override
  public final int maxIntrinsicHeight(InputHandler nodeCoordinate, List list, int size) {
    throw new IllegalStateException(this.message.toString());
  }
}
