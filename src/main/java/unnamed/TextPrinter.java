/*
 * Renders a message as indented text by reflection. printMessage sorts a message's public
 * no-argument getters by name and decides from their names and return types whether each is a
 * repeated field, a map or a singular field. printField writes each value on its own line and
 * recurses into lists, map entries and nested messages, adding two spaces of indent per level.
 * Unknown fields are printed last, named by their field number.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class TextPrinter {
   /**
    * A fixed run of 80 spaces that appendIndent copies from in chunks.
    */
   public static final char[] SPACES = new char[80];

   static {
      Arrays.fill(SPACES, ' ');
   }

   /**
    * For example, an indent of 170 appends 80, then 80, then 10 spaces. Zero or a negative indent
    * appends nothing.
    */
   public static void appendIndent(StringBuilder buffer, int indent) {
      while(indent > 0) {
         int numToAppend = indent > SPACES.length ? SPACES.length : indent;
         buffer.append(SPACES, 0, numToAppend);
         indent -= numToAppend;
      }

   }

   /**
    * A list or map is printed as one line per element or entry, each under the same name, so an
    * empty list or map prints nothing.
    */
   public static void printField(StringBuilder buffer, int indent, String name, Object value) {
      if (value instanceof List) {
         for (Object element : (List<?>) value) {
            printField(buffer, indent, name, element);
         }
      } else if (value instanceof Map) {
         for (Object entry : ((Map<?, ?>) value).entrySet()) {
            printField(buffer, indent, name, entry);
         }
      } else {
         buffer.append('\n');
         appendIndent(buffer, indent);
         if (!name.isEmpty()) {
            // camelCase field names are printed as snake_case
            StringBuilder snakeName = new StringBuilder();
            // For example, fooBarId becomes foo_bar_id, and URL becomes u_r_l. A leading capital
            // is only lowercased, while digits, such as unknown field numbers, pass through
            // unchanged.
            snakeName.append(Character.toLowerCase(name.charAt(0)));

            for (int i = 1; i < name.length(); ++i) {
               char ch = name.charAt(i);
               if (Character.isUpperCase(ch)) {
                  snakeName.append('_');
               }

               snakeName.append(Character.toLowerCase(ch));
            }

            name = snakeName.toString();
         }

         buffer.append(name);
         // The escaped copy is only built once a character has a CESCAPED replacement. start marks
         // the first character not yet copied: for "ab?c" where ? has a replacement, "ab" is
         // copied, then the replacement, then "c" at the end.
         if (value instanceof String) {
            buffer.append(": \"");
            String text = (String) value;
            int length = text.length();
            StringBuilder escaped = null;
            int start = 0;
            int index = 0;

            while (true) {
               if (index >= length) {
                  if (escaped != null) {
                     if (start < length) {
                        escaped.append(text, start, length);
                     }

                     text = escaped.toString();
                  }
                  break;
               }

               char ch = text.charAt(index);
               // Any character above 0x7F discards the work done so far and escapes the whole
               // string's UTF-8 bytes instead. This check also keeps the CESCAPED index below 128.
               if (ch > '\u007f') {
                  // non-ASCII text is escaped from its UTF-8 bytes
                  text = TextEscaper.escapeBytes(text.getBytes(StandardCharsets.UTF_8));
                  break;
               }

               int next = index + 1;
               String replacement = TextEscaper.CESCAPED[ch];
               if (replacement != null) {
                  if (escaped == null) {
                     escaped = new StringBuilder(length + 16);
                  }

                  if (start < index) {
                     escaped.append(text, start, index);
                  }

                  escaped.append(replacement);
                  start = next;
               }

               index = next;
            }

            buffer.append(text);
            buffer.append('"');
            return;
         }

         if (value instanceof ByteBlob) {
            buffer.append(": \"");
            buffer.append(TextEscaper.escapeBytes(((ByteBlob) value).toByteArray()));
            buffer.append('"');
            return;
         }

         // Inner fields are indented two more, and the closing brace goes back on its own line at
         // the original indent.
         if (value instanceof GeneratedMessageBase) {
            buffer.append(" {");
            printMessage((GeneratedMessageBase) value, buffer, indent + 2);
            buffer.append('\n');
            appendIndent(buffer, indent);
            buffer.append('}');
            return;
         }

         if (value instanceof Map.Entry) {
            int entryIndent = indent + 2;
            buffer.append(" {");
            Map.Entry entry = (Map.Entry) value;
            printField(buffer, entryIndent, "key", entry.getKey());
            printField(buffer, entryIndent, "value", entry.getValue());
            buffer.append('\n');
            appendIndent(buffer, indent);
            buffer.append('}');
            return;
         }

         // Any other value is appended through String.valueOf, so a null prints as null.
         buffer.append(": ");
         buffer.append(value);
      }

   }

   /**
    * The TreeMap orders getters by name, so fields print alphabetically by getter name rather than
    * by field number.
    */
   public static void printMessage(GeneratedMessageBase message, StringBuilder buffer, int indent) {
      HashSet<String> setters = new HashSet<>();
      HashMap<String, Method> hazzers = new HashMap<>();
      TreeMap<String, Method> getters = new TreeMap<>();

      for (Method method : message.getClass().getDeclaredMethods()) {
         // Setters of any visibility or arity are collected, while hazzers and getters must be
         // public and take no arguments.
         if (!Modifier.isStatic(method.getModifiers()) && method.getName().length() >= 3) {
            if (method.getName().startsWith("set")) {
               setters.add(method.getName());
            } else if (Modifier.isPublic(method.getModifiers()) && method.getParameterTypes().length == 0) {
               if (method.getName().startsWith("has")) {
                  hazzers.put(method.getName(), method);
               } else if (method.getName().startsWith("get")) {
                  getters.put(method.getName(), method);
               }
            }
         }
      }

      for (Map.Entry<String, Method> entry : getters.entrySet()) {
         String suffix = entry.getKey().substring(3);
         // getFooList returning List is printed as repeated field Foo. OrBuilderList getters and a
         // bare getList are left to the checks below.
         if (suffix.endsWith("List") && !suffix.endsWith("OrBuilderList") && !suffix.equals("List")) {
            Method listMethod = entry.getValue();
            if (listMethod != null && listMethod.getReturnType().equals(List.class)) {
               printField(buffer, indent, suffix.substring(0, suffix.length() - 4), GeneratedMessageBase.invokeMethod(listMethod, message));
               continue;
            }
         }

         // getFooMap is printed as map field Foo, but only when it is public, not deprecated and
         // returns Map.
         if (suffix.endsWith("Map") && !suffix.equals("Map")) {
            Method mapMethod = entry.getValue();
            if (mapMethod != null && mapMethod.getReturnType().equals(Map.class)
                  && !mapMethod.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(mapMethod.getModifiers())) {
               printField(buffer, indent, suffix.substring(0, suffix.length() - 3), GeneratedMessageBase.invokeMethod(mapMethod, message));
               continue;
            }
         }

         // A singular field needs a matching setter. getFooBytes is skipped when getFoo also
         // exists, so a string field is not printed twice.
         if (setters.contains("set".concat(suffix))
               && (!suffix.endsWith("Bytes") || !getters.containsKey("get".concat(suffix.substring(0, suffix.length() - 5))))) {
            Method getter = entry.getValue();
            Method hazzer = hazzers.get("has".concat(suffix));
            if (getter != null) {
               Object fieldValue = GeneratedMessageBase.invokeMethod(getter, message);
               boolean present;
               if (hazzer == null) {
                  // without a hazzer, only non-default values are printed
                  if (fieldValue instanceof Boolean) {
                     present = (Boolean) fieldValue;
                  } else if (fieldValue instanceof Integer) {
                     present = ((Integer) fieldValue).intValue() != 0;
                  } else if (fieldValue instanceof Float) {
                     // Floats and doubles are compared by raw bits, so -0.0 counts as present
                     // while 0.0 does not.
                     present = Float.floatToRawIntBits(((Float) fieldValue).floatValue()) != 0;
                  } else if (fieldValue instanceof Double) {
                     present = Double.doubleToRawLongBits(((Double) fieldValue).doubleValue()) != 0L;
                  } else if (fieldValue instanceof String) {
                     present = !fieldValue.equals("");
                  } else if (fieldValue instanceof ByteBlob) {
                     present = !fieldValue.equals(ByteBlob.EMPTY);
                  } else if (fieldValue instanceof MessageLike) {
                     // A message counts as present unless it is the very object that
                     // dynamicMethod(6) returns.
                     present = fieldValue != ((GeneratedMessageBase) fieldValue).dynamicMethod(6);
                  } else if (fieldValue instanceof Enum) {
                     present = ((Enum) fieldValue).ordinal() != 0;
                  } else {
                     // Types not listed above, such as Long, are always printed, even when zero.
                     present = true;
                  }
               } else {
                  present = (Boolean) GeneratedMessageBase.invokeMethod(hazzer, message);
               }

               if (present) {
                  printField(buffer, indent, suffix, fieldValue);
               }
            }
         }
      }

      UnknownFieldStore unknownFields = message.unknownFields;
      if (unknownFields != null) {
         for (int i = 0; i < unknownFields.count; ++i) {
            // the field number is the wire tag without its three type bits
            printField(buffer, indent, String.valueOf(unknownFields.tags[i] >>> 3), unknownFields.objects[i]);
         }
      }

   }
}
