package unnamed;

import java.io.IOException;

/**
 * Writes two spaces before every line passed through it, including the first.
 */
public final class IndentingAppendable implements Appendable {
  public final Appendable out;
  /**
   * Whether the next write starts a new line and must be indented first.
   */
  public boolean atLineStart = true;

  public IndentingAppendable(Appendable out) {
    this.out = out;
  }

  @Override
  public final Appendable append(CharSequence csq, int start, int end) throws IOException {
    // A null sequence is treated as empty.
    if (csq == null) {
      csq = "";
    }
    // Each character goes through append(char), so every line in the range gets its indentation.
    for (int i = start; i < end; i++) {
      append(csq.charAt(i));
    }
    return this;
  }

  @Override
  public final Appendable append(CharSequence csq) throws IOException {
    if (csq == null) {
      csq = "";
    }
    append(csq, 0, csq.length());
    return this;
  }

  @Override
  public final Appendable append(char c) throws IOException {
    if (this.atLineStart) {
      this.atLineStart = false;
      this.out.append("  ");
    }
    this.atLineStart = c == '\n';
    this.out.append(c);
    return this;
  }
}
