/*
 * Holds a chosen subset of formats from one track group. The constructor copies the picked
 * formats, sorts them with ElementComparator(0), then finds each sorted format's position in the
 * group by reference. Equality and hashing use the group's identity plus those indices.
 */
package unnamed;

import java.util.Arrays;

public abstract class TrackGroupSelection {

  public final int length;
  public final Selection2 trackGroup;
  public final Format3[] selectedFormats;

  public final int[] indexInGroup;

  /**
   * Zero means not yet computed, so a hash that really equals 0 is recomputed on every call.
   */
  public int hash;

  @Override
  public final boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    } else if (obj != null && this.getClass() == obj.getClass()) {
      final TrackGroupSelection o = (TrackGroupSelection) obj;

      // The group is compared by reference, matching the identityHashCode used in hashCode.
      return this.trackGroup == o.trackGroup
          && Arrays.equals(this.indexInGroup, o.indexInGroup);
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    if (this.hash == 0) {
      int result = System.identityHashCode(this.trackGroup);
      result = 31 * result + Arrays.hashCode(this.indexInGroup);
      this.hash = result;
    }

    return this.hash;
  }

  public TrackGroupSelection(final Selection2 trackGroup,
      final int[] indexInGroup) {
    // An empty index array is rejected with IllegalArgumentException.
    com.google.android.exoplayer2.util.Assertions.checkArgument(indexInGroup.length > 0);

    trackGroup.getClass();
    final Format3[] allFormats = trackGroup.formats;

    this.trackGroup = trackGroup;
    this.length = indexInGroup.length;

    this.selectedFormats =
        new Format3[this.length];

    for (int i = 0; i < indexInGroup.length; ++i) {
      this.selectedFormats[i] =
          allFormats[indexInGroup[i]];
    }

    Arrays.sort(
        this.selectedFormats,
        new ElementComparator(0)
    );

    this.indexInGroup =
        new int[this.length];

    for (int i = 0; i < this.length; ++i) {
      // After sorting, indices are recovered by reference search, so picks {2, 0} become {0, 2} if
      // the comparator puts format 0 first.
      this.indexInGroup[i] = indexOfIgnoreId(
          allFormats, this.selectedFormats[i]);
    }

    final long[] blacklistUntilTimes = new long[this.length];
  }

  private static int indexOfIgnoreId(final Format3[] formats, final Format3 target) {
    for (int i = 0; i < formats.length; ++i) {
      if (target == formats[i]) {
        return i;
      }
    }

    return -1;
  }
}
