/*
 * Probes the platform audio track for direct playback. One method lists the encodings from the
 * shared encoding table that the device can play directly. The other finds the highest channel
 * count that a given encoding and sample rate accept. Both test their formats against the same
 * attributes object, which the static block builds once.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

import java.util.Iterator;

public abstract class DirectPlaybackSupport
{
    /**
     * Built once when the class loads and reused by every probe, so all checks run against
     * identical usage, content type and flags.
     */
    public static final AudioAttributes playbackAttributes;

    static
    {
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(1)
                .setContentType(3)
                .setFlags(0)
                .build();
        playbackAttributes = audioAttributes;
    }

    /**
     * Raw list of Integer encodings, in the key order of the encoding table.
     */
    public static ImmutableList getDirectPlaybackProfiles()
    {
        ImmutableList.Builder builder = ImmutableList.builder();
        // The nested loops exit only through the return below, which runs once the iterator is
        // exhausted.
        Iterator iter = EncodingTable.supportedEncodings.keySet().typedIterator();
        while (true)
        {
            while (true)
            {
                Integer encoding;
                do
                {
                    if (!iter.hasNext())
                    {
                        // Encoding 2 is appended without a probe, so the list is never empty. If
                        // encoding 2 is also a table key that passes the probe, it appears twice.
                        builder.add(2);
                        return builder.build();
                    }

                    encoding = (Integer) iter.next();
                }
                // Encoding 30 is only probed from API 34 on.
                while (EmptyPayload.SDK_INT < 34 && encoding == 30);

                // Every candidate encoding is tested with the same fixed channel mask 12 at 48000
                // Hz, so support at other rates or masks is not detected here.
                AudioFormat audioFormat = new AudioFormat.Builder()
                        .setChannelMask(12)
                        .setEncoding(encoding)
                        .setSampleRate(48000)
                        .build();

                if (AudioTrack.isDirectPlaybackSupported(audioFormat, playbackAttributes))
                {
                    builder.add(encoding);
                }

            }
        }
    }

    /**
     * Counts down from 10 to 1 and returns the first count whose channel mask passes the
     * direct-playback check, which is the largest supported count. For example, if 10 through 7
     * fail and 6 passes, it returns 6 after four failed probes.
     */
    public static int findMaxChannelCount(int encoding, int sampleRate)
    {
        for (int max_channel_count = 10; max_channel_count > 0; --max_channel_count)
        {
            int channelConfig = EmptyPayload.channelMaskForCount(max_channel_count);
            AudioFormat audioFormat = new AudioFormat.Builder()
                    .setEncoding(encoding)
                    .setSampleRate(sampleRate)
                    .setChannelMask(channelConfig)
                    .build();

            if (AudioTrack.isDirectPlaybackSupported(audioFormat, playbackAttributes))
            {
                return max_channel_count;
            }
        }

        // No count from 1 to 10 passed for this encoding and rate.
        return 0;
    }
}
