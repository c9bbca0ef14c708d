/*
 * Turns each comparison into one of three yg2 constants through fromComparison, while e() always
 * reports 0. d() compares its booleans in reverse, so a true left and false right gives yg2.b,
 * putting true first.
 */
package unnamed;

import java.util.Comparator;

public final class ComparisonResults extends yg2 {
  @Override
  public final int e() {
    return 0;
  }

  @Override
  public final yg2 c(boolean left, boolean right) {
    return fromComparison(Boolean.compare(left, right));
  }

  @Override
  public final yg2 d(boolean left, boolean right) {
    return fromComparison(Boolean.compare(right, left));
  }

  @Override
  public final yg2 a(int left, int right) {
    return fromComparison(Integer.compare(left, right));
  }

  @Override
  public final yg2 b(Object left, Object right, Comparator comparator) {
    return fromComparison(comparator.compare(left, right));
  }

  public static yg2 fromComparison(int result) {
    // Only the sign matters: -5 yields yg2.b, 7 yields yg2.c and 0 yields yg2.a.
    if (result < 0) {
      return yg2.b;
    } else {
      return result > 0 ? yg2.c : yg2.a;
    }
  }
}
