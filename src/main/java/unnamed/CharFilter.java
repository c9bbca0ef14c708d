package unnamed;

public abstract class CharFilter implements ObjectPredicate {
   public static String toUnicodeEscape(char c) {
      char[] chars = new char[]{'\\', 'u', '\u0000', '\u0000', '\u0000', '\u0000'};

      for(int i = 0; i < 4; ++i) {
         chars[5 - i] = "0123456789ABCDEF".charAt(c & 15);
         c = (char)(c >> 4);
      }

      return String.copyValueOf(chars);
   }

   public int countMatchingChars(String text) {
      int count = 0;

      for(int i = 0; i < text.length(); ++i) {
         if (this.matches(text.charAt(i))) {
            ++count;
         }
      }

      return count;
   }

   @Override
   public final boolean apply(Object value) {
      return this.matches((Character) value);
   }

   public abstract boolean matches(char c);

   public int indexOfMatch(int start, CharSequence sequence) {
      int length = sequence.length();
      Decryptor.checkIndex(start, length);

      for(int i = start; i < length; ++i) {
         if (this.matches(sequence.charAt(i))) {
            return i;
         }
      }

      return -1;
   }
}
