/*
 * Holds an election selection request as a message: a page index, a label, a list of
 * CircunscripcionItem entries, several flags and a filter. Which optional fields are set is
 * tracked as bits in bitField0. A shared DEFAULT_INSTANCE is registered with GeneratedMessageBase
 * when the class loads and backs newBuilder. dynamicMethod hands the base class schema data, new
 * instances, builders, the default instance or a parser.
 */
package unnamed;

public final class ElectionSelectionRequest extends GeneratedMessageBase {
    /**
     * Presence bits: 0x1 is read by hasName, 0x2 is set by setLabel, 0x8 is read by hasColor and
     * 0x40 is read by hasOrigin.
     */
    private int bitField0;
    private int pageIndex;
    private String label = "";
    /**
     * Starts as the shared empty list; setItem swaps in a mutable copy before writing when the
     * list reports itself immutable.
     */
    private ProtoList items = EmptyProtoList.EMPTY;
    private boolean isHighlighted;
    private boolean isActive;
    private ProtoFilter filter;
    private boolean flagged;
    private boolean isLoaded;

    public ElectionSelectionRequest() {
    }

    /**
     * Static initializers run in source order, so this instance exists before the block below
     * registers it.
     */
    private static final ElectionSelectionRequest DEFAULT_INSTANCE = new ElectionSelectionRequest();

    static {
        GeneratedMessageBase.registerDefaultInstance(ElectionSelectionRequest.class, DEFAULT_INSTANCE);
    }

    public static RequestBuilder5 newBuilder() {
        // The cast relies on createBuilder yielding a RequestBuilder5.
        return (RequestBuilder5) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * @return nombre
     */
    public boolean hasName() {
        return (bitField0 & 1) != 0;
    }

    /**
     * @return index de la página
     */
    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * @return etiqueta
     */
    public String getLabel() {
        return label;
    }

    /**
     * @param value etiqueta
     */
    public void setLabel(String value) {
        // Marks the label as set in bit 0x2 before storing the value.
        bitField0 |= 0x00000002;
        label = value;
    }

    /**
     * @return items de circunscripción
     */
    public ProtoList getItems() {
        return items;
    }

    public int getItemsCount() {
        return items.size();
    }

    public CircunscripcionItem getItem(int index) {
        // The list hands back plain objects, so each one is cast to CircunscripcionItem.
        return (CircunscripcionItem) items.get(index);
    }

    public void setItem(int index, CircunscripcionItem value) {
        ProtoList list = items;
        // Copy the list before writing if it is not mutable.
        if (!((ListMutability) list).isMutable) {
            list = ProtoLists.mutableCopyOf(list);
            // Storing the copy in items means later writes reuse it, and the previous list is left
            // unchanged.
            items = list;
        }
        list.set(index, value);
    }

    /**
     * @return es el elemento activo
     */
    public boolean isActive() {
        return isActive;
    }

    /**
     * @return filtro
     */
    public ProtoFilter getFilter() {
        // Never returns null: an unset filter reads as ProtoFilter's default instance.
        return filter == null ? ProtoFilter.getDefaultInstance() : filter;
    }

    /**
     * @return flagged
     */
    public boolean getFlagged() {
        return flagged;
    }

    /**
     * @return tiene color
     */
    public boolean hasColor() {
        return (bitField0 & 0x00000008) != 0;
    }

    /**
     * @return es origen
     */
    public boolean hasOrigin() {
        return (bitField0 & 0x00000040) != 0;
    }


    /**
     * @return is loaded
     */
    public boolean isLoaded() {
        return isLoaded;
    }

    @Override
    public final Object dynamicMethod(int method) {
        Object defaultInstance = null;
        // The switch is on method minus one, so 3 yields schema info, 4 a new empty message, 5 a
        // builder, 6 the default instance and 7 a parser; any other value returns null.
        switch (method - 1) {
            case 2:
                // The schema pairs the default instance with a field table whose entries include
                // CircunscripcionItem.class, the element type of items.
                defaultInstance = new MessageSchemaInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{
                                "",
                                "",
                                "",
                                "",
                                CircunscripcionItem.class,
                                "",
                                "",
                                "",
                                "",
                                ""
                        }
                );
                break;
            case 3:
                defaultInstance = new ElectionSelectionRequest();
                break;
            case 4:
                defaultInstance = new RequestBuilder5(DEFAULT_INSTANCE);
                break;
            case 5:
                defaultInstance = DEFAULT_INSTANCE;
                break;
            case 6:
                defaultInstance = GeneratedMessageBase.parserFor(ElectionSelectionRequest.class);
                break;
        }
        return defaultInstance;
    }
}
