/*
 * Renders a LazyMessage as indented protobuf-style text using reflection. printMessageFields finds
 * the message's getters and decides which fields are set. It then passes each value to printField.
 * printField writes one "name: value" line, or a braced block for messages and map entries,
 * recursing back into printMessageFields for nested messages. Unknown fields are printed last,
 * named by field number.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class TextFormatPrinter {
    /**
     * An 80-space buffer, so indentation is appended in chunks instead of one character at a time.
     */
    public static final char[] SPACES = new char[80];

    static {
        Arrays.fill(SPACES, ' ');
    }

    /**
     * Writes i spaces in chunks of at most 80. For example, i = 170 appends 80, 80, then 10. Zero
     * or negative i appends nothing.
     */
    public static void appendIndent(StringBuilder builder, int i) {
        while (i > 0) {
            int max = SPACES.length;
            int count = i <= max ? i : max;
            builder.append(SPACES, 0, count);
            i -= count;
        }
    }

    public static void printField(StringBuilder builder, int i, String str, Object obj) {
        String fieldName;
        // A list or map prints one entry per element under the same field name. Map entries then
        // print as key/value blocks.
        if (obj instanceof List) {
            Iterator it = ((List) obj).iterator();
            while (it.hasNext()) {
                printField(builder, i, str, it.next());
            }
            return;
        }
        if (obj instanceof Map) {
            Iterator it2 = ((Map) obj).entrySet().iterator();
            while (it2.hasNext()) {
                printField(builder, i, str, (Map.Entry) it2.next());
            }
            return;
        }
        builder.append('\n');
        appendIndent(builder, i);
        // Converts camelCase to snake_case. For example, "fooBar" becomes "foo_bar" and "URL"
        // becomes "u_r_l". Numeric names from unknown fields contain no upper case and pass
        // through unchanged.
        if (!str.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            sb.append(Character.toLowerCase(str.charAt(0)));
            for (int i2 = 1; i2 < str.length(); i2++) {
                char charAt = str.charAt(i2);
                if (Character.isUpperCase(charAt)) {
                    sb.append("_");
                }
                sb.append(Character.toLowerCase(charAt));
            }
            fieldName = sb.toString();
        } else {
            fieldName = str;
        }
        builder.append(fieldName);
        // Strings are encoded as UTF-8 and escaped exactly like byte strings.
        if (obj instanceof String) {
            builder.append(": \"");
            builder.append(TransitionUtils.escapeBytes(new ByteString3(((String) obj).getBytes(ProtoInternal.UTF_8))));
            builder.append('\"');
            return;
        }
        if (obj instanceof ByteString3) {
            builder.append(": \"");
            builder.append(TransitionUtils.escapeBytes((ByteString3) obj));
            builder.append('\"');
            return;
        }
        // Nested fields are indented two more spaces, and the closing brace returns to this level.
        if (obj instanceof LazyMessage) {
            builder.append(" {");
            printMessageFields((LazyMessage) obj, builder, i + 2);
            builder.append("\n");
            appendIndent(builder, i);
            builder.append("}");
            return;
        }
        if (obj instanceof Map.Entry) {
            builder.append(" {");
            int i3 = i + 2;
            Map.Entry entry = (Map.Entry) obj;
            printField(builder, i3, "key", entry.getKey());
            printField(builder, i3, "value", entry.getValue());
            builder.append("\n");
            appendIndent(builder, i);
            builder.append("}");
            return;
        }
        builder.append(": ");
        // append(Object) goes through String.valueOf, so a null prints as "null".
        builder.append(obj);
    }

    public static void printMessageFields(LazyMessage lazyMessage, StringBuilder builder, int i) {
        boolean isDefault;
        // Setters are collected by name at any visibility, while has/get methods must be public
        // and take no arguments. The TreeMap sorts getters by name, so fields print in
        // alphabetical order.
        HashSet<String> hashSet = new HashSet<>();
        HashMap<String, Method> hashMap = new HashMap<>();
        TreeMap<String, Method> treeMap = new TreeMap<>();
        for (Method method : lazyMessage.getClass().getDeclaredMethods()) {
            if (!Modifier.isStatic(method.getModifiers()) && method.getName().length() >= 3) {
                if (method.getName().startsWith("set")) {
                    hashSet.add(method.getName());
                } else if (Modifier.isPublic(method.getModifiers()) && method.getParameterTypes().length == 0) {
                    if (method.getName().startsWith("has")) {
                        hashMap.put(method.getName(), method);
                    } else if (method.getName().startsWith("get")) {
                        treeMap.put(method.getName(), method);
                    }
                }
            }
        }
        for (Map.Entry<String, Method> entry : treeMap.entrySet()) {
            String name = ((String) entry.getKey()).substring(3);
            // For example, getTagsList returning List is printed element by element with the name
            // trimmed by four characters ("Tags"). getFooOrBuilderList is not treated this way.
            if (name.endsWith("List") && !name.endsWith("OrBuilderList") && !name.equals("List")) {
                Method method2 = (Method) entry.getValue();
                if (method2 != null && method2.getReturnType().equals(List.class)) {
                    printField(builder, i, StringSlices.removeSuffix(4, 0, name), LazyMessage.invokeMethod(method2, lazyMessage));
                    continue;
                }
            }
            // A Map getter must also be public and not @Deprecated. Its name is trimmed by three
            // characters.
            if (name.endsWith("Map") && !name.equals("Map")) {
                Method method3 = (Method) entry.getValue();
                if (method3 != null && method3.getReturnType().equals(Map.class) && !method3.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(method3.getModifiers())) {
                    printField(builder, i, StringSlices.removeSuffix(3, 0, name), LazyMessage.invokeMethod(method3, lazyMessage));
                    continue;
                }
            }
            // Skip fields without a setter and the bytes accessor of string fields.
            if (!hashSet.contains("set" + name)
                    || name.endsWith("Bytes") && treeMap.containsKey("get" + name.substring(0, name.length() - 5))) {
                continue;
            }
            Method method4 = (Method) entry.getValue();
            // When a has-method exists, its result alone decides presence. Otherwise the value is
            // printed only if it differs from the type's default.
            Method method5 = (Method) hashMap.get("has" + name);
            if (method4 != null) {
                Object e3 = LazyMessage.invokeMethod(method4, lazyMessage);
                boolean shouldPrint;
                if (method5 == null) {
                    if (e3 instanceof Boolean) {
                        isDefault = !((Boolean) e3).booleanValue();
                    } else if (e3 instanceof Integer) {
                        isDefault = ((Integer) e3).intValue() == 0;
                    } else if (e3 instanceof Float) {
                        // Comparing raw bits treats only +0.0 as default, so -0.0 is printed.
                        isDefault = Float.floatToRawIntBits(((Float) e3).floatValue()) == 0;
                    } else if (e3 instanceof Double) {
                        isDefault = Double.doubleToRawLongBits(((Double) e3).doubleValue()) == 0;
                    } else if (e3 instanceof String) {
                        isDefault = e3.equals("");
                    } else if (e3 instanceof ByteString3) {
                        isDefault = e3.equals(ByteString3.EMPTY);
                    } else if (e3 instanceof MessageBase) {
                        // A message counts as default when it is the same instance that
                        // dynamicMethod(6) returns.
                        isDefault = e3 == (LazyMessage) ((LazyMessage) (MessageBase) e3).dynamicMethod(6);
                    } else {
                        // Values of any other type that is not an enum, such as Long, never count
                        // as default and are always printed.
                        isDefault = (e3 instanceof Enum) && ((Enum) e3).ordinal() == 0;
                    }
                    shouldPrint = !isDefault;
                } else {
                    shouldPrint = ((Boolean) LazyMessage.invokeMethod(method5, lazyMessage)).booleanValue();
                }
                if (shouldPrint) {
                    printField(builder, i, name, e3);
                }
            }
        }
        UnknownFields unknownFields = lazyMessage.unknownFields;
        if (unknownFields != null) {
            for (int i2 = 0; i2 < unknownFields.count; i2++) {
                // Shifting the tag right by 3 drops the wire-type bits, leaving the field number.
                // For example, tag 26 prints as field "3".
                printField(builder, i, String.valueOf(unknownFields.tags[i2] >>> 3), unknownFields.values[i2]);
            }
        }
    }
}
