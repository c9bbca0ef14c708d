/*
 * Line-based helpers for multi-line strings. One adds a prefix per line through IndentFunction,
 * one removes the smallest common leading blank run, and one strips everything up to and including
 * a leading "|". The two trimming helpers split with StringsKt.lines, which accepts LF, CRLF and
 * CR breaks. They rejoin with LF only and drop a blank first or last line.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class StringIndentUtils extends StringUtils3 {
    public static String indentLines(String str, String indent) {
        // Splits str through StringSequence, maps every line with an IndentFunction built on
        // indent, and joins the results with newlines.
        return SequenceUtils.joinToString(new TransformedSequence(new StringSequence(1, str), new IndentFunction(indent, 0)), "\n");
    }

    public static String trimIndent(String str) {
        Integer minWithOrNull;
        int indexOf;
        int length;
        int lastIndexOf;
        List<String> lines = StringsKt.lines(str);
        ArrayList arrayList = new ArrayList();
        Iterator<String> it = lines.iterator();
        while (it.hasNext()) {
            String next = it.next();
            // Blank lines are left out of the measurement, so empty spacer lines cannot pull the
            // minimum down to 0.
            if (!StringsKt.isBlank(next)) {
                arrayList.add(next);
            }
        }
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            String str2 = (String) it2.next();
            int length2 = str2.length();
            int i = 0;
            while (true) {
                if (i >= length2) {
                    indexOf = -1;
                    break;
                }
                if (!SharedUtils.isBlankChar(str2.charAt(i))) {
                    indexOf = i;
                    break;
                }
                i++;
            }
            // A line with no non-blank char counts its full length. For "    a" and "      b" the
            // widths are 4 and 6.
            if (indexOf == -1) {
                length = str2.length();
            } else {
                length = indexOf;
            }
            arrayList2.add(Integer.valueOf(length));
        }
        minWithOrNull = (Integer) CollectionsKt.minWithOrNull(arrayList2, java.util.Comparator.naturalOrder());
        // With no non-blank lines the minimum is null and 0 is used. For widths 4 and 6 it is 4,
        // which is passed with each kept line to StringUtils2.indentLine.
        int intValue = minWithOrNull != null ? minWithOrNull.intValue() : 0;
        int length3 = str.length();
        lastIndexOf = CommonUtils2.lastIndex(lines);
        ArrayList arrayList3 = new ArrayList();
        int index = 0;
        for (Object obj : lines) {
            int i2 = index + 1;
            // The counter only goes negative after an int overflow, which is reported as an index
            // overflow.
            if (index < 0) {
                CommonUtils2.throwIndexOverflow();
                throw null;
            }
            String str3 = (String) obj;
            // Blank first and last lines are dropped.
            if ((index == 0 || index == lastIndexOf) && StringsKt.isBlank(str3)) {
                str3 = null;
            } else {
                str3 = StringUtils2.indentLine(intValue, str3);
            }
            if (str3 != null) {
                arrayList3.add(str3);
            }
            index = i2;
        }
        StringBuilder sb = new StringBuilder(length3);
        // A limit of -1 means no truncation, so the "..." marker is never added.
        CollectionsKt.joinTo(arrayList3, sb, "\n", "", "", -1, "...", null);
        return sb.toString();
    }

    public static String stripMarginPrefix(String str) {
        Object str2;
        if (StringsKt.isBlank("|")) {
            Failures.illegalArgument("marginPrefix must be non-blank string.");
            return null;
        }
        List<String> lines = StringsKt.lines(str);
        int length = str.length();
        int lastIndexOf = CommonUtils2.lastIndex(lines);
        ArrayList arrayList = new ArrayList();
        Iterator<String> it = lines.iterator();
        int i = 0;
        while (it.hasNext()) {
            int i2 = i + 1;
            if (i < 0) {
                CommonUtils2.throwIndexOverflow();
                throw null;
            }
            String str3 = it.next();
            // A line is kept unless it is the first or last line and blank. Blank lines in between
            // are kept unchanged.
            if (i != 0 && i != lastIndexOf || !StringsKt.isBlank(str3)) {
                int length2 = str3.length();
                int i3 = 0;
                while (true) {
                    if (i3 < length2) {
                        if (!SharedUtils.isBlankChar(str3.charAt(i3))) {
                            break;
                        }
                        i3++;
                    } else {
                        i3 = -1;
                        break;
                    }
                }
                // Lines whose first non-blank char is not the bar keep their full text, leading
                // blanks included.
                if (i3 == -1 || !str3.startsWith("|", i3)) {
                    str2 = null;
                } else {
                    // Text after the bar is kept as it is: "   | x" has i3 = 3 and becomes " x".
                    str2 = str3.substring("|".length() + i3);
                }
                if (str2 == null) {
                    str2 = str3;
                }
            } else {
                str2 = null;
            }
            if (str2 != null) {
                arrayList.add(str2);
            }
            i = i2;
        }
        StringBuilder sb = new StringBuilder(length);
        CollectionsKt.joinTo(arrayList, sb, "\n", "", "", -1, "...", null);
        return sb.toString();
    }
}
