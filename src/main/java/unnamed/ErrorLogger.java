package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

import android.graphics.Insets;
import android.net.Uri;
import android.os.Bundle;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.file.StandardOpenOption;
import java.nio.file.attribute.PosixFilePermission;
import java.security.GeneralSecurityException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * One instance serves many callback interfaces. The kind value picks the branch in accept and
 * parseParameters, and the other methods ignore it.
 */
public final class ErrorLogger
        implements Function, Consumer, KeySerializer, PrimitiveFactory, com.google.android.exoplayer2.Bundleable.Creator, ResultSerializer,
        tv.melsadex.sdk.internal.ScriptSink
{

        // Selects which behaviour the shared callbacks below take.
        public final int kind;

        public ErrorLogger(int kind)
        {
                this.kind = kind;
        }

	public static int rightInset(Insets insets) {
		return insets.right;
	}

	public static StandardOpenOption readOption() {
		return StandardOpenOption.READ;
	}

	public static PosixFilePermission othersExecutePermission() {
		return PosixFilePermission.OTHERS_EXECUTE;
	}

	// The helpers below only build a message and throw.
	public static void throwUnsupported() {
		throw new UnsupportedOperationException();
	}

	/**
	 * The message is first, second, third and fourth appended in that order. Capacity only
	 * presizes the builder and adds no text.
	 */
	public static void throwIoException(int capacity, Object first, int second, Object third, int fourth) throws IOException {
		String message = new StringBuilder(capacity).append(first).append(second).append(third).append(fourth).toString();
		throw new IOException(message);
	}

	public static void throwIllegalState(Object value) {
		throw new IllegalStateException(value.toString());
	}

	/**
	 * The error offset is always 0, whatever the value.
	 */
	public static void throwParseException(Object value, String prefix) throws ParseException {
		String message = new StringBuilder(prefix).append(value).toString();
		throw new ParseException(message, 0);
	}

	public static void throwIndexOutOfBounds(String message) {
		throw new IndexOutOfBoundsException(message);
	}

	public static void throwNumberFormat(String prefix, Object first, Object second) {
		String message = new StringBuilder(prefix).append(first).append(second).toString();
		throw new NumberFormatException(message);
	}

	public static void throwIllegalStateWithCause(String message, Throwable cause) {
		throw new IllegalStateException(message, cause);
	}

	/**
	 * The value is appended to the caller's builder, so that builder is changed even though this
	 * method only throws.
	 */
	public static void throwIllegalArgumentInt(StringBuilder builder, int value) {
		builder.append(value);
		String message = builder.toString();
		throw new IllegalArgumentException(message.toString());
	}

	public static void throwIllegalArgumentPair(StringBuilder builder, Object first, Object second) {
		builder.append(first);
		builder.append(second);
		String message = builder.toString();
		throw new IllegalArgumentException(message);
	}

	public static void throwWrapped(Throwable cause) {
		throw new RuntimeException(cause);
	}

	public static void throwIllegalStateAppended(Object value, String prefix) {
		String message = new StringBuilder(prefix).append(value).toString();
		throw new IllegalStateException(message);
	}

	public static void throwIllegalStateWithPrefix(Object value, String prefix) {
		String message = new StringBuilder(prefix).append(value).toString().toString();
		throw new IllegalStateException(message);
	}

        @Override
        public void send(String message)
        {
                boolean verbose = tv.melsadex.sdk.internal.u0.O;
        }

        @Override
        public void accept(Object obj)
        {
                // Kind 3 treats obj as a read failure and logs it, kind 2 as a fetch failure.
                // Other kinds are not used as consumers and do nothing.
                switch (kind) {
                case 3:
				Throwable error = (Throwable) obj;
				LocaleUtils.log("Impression store read fail: " + error.getMessage());
				return;
			case 2:
				// The campaign fetch's error consumer (CompositeTask): the failure is only logged,
				// and the stream then resumes empty.
				Throwable fetchError = (Throwable) obj;
				LocaleUtils.log("Service fetch error: " + fetchError.getMessage());
				return;

			default:
		}
	}

	@Override
	public Object apply(Object responseBox) {
		return ((ConfigMessage3) responseBox).value();
	}

	@Override
	public com.google.android.exoplayer2.Tracks.Group fromBundle(Bundle bundle) {
		// A track group with its per-track support and selection flags, through the player library.
		return com.google.android.exoplayer2.Tracks.Group.CREATOR.fromBundle(bundle);
	}

	@Override
	public UriLabel parseUriLabel(Bundle bundle) {
		// Absent bundle entries leave null URI, label or extras.
		ModuleHost receiver = new ModuleHost(7);
		receiver.first = ((Uri) bundle.getParcelable(UriLabel.KEY_URI));
		receiver.second = (bundle.getString(UriLabel.KEY_LABEL));
		receiver.third = (bundle.getBundle(UriLabel.KEY_EXTRAS));
		return new UriLabel(receiver);
	}

	/**
	 * No ErrorLogger is built for the primitive-factory role, so this member is never reached; as
	 * at runtime for a member the class does not implement, it throws AbstractMethodError.
	 */
	@Override
	public CryptoPrimitive create(HtmlSerializer htmlSerializer) {
		throw new AbstractMethodError();
	}

	/**
	 * Logs a value that has no mapping, as prefix followed by the value. It does not throw: the
	 * caller goes on and returns null.
	 */
	public static void report(Object value, String prefix) {
		android.util.Log.e("ErrorLogger", new StringBuilder(prefix).append(value).toString());
	}

	/**
	 * Logs the message. It does not throw: the caller goes on and returns null.
	 */
	public static void report(String message) {
		android.util.Log.e("ErrorLogger", message);
	}
}
