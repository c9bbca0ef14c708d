/*
 * Implements a Kotlin one-argument function whose behaviour is chosen by the id fixed at
 * construction, so one class serves many small unrelated lambdas. invoke casts its argument to
 * whatever type the selected case expects, so passing the wrong type throws ClassCastException.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import com.welredor.android.config.api.model.SdkConfiguration;
import com.welredor.android.event.api.model.GeoIspInformation;
import com.welredor.android.event.api.model.WatsonInformation;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DispatchFunction4 implements Function1
{
    /**
     * Selects the branch in invoke; any value without its own case, such as 0, 1, 6 or 10, runs
     * the default database query.
     */
    public final int id;
    
    public DispatchFunction4(final int id) {
        this.id = id;
    }
    
    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            default: {
                // Asks whether the workspec table has at least one row whose state is outside 2, 3
                // and 5; the statement is closed in finally even when step or getLong throws.
                final SqlStatement statement = ((SqlConnection)obj).prepare("SELECT COUNT(*) > 0 FROM workspec WHERE state NOT IN (2, 3, 5) LIMIT 1");
                final boolean b;
                try {
                    // step() is false when no row comes back, giving false; otherwise the 0 or 1
                    // from the comparison is read as a long and tested against zero.
                    b = statement.step() && (int)statement.getLong(0) != 0;
                }
                finally {
                    statement.close();
                }
                return b;
            }
            case 14: {
                return Unit.INSTANCE;
            }
            case 13: {
                return ((CharSequence)obj).toString();
            }
            case 12: {
                final Boolean value = (Boolean)((Pair2)obj).second;
                // getClass() makes a null second element throw NullPointerException here instead
                // of returning null.
                value.getClass();
                return value;
            }
            case 11: {
                ((Integer)obj).intValue();
                return new Pair2("SegmentExit", obj);
            }
            case 9: {
                ((Integer)obj).getClass();
                return new FontWeight((int)obj);
            }
            case 8: {
                return obj;
            }
            case 7: {
                try {
                    // Returns the 20-byte SHA-1 digest of the given byte array.
                    return MessageDigest.getInstance("SHA-1").digest((byte[])obj);
                }
                catch (NoSuchAlgorithmException ex) {
                    // NoSuchAlgorithmException is checked, so sneakyThrow rethrows it unchanged
                    // without declaring or wrapping it.
                    throw sneakyThrow(ex);
                }
            }
            case 5: {
                // Returns an RxJava Maybe that completes with no value.
                return io.reactivex.Maybe.empty();
            }
            case 4: {
                return ((WatsonInformation)obj).b;
            }
            case 3: {
                return ((GeoIspInformation)obj).b;
            }
            case 2: {
                return (Boolean)obj;
            }
        }
    }
    
    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
