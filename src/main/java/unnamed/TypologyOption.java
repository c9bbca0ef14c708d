package unnamed;

/**
 * One option of a typology ("valoresTipologia"): the code sent as the typology's value and the
 * text shown for it. Same data as the framework's TipologiaValor. Kotlin callers read the code as
 * {@code code}.
 */
public class TypologyOption {

    public String value;
    public String text;
    /** Whether the user already chose this option ("seleccionado"); absent means false. */
    public boolean selected;

    public String getCode() {
        return value;
    }

    public void setCode(String code) {
        this.value = code;
    }
}
