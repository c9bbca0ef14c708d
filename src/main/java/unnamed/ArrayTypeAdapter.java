/*
 * Converts between JSON arrays and Java arrays of one fixed component type. It reads elements with
 * the inner element adapter into a list, then copies them into a typed array, and it writes each
 * element through the ElementTypeAdapter wrapper.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayList;
import com.google.gson.Gson;

public final class ArrayTypeAdapter extends JsonAdapter2 {
    public static final ArrayTypeAdapterFactory FACTORY = new ArrayTypeAdapterFactory();
    public final Class componentType;
    public final ElementTypeAdapter elementTypeAdapter;

    public ArrayTypeAdapter(Gson gson, JsonAdapter2 elementAdapter, Class componentType) {
        elementTypeAdapter = new ElementTypeAdapter(gson, elementAdapter, componentType);
        this.componentType = componentType;
    }

    @Override
    public final Object read(JsonReader2 in) {
        // When peek returns token code 9, the token is consumed with nextNull and the result is a
        // null array, not an empty one.
        if (in.peek() == 9) {
            in.nextNull();
            return null;
        }

        ArrayList list = new ArrayList();
        in.beginArray();
        while (in.hasNext()) {
            Object instance = elementTypeAdapter.elementAdapter.read(in);
            list.add(instance);
        }
        in.endArray();

        int size = list.size();
        Class componentType = this.componentType;
        // Reference types go through toArray into an array of the exact component type, for
        // example String[] rather than Object[].
        if (!componentType.isPrimitive()) {
            return list.toArray((Object[]) Array.newInstance(componentType, size));
        }

        // toArray cannot build primitive arrays, so Array.set unboxes each element instead; for
        // example [1, 2] with int.class becomes int[]{1, 2}.
        Object array = Array.newInstance(componentType, size);
        for (int i = 0; i < size; i++) {
            Object element = list.get(i);
            Array.set(array, i, element);
        }
        return array;
    }

    @Override
    public final void write(JsonWriter3 out, Object object) {
        if (object == null) {
            out.nullValue();
            return;
        }

        out.beginArray();
        int size = Array.getLength(object);
        for (int i = 0; i < size; i++) {
            elementTypeAdapter.write(out, Array.get(object, i));
        }
        out.endArray();
    }
}
