/*
 * Creates objects by reflection and hands out JSON value parsers for a few basic types. construct
 * first tries the no-argument constructor of the class named by the Type. If that fails, it falls
 * back to TypedHelper.allocateInstance. Each failure is logged, and null is returned when both
 * steps fail. The TypedHelper and the adapter map are created lazily on first use and then kept in
 * fields.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Type;

public abstract class InstanceFactory {

    public final boolean his;

    public TypedHelper allocator;

    public java.util.HashMap adapters;

    public InstanceFactory(boolean hiddenImplementation){
        this.his = hiddenImplementation;
    }

    /**
     * Returns the fields declared by the argument's runtime class; on an exception it logs under
     * "ug6" and returns null.
     */
    public final Field[] getDeclaredFields2(Object cls){

        // Creates the shared TypedHelper on first use, in the same way construct does.
        TypedHelper helper = allocator;
        if(helper == null){
            helper = new TypedHelper(13);
            allocator = helper;
        }

        try{
            return cls.getClass().getDeclaredFields();
        }catch (Exception ex){
            Logger3.logError("ug6",ex.getLocalizedMessage());
            return null;
        }
    }

    public final Object construct(Type classType){

        Class<?> cls = null;
        Throwable failure = null;
        try {
            String string = classType.toString();
            // For a Class, Type.toString gives a "class " prefix that is stripped before lookup,
            // so "class java.lang.Object" becomes "java.lang.Object"; other strings are used
            // unchanged.
            cls = Class.forName(string.startsWith("class ") ? string.substring(6) : string);
            Constructor<?> constructor;
            try {
                constructor = cls.getDeclaredConstructor();
            } catch (NoSuchMethodException e) {
                Logger3.logError("kv0", String.format("Default constructor is missing for classType - %s. exception - %s. please provide it for better work flow", classType, e));
                constructor = null;
            }
            if (constructor != null){
                Object instance;
                // A constructor that is not accessible is opened for the call and then reset, so
                // its accessibility flag ends as it was found.
                if(constructor.isAccessible()){
                    instance = constructor.newInstance();
                }
                else{
                    constructor.setAccessible(true);
                    instance = constructor.newInstance();
                    constructor.setAccessible(false);
                }
                return instance;
            }
        } catch (Throwable throwable) {
            failure = throwable;
        }
        // failure is set only when the lookup or the invocation threw; a missing constructor on
        // its own does not reach this log.
        if (failure != null) {
            Logger3.logError("kv0", String.format("Failed creating class instance classType: %s, Can't find Constructor. exception - %s", classType, failure));
        }
        // Fall back to allocating the instance without a constructor
        try {
            TypedHelper helper = this.allocator;
            if (helper == null){
                helper = new TypedHelper(13);
                this.allocator = helper;
            }
            // cls stays null when the class lookup failed, and then nothing can be allocated, so
            // null is returned after logging.
            if (cls != null){
                return TypedHelper.allocateInstance(cls);
            }
            Logger3.logError("kv0","outerClass is null");
        } catch (Exception e) {
            Logger3.logError("kv0",String.format("Unable to invoke no-args constructor for %s. exception - %s",classType,e));
        }
        return null;
    }


    /**
     * Fills the map lazily with parsers for String, boxed Integer and Boolean, and primitive int
     * and boolean. It returns the parser for exactly the class given, and null for any other
     * class, such as Long.
     */
    public final JsonValueParser getAdapter(Class type){
        java.util.HashMap map = this.adapters;

        if(map == null){

            java.util.HashMap created = new java.util.HashMap();
            created.put(String.class, new JsonStringExtractor());
            created.put(Integer.class, new JsonBoxedIntegerExtractor());
            created.put(Integer.TYPE, new JsonIntegerExtractor());
            created.put(Boolean.class, new JsonBoxedBooleanExtractor());
            created.put(Boolean.TYPE, new JsonBooleanExtractor());

            map = created;
            this.adapters = created;
        }

        if(!map.containsKey(type)){
            return null;
        }else if(this.adapters.get(type) == null){
            return null;
        }else{
            return (JsonValueParser) this.adapters.get(type);
        }

    }

}
