package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

/**
 * Parser for the PrefsMessageBuilder message. Every failure leaves as ParseException2, or as the
 * original throwable rethrown unchanged.
 */
public final class ConfigParser2 extends n6 {
    @Override
    public final Object a(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            // Dereferences the default instance, so a null there fails before any input is read.
            AppSettingsDefaults.DEFAULT_INSTANCE.getClass();
            PrefsMessageBuilder prefsMessageBuilder = new PrefsMessageBuilder();
            try {
                // keeps the checked catch clauses below legal
                if (false) {
                    throw (ParseException2) null;
                }
                prefsMessageBuilder.mergeFromStream(codedInputStream, extensionRegistryLite);
            } catch (ParseException2 e) {
                // The partial message is still built on every failure path before the exception is
                // rethrown.
                prefsMessageBuilder.buildMessage();
                throw e;
            } catch (UninitializedMessageException e2) {
                ParseException2 parseException = e2.a();
                prefsMessageBuilder.buildMessage();
                throw parseException;
            } catch (IOException e3) {
                // Stream errors are wrapped so callers see one exception type, with the
                // IOException kept as the cause.
                ParseException2 parseException = new ParseException2(e3.getMessage(), e3);
                prefsMessageBuilder.buildMessage();
                throw parseException;
            }
            return prefsMessageBuilder.buildMessage();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
