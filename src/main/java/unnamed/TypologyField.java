package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A typology of the additional-data form ("tipologias"): its code, type, style (how it is drawn:
 * spinner, check list or text), label, whether it is required, the options it offers
 * ("valoresTipologia"), the value chosen and the error the server returned for it. Same data as the
 * framework's Tipologia.
 * <p>
 * Kotlin callers read the options as {@code values} and the chosen value as {@code selectedValue}.
 * Two typologies with the same code are equal, so an error entry built from the server reply finds
 * the view that was tagged with the form's own typology.
 */
public class TypologyField {

    public String code;
    public String type;
    public String style;
    public String text;
    public boolean required;
    public final ArrayList<TypologyOption> options = new ArrayList<>();
    public String value;
    public String error;

    public ArrayList<TypologyOption> getValues() {
        return options;
    }

    public String getSelectedValue() {
        return value;
    }

    public void setSelectedValue(String selectedValue) {
        this.value = selectedValue;
    }

    /** The labels of the options, in order, as the spinner and the check list show them. */
    public List<String> optionValues() {
        final List<String> texts = new ArrayList<>();
        for (TypologyOption option : options)
            texts.add(option.text);
        return texts;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TypologyField)) return false;
        return Objects.equals(code, ((TypologyField) o).code);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(code);
    }
}
