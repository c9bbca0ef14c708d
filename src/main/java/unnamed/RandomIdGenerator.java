/*
 * Turns a random UUID into a 22-character id in URL-safe Base64 with no padding or line breaks,
 * the Android Base64 flags that make up 11.
 */
package unnamed;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public final class RandomIdGenerator {
	public static final byte VERSION_MASK = Byte.parseByte("01110000", 2);
	public static final byte TYPE_MASK = Byte.parseByte("00001111", 2);

	public static String generateId() {
		UUID uuid = UUID.randomUUID();
		ByteBuffer byteBuffer = ByteBuffer.wrap(new byte[17]);
		byteBuffer.putLong(uuid.getMostSignificantBits());
		byteBuffer.putLong(uuid.getLeastSignificantBits());
		byte[] bytes = byteBuffer.array();
		bytes[16] = bytes[0]; // the spare last byte keeps the original first byte
		// Keeps the low four bits and sets the next three, so 0xA3 becomes 0x73.
		bytes[0] = (byte) ((bytes[0] & TYPE_MASK) | VERSION_MASK);
		// 17 bytes encode to 23 characters, cut here to 22.
		return new String(Base64.encode(bytes, 11), Charset.defaultCharset()).substring(0, 22);
	}
}
