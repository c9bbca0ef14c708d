/*
 * Accumulates text together with named, tagged ranges over it and turns the result into an
 * AnnotatedText. Appended annotated text has its ranges shifted by the length already built, while
 * ranges on openSpans are closed at the current length by popTo. toAnnotatedText copies each
 * range, giving any still-unset end the full text length.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SpannedBuilder implements Appendable {
    public final StringBuilder text = new StringBuilder(16);
    /**
     * Ranges still open, innermost last; popTo closes them from the end.
     */
    public final ArrayList openSpans = new ArrayList<>();
    /**
     * Every range, in the order added; toAnnotatedText keeps this order.
     */
    public final ArrayList spans = new ArrayList<>();

    public SpannedBuilder() {
        new ArrayList<>();
    }

    public final void appendAnnotated(AnnotatedText spanned) {
        StringBuilder text = this.text;
        int length = text.length();
        text.append(spanned.text);
        List list = spanned.spans;
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                SpanRange spanRange = (SpanRange) list.get(i);
                Object tag = spanRange.tag;
                // Offsets are shifted by the pre-append length: with "ab" already built, a span
                // 0..2 on appended "xyz" becomes 2..4.
                int start = spanRange.start + length;
                int end = spanRange.end + length;
                String str = spanRange.name;
                this.spans.add(new MutableRange(str, start, end, tag));
            }
        }
    }

    @Override
    public final Appendable append(CharSequence charSequence, int i, int i2) {
        boolean z = charSequence instanceof AnnotatedText;
        StringBuilder sb3 = this.text;
        if (z) {
            AnnotatedText annotatedText = (AnnotatedText) charSequence;
            int length = sb3.length();
            sb3.append(annotatedText.text, i, i2);
            // Spans come from AnnotationUtils.slice over i..i2 and are shifted by the length
            // before this append; non-annotated text adds characters only.
            List list = AnnotationUtils.slice(annotatedText, i, i2, null);
            if (list != null) {
                int size = list.size();
                for (int i3 = 0; i3 < size; i3++) {
                    SpanRange spanRange = (SpanRange) list.get(i3);
                    Object tag = spanRange.tag;
                    int start = spanRange.start + length;
                    int end = spanRange.end + length;
                    String str = spanRange.name;
                    this.spans.add(new MutableRange(str, start, end, tag));
                }
            }
            return this;
        }
        sb3.append(charSequence, i, i2);
        return this;
    }

    public final void popTo(int i) {
        ArrayList arrayList = this.openSpans;
        // i must be below the open count; with three open ranges, popTo(1) closes indexes 2 and
        // then 1 and leaves index 0 open.
        if (i >= arrayList.size()) {
            Preconditions2.check(i + " should be less than " + arrayList.size());
        }
        while (arrayList.size() - 1 >= i) {
            if (arrayList.isEmpty()) {
                Failures.illegalState("Nothing to pop.");
            }
            ((MutableRange) arrayList.remove(arrayList.size() - 1)).end = text.length();
        }
    }

    public final AnnotatedText toAnnotatedText() {
        StringBuilder text = this.text;
        String string = text.toString();
        ArrayList spans = this.spans;
        ArrayList arrayList = new ArrayList<>(spans.size());
        int size = spans.size();
        for (int i = 0; i < size; i++) {
            MutableRange mutableRange = (MutableRange) spans.get(i);
            int length = text.length();
            int i2 = mutableRange.end;
            // Integer.MIN_VALUE marks an end never set, such as a range still open, and such a
            // range is closed at the full text length.
            if (i2 != Integer.MIN_VALUE) {
                length = i2;
            }
            if (length == Integer.MIN_VALUE) {
                Preconditions2.check("Item.end should be set first");
            }
            Object tag = mutableRange.tag;
            int start = mutableRange.start;
            String str = mutableRange.name;
            arrayList.add(new SpanRange(str, start, length, tag));
        }
        return new AnnotatedText(string, arrayList);
    }

    @Override
    public final Appendable append(CharSequence charSequence) {
        // Annotated input keeps its spans; any other sequence only adds characters.
        if (charSequence instanceof AnnotatedText) {
            appendAnnotated((AnnotatedText) charSequence);
            return this;
        }
        this.text.append(charSequence);
        return this;
    }

    @Override
    public final Appendable append(char c) {
        this.text.append(c);
        return this;
    }
}
