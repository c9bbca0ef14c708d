/*
 * Builds objects through a ResourceProvider and sets their fields by reflection from the values
 * that each field's adapter reads. copy returns the same object.
 */
package unnamed;

import java.lang.reflect.Field;

public final class ReflectiveFieldAdapter extends AbstractFieldAdapter {

    public final ResourceProvider provider;

    public ReflectiveFieldAdapter(ResourceProvider resourceProvider, FieldContext fieldContext) {
        super(fieldContext);
        this.provider = resourceProvider;
    }

    @Override
    public final Object newInstance() {
        return this.provider.create();
    }

    @Override
    public final void readField(Object obj, JsonReader2 jsonReader2, FieldInfo fieldInfo) throws IllegalAccessException {
        Field field = fieldInfo.field;
        Object read = fieldInfo.adapter.read(jsonReader2);
        // A null read is skipped only when the field asks to skip nulls; otherwise null is written
        // too.
        if (read != null || !fieldInfo.skipNull) {
            // Fields flagged needsAccess are opened first and skip the final check; otherwise a
            // final field throws before set is tried.
            if (fieldInfo.needsAccess) {
                Accessors.makeAccessible(obj, field);
            } else if (fieldInfo.isFinal) {
                throw new JsonAccessException("Cannot set value of 'static final' ".concat(FieldDescriptions.describe(field, false)));
            }
            field.set(obj, read);
        }
    }

    @Override
    public final Object copy(Object obj) {
        return obj;
    }
}
