/*
 * Holds a monochrome grid packed 32 cells per int, row after row, with rowSize ints per row. get
 * finds a cell's word and bit. clone copies the backing array, so the copy can change on its own.
 * equals and hashCode cover the three dimensions and every word. toString draws set cells as "X "
 * and clear cells as two spaces, with one text line per row.
 */
package unnamed;

import java.util.Arrays;

public final class BitMatrix implements Cloneable {

  public int width;
  public int height;
  public int rowSize;
  public int[] bits;

  public final boolean get(int x, int y) {
    // Cell (x, y) sits in word y*rowSize + x/32 at bit x mod 32, counting from the lowest bit. For
    // example, with rowSize 2, cell (40, 3) is word 3*2+1 = 7, bit 40&31 = 8.
    int offset = y * this.rowSize + (x / 32);
    return ((this.bits[offset] >>> (x & 0x1f)) & 1) != 0;
  }

  @Override
  public final Object clone() {
    BitMatrix result = new BitMatrix();
    result.width = this.width;
    result.height = this.height;
    result.rowSize = this.rowSize;
    // The int array is cloned rather than shared, so setting bits in one matrix never shows in the
    // other.
    result.bits = this.bits.clone();
    return result;
  }

  @Override
  public final boolean equals(Object o) {
    if (!(o instanceof BitMatrix)) {
      return false;
    }
    BitMatrix other = (BitMatrix) o;

    return this.width == other.width &&
            this.height == other.height &&
            this.rowSize == other.rowSize &&
            Arrays.equals(this.bits, other.bits);
  }

  @Override
  public final int hashCode() {
    int width = this.width;
    int hash = ((HashMath.combine(width, 31, width, 31) + this.height) * 31 + this.rowSize) * 31;
    return Arrays.hashCode(this.bits) + hash;
  }

  @Override
  public final String toString() {
    int height = this.height;
    int width = this.width;
    StringBuilder result = new StringBuilder((width + 1) * height);

    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        result.append(get(x, y) ? "X " : "  ");
      }
      result.append("\n");
    }

    return result.toString();
  }
}
