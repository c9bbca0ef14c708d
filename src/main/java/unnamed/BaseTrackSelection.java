/*
 * Holds a non-empty subset of a track group's formats, sorted with FormatComparator(0), and keeps
 * for each sorted position the format's index back in the group. Each position has an exclusion
 * deadline in elapsed-realtime milliseconds. canRender sets a deadline, and seekTo reports whether
 * one is still in force at a given time. Equality and hashing depend only on the group's identity
 * and the sorted index array, and the hash is cached. getPosition and getCurrentFrame read the
 * entry at the position returned by getBufferSize.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Arrays;
import java.util.List;

public abstract class BaseTrackSelection implements PlaybackRenderer
{
    public final Format4[] tracks;
    /**
     * Exclusion deadline per sorted position, compared against SystemClock.elapsedRealtime; 0
     * means never excluded.
     */
    public final long[] blacklistUntil;
    public final TrackGroup trackGroup;
    public final int length;
    public final int[] trackIndices;
    /**
     * Lazily filled by hashCode; a hash that happens to be 0 is recomputed on each call.
     */
    public int hashCodeCache;

    public BaseTrackSelection(TrackGroup in1, int[] in2)
    {
        SharedUtils.requireTrue(in2.length > 0);
        if (in1 != null)
        {
            this.trackGroup = in1;
            this.length = in2.length;
            this.tracks = new Format4[length];
            int i;
            for (i = 0; i < in2.length; ++i)
                this.tracks[i] = trackGroup.formats[in2[i]];

            Arrays.sort(this.tracks, new FormatComparator(0));
            this.trackIndices = new int[length];

            // Group indices are looked up after sorting, because the sort breaks the link to the
            // positions of in2.
            for (i = 0; i < this.length; ++i)
                this.trackIndices[i] = trackGroup.indexOf(this.tracks[i]);

            this.blacklistUntil = new long[this.length];
        }
        else
        {
            // Throwing null raises a NullPointerException, so a null group is rejected.
            throw null;
        }
    }

    public final boolean equals(Object in)
    {
        boolean foo = false;

        if (this == in)
        {
            foo = true;
        }
        else
        {
            if (in != null && getClass() == in.getClass())
            {
                BaseTrackSelection that = (BaseTrackSelection) in;
                if (this.trackGroup == that.trackGroup && Arrays.equals(this.trackIndices, that.trackIndices))
                {
                    foo = true;
                }
            }
        }

        return foo;
    }

    @Override
    public void flush() {

    }

    /**
     * The second argument is a duration added to the current time. Example: two positions, none
     * excluded, time 1000, duration 500, track 0. seekTo(0) is false; position 1 is another track
     * and not excluded, so the deadline for track 0 becomes max(0, 1500) = 1500 and true is
     * returned. With a single position that is not yet excluded, no other track is found and false
     * is returned.
     */
    @Override public final boolean canRender(int track, long now)
    {
        long nowTimestamp = SystemClock.elapsedRealtime();

        boolean foo = this.seekTo(track, nowTimestamp);

        int i = 0;

        while (i < this.length && !foo)
        {
            foo = i != track && !this.seekTo(i, nowTimestamp);
            ++i;
        }

        if (!foo)
        {
            return false;
        }
        else
        {
            // Keeps the later deadline. The sum falls back to Long.MAX_VALUE, passed as the
            // overflow default.
            this.blacklistUntil[track] = Math.max(this.blacklistUntil[track], Util.addWithOverflowDefault(nowTimestamp, now, Long.MAX_VALUE));
            return true;
        }
    }

    @Override
    public final boolean seekTo(int arg0, long now)
    {
        return this.blacklistUntil[arg0] > now;
    }

    @Override
    public void setVolume(float vol)
    {

    }

    @Override
    public int findIndex(List in1, long in2)
    {
        return in1.size();
    }

    public final int hashCode()
    {
        // Uses identityHashCode, which matches equals comparing groups by reference.
        return this.hashCodeCache == 0 ? (this.hashCodeCache = System.identityHashCode(trackGroup) * 31 + Arrays.hashCode(trackIndices)) : this.hashCodeCache;
    }

    @Override
    public void release()
    {

    }

    /**
     * Matches by reference, not by equals.
     */
    @Override public final int indexOf(Format4 in)
    {
        for (int i = 0; i < this.length; ++i)
        {
            if (this.tracks[i] == in)
            {
                return i;
            }
        }

        return -1;
    }

    /**
     * Maps a group index back to its sorted position, or returns -1 if it is absent.
     */
    @Override public final int getOffset(int in)
    {
        int i = 0;

        while (true)
        {
            if (i < this.length)
            {
                if (this.trackIndices[i] != in)
                {
                    ++i;
                    continue;
                }

                return i;
            }

            return -1;
        }
    }

    @Override public final int length()
    {
        return this.trackIndices.length;
    }

    @Override public final TrackGroup getFormat()
    {
        return this.trackGroup;
    }

    @Override public final Format4 getFrame(int index)
    {
        return this.tracks[index];
    }

    @Override public final int getTrackSize(int index)
    {
        return this.trackIndices[index];
    }

    @Override public final int getPosition()
    {
        return this.trackIndices[this.getBufferSize()];
    }

    @Override public final Format4 getCurrentFrame()
    {
        return this.tracks[this.getBufferSize()];
    }
}
