/*
 * Supplies Gson's ObjectTypeAdapter, set up with the stored kind, for the raw Object type only.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.internal.bind.ObjectTypeAdapter;

public final class ObjectTypeAdapterFactory implements Factory2 {

    public final int typeKind;

    public ObjectTypeAdapterFactory(int objectKind) {
        typeKind = objectKind;
    }

    @Override
    public final JsonAdapter2 create(Gson gson, TypeToken2 typeToken) {
        // Any type other than exactly Object gets null.
        if (typeToken.rawType == Object.class) {
            return new ObjectTypeAdapter(gson, typeKind);
        }
        return null;
    }
}
