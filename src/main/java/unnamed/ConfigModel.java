/*
 * Mutable model for one configurable entry, holding text fields, an item list and min/max counts.
 * Values are written through the overridden setters and read through the getters. The main
 * constructor takes a bit mask that chooses the starting placeholder and value, and the two
 * shorter constructors fix that mask. minItems and maxItems share one boxed zero and stay 0 unless
 * the public fields are written directly.
 */
package unnamed;

import java.util.List;

public final class ConfigModel extends MediaItem {
    public String details;
    public String notes;
    public Integer minItems;
    public Integer maxItems;
    public List items;
    public String id;
    public String placeholder;
    public String title;
    public String value;
    public String summary;
    public String description;
    /** Size of the image in pixels, null when the feed gives none. */
    public Integer width;
    public Integer height;

    // Bit 0x20 of defaultsMask selects the default placeholder, bit 0x40 drops the given value.
    public ConfigModel(String value, int defaultsMask) {
        // The superclass gets the same rule for the 'ninguno' placeholder, and its other arguments
        // are fixed.
        super(0, null, null, null, null, (defaultsMask & 0x20) != 0 ? "ninguno" : null, null, null, null, 4032);
        Integer zero = 0;
        String placeholder = (defaultsMask & 0x20) != 0 ? "ninguno" : null;
        // With bit 0x40 set the given value is discarded, so the model starts with a null value
        // whatever was passed.
        String initialValue = (defaultsMask & 0x40) != 0 ? null : value;
        this.description = null;
        this.title = null;
        this.summary = null;
        this.id = null;
        this.placeholder = placeholder;
        this.value = initialValue;
        this.items = null;
        this.minItems = zero;
        this.maxItems = zero;
        this.details = null;
        this.notes = null;
    }

    /**
     * 4095 has every low bit set, including 0x20 and 0x40, so the model starts with the 'ninguno'
     * placeholder and a null value.
     */
    public ConfigModel() {
        this(null, 4095);
    }

    /**
     * 3072 has neither bit 0x20 nor bit 0x40, so the given value is kept and the placeholder stays
     * null.
     */
    public ConfigModel(String value) {
        this(value, 3072);
    }

    // Implementación de los setters
    @Override
    public final void setTitle(String title) {
        this.title = title;
    }

    @Override
    public final void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    @Override
    public final void setId(String id) {
        this.id = id;
    }

    @Override
    public final void setSummary(String summary) {
        this.summary = summary;
    }

    @Override
    public final void setDescription(String description) {
        this.description = description;
    }

    @Override
    public final void setValue(String value) {
        this.value = value;
    }

    @Override
    public final void setMinItems(Integer minItems) {
        // Ignored by this model.
    }

    // Implementación de los getters
    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final List getItems() {
        return this.items;
    }

    @Override
    public final String getSummary() {
        return this.summary;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final String getDescription() {
        return this.description;
    }

    @Override
    public final String getValue() {
        return this.value;
    }
}
