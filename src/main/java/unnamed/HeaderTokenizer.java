/*
 * Finds the first token in a header value one character at a time. Each character goes to accept
 * with its index, and extract is called once at the end to cut out the token and store it in
 * value. Spaces and tabs end a token. For a control character, a character of 127 or above, or a
 * character set in allowedChars, accept returns false. The static tables hold 17 separator
 * characters and a smaller set of four specials.
 */
package unnamed;

import java.util.BitSet;

public final class HeaderTokenizer {
   
   public static final BitSet SEPARATORS = new BitSet(128);
   public static final BitSet QUOTED_PAIR_SPECIALS = new BitSet(128);
   public final BitSet allowedChars;
   public boolean first;
   public boolean inToken;
   public boolean tokenFound;
   public int start;
   public int end;
   public String value;
   
   public HeaderTokenizer(BitSet allowedChars) {
      this.allowedChars = allowedChars;
      this.start = 0;
      this.first = true;
      this.inToken = false;
      this.tokenFound = false;
      this.value = null;
   }
   
   /**
    * Returns true to keep scanning. Once a token has ended, the next valid character returns
    * false. For example, with "a b": 'a' at 0 sets start 0, the space at 1 sets end 1 and
    * tokenFound, and 'b' at 2 returns false.
    */
   public boolean accept(char c, int index) {
      if(c != 32 && c != 9) {
         // Space and tab were handled above, so c <= 32 here catches only control characters.
         if(c <= 32 || c >= 127 || this.allowedChars.get(c)) {
            return false;
         }
         
         if(this.first) {
            this.start = index;
            this.inToken = true;
            this.first = false;
         }
         
         return !this.tokenFound;
      }
      
      if(this.inToken) {
         this.end = index;
         this.inToken = false;
         this.tokenFound = true;
      }
      
      return true;
   }
   
   /**
    * Closes a token still open at index, so a token that runs to the end is ended there when index
    * is the scanned length.
    */
   public boolean extract(int index, String headerValue) {
      if(this.inToken) {
         this.end = index;
         this.inToken = false;
         this.tokenFound = true;
      }
      // Sets value only when a token was found. substring never returns null, so the result is
      // just tokenFound.
      return this.tokenFound ? (this.value = headerValue.substring(this.start, this.end)) != null : false;
   }
   
   static {
      // The loop below runs to 17, which must match the length of this array.
      char[] separators = new char[]{'(', ')', '<', '>', '@', ',', ';', ':', '\\', '"', '/', '[', ']', '?', '=', '{', '}'};
      int index = 0;
      
      for(int separatorIndex = 0; separatorIndex < 17; ++separatorIndex) {
         SEPARATORS.set(separators[separatorIndex]);
      }
      
      char[] specials = new char[]{'"', ',', ';', '\\'};
      
      for(; index < 4; ++index) {
         QUOTED_PAIR_SPECIALS.set(specials[index]);
      }
   }
}
