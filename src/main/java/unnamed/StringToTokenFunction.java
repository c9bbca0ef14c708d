/*
 * Kotlin function reference to Token's String constructor. invoke casts its argument to String, so
 * any other type throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.browser.trusted.Token;

public final class StringToTokenFunction extends FunctionReferenceBase implements Function1 {

    /**
     * Shared instance describing a one-argument reference to Token's constructor taking a String.
     */
    public static final StringToTokenFunction INSTANCE = new StringToTokenFunction(1, Token.class, "<init>", "<init>(Ljava/lang/String;)V", 0);

    @Override public final Object invoke(Object p1) {
        String it = (String) p1;
        return new Token(it);
    }


    public StringToTokenFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
