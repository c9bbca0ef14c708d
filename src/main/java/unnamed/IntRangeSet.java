/*
 * Keeps a set of int ranges as flat start/end pairs in an int[] held in data, with size counting
 * the ints in use, two per range. insertRange appends a pair or widens a recent one, addRange also
 * adds case-folding equivalents, and compact sorts through sortRanges and merges the pairs. Other
 * constructors put different objects in data and an index or length in size, and the callbacks
 * read them back by casting.
 */
package unnamed;

import com.google.android.exoplayer2.source.SampleQueue;

import kotlin.jvm.functions.Function3;
import android.text.TextUtils;

/**
 * Holds a growable list of {@code int} ranges; depending on how it was built it also serves as
 * one of several small callbacks.
 */
public final class IntRangeSet implements Dispatcher, Transformer {

  public int size;
  public Object data;
  public final int kind;

  public IntRangeSet(int[] ranges) {
    kind = 0;
    this.data = ranges;
    this.size = ranges.length;
  }

  /**
   * Builds a hash table of the given entries keyed by name; two names in the same slot fail.
   */
  public IntRangeSet(AnalyticsSink set[]) {
    kind = 1;
    // size becomes capacity minus one and serves as the bit mask for slot indexes, which selects
    // valid slots when capacity is a power of two.
    int capacity = MiscUtils.nextPowerOfTwo(set.length);
    this.data = new AnalyticsSink[capacity];
    this.size = capacity - 1;
    for (final AnalyticsSink entry : set) {
      // >>> binds tighter than &, so the hash is shifted right by 6 before masking; with capacity
      // 8 the slot comes from hash bits 6 to 8.
      final int i = entry.name.hashCode() >>> 6 & size;
      if (((AnalyticsSink[]) data)[i] != null) {
        Failures.illegalArgument(StringBuilderUtils.appendAndBuild(
            StringBuilderHelper.indexMessage(i, "index ", " collision between values: [")
                .append(((AnalyticsSink[]) data)[i].name).append(", "),
            entry.name, ']'));
        throw null;
      }
      ((AnalyticsSink[]) data)[i] = entry;
    }
  }

  public IntRangeSet() {
    kind = 0;
    this.data = NumberUtils.EMPTY_INT_ARRAY;
    this.size = 0;
  }

  public IntRangeSet(int size, int kind, Object data)
  {
    this.kind = kind;
    this.data = data;
    this.size = size;
  }

  /**
   * Quicksorts the pairs between even indexes p and q inclusive, by start ascending and, for equal
   * starts, by end descending; both bounds must be pair starts.
   */
  public static void sortRanges(int p, int q, int[] intervals) {
    // Rounds the midpoint down to an even index so that it names a pair start: p 0 and q 6 give 3,
    // then 2.
    int pivot = (p + q) / 2 & ~1;
    int pivLower = intervals[pivot];
    int pivUpper = intervals[pivot + 1];
    int ptr = p;
    int limit = q;
    while (ptr <= limit) {
      while (ptr < q) {
        // A negative difference means the pair sorts before the pivot, by a smaller start or an
        // equal start with a larger end, so the scan moves on.
        int pp = intervals[ptr] - pivLower;
        if (pp == 0) {
          pp = pivUpper - intervals[ptr + 1];
        }
        if (pp >= 0) {
          break;
        }
        ptr += 2;
      }
      while (limit > p) {
        int pp = intervals[limit] - pivLower;
        if (pp == 0) {
          pp = pivUpper - intervals[limit + 1];
        }
        if (pp <= 0) {
          break;
        }
        limit -= 2;
      }
      if (ptr <= limit) {
        if (ptr != limit) {
          int t = intervals[ptr];
          intervals[ptr] = intervals[limit];
          intervals[limit] = t;
          t = intervals[ptr + 1];
          intervals[ptr + 1] = intervals[limit + 1];
          intervals[limit + 1] = t;
        }
        ptr += 2;
        limit -= 2;
      }
    }
    if (p < limit) {
      sortRanges(p, limit, intervals);
    }
    if (ptr < q) {
      sortRanges(ptr, q, intervals);
    }
  }

  /**
   * With a negative sign the pairs must be sorted and disjoint, and their complement within 0 to
   * Character.MAX_CODE_POINT is added: {10, 20} adds [0, 9] and [21, 0x10FFFF].
   */
  public void addRanges(int sign, int[] ranges) {
    if (sign < 0) {
      int last = 0;
      for (int i = 0; i < ranges.length; i += 2) {
        final int start = ranges[i];
        final int stop = ranges[i + 1];
        if (last <= start - 1) {
          insertRange(last, start - 1);
        }
        last = stop + 1;
      }
      if (last <= Character.MAX_CODE_POINT) {
        insertRange(last, Character.MAX_CODE_POINT);
      }
      return;
    }
    for (int i = 0; i < ranges.length; i += 2) {
      insertRange(ranges[i], ranges[i + 1]);
    }
  }

  // Code points in [65, 66639] also bring in their case-folding equivalents.
  public void addRange(int from, int to) {
    if (from <= 65 && to >= 66639) {
      insertRange(from, to);
      return;
    }
    if (to < 65 || from > 66639) {
      insertRange(from, to);
      return;
    }
    // Splits off the parts outside the folding span: 60 to 70 inserts 60 to 64 and keeps 65 to 70
    // for per-code-point expansion.
    if (from < 65) {
      insertRange(from, 64);
      from = 65;
    }
    if (to > 66639) {
      insertRange(66640, to);
      to = 66639;
    }
    for (int i = from; i <= to; i++) {
      insertRange(i, i);
      // Walks the cycle of case equivalents of i, adding each as a single point, until it comes
      // back to i.
      int p = TransitionUtils.nextCaseEquivalent(i);
      while (p != i) {
        insertRange(p, p);
        p = TransitionUtils.nextCaseEquivalent(p);
      }
    }
  }

  /**
   * Only the last two stored pairs are checked. A pair that overlaps or adjoins one of them widens
   * it in place: with [10, 20] stored, inserting 21 to 30 gives [10, 30]. Otherwise the pair is
   * appended, and compact merges the rest.
   */
  public void insertRange(int from, int to) {
    if (size > 0) {
      for (int i = 2; i <= 4; i += 2) {
        if (size >= i) {
          if (from <= ((int[]) data)[size - i + 1] + 1
              && ((int[]) data)[size - i] <= to + 1) {
            if (from < ((int[]) data)[size - i]) {
              ((int[]) data)[size - i] = from;
            }
            if (to > ((int[]) data)[size - i + 1]) {
              ((int[]) data)[size - i + 1] = to;
            }
            return;
          }
        }
      }
    }
    int n = size + 2;
    int[] identity = ((int[]) data);
    if (identity.length < n) {
      n = Math.max(n, size * 2);
      final int[] ives = new int[n];
      System.arraycopy(identity, 0, ives, 0, size);
      this.data = ives;
      identity = ives;
    }
    identity[size++] = from;
    identity[size++] = to;
  }

  @Override
  public String toString() {
    // Kind 0 prints each pair in hex, or a single value when start equals end, for example [0x41
    // 0x61-0x7a].
    switch (kind) {
      case 0:
        final int[] identity = (int[]) data;
        final StringBuilder b = new StringBuilder("[");
        for (int i = 0; i < size; i += 2) {
          if (i > 0) {
            b.append(' ');
          }
          if (identity[i] == identity[i + 1]) {
            b.append("0x").append(Integer.toHexString(identity[i]));
          } else {
            b.append("0x").append(Integer.toHexString(identity[i]))
                .append("-0x").append(Integer.toHexString(identity[i + 1]));
          }
        }
        b.append(']');
        return b.toString();
      default:
        return super.toString();
    }
  }

  @Override
  public Object invokeMethod(String[] args) {
    Function3 dataParser;
    switch (ParserWhenMappings.$EnumSwitchMapping$0[1]) {
      case 1:
        dataParser = new SportsXmlParser();
        break;
      default:
        dataParser = new SportEventParser();
        break;
    }
    return dataParser.parse(args[0]);
  }

  /**
   * Reads data as the input string and size as its length. It packs the code point above three low
   * bits that hold its char count, so A (65) gives 65 << 3 | 1 = 521. Past the end it returns -8,
   * which is -1 shifted the same way with a count of 0.
   */
  public int encodeCodePoint(int pos) {
    if (pos < size) {
      final int c0 = Character.codePointAt((String) data /*input*/, pos);
      return (c0 << 3) | Character.charCount(c0);
    }
    return -8;
  }

  public int getCodePointContext(int i) {
    final String input = (String) data;
    final int c1 = i > 0 && i <= input.length() ?
        Character.codePointBefore(input, i) : -1;
    final int c2 = i < input.length() ?
        Character.codePointAt(input, i) : -1;
    return NumberUtils.emptyOpContext(c1, c2);
  }

  @Override
  public void accept(Object o) {
    // size is the index of the entry in the fragment's results and data is the fragment; a null
    // incoming value does nothing.
    StageResults incoming = (StageResults)o;
    int id = size;
    CyclingResultsFragment cyclingResultsFragment = (CyclingResultsFragment)data;
    if (incoming != null) {
      // Merging only fills fields that the stored entry lacks. Empty strings, null or empty lists,
      // a null state, -1 for the unified sport code and 0 for the sport type count as unset, and
      // an existing narration is merged into rather than replaced.
      if ((cyclingResultsFragment.getResults() != null) && ((StageResults)cyclingResultsFragment.getResults().get(id) != null)){
        StageResults target = ((StageResults)cyclingResultsFragment.getResults().get(id));
        target.mergeMissing(incoming);
        
        if (TextUtils.isEmpty(target.getSportName())) {
          target.setSportName(incoming.getSportName());
        }
        if (TextUtils.isEmpty(target.getId())) {
          target.setId(incoming.getId());
        }
        if (TextUtils.isEmpty(target.getFecha())) {
          target.setFecha(incoming.getFecha());
        }
        if (TextUtils.isEmpty(target.getPais())) {
          target.setPais(incoming.getPais());
        }
        if ((target.getClasificacionGeneral() == null) || (target.getClasificacionGeneral().isEmpty())) {
          target.setClasificacionGeneral(incoming.getClasificacionGeneral());
        }
        if ((target.getResultados() == null) || (target.getResultados().isEmpty())) {
          target.setResultados(incoming.getResultados());
        }
        if (TextUtils.isEmpty(target.getClima())) {
          target.setClima(incoming.getClima());
        }
        if ((target.getCodigoDeporteUnificado() != null) && (target.getCodigoDeporteUnificado() == -1)) {
          target.setCodigoDeporteUnificado(incoming.getCodigoDeporteUnificado());
        }
        if (target.getEstado() == null) {
          target.setEstado(incoming.getEstado());
        }
        if (TextUtils.isEmpty(target.getMarcador())) {
          target.setMarcador(incoming.getMarcador());
        }
        if (target.getNarracion() == null) {
          target.setNarracion(incoming.getNarracion());
        } else {
          target.getNarracion().mergeFrom(incoming.getNarracion());
        }
        if (TextUtils.isEmpty(target.getSportName())) {
          target.setSportName(incoming.getSportName());
        }
        if (TextUtils.isEmpty(target.getPais())) {
          target.setPais(incoming.getPais());
        }
        if ((target.getTipoDeporte() != null) && (target.getTipoDeporte() == 0)) {
          target.setTipoDeporte(incoming.getTipoDeporte());
        }
        if (TextUtils.isEmpty(target.getUrl())) {
          target.setUrl(incoming.getUrl());
        }
        if (TextUtils.isEmpty(target.getUrlWeb())) {
          target.setUrlWeb(incoming.getUrlWeb());
        }
      }
      // The item is marked selected even when no stored entry was merged, and the adapter is
      // refreshed only while the fragment is added.
      cyclingResultsFragment.selectedItems.set(id, Boolean.TRUE);
      if (cyclingResultsFragment.isAdded()) {
        HuecoAdapter tracker = cyclingResultsFragment.getTracker();
        if (tracker != null)
          tracker.notifyDataSetChanged();
      }
    }
  }
  
  @Override
  public Object transform(com.google.android.gms.tasks.Task future) {
    // An unfinished task yields FALSE and starts no parsing.
    if (!future.isComplete()) {
      return Boolean.FALSE;
    }
    final int id = size;
    final WrapperBase funcsReference = (SafeWrapper) data;
    final ReactorWrapper cursor = (ReactorWrapper) future.getResult();
    final byte[] funcs = ((EventBuilder) funcsReference.getValue()).toByteArray();
    MpdParser p = new MpdParser(cursor, funcs);
    p.id = id;
    p.execute();
    return Boolean.TRUE;
  }

  /**
   * Adds the ranges of the given group, negated by its sign.
   *
   * @param set - the group whose ranges are added.
   * @param collapse - if true, the ranges are first expanded with case equivalents, sorted and merged.
   */
  public void addFrom(SequenceRange set, boolean collapse) {
    int ranges[] = set.ranges;
    // Collapsing expands case equivalents, then sorts and merges them, which gives the sorted,
    // disjoint input that the complement in addRanges needs.
    if (collapse) {
      IntRangeSet coalesced = new IntRangeSet();
      for(int i = 0; i < ranges.length; i+=2) {
        coalesced.addRange(ranges[i], ranges[i+1]);
      }
      coalesced.compact();
      ranges = coalesced.toArray();
    }
    addRanges(set.sign, ranges);
  }

  /**
   * Adds all of the given rows of code points to this {@code IntRangeSet}.
   *
   * Each row holds a start, an end and a stride.
   *
   * @param data - the input rows of code points
   */
  public void addAllRanges(int[][] data) {
    for(int i=0; i < data.length; i++) {
      final int start = data[i][0];
      final int end = data[i][1];
      // A stride of 1 means every code point from start to end is included
      final int size = data[i][2];
      if (size == 1) {
        addRange(start, end);  // start to end are all contained characters
      } else {
        // Here the local size is the stride and hides the field. With stride 2, 0x100 to 0x105
        // adds 0x100, 0x102 and 0x104.
        for(int c = start; c <= end; c+= size) {
          addRange(c,c);
        }
      }
    }
  }

  public void compact() {
    if (size < 4) {
      return;
    }
    int[] newRanges = ((int[] )data);
    // size - 2 is the start of the last pair, the inclusive bound that sortRanges expects.
    sortRanges(0, size-2, newRanges);
    int start = 2;
    // put a range into its existing or new location
    for(int r = 2; r < size; r+=2) {
      int rangeStart = newRanges[r];
      int rangeEnd  =  newRanges[r+1];

      // Adjacent pairs merge as well: [1, 5] and [6, 7] become [1, 7], while [1, 8] and [10, 12]
      // stay apart.
      if (rangeStart <= newRanges[start-1] + 1) {
        // overlapping range; merge with previous if it ends lower
        if(rangeEnd > newRanges[start-1]) {
          newRanges[start - 1] = rangeEnd;
        }
      } else {
        // non-overlapping range; put this range in the next free slot
        newRanges[start++] = rangeStart;
        newRanges[start++] = rangeEnd;
      }
    }
    size = start;
  }

  public int[] toArray() {
    int[] newRanges = ((int[] )data);
    int rangesLength = size;
    // When the storage is exactly full, the backing array itself is returned and later changes to
    // this set show in it; otherwise a trimmed copy is returned.
    if (rangesLength == newRanges.length) {
      return newRanges;
    } else {
      int[] result = new int[rangesLength];
      System.arraycopy(newRanges, 0, result, 0, rangesLength);
      return result;
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
