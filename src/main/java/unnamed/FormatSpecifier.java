/*
 * Pairs one ConversionType with its flags and applies itself by handing an argument, that
 * conversion and the flags to a Formatter2. A static table prebuilds, for every ConversionType,
 * ten specifiers keyed 0 to 9 with empty flags, so callers can take a shared instance instead of
 * constructing one.
 */
package unnamed;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

public final class FormatSpecifier extends ChangeListenerBase {
   /**
    * Read-only once class initialization ends. It maps each ConversionType to a ten-element array
    * whose index equals the specifier's key.
    */
   public static final Map SPECS_BY_CONVERSION;

   static {
      EnumMap conversionsMap = new EnumMap<>(ConversionType.class);
      ConversionType[] conversions = ConversionType.values();
      int count = conversions.length;

      for (int index = 0; index < count; index++) {
         ConversionType conversion = conversions[index];
         FormatSpecifier[] specifiers = new FormatSpecifier[10];

         for (int key = 0; key < specifiers.length; key++) {
            specifiers[key] = new FormatSpecifier(key, conversion, FormatFlags.EMPTY);
         }

         conversionsMap.put( conversion, specifiers);
      }

      SPECS_BY_CONVERSION = Collections.unmodifiableMap(conversionsMap);
   }

   public final ConversionType conversion;

   public FormatSpecifier(int key, ConversionType conversion, FormatFlags flags) {
      super(flags, key);
      MiscUtils.checkNotNull(conversion, "format char");
      this.conversion = conversion;
      if (!flags.isEmpty()) {
         int code = conversion.code;
         // Clearing bit 0x20 turns an ASCII lowercase letter into its uppercase form; for example
         // 's' (0x73) becomes 'S' (0x53).
         code = flags.isUpperCase() ? code & '\uffdf' : code;
         StringBuilder flagsBuilder = new StringBuilder("%");
         flags.appendTo(flagsBuilder);
         flagsBuilder.append((char)code);
      }
   }

   @Override
   public final void apply(Formatter2 formatter, Object arg) {
      // The inherited flags field is cast back to FormatFlags, the type the constructor received.
      FormatFlags flags = (FormatFlags) this.flags;
      formatter.format(arg, this.conversion, flags);
   }
}
