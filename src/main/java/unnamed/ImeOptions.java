/*
 * Value type for input method options that stores only hintLocales, which the constructor always
 * sets to LocaleSet.EMPTY. The other options that toString prints are fixed text, and equals
 * compares only hintLocales through ValueUtils.areEqual.
 */
package unnamed;


public final class ImeOptions {
    public static final int DEFAULT_FLAGS = 0;

    static {
        new ImeOptions();
    }

    public final LocaleSet hintLocales;

    public ImeOptions() {
        LocaleSet locales = LocaleSet.EMPTY;
        this.hintLocales = locales;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ImeOptions) {
            ImeOptions imeOptions = (ImeOptions) obj;
            if (ValueUtils.areEqual(this.hintLocales, imeOptions.hintLocales)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The seed is built only from constants, so it is the same for every instance, and the
        // hash differs only through hintLocales.items.
        int seed = LogUtils.hashAndMultiply(1, LogUtils.hashAndMultiply(1, ParcelUtils2.mixBoolean(LogUtils.hashAndMultiply(0, Boolean.hashCode(false) * 31, 31), 31, true), 31), 961);
        return this.hintLocales.items.hashCode() + seed;
    }

    @Override
    public String toString() {
        return "ImeOptions(singleLine=" + false + ", capitalization=None, autoCorrect=true, keyboardType=Text, imeAction=Default, platformImeOptions=null, hintLocales=" + this.hintLocales + ")";
    }
}
