/*
 * A process-wide registry that maps a parameters class to its ParametersKeyCreator. It is shared
 * through the static instance, and registration is synchronized.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;

public final class KeyCreatorRegistry
{
    public static final KeyCreatorRegistry                       instance;
    public final HashMap<Class<?>, ParametersKeyCreator>         keyCreators;

    static
    {
        instance = new KeyCreatorRegistry();
    }

    public                                              KeyCreatorRegistry          ()
    {
        keyCreators = new HashMap();
    }

    /**
     * A creator that equals the stored one is accepted and replaces it in the map. A creator that
     * is not equal to the stored one throws GeneralSecurityException and leaves the map unchanged.
     */
    public final synchronized void                      registerKeyCreator          (ParametersKeyCreator keyCreator, Class<?> clazz) throws GeneralSecurityException
    {
        ParametersKeyCreator existing;
        existing = (ParametersKeyCreator) keyCreators.get(clazz);
        if (existing != null && !existing.equals(keyCreator))
        {
            throw new GeneralSecurityException("Different key creator for parameters class already inserted");
        }
        else
        {
            keyCreators.put(clazz, keyCreator);
        }
    }
}
