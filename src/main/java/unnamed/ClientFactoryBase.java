package unnamed;

/**
 * Base of several factories (client builders, logger factories). Also static helpers shared by
 * several copies: the lookups every single context element answers the same way, null checks with
 * a message, and running one SQL statement on a connection.
 */
public abstract class ClientFactoryBase {

    protected ClientFactoryBase() {
    }

    /**
     * A single element holds only itself: it is returned when its key matches, else null.
     */
    @SuppressWarnings("unchecked")
    public static <E extends ContextElement2> E getElement(ContextElement2 element, ContextKey key) {
        ContextKey own = element.getKey();
        if (own == null ? key == null : own.equals(key)) {
            return (E) element;
        }
        return null;
    }

    public static <E extends ContextElement2> E elementFor(ContextElement2 element, ContextKey key) {
        return getElement(element, key);
    }

    /**
     * Removing its own key leaves the empty context; any other key leaves the element as it is.
     */
    public static ElementContext minusElement(ContextElement2 element, ContextKey key) {
        ContextKey own = element.getKey();
        if (own == null ? key == null : own.equals(key)) {
            return EmptyCoroutineContext.INSTANCE;
        }
        return element;
    }

    public static ElementContext withoutKey(ContextElement2 element, ContextKey key) {
        return minusElement(element, key);
    }

    public static ElementContext minusKeyOf(ContextElement2 element, ContextKey key) {
        return minusElement(element, key);
    }

    public static ElementContext minusElementKey(ContextElement2 element, ContextKey key) {
        return minusElement(element, key);
    }

    /**
     * Returns value unchanged, or throws NullPointerException with the given name when it is null.
     */
    public static <T> T checkNotNull(T value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }

    /**
     * Prepares sql on the connection, steps it once and closes the statement.
     */
    public static void execSQL(SqlConnection connection, String sql) {
        SqlStatement statement = connection.prepare(sql);
        try {
            statement.step();
        } finally {
            try {
                statement.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static void execSql(SqlConnection connection, String sql) {
        execSQL(connection, sql);
    }

    public static void executePragma(SqlConnection connection, String pragma) {
        execSQL(connection, pragma);
    }

    /**
     * Adds the elements of context to base. An element of context replaces the element of base
     * under the same key; adding the empty context returns base.
     */
    public static ElementContext plusContext(ElementContext base, ElementContext context) {
        if (context == EmptyCoroutineContext.INSTANCE) {
            return base;
        }
        return (ElementContext) context.fold(new kotlin.jvm.functions.Function2() {
            @Override
            public Object invoke(Object accumulated, Object item) {
                ContextElement2 element = (ContextElement2) item;
                ElementContext removed = ((ElementContext) accumulated).minusKey(element.getKey());
                if (removed == EmptyCoroutineContext.INSTANCE) {
                    return element;
                }
                return new CombinedContext(removed, element);
            }
        }, base);
    }

    /**
     * One MBA entry of the masters-online service as a list item, as toMasterMBAItem does for the
     * named fragment: the first multimedia URL serves as both image sizes (no image when any link
     * is missing) and the text becomes a one-entry description (null text gives a null list).
     */
    public static MasterMbaItem convert(com.gi.elmundo.main.datatypes.mastersonline.MastersOnlineMBAResponse response) {
        String uri = null;
        com.gi.elmundo.main.datatypes.mastersonline.MastersOnlineMBAMultimedia multimedia = response.getMultimedia();
        if (multimedia != null && multimedia.getItems() != null && !multimedia.getItems().isEmpty()) {
            com.gi.elmundo.main.datatypes.mastersonline.MastersOnlineMBAImageItem first = multimedia.getItems().get(0);
            if (first != null && first.getResource() != null) {
                uri = first.getResource().getUrl();
            }
        }
        ImageSizes images = uri != null ? new ImageSizes(uri, uri) : null;
        java.util.List<String> description = response.getDescription() != null
                ? java.util.Collections.singletonList(response.getDescription()) : null;
        return new MasterMbaItem(response.getId(), images, description, response.getName(), response.getPhone(),
                response.getWeb(), ItemBadge.ITEM);
    }
}
