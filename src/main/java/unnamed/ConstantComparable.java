/*
 * Orders instances by one fixed ErrorLogger2.compare call, casting the argument only.
 */
package unnamed;

public final class ConstantComparable implements Comparable {
  @Override
  public final int compareTo(Object o) {
    ConstantComparable other = (ConstantComparable) o;
    return ErrorLogger2.compare(2, 2);
  }
}
