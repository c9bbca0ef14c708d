/*
 * Adapts a CharSequence to the CharacterIterator protocol over the range from 0 up to a
 * caller-chosen end, so code written against CharacterIterator can walk any prefix of the text. A
 * single mutable cursor, index, is shared by every navigation method: first, last, next, previous
 * and setIndex move it, and current reads it.
 */
package unnamed;

import java.text.CharacterIterator;

public final class CharSequenceIterator implements CharacterIterator {
    public final CharSequence text;
    /**
     * Exclusive upper bound; it is not checked against text.length(), so charAt can throw if it
     * exceeds the text.
     */
    public final int endIndex;
    public int index;

    public CharSequenceIterator(CharSequence text, int endIndex) {
        this.text = text;
        this.endIndex = endIndex;
        index = 0;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError();
        }
    }

    public char current() {
        // The end position is a valid cursor spot that yields DONE instead of a character.
        return index == endIndex ? DONE : text.charAt(index);
    }

    public char first() {
        index = 0;
        return current();
    }

    public int getBeginIndex() {
        return 0;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public int getIndex() {
        return index;
    }

    public char last() {
        // An empty range parks the cursor at 0 and reports DONE rather than reading index -1.
        if (endIndex == 0) {
            index = endIndex;
            return DONE;
        }
        index = endIndex - 1;
        return text.charAt(index);
    }

    public char next() {
        ++index;
        // Stepping past the end clamps the cursor to endIndex, so a later previous() returns the
        // last character.
        if (index >= endIndex) {
            index = endIndex;
            return DONE;
        }
        return text.charAt(index);
    }

    public char previous() {
        // At the start the cursor stays at 0 and DONE is returned.
        if (index <= 0) {
            return DONE;
        }
        --index;
        return text.charAt(index);
    }

    public char setIndex(int position) {
        // An out-of-range position is logged, the cursor is left where it was, and '\0' is
        // returned instead of a character.
        if (position > endIndex || position < 0) {
            Logger7.log("invalid position");
            return '\0';
        }
        index = position;
        return current();
    }
}
