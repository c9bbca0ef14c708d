/*
 * Changes the tempo of interleaved 16-bit PCM. It finds the signal's pitch period and cuts or
 * repeats whole periods with linear crossfades, then resamples the result by linear interpolation
 * when pitch or the output rate require it. processSamples consumes the inputCount frames held in
 * inputBuffer, appends frames to outputBuffer and outputCount, and keeps unconsumed frames at the
 * front of inputBuffer for the next call. Positions and counts are in frames; sample c of frame f
 * sits at f * channels + c. skipCount, lastPeriod, prevMinDiff, tailBuffer, inIndex and outIndex
 * carry state from one call to the next.
 */
package unnamed;

import java.util.Arrays;

public final class AudioTempoStretcher {
    public final float speed;
    public final float pitch;
    public final int sampleRate;
    public final int channels;
    /**
     * Input rate divided by output rate; processSamples multiplies it by pitch to get the
     * resampling factor.
     */
    public final float rateRatio;
    /**
     * Pitch-period search bounds in frames, from 400 Hz down to 65 Hz. At 44100 Hz minPeriod is
     * 110 and maxPeriod 678, so overlapLength is 1356, which is enough to compare the longest
     * period with the one after it.
     */
    public final int maxPeriod;
    public final int overlapLength;
    public final int minPeriod;
    public final short[] overlapBuffer;
    /**
     * Period found by the previous search. It is 0 until the first search, and a value of 0 forces
     * the new period to be used.
     */
    public int lastPeriod;
    /**
     * Lowest and highest per-sample average difference from the last findBestPeriod call, read by
     * processSamples right after the search.
     */
    public int minDiff;
    public int maxDiff;
    public int prevMinDiff;
    /**
     * Frames waiting in inputBuffer; processSamples needs at least overlapLength of them before it
     * changes tempo.
     */
    public int inputCount;
    public short[] inputBuffer;
    /**
     * Resampler phase counters. inIndex counts input frames and outIndex output frames since the
     * last wrap; they are compared after scaling by the two reduced rates.
     */
    public int outIndex;
    public int inIndex;
    public short[] outputBuffer;
    /**
     * Frames from the tempo stage that still wait for resampling. The last frame of each batch
     * stays here so it can be interpolated toward the next call's first frame.
     */
    public short[] tailBuffer;
    /**
     * Frames to copy through unchanged before the next period search. The speed branches set it to
     * make up ratios between 0.5 and 2.
     */
    public int skipCount;
    public int tailCount;
    public int outputCount;

    public AudioTempoStretcher(float speed, float pitch, int sampleRate, int channels, int outputSampleRate) {
        this.speed = speed;
        this.pitch = pitch;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.rateRatio = (float) sampleRate / outputSampleRate;
        this.minPeriod = sampleRate / 400;
        this.maxPeriod = sampleRate / 65;
        this.overlapLength = this.maxPeriod * 2;
        this.overlapBuffer = new short[this.overlapLength];
        this.inputBuffer = new short[this.overlapLength * channels];
        this.outputBuffer = new short[this.overlapLength * channels];
        this.tailBuffer = new short[this.overlapLength * channels];
    }

    /**
     * Writes frameCount frames to destination, fading each channel linearly from rampDown to
     * rampUp. Frame v gets (rampUp * v + rampDown * (frameCount - v)) / frameCount, so frameCount
     * 4 with rampDown 100 and rampUp 0 gives 100, 75, 50, 25. A frameCount of 0 writes nothing and
     * never divides.
     */
    public static void crossfade(int frameCount, int channels, short[] destination, int destinationPosition,
                                 short[] rampDown, int rampDownPosition, short[] rampUp, int rampUpPosition) {
        for (int i = 0; i < channels; ++i) {
            int dIndex = destinationPosition * channels + i;
            int sIndex2 = rampUpPosition * channels + i;
            int sIndex = rampDownPosition * channels + i;

            for (int vIndex = 0; vIndex < frameCount; ++vIndex) {
                destination[dIndex] = (short) ((rampUp[sIndex2] * vIndex
                    + (frameCount - vIndex) * rampDown[sIndex]) / frameCount);
                dIndex += channels;
                sIndex2 += channels;
                sIndex += channels;
            }
        }
    }

    /**
     * Copies frameCount frames, starting at frame inputPosition of input, to the end of
     * outputBuffer after growing it; the outputBuffer reference may change.
     */
    public final void appendOutput(short[] input, int inputPosition, int frameCount) {
        this.outputBuffer = this.ensureCapacity(this.outputBuffer, this.outputCount, frameCount);
        System.arraycopy(input, inputPosition * this.channels,
            this.outputBuffer, this.outputCount * this.channels,
            frameCount * this.channels);

        this.outputCount += frameCount;
    }

    /**
     * Mixes the overlap window to mono at a reduced rate: each overlapBuffer entry is the mean of
     * skip consecutive frames over all channels. At skip 11 in stereo, each of the 1356 / 11 = 123
     * entries averages 22 samples. With skip 1 it only mixes the channels down.
     */
    public final void downsampleOverlap(short[] input, int inputPosition, int skip) {
        int length = this.overlapLength / skip;
        int sliced = skip * this.channels;
        int startOffset = inputPosition * this.channels;

        for (int i = 0; i < length; ++i) {
            int limiter = 0;

            for (int j = 0; j < sliced; ++j) {
                limiter += input[i * sliced + startOffset + j];
            }

            this.overlapBuffer[i] = (short) (limiter / sliced);
        }
    }

    /**
     * Returns from unchanged when usedFrames + additionalFrames fit. Otherwise it returns a copy
     * grown to 1.5 times its frame capacity plus additionalFrames, so callers must store the
     * returned array. For example, 1356 frames with 1300 used and 100 more needed gives 1356 * 3 /
     * 2 + 100 = 2134 frames.
     */
    public final short[] ensureCapacity(short[] from, int usedFrames, int additionalFrames) {
        int amount = from.length / this.channels;
        if (usedFrames + additionalFrames <= amount) {
            return from;
        }
        int needed = amount * 3 / 2 + additionalFrames;
        return Arrays.copyOf(from, needed * this.channels);
    }

    /**
     * Picks the period i in [minPeriod, maxPeriod] whose summed absolute difference between i
     * samples and the i samples one period later is lowest per sample. It steps one index per
     * sample, so the input read here must be mono, and it reads up to 2 * maxPeriod samples from
     * inputPosition. If minPeriod exceeds maxPeriod, bestPeriod stays 0 and the division below
     * throws ArithmeticException.
     */
    public final int findBestPeriod(short[] input, int inputPosition, int minPeriod, int maxPeriod) {
        int bestPeriod = 0;
        int worstDiff = 0;
        // Starting with bestPeriod 0 and bestDiff 1 makes the first candidate always win, since
        // limiter * 0 < i.
        int bestDiff = 1;
        int worstPeriod = 255;
        int sInl = inputPosition * this.channels;

        for (int i = minPeriod; i <= maxPeriod; ++i) {
            int limiter = 0;

            for (int j = 0; j < i; ++j) {
                limiter += Math.abs(input[sInl + j] - input[sInl + i + j]);
            }

            // Compares limiter / i with bestDiff / bestPeriod by cross-multiplying, which avoids
            // integer division. A candidate of 300 over 100 samples replaces a best of 700 over
            // 200 because 300 * 200 < 700 * 100.
            if (limiter * bestPeriod < bestDiff * i) {
                bestPeriod = i;
                bestDiff = limiter;
            }

            // Same test for the worst match; the start values 255 and 0 let any nonzero difference
            // take it.
            if (limiter * worstPeriod > worstDiff * i) {
                worstPeriod = i;
                worstDiff = limiter;
            }
        }

        this.minDiff = bestDiff / bestPeriod;
        this.maxDiff = worstDiff / worstPeriod;

        return bestPeriod;
    }

    /**
     * Runs the tempo stage on every whole overlap window in inputBuffer. When the resampling
     * factor is not 1, it then resamples the frames this call added, starting at outOld.
     */
    public final void processSamples() {
        int outOld = this.outputCount;
        float speedCoeff = this.speed / this.pitch;
        float rateNorm = this.rateRatio * this.pitch;
        int sampleRate = this.sampleRate;
        int channels = this.channels;
        // A speed-to-pitch ratio within 0.00001 of 1 needs no tempo change, so all waiting input
        // moves to output even if it is shorter than a window.
        if (!((double) speedCoeff > 1.00001D) && !((double) speedCoeff < 0.99999D)) {
            this.appendOutput(this.inputBuffer, 0, this.inputCount);
            this.inputCount = 0;
        } else {
            int inputAll = this.inputCount;
            int overlapLength = this.overlapLength;
            // With fewer than overlapLength frames, the input waits for the next call.
            if (inputAll >= overlapLength) {
                int inputPosition = 0;
                do {
                    int skipCount = this.skipCount;
                    if (skipCount > 0) {
                        // Pass-through frames are copied at most one window at a time, so the loop
                        // condition keeps every read inside the waiting input.
                        int copied = Math.min(overlapLength, skipCount);
                        this.appendOutput(this.inputBuffer, inputPosition, copied);
                        this.skipCount -= copied;
                        inputPosition += copied;
                    } else {
                        short[] inputBufferLocal = this.inputBuffer;
                        // Downsampling step used for the coarse period search.
                        int skip = sampleRate > 4000 ? sampleRate / 4000 : 1;
                        int maxPeriod = this.maxPeriod;
                        int minPeriod = this.minPeriod;
                        int period;
                        // Mono input at 4000 Hz or less is searched directly; all other input goes
                        // through the mono, downsampled overlapBuffer first.
                        if (channels == 1 && skip == 1) {
                            period = this.findBestPeriod(inputBufferLocal, inputPosition, minPeriod, maxPeriod);
                        } else {
                            this.downsampleOverlap(inputBufferLocal, inputPosition, skip);
                            short[] overlapBuffer = this.overlapBuffer;
                            period = this.findBestPeriod(overlapBuffer, 0, minPeriod / skip, maxPeriod / skip);
                            if (skip != 1) {
                                // Refine the coarse estimate around the full-rate period.
                                int expected = period * skip;
                                // Refines within four coarse steps on either side of the scaled
                                // estimate, keeping each bound only if it stays inside the full
                                // range. At 44100 Hz a coarse period of 20 gives 220 and a fine
                                // search from 176 to 264.
                                int margin = skip * 4;
                                int lower = expected - margin;
                                int upper = expected + margin;
                                if (lower >= minPeriod) {
                                    minPeriod = lower;
                                }
                                if (upper <= maxPeriod) {
                                    maxPeriod = upper;
                                }
                                if (channels == 1) {
                                    period = this.findBestPeriod(inputBufferLocal, inputPosition, minPeriod, maxPeriod);
                                } else {
                                    // With skip 1 this only mixes channels, so the fine search
                                    // still sees a mono signal.
                                    this.downsampleOverlap(inputBufferLocal, inputPosition, 1);
                                    period = this.findBestPeriod(overlapBuffer, 0, minPeriod, maxPeriod);
                                }
                            }
                        }

                        int newMinDiff = this.minDiff;
                        int newMaxDiff = this.maxDiff;
                        int usedPeriod;
                        // Keeps the previous period only when the new match is weak. That is the
                        // case when minDiff is nonzero, a previous period exists, maxDiff is at
                        // most three times minDiff, and minDiff exceeds 1.5 times prevMinDiff.
                        // With prevMinDiff 10, minDiff 20 and maxDiff 50, both 50 > 60 and 40 <=
                        // 30 fail, so lastPeriod is reused.
                        if (newMinDiff == 0 || (usedPeriod = this.lastPeriod) == 0 || newMaxDiff > newMinDiff * 3
                            || newMinDiff * 2 <= this.prevMinDiff * 3) {
                            usedPeriod = period;
                        }

                        // Both fields take the newly found values even when lastPeriod was reused.
                        this.prevMinDiff = newMinDiff;
                        this.lastPeriod = period;
                        short[] source = this.inputBuffer;
                        if ((double) speedCoeff > 1.0D) {
                            int newSamples;
                            // Speeding up drops input. From 2x upward, a crossfade of period / (s
                            // - 1) frames replaces period plus that many input frames. Below 2x, a
                            // one-period crossfade replaces two periods and skipCount copies (2 -
                            // s) * period / (s - 1) frames unchanged. At s = 1.5 and period 200,
                            // 400 input frames become 200 output frames and 200 more are copied:
                            // 600 in for 400 out.
                            if (speedCoeff >= 2.0F) {
                                newSamples = (int) (usedPeriod / (speedCoeff - 1.0F));
                            } else {
                                this.skipCount = (int) ((2.0F - speedCoeff) * usedPeriod / (speedCoeff - 1.0F));
                                newSamples = usedPeriod;
                            }

                            short[] output = this.outputBuffer =
                                this.ensureCapacity(this.outputBuffer, this.outputCount, newSamples);
                            crossfade(newSamples, this.channels, output, this.outputCount,
                                source, inputPosition, source, inputPosition + usedPeriod);
                            this.outputCount += newSamples;
                            inputPosition = usedPeriod + newSamples + inputPosition;
                        } else {
                            int newSamples;
                            // Slowing down repeats input: one period is copied, then a crossfade
                            // from the next period back into the start adds newSamples frames
                            // while input advances only newSamples. At 0.5 or above, newSamples is
                            // one period and skipCount is (2s - 1) * period / (1 - s). At s = 0.75
                            // and period 200, 200 input frames give 400 output frames and 400 more
                            // are copied: 600 in for 800 out.
                            if (speedCoeff < 0.5F) {
                                newSamples = (int) (usedPeriod * speedCoeff / (1.0F - speedCoeff));
                            } else {
                                this.skipCount = (int) ((2.0F * speedCoeff - 1.0F) * usedPeriod / (1.0F - speedCoeff));
                                newSamples = usedPeriod;
                            }

                            int total = usedPeriod + newSamples;
                            this.outputBuffer = this.ensureCapacity(this.outputBuffer, this.outputCount, total);
                            System.arraycopy(source, inputPosition * channels, this.outputBuffer,
                                this.outputCount * channels, usedPeriod * channels);
                            crossfade(newSamples, this.channels, this.outputBuffer,
                                this.outputCount + usedPeriod,
                                source, inputPosition + usedPeriod,
                                source, inputPosition);
                            this.outputCount += total;
                            inputPosition += newSamples;
                        }
                    }
                } while (inputPosition + overlapLength <= inputAll);

                // Moves unconsumed frames to the front so the next call's input continues them.
                int remaining = this.inputCount - inputPosition;
                short[] inputBuffer = this.inputBuffer;
                System.arraycopy(inputBuffer, inputPosition * channels, inputBuffer, 0, remaining * channels);
                this.inputCount = remaining;
            }
        }

        // Resampling is skipped when the factor is exactly 1 or when this call produced no frames.
        if (rateNorm != 1.0F && this.outputCount != outOld) {
            // Output frames per input frame come out as newRate / sampleRate, which is 1 /
            // rateNorm; this sampleRate is a local copy, and the field is not changed. At 44100 Hz
            // and rateNorm 1.5, the pair 29400 and 44100 is halved twice to 7350 and 11025.
            int newRate;
            // Halve both rates until they fit the integer interpolation range.
            for (newRate = (int) (sampleRate / rateNorm);
                 newRate > 16384 || sampleRate > 16384; newRate /= 2, sampleRate /= 2) {
            }

            // This call's new output moves into tailBuffer and outputCount is rewound, so
            // resampled frames overwrite it in outputBuffer.
            int frames = this.outputCount - outOld;
            short[] tail = this.tailBuffer = this.ensureCapacity(this.tailBuffer, this.tailCount, frames);
            System.arraycopy(this.outputBuffer, outOld * channels, tail, this.tailCount * channels,
                frames * channels);
            this.outputCount = outOld;
            this.tailCount += frames;
            int position = 0;
            int count;
            int last;
            while (true) {
                count = this.tailCount;
                last = count - 1;
                // Each step needs frame position and the frame after it, so the final tail frame
                // is never consumed here.
                if (position >= last) {
                    break;
                }
                int nextIn;
                int outPos;
                while (true) {
                    nextIn = this.inIndex + 1;
                    outPos = this.outIndex;
                    // Emits output frames while the output time outIndex / newRate is before the
                    // next input time (inIndex + 1) / sampleRate, compared by
                    // cross-multiplication.
                    if (nextIn * newRate <= outPos * sampleRate) {
                        break;
                    }
                    this.outputBuffer = this.ensureCapacity(this.outputBuffer, this.outputCount, 1);
                    for (int ch = 0; ch < channels; ch++) {
                        short[] output = this.outputBuffer;
                        int outputIndex = this.outputCount * channels + ch;
                        short[] tailBuffer = this.tailBuffer;
                        int tailIndex = position * channels + ch;
                        short left = tailBuffer[tailIndex];
                        short right = tailBuffer[tailIndex + channels];
                        int scaledOut = this.outIndex * sampleRate;
                        int inPos = this.inIndex;
                        int nextScaled = (inPos + 1) * newRate;
                        // ratio is the scaled distance from the output time to the next input
                        // frame, and width is one scaled input step (newRate). left therefore gets
                        // weight ratio / width, and an output at the same time as left copies it
                        // exactly. Products stay below 16384 * 32768, which fits in an int.
                        int ratio = nextScaled - scaledOut;
                        int width = nextScaled - inPos * newRate;
                        output[outputIndex] = (short) (((width - ratio) * right + left * ratio) / width);
                    }
                    this.outIndex++;
                    this.outputCount++;
                }
                this.inIndex = nextIn;
                // After sampleRate input steps both counters restart at zero; the check requires
                // outIndex to equal newRate at that point.
                if (nextIn == sampleRate) {
                    this.inIndex = 0;
                    StateChecks.checkState(outPos == newRate);
                    this.outIndex = 0;
                }
                position++;
            }
            // With a single tail frame there is nothing to shift.
            if (last == 0) {
                return;
            }
            short[] tailBuffer = this.tailBuffer;
            // Keeps the last frame, which has not yet been interpolated, at the front; tailCount
            // becomes 1.
            System.arraycopy(tailBuffer, last * channels, tailBuffer, 0, (count - last) * channels);
            this.tailCount -= last;
        }
    }
}
