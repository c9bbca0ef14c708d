/*
 * Wraps an inner media period and limits it to the range startUs to endUs, where an endUs of
 * Long.MIN_VALUE means no end bound. Calls are passed to the inner period, and the positions it
 * reports are checked against, or limited to, that range. Sample streams handed out by
 * selectTracks are q22 wrappers around the inner streams, and the inner streams are unwrapped on
 * each later selection. An initial discontinuity position is kept in a field, with
 * -9223372036854775807L meaning none is pending. selectTracks sets or clears it, and
 * getBufferedPosition and getDuration use it up. Inner callbacks come back here and are passed on
 * to the bound callback with this object as the source.
 */
package unnamed;

import java.util.ArrayList;

public final class ClippingMediaPeriod implements PlaybackController, MediaPeriodCallback {

    /**
     * Stays null until bindStream sets it, so onPrepared and onContinueLoadingRequested need
     * bindStream to have run first.
     */
    public MediaPeriodCallback callback;
    public final PlaybackController mediaPeriod;
    /**
     * Runs parallel to the streams array from the last selectTracks call, and any entry may be
     * null. It starts empty, so getBufferedPosition has nothing to reset before a selection.
     */
    public q22[] sampleStreams;
    public long endUs;
    /**
     * Holds -9223372036854775807L when no initial discontinuity is pending, as
     * hasPendingInitialDiscontinuity checks.
     */
    public long pendingInitialDiscontinuityPositionUs;
    /**
     * When non-null, release throws it instead of releasing the inner period, and onPrepared is
     * not passed on.
     */
    public ClippingException pendingError;
    public long startUs;

    public ClippingMediaPeriod(PlaybackController mediaPeriod, boolean enableInitialDiscontinuity, long startUs, long endUs) {
        this.mediaPeriod = mediaPeriod;
        this.sampleStreams = new q22[0];
        long initialDiscontinuityUs;
        // With the flag off, nothing is pending from the start. With it on, the start of the range
        // is the pending position.
        if (enableInitialDiscontinuity) {
            initialDiscontinuityUs = startUs;
        } else {
            initialDiscontinuityUs = -9223372036854775807L;
        }

        this.pendingInitialDiscontinuityPositionUs = initialDiscontinuityUs;
        this.startUs = startUs;
        this.endUs = endUs;
    }

    @Override
    public boolean isLoading() {
        return this.mediaPeriod.isLoading();
    }

    @Override
    public boolean continueLoading(long positionUs) {
        return this.mediaPeriod.continueLoading(positionUs);
    }

    /**
     * Clears any pending initial discontinuity and resets flag b on every wrapper before asking
     * the inner period. A result different from positionUs must lie in the range; for example,
     * with startUs 1000 and endUs 5000, a result of 6000 passes false to requireTrue.
     */
    @Override
    public long getBufferedPosition(long positionUs) {
        this.pendingInitialDiscontinuityPositionUs = -9223372036854775807L;
        q22[] sampleStreams = this.sampleStreams;
        int length = sampleStreams.length;
        int index = 0;
        boolean isValid = true;

        while (true) {
            if (index < length) {
                q22 sampleStream = sampleStreams[index];
                if (sampleStream != null) {
                    sampleStream.b = false;
                }
                ++index;
            } else {
                long bufferedPosition = this.mediaPeriod.getBufferedPosition(positionUs);
                if (bufferedPosition != positionUs) {
                    long startUs = this.startUs;
                    if (bufferedPosition < startUs || (this.endUs != Long.MIN_VALUE && bufferedPosition > this.endUs)) {
                        isValid = false;
                    }
                }

                SharedUtils.requireTrue(isValid);
                return bufferedPosition;
            }
        }
    }

    @Override
    public long getBufferedPositionUs() {
        // Reports Long.MIN_VALUE once the inner period has reached the end bound; for example,
        // with endUs 5000, an inner value of 5000 gives Long.MIN_VALUE.
        long bufferedPositionUs = this.mediaPeriod.getBufferedPositionUs();
        return bufferedPositionUs != Long.MIN_VALUE && (this.endUs == Long.MIN_VALUE || bufferedPositionUs < this.endUs) ? bufferedPositionUs : Long.MIN_VALUE;
    }

    @Override
    public long getDuration() {
        // The pending value is cleared before the recursive call, so that call takes the else
        // branch and asks the inner period. The pending value is returned only when the inner
        // period reports the unset sentinel.
        if (this.hasPendingInitialDiscontinuity()) {
            long duration = this.pendingInitialDiscontinuityPositionUs;
            this.pendingInitialDiscontinuityPositionUs = -9223372036854775807L;
            long actualDuration = this.getDuration();
            return actualDuration != -9223372036854775807L ? actualDuration : duration;
        } else {
            long duration = this.mediaPeriod.getDuration();
            if (duration == -9223372036854775807L) {
                return -9223372036854775807L;
            } else {
                // Any real inner value must fall within the range; only the sentinel skips these
                // checks.
                SharedUtils.requireTrue(duration >= this.startUs);
                SharedUtils.requireTrue(this.endUs == Long.MIN_VALUE || duration <= this.endUs);
                return duration;
            }
        }
    }

    @Override
    public long getNextLoadPositionUs() {
        long nextLoadPositionUs = this.mediaPeriod.getNextLoadPositionUs();
        // Same end-bound rule as getBufferedPositionUs: at or past endUs this reports
        // Long.MIN_VALUE.
        return nextLoadPositionUs != Long.MIN_VALUE && (this.endUs == Long.MIN_VALUE || nextLoadPositionUs < this.endUs) ? nextLoadPositionUs : Long.MIN_VALUE;
    }

    @Override
    public void release() {
        if (this.pendingError != null) {
            throw this.pendingError;
        } else {
            this.mediaPeriod.release();
        }
    }

    @Override
    public void reevaluateBuffer(long positionUs) {
        this.mediaPeriod.reevaluateBuffer(positionUs);
    }

    @Override
    public void onPrepared(PlaybackController source) {
        // A stored error stops the prepared event from reaching the outer callback.
        if (this.pendingError == null) {
            MediaPeriodCallback callback = this.callback;
            callback.onPrepared(this);
        }
    }

    @Override
    public void onContinueLoadingRequested(qhd source) {
        MediaPeriodCallback callback = this.callback;
        callback.onContinueLoadingRequested(this);
    }

    @Override
    public void seekTo(long positionUs) {
        this.mediaPeriod.seekTo(positionUs);
    }

    @Override
    public long selectTracks(PlaybackRenderer[] selections, boolean[] mayRetainStreamFlags, ResultStream[] streams, boolean[] streamResetFlags, long positionUs) {
        // Previous wrappers are replaced by the caller's array, so a wrapper stays in place only
        // if the caller passes it back.
        this.sampleStreams = new q22[streams.length];
        ResultStream[] mediaPeriodStreams = new ResultStream[streams.length];

        for (int i = 0; i < streams.length; ++i) {
            ResultStream innerStream = null;
            this.sampleStreams[i] = (q22) streams[i];
            q22 sampleStream = this.sampleStreams[i];
            if (sampleStream != null) {
                // The inner period only ever sees unwrapped streams, and null slots stay null.
                innerStream = sampleStream.a;
            }
            mediaPeriodStreams[i] = innerStream;
        }

        long selectedTracks = this.mediaPeriod.selectTracks(selections, mayRetainStreamFlags, mediaPeriodStreams, streamResetFlags, positionUs);
        long discontinuityPositionUs;
        findDiscontinuity: {
            if (this.hasPendingInitialDiscontinuity()) {
                long startUs = this.startUs;
                // A discontinuity is kept only when selection starts exactly at a nonzero range
                // start; a range starting at 0 never keeps one.
                if (positionUs == startUs && startUs != 0L) {
                    for (PlaybackRenderer selection : selections) {
                        if (selection != null) {
                            Format4 format = selection.getCurrentFrame();
                            String mimeType = format.sampleMimeType;
                            String codecs = format.codecs;
                            ArrayList knownCodecs = MediaCodecs.knownCodecs;
                            if (mimeType != null) {
                                // The listed audio types do not need the discontinuity, so the
                                // loop moves on. A null mime type, any other type, or mp4a-latm
                                // without a resolvable profile ends the loop and keeps it.
                                switch (mimeType) {
                                    case "audio/eac3-joc":
                                    case "audio/mpeg-L1":
                                    case "audio/mpeg-L2":
                                    case "audio/ac3":
                                    case "audio/raw":
                                    case "audio/eac3":
                                    case "audio/flac":
                                    case "audio/mpeg":
                                    case "audio/g711-alaw":
                                    case "audio/g711-mlaw":
                                        continue;
                                    case "audio/mp4a-latm": {
                                        if (codecs == null) {
                                            break;
                                        }

                                        CodecProfile codec = MediaCodecs.findCodecProfile(codecs);
                                        if (codec == null) {
                                            break;
                                        }

                                        int profileId = codec.getProfileId();
                                        // mp4a-latm is treated like the listed types only for a
                                        // known profile whose id is neither 0 nor 16; ids 0 and 16
                                        // keep the discontinuity.
                                        if (profileId != 0 && profileId != 16) {
                                            continue;
                                        }
                                        break;
                                    }
                                    default:
                                        break;
                                }
                            }
                            // A selected format needs the initial discontinuity to be kept
                            discontinuityPositionUs = selectedTracks;
                            break findDiscontinuity;
                        }
                    }
                }
            }
            // Reached when nothing is pending, the position is not a nonzero range start, or every
            // selection is null or of a type that was skipped.
            discontinuityPositionUs = -9223372036854775807L;
        }

        this.pendingInitialDiscontinuityPositionUs = discontinuityPositionUs;
        boolean isValid = true;
        // Same range rule as getBufferedPosition: a returned position equal to positionUs is
        // always accepted, and any other must lie between startUs and endUs.
        if (selectedTracks != positionUs) {
            if (selectedTracks >= this.startUs) {
                long endUs = this.endUs;
                if (endUs != Long.MIN_VALUE && selectedTracks > endUs) {
                    isValid = false;
                }
            } else {
                isValid = false;
            }
        }

        SharedUtils.requireTrue(isValid);

        for (int i = 0; i < streams.length; ++i) {
            ResultStream mediaPeriodStream = mediaPeriodStreams[i];
            if (mediaPeriodStream == null) {
                this.sampleStreams[i] = null;
            } else {
                q22 sampleStream = this.sampleStreams[i];
                // An existing wrapper is reused only if it wraps the very same inner stream
                // object; otherwise a fresh q22 is made around the new inner stream.
                if (sampleStream == null || sampleStream.a != mediaPeriodStream) {
                    this.sampleStreams[i] = new q22(this, mediaPeriodStream);
                }
            }

            // Writes the wrappers back into the caller's array, so the caller holds wrappers while
            // the inner period holds raw streams.
            streams[i] = this.sampleStreams[i];
        }

        return selectedTracks;
    }

    @Override
    public void bindStream(MediaPeriodCallback callback, long positionUs) {
        this.callback = callback;
        // Registers this object, not the outer callback, so inner events pass through onPrepared
        // and onContinueLoadingRequested here.
        this.mediaPeriod.bindStream(this, positionUs);
    }

    @Override
    public TrackGroupCollection getTrackInfo() {
        return this.mediaPeriod.getTrackInfo();
    }

    public boolean hasPendingInitialDiscontinuity() {
        return this.pendingInitialDiscontinuityPositionUs != -9223372036854775807L;
    }

    @Override
    public long advanceTo(long positionUs, xdd seekParams) {
        long startUs = this.startUs;
        if (positionUs == startUs) {
            // A request at exactly the range start returns startUs without asking the inner
            // period.
            return startUs;
        } else {
            // The before tolerance gets bounds of 0 and the distance back to startUs; for example,
            // startUs 1000 and positionUs 1500 give an upper bound of 500.
            long toleranceBeforeUs = CodecConstants.clamp(seekParams.a, 0L, positionUs - startUs);
            long clampedAfterUs = seekParams.b;
            long endUs = this.endUs;
            if (endUs == Long.MIN_VALUE) {
                endUs = Long.MAX_VALUE;
            } else {
                // The after tolerance gets the distance to endUs as its upper bound, so endUs 5000
                // at position 1500 gives 3500. With no end bound it gets Long.MAX_VALUE.
                endUs = endUs - positionUs;
            }

            long clampMax;
            clampMax = CodecConstants.clamp(clampedAfterUs, 0L, endUs);
            // A new xdd is made only when a bound changed one of the values; otherwise the
            // caller's object goes through as is.
            if (toleranceBeforeUs != seekParams.a || clampMax != seekParams.b) {
                seekParams = new xdd(toleranceBeforeUs, clampMax);
            }

            return this.mediaPeriod.advanceTo(positionUs, seekParams);
        }
    }
}
