/*
 * Factory for ByteBuffer rewinders: create casts its argument to ByteBuffer, so any other type
 * throws ClassCastException, and getDataClass reports that type.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ByteBufferFetcherFactory implements RewinderFactory
{
	@Override
	public final Rewinder create(Object data)
	{
		ByteBuffer buffer = (ByteBuffer) data;
		return new ByteBufferFetcher(6, buffer);
	}

	@Override
	public final Class getDataClass()
	{
		return ByteBuffer.class;
	}
}
