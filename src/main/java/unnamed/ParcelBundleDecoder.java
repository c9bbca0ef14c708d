/*
 * Decodes a parcelled Bundle from one input buffer into timed items in an output buffer, tracked
 * by state: 0 means the input is free, 1 means dequeueInputBuffer has handed it out, and 2 means
 * it was queued and is ready to decode. The work happens in dequeueOutputBuffer, which unmarshals
 * the input bytes into a Bundle, converts its "c" parcelable list with
 * BundleConverter.ELEMENT_CREATOR, wraps the items with the input time in a Disposable2, and
 * returns to state 0. Every method but release first checks that the decoder is not released.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import android.os.Bundle;
import android.os.Parcel;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;

/**
 * Decoder that reads a parcelled bundle from its single input buffer and hands the result
 * to one of two output buffers.
 */
public final class ParcelBundleDecoder implements Decoder
{
    public boolean released;
    /**
     * The only input buffer; it is handed out and queued back before each decode.
     */
    public final DecoderInputBuffer inputBuffer = new DecoderInputBuffer(1);
    /**
     * Filled with two OutputBuffer instances in the constructor; dequeueOutputBuffer takes from
     * the front and returns null once none are left.
     */
    public final ArrayDeque outputBuffers = new ArrayDeque();
    public int state;

    public ParcelBundleDecoder()
    {
        for (int i = 0; i < 2; ++i)
        {
            this.outputBuffers.addFirst(new OutputBuffer(this));
        }

        this.state = 0;
    }

    @Override
    public final void setPositionUs(long positionUs)
    {
    }

    @Override
    public final DecoderOutputBuffer dequeueOutputBuffer()
    {
        com.google.android.exoplayer2.util.Assertions.checkState(!this.released);
        // Null until an input has been queued, since there is nothing to decode yet.
        if (this.state != 2)
        {
            return null;
        } else
        {
            DecoderOutputBuffer outBuffer;
            if (this.outputBuffers.isEmpty())
            {
                return null;
            } else
            {
                outBuffer = (DecoderOutputBuffer) this.outputBuffers.removeFirst();

                // Flag 4 on the input is carried over to the output buffer.
                if (this.inputBuffer.hasFlag(4))
                {
                    outBuffer.flags |= 4;
                } else
                {
                    long inBufferTimeUs = this.inputBuffer.timeUs;
                    ByteBuffer data = this.inputBuffer.data;
                    data.getClass();

                    // The whole backing array is unmarshalled, so the input data must be
                    // array-backed and hold only the parcel bytes.
                    byte[] rawBytes = data.array();
                    Parcel parcel = Parcel.obtain();
                    parcel.unmarshall(rawBytes, 0, rawBytes.length);
                    // Reading has to start at the beginning of the unmarshalled data.
                    parcel.setDataPosition(0);
                    Bundle bundle = parcel.readBundle(Bundle.class.getClassLoader());
                    parcel.recycle();

                    ArrayList parcelableList = bundle.getParcelableArrayList("c");
                    // getClass() throws a NullPointerException here when the bundle has no "c"
                    // list, before any conversion.
                    parcelableList.getClass();

                    ImmutableList items = LocaleUtils
                            .copyOfParcelable(BundleConverter.ELEMENT_CREATOR, parcelableList);
                    Disposable2 timedItems = new Disposable2(inBufferTimeUs, items);

                    outBuffer.initialize(this.inputBuffer.timeUs, timedItems, 0L);
                }

                // Clearing the input and returning to state 0 lets dequeueInputBuffer hand it out
                // again.
                this.inputBuffer.clear();
                this.state = 0;
                return outBuffer;
            }
        }
    }

    @Override
    public final Object dequeueInputBuffer()
    {
        com.google.android.exoplayer2.util.Assertions.checkState(!this.released);
        if (this.state != 0)
        {
            return null;
        } else
        {
            this.state = 1;
            return this.inputBuffer;
        }
    }

    @Override
    public final void queueInputBuffer(DecoderInputBuffer buffer)
    {
        com.google.android.exoplayer2.util.Assertions.checkState(!this.released);
        com.google.android.exoplayer2.util.Assertions.checkState(this.state == 1);
        // Only this decoder's own input buffer is accepted, and only after it was dequeued.
        com.google.android.exoplayer2.util.Assertions.checkArgument(this.inputBuffer == buffer);
        this.state = 2;
    }

    @Override
    public final void flush()
    {
        com.google.android.exoplayer2.util.Assertions.checkState(!this.released);
        // Discards any queued input and makes it available again; output buffers already handed
        // out are not touched.
        this.inputBuffer.clear();
        this.state = 0;
    }

    @Override
    public final void release()
    {
        // Only sets the flag; every later call except release fails its checkState.
        this.released = true;
    }

}
