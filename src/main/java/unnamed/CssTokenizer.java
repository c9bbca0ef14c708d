package unnamed;

import java.util.regex.Pattern;

/**
 * A tool that splits a CSS source file into a sequence of tokens.
 */
public final class CssTokenizer {

  /**
   * Group 1 holds the text between the quotes: [voice="a b"] gives "a b".
   */
  public static final Pattern VOICE_TAG_PATTERN = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");
  /**
   * A number with an optional fraction, then px, em or %. "1.5em" gives groups "1.5" and "em";
   * ".5px" matches and "5.px" does not.
   */
  public static final Pattern SIZE_PATTERN =
      Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$");

  public final ByteReader scanner;
  public final StringBuilder buffer;

  public CssTokenizer() {
    scanner = new ByteReader();
    buffer = new StringBuilder();
  }

  /**
   * Assembles the longest possible sequence of identifier characters and
   * returns it as a string.
   */
  public static String readIdent(ByteReader scanner, StringBuilder buffer) {
    buffer.setLength(0);
    int position = scanner.position;
    int limit = scanner.limit;
    boolean stop = false;
    while (position < limit && !stop) {
      // Each byte is read as a char, so any byte outside ASCII ends the identifier.
      char nextChar = (char) scanner.data[position];
      // '#', '.' and '-' are identifier characters, so "#main.wide" reads as one token.
      if ((nextChar >= 'A' && nextChar <= 'Z') || (nextChar >= 'a' && nextChar <= 'z')
          || (nextChar >= '0' && nextChar <= '9') || nextChar == '#' || nextChar == '-'
          || nextChar == '.' || nextChar == '_') {
        position++;
        buffer.append(nextChar);
      } else {
        stop = true;
      }
    }
    // The scanner moves once, by the bytes consumed; an empty result leaves it where it was.
    scanner.skip(position - scanner.position);
    return buffer.toString();
  }

  /**
   * Returns the next token (and moves the buffers cursor).
   */
  public static String readToken(ByteReader scanner, StringBuilder buffer) {
    skipWhitespaceAndComments(scanner);
    // Null means only whitespace or comments were left.
    if (scanner.remaining() == 0) {
      return null;
    }
    // Try to read a whole word
    final String ident = readIdent(scanner, buffer);
    // A byte such as '{', ':' or ';' gives an empty identifier and becomes a one-character token.
    if (!"".equals(ident)) {
      return ident;
    }
    // Or accept a single character
    return "" + (char) scanner.readByte();
  }

  public static void skipWhitespaceAndComments(ByteReader scanner) {
    boolean skippedWhiteSpaceOrComment = true;
    // Comments and spaces intermixed with markup
    while (scanner.remaining() > 0 && skippedWhiteSpaceOrComment) {
      // Skip whitespace
      char next = (char) scanner.data[scanner.position];
      // Remove any tabulator, newline or space
      if (next == '\t' || next == '\n' || next == '\f' || next == '\r' || next == ' ') {
        scanner.skip(1);
        skippedWhiteSpaceOrComment = true;
        continue;
      }
      // Skip a block comment
      if (scanner.position + 2 <= scanner.limit &&
          scanner.data[scanner.position] == '/' && scanner.data[scanner.position + 1] == '*') {
        int scanPos = scanner.position + 2; // Skip start marker
        // scanPos + 1 < limit keeps both bytes of the end marker inside the input.
        boolean foundCommentEnd = false;
        // Look for the end marker
        while (scanPos + 1 < scanner.limit && !foundCommentEnd) {
          // Check for end marker
          if ((char) scanner.data[scanPos] == '*' &&
              (char) scanner.data[scanPos + 1] == '/') {
            scanPos += 2; // Skip end marker
            foundCommentEnd = true;
          } else {
            scanPos++; // Skip comment content
          }
        }
        // An unterminated comment runs to the end of the input
        scanner.skip((foundCommentEnd ? scanPos : scanner.limit) - scanner.position);
        skippedWhiteSpaceOrComment = true;
        continue;
      }
      // Stops at the first byte that starts neither whitespace nor a comment; a lone '/' is left
      // for the caller.
      skippedWhiteSpaceOrComment = false;
    }
  }
}
