/*
 * Treats two Releasable3 instances as one: closing it closes first, then second, and the
 * try/finally still closes second when closing first throws.
 */
package unnamed;

public final class CompositeCloseable extends Releasable3 {
  public final Releasable3 first;
  public final Releasable3 second;

  public CompositeCloseable(Releasable3 first, final Releasable3 second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public final void close() {
    final Releasable3 second = this.second;

    try {
      this.first.close();
    } finally {
      second.close();
    }
  }
}
