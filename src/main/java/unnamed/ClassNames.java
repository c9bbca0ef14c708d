package unnamed;

/**
 * Short class names for toString output (netty's StringUtil.simpleClassName role): the name after
 * the last '.', so a nested class keeps its "Outer$Inner" form.
 */
public final class ClassNames {

    private ClassNames() {
    }

    /**
     * Simple name of the object's class, or "null_object" for null.
     */
    public static String nameOf(Object o) {
        if (o == null) {
            return "null_object";
        }
        return className(o.getClass());
    }

    public static String simpleName(Object o) {
        return nameOf(o);
    }

    public static String objectName(Object o) {
        return nameOf(o);
    }

    /**
     * Class name without its package; a class in the default package keeps its whole name.
     */
    public static String className(Class clazz) {
        String name = clazz.getName();
        int lastDot = name.lastIndexOf('.');
        if (lastDot > -1) {
            return name.substring(lastDot + 1);
        }
        return name;
    }
}
