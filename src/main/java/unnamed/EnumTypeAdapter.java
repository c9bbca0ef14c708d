/*
 * Converts enum constants to and from strings using three lookup maps, filled once from the enum's
 * constant fields. A qwj annotation on a constant replaces its name with zza() and adds each zzb()
 * alternate as an extra readable name. Reading tries those names first and then each constant's
 * toString(). Writing emits only the primary name.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;

public final class EnumTypeAdapter extends fwj {

    public static final EnumTypeAdapterFactory DEFAULT_INSTANCE = new EnumTypeAdapterFactory();
    public final HashMap nameToConstant;
    public final HashMap stringToConstant;
    public final HashMap constantToName;

    @Override
    public final Object read(qzh reader) {
        // A peeked value of 9 is consumed with D and read as null instead of being looked up.
        if (reader.m0() == 9) {
            reader.D();
            return null;
        } else {
            String name = reader.B();
            Enum e = (Enum) this.nameToConstant.get(name);
            // An unknown string is absent from both maps, so it reads as null.
            return e != null ? e : (Enum) this.stringToConstant.get(name);
        }
    }

    @Override
    public final void write(rzh writer, Object o) {
        Enum enum_ = (Enum) o;
        // A null enum, or one not found in the map, writes a null name.
        String name = enum_ == null ? null : (String) this.constantToName.get(enum_);
        writer.m(name);
    }

    public EnumTypeAdapter(Class clazz) {
        try {
            Field[] declaredFields = clazz.getDeclaredFields();
            int count = 0;
            int length = declaredFields.length;
            for (int index = 0; index < length; ++index) {
                Field field = declaredFields[index];
                if (field.isEnumConstant()) {
                    // Packs the enum-constant fields into the front of the same array, and count
                    // ends as their number.
                    declaredFields[count++] = field;
                }
            }

            Field[] constantFields = (Field[]) Arrays.copyOf(declaredFields, count);
            // Sized so count entries fit under HashMap's default 0.75 load factor without
            // resizing; 4 constants give ceil(5.33) = 6.
            int capacity = (int) Math.ceil(count / 0.75F);
            this.nameToConstant = new HashMap(capacity);
            this.stringToConstant = new HashMap(capacity);
            this.constantToName = new HashMap(capacity);
            AccessibleObject.setAccessible(constantFields, true);
            int constantCount = constantFields.length;
            for (int index = 0; index < constantCount; ++index) {
                Field field = constantFields[index];
                Enum enum_ = (Enum) field.get((Object) null);
                String name = enum_.name();
                String stringValue = enum_.toString();
                qwj annotation = (qwj) field.getAnnotation(qwj.class);
                if (annotation != null) {
                    name = annotation.zza();
                    String[] alternates = annotation.zzb();
                    int alternateCount = alternates.length;
                    for (int alternateIndex = 0; alternateIndex < alternateCount; ++alternateIndex) {
                        String alternate = alternates[alternateIndex];
                        // Alternates go only into the read map, so writing never emits them.
                        this.nameToConstant.put(alternate, enum_);
                    }
                }
                // An entry put later replaces an earlier one with the same key, so a string shared
                // by two constants resolves to the one processed last.
                this.nameToConstant.put(name, enum_);
                this.stringToConstant.put(stringValue, enum_);
                this.constantToName.put(enum_, name);
            }

        } catch (IllegalAccessException e) {
            DebugLogger.rethrow(e);
            throw null;
        }
    }
}
