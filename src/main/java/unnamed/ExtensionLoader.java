package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Finds the constructor of an optional extractor that lives in an extension library. Returns null
 * when the library is present but reports itself unavailable; ClassNotFoundException means the
 * extension is not bundled at all.
 */
public interface ExtensionLoader {
    Constructor getConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException;
}
