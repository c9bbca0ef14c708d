package unnamed;

import java.util.Objects;

/**
 * A field of the additional-data form ("camposRegistro"): the code it is sent under, its type,
 * label, whether it is required, the codes it may take (provinces, countries, sex), the value
 * chosen or typed and the error the server returned for it. Same data as the framework's
 * CampoRegistro.
 * <p>
 * The code is kept in {@link #key}; Kotlin callers read and write it as {@code code}, and the
 * spinner choice as {@code selectedValue}. Two fields
 * with the same code are equal, so an error entry built from the server reply finds the view that
 * was tagged with the form's own field.
 */
public class FormField {

    public String key;
    public String type;
    public String text;
    public boolean required;
    public String[] options;
    public String value;
    public String error;

    public String getCode() {
        return key;
    }

    public void setCode(String code) {
        this.key = code;
    }

    /** The option picked in the form's spinner is the field's value. */
    public String getSelectedValue() {
        return value;
    }

    public void setSelectedValue(String selectedValue) {
        this.value = selectedValue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FormField)) return false;
        return Objects.equals(key, ((FormField) o).key);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(key);
    }
}
