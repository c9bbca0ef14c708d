/*
 * Provider that always returns the one object it was given at construction.
 */
package unnamed;

public final class InstanceProvider2 implements Provider7 {
    public final Object instance;

    public InstanceProvider2(Object obj) {
        this.instance = obj;
    }

    /**
     * Null goes to MultiTypeAdapter.throwNullPointer with a message, while the public constructor
     * accepts null without a check.
     */
    public static InstanceProvider2 of(Object obj) {
        if (obj != null) {
            return new InstanceProvider2(obj);
        }
        MultiTypeAdapter.throwNullPointer("instance cannot be null");
        return null;
    }

    @Override
    public Object get() {
        return this.instance;
    }
}
