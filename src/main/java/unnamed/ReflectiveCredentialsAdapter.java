/*
 * Holder whose five Object fields take different types depending on the constructor; each method
 * casts them back to the types its constructor stored. The Class constructor looks up getters on a
 * Credentials subclass and matching builder setters by reflection. The Layout constructor records
 * paragraph end offsets and a lazily filled per-paragraph Bidi cache, which
 * getOffsetHorizontalBidi and skipTrailingSpaces use to place a cursor. The VideoCell constructor
 * stores an activity and ad callbacks that the video methods use to drive the cell and request IMA
 * ads. The File constructor only stores its arguments.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.app.Activity;
import android.text.Layout;
import android.text.TextUtils;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.auth.Credentials;

import java.io.File;
import java.lang.reflect.Method;
import java.text.Bidi;
import java.util.ArrayList;

public final class ReflectiveCredentialsAdapter implements VideoPlayerListener {
    /**
     * Holds the Credentials subclass, the Layout, the VideoCell or the ProtoStats, depending on
     * the constructor; methods cast it without checking.
     */
    public final Object target;
    /**
     * Holds the getter-setter MethodPair list, the ascending paragraph end offsets (the last
     * equals the text length), or the VideoAdPlayer.
     */
    public Object entries;
    /**
     * Holds the newBuilder Method, the per-paragraph Bidi cache with one slot per paragraph, the
     * Activity, or the first File.
     */
    public final Object builderMethod;
    /**
     * Holds the build Method, the boolean array marking which Bidi cache slots are filled, the ad
     * event listener, or the third File.
     */
    public final Object buildMethod;
    /**
     * Holds the getScopes Method, a reusable char buffer for paragraph text, the ad error
     * listener, or the second File.
     */
    public Object scratch;

    /**
     * Throws ClassNotFoundException when the named class is not found through classLoader, and
     * NoSuchMethodException when any getter or setter is missing. getScopes is looked up but not
     * added as a pair.
     */
    public ReflectiveCredentialsAdapter(ClassLoader classLoader, Class credentialsClass) throws ClassNotFoundException, NoSuchMethodException {
        Class[] clazzArray5 = new Class[1];
        Class[] clazzArray4 = new Class[1];
        Class[] clazzArray3 = new Class[1];
        Class[] clazzArray2 = new Class[1];
        Class[] clazzArray1 = new Class[1];
        // asSubclass throws ClassCastException unless credentialsClass extends Credentials.
        this.target = credentialsClass.asSubclass(Credentials.class);
        this.scratch = ((Class)this.target).getMethod("getScopes", (Class[])null);
        // Passing false loads the class without initializing it, so its static initializers do not
        // run here.
        Class<?> internalBuilderClass = Class.forName("yjd", false, classLoader);
        this.builderMethod = internalBuilderClass.asSubclass(Credentials.class).getDeclaredMethod("newBuilder", (Class[])null);
        // Setters are resolved on newBuilder's declared return type.
        Class<?> builderClass = ((Method)this.builderMethod).getReturnType();
        this.buildMethod = builderClass.getMethod("build", (Class[])null);
        ArrayList arrayList = new ArrayList();
        this.entries = arrayList;
        // Pair each getter of the credentials with the matching builder setter
        Method getClientIdMethod = ((Class)this.target).getMethod("getClientId", (Class[])null);
        // The setter's single parameter type is the getter's return type, so the lookup succeeds
        // only when the two types match exactly.
        clazzArray5[0] = getClientIdMethod.getReturnType();
        Method setClientIdMethod = builderClass.getMethod("setClientId", clazzArray5);
        arrayList.add(new MethodPair(getClientIdMethod, setClientIdMethod));
        Method getClientEmailMethod = ((Class)this.target).getMethod("getClientEmail", (Class[])null);
        clazzArray4[0] = getClientEmailMethod.getReturnType();
        Method setClientEmailMethod = builderClass.getMethod("setClientEmail", clazzArray4);
        arrayList.add(new MethodPair(getClientEmailMethod, setClientEmailMethod));
        Method getPrivateKeyMethod = ((Class)this.target).getMethod("getPrivateKey", (Class[])null);
        clazzArray3[0] = getPrivateKeyMethod.getReturnType();
        Method setPrivateKeyMethod = builderClass.getMethod("setPrivateKey", clazzArray3);
        arrayList.add(new MethodPair(getPrivateKeyMethod, setPrivateKeyMethod));
        Method getPrivateKeyIdMethod = ((Class)this.target).getMethod("getPrivateKeyId", (Class[])null);
        clazzArray2[0] = getPrivateKeyIdMethod.getReturnType();
        Method setPrivateKeyIdMethod = builderClass.getMethod("setPrivateKeyId", clazzArray2);
        arrayList.add(new MethodPair(getPrivateKeyIdMethod, setPrivateKeyIdMethod));
        Method getQuotaProjectIdMethod = ((Class)this.target).getMethod("getQuotaProjectId", (Class[])null);
        clazzArray1[0] = getQuotaProjectIdMethod.getReturnType();
        Method setQuotaProjectIdMethod = builderClass.getMethod("setQuotaProjectId", clazzArray1);
        arrayList.add(new MethodPair(getQuotaProjectIdMethod, setQuotaProjectIdMethod));
    }

    /**
     * Clamps offset to the end of the line that holds it, then asks the layout for the primary or
     * the secondary cursor position.
     */
    public float getOffsetHorizontal(int offset, boolean primary) {
        Layout layout = (Layout)this.target;
        int lineLimit = layout.getLineEnd(layout.getLineForOffset(offset));
        if (offset > lineLimit) {
            offset = lineLimit;
        }
        if (primary) {
            return layout.getPrimaryHorizontal(offset);
        }
        return layout.getSecondaryHorizontal(offset);
    }

    /**
     * Returns the x position of a cursor at targetOffset, using the state set by the Layout
     * constructor. The layout measures the offset directly when bidi is off, when the offset lies
     * inside a line, or when it is at the very start or end of the text. Offsets at a line
     * boundary are instead resolved from the visual order of that line's bidi runs.
     */
    public float getOffsetHorizontalBidi(int targetOffset, boolean primary, boolean bidiEnabled) {
        ArrayList arrayList = (ArrayList) this.entries;
        Layout layout = (Layout)this.target;
        if (!bidiEnabled) {
            return this.getOffsetHorizontal(targetOffset, primary);
        }
        int lineNumber = androidx.compose.ui.text.android.LayoutCompatKt.getLineForOffset(layout, targetOffset, bidiEnabled);
        int lineStart = layout.getLineStart(lineNumber);
        int lineEnd = layout.getLineEnd(lineNumber);
        // Only an offset exactly at the line's start or end is ambiguous between runs; any other
        // offset is measured directly.
        if (!(targetOffset == lineStart || targetOffset == lineEnd)) {
            return this.getOffsetHorizontal(targetOffset, primary);
        }
        if (targetOffset == 0 || targetOffset == layout.getText().length()) {
            return this.getOffsetHorizontal(targetOffset, primary);
        }
        // Find the paragraph that holds the offset
        int segmentIndex = CommonUtils2.binarySearch(arrayList, targetOffset);
        // A negative result is decoded as -(insertion point) - 1, and an exact hit is moved to the
        // next paragraph. Example: -2 gives paragraph 1 and 1 gives paragraph 2.
        if (segmentIndex < 0) {
            segmentIndex = -(segmentIndex + 1);
        } else {
            ++segmentIndex;
        }
        // bidiEnabled is always true here. The net effect is that an offset equal to a paragraph
        // end stays with the paragraph it ends, which is the first paragraph whose end is >=
        // targetOffset.
        if (bidiEnabled && segmentIndex > 0 && targetOffset == ((Number)arrayList.get(segmentIndex - 1)).intValue()) {
            --segmentIndex;
        }
        // The paragraph starts at 0 for the first paragraph and otherwise at the previous
        // paragraph's end. A direction of -1 (Layout.DIR_RIGHT_TO_LEFT) at that start makes rtl
        // true.
        int paragraphDirection = segmentIndex == 0 ? 0 : ((Number)arrayList.get(segmentIndex - 1)).intValue();
        boolean rtl = layout.getParagraphDirection(layout.getLineForOffset(paragraphDirection)) == -1;
        // Trailing whitespace is dropped so the line's Bidi covers only the characters that are
        // drawn.
        int renderEnd = this.skipTrailingSpaces(lineEnd, lineStart);
        int segmentStart = segmentIndex == 0 ? 0 : ((Number)arrayList.get(segmentIndex - 1)).intValue();
        // The line bounds are made relative to the paragraph because the paragraph's Bidi indexes
        // from 0.
        int lineStartInSegment = lineStart - segmentStart;
        int renderEndInSegment = renderEnd - segmentStart;
        ArrayList arrayList2 = (ArrayList)this.builderMethod;
        boolean[] computed = (boolean[])this.buildMethod;
        // Each paragraph's Bidi is computed at most once. A separate flag array is needed because
        // a cached null, meaning no runs to split, is a valid result.
        boolean isChecked = computed[segmentIndex];
        Bidi bidi = null;
        Bidi segBidi;
        if (isChecked) {
            segBidi = (Bidi)arrayList2.get(segmentIndex);
        } else {
            // Compute and cache the paragraph's Bidi, or null if it has a single run
            int indexOfEqual = segmentIndex == 0 ? 0 : ((Number)arrayList.get(segmentIndex - 1)).intValue();
            int indexOfIgnored = ((Number)arrayList.get(segmentIndex)).intValue();
            int len = indexOfIgnored - indexOfEqual;
            char[] s = (char[])this.scratch;
            // The shared scratch buffer is reused when it is long enough; otherwise a larger one
            // is allocated.
            if (s == null || s.length < len) {
                s = new char[len];
            }
            TextUtils.getChars(layout.getText(), indexOfEqual, indexOfIgnored, s, 0);
            // Paragraphs that need no bidi, or that resolve to a single run, cache null and are
            // then treated as one direction.
            if (Bidi.requiresBidi(s, 0, len)) {
                int paraIndex = segmentIndex == 0 ? 0 : ((Number)arrayList.get(segmentIndex - 1)).intValue();
                int lineWrap2 = layout.getLineForOffset(paraIndex);
                boolean useRtlParagraph = layout.getParagraphDirection(lineWrap2) == -1;
                // Flags 1 and 0 are Bidi.DIRECTION_RIGHT_TO_LEFT and DIRECTION_LEFT_TO_RIGHT,
                // chosen from the paragraph's layout direction.
                segBidi = new Bidi(s, 0, null, 0, len, useRtlParagraph ? 1 : 0);
                if (segBidi.getRunCount() == 1) {
                    segBidi = null;
                }
            } else {
                segBidi = null;
            }
            arrayList2.set(segmentIndex, segBidi);
            computed[segmentIndex] = true;
            // After a Bidi is built from the scratch buffer, scratch is cleared instead of kept.
            // When a new buffer was allocated, the old scratch stays. When no Bidi was built, the
            // buffer used is kept as scratch.
            if (segBidi != null) {
                char[] charArr = (char[])this.scratch;
                s = s == charArr ? null : charArr;
            }
            this.scratch = s;
        }
        // createLineBidi takes the paragraph-relative line bounds computed above.
        Bidi lineBidi = segBidi != null ? segBidi.createLineBidi(lineStartInSegment, renderEndInSegment) : bidi;
        if (lineBidi == null || lineBidi.getRunCount() == 1) {
            boolean rtlCharAt = layout.isRtlCharAt(lineStart);
            // Example: for an LTR paragraph with primary true, cursorMode and flipped are both
            // true, so a line-start offset returns getLineLeft and a line-end offset returns
            // getLineRight.
            boolean cursorMode = primary || rtl == rtlCharAt;
            boolean flipped = rtl ^ cursorMode;
            if (targetOffset == lineStart) {
                return flipped ? layout.getLineLeft(lineNumber) : layout.getLineRight(lineNumber);
            }
            if (flipped) {
                return layout.getLineRight(lineNumber);
            }
            return layout.getLineLeft(lineNumber);
        }
        // Runs get absolute offsets (shifted by lineStart) and an RTL flag from their odd level,
        // then are reordered into visual left-to-right order using their levels.
        int editPosInLine = lineBidi.getRunCount();
        BidiRun[] runs = new BidiRun[editPosInLine];
        for (int i = 0; i < editPosInLine; ++i) {
            int summedRuns = lineBidi.getRunStart(i);
            runs[i] = new BidiRun(summedRuns + lineStart, lineBidi.getRunLimit(i) + lineStart, (lineBidi.getRunLevel(i) & 1) == 1);
        }
        int isRtlBackup = lineBidi.getRunCount();
        byte[] backupArray = new byte[isRtlBackup];
        for (int i = 0; i < isRtlBackup; ++i) {
            backupArray[i] = (byte)lineBidi.getRunLevel(i);
        }
        Bidi.reorderVisually(backupArray, 0, (Object[])runs, 0, editPosInLine);
        if (targetOffset == lineStart) {
            // Find the run that starts at the offset
            int editPosInLine2 = 0;
            // Assumes some run starts exactly at targetOffset; otherwise the index reaches the run
            // count and the array access throws.
            while (editPosInLine2 < editPosInLine && runs[editPosInLine2].start != targetOffset) {
                ++editPosInLine2;
            }
            BidiRun run = runs[editPosInLine2];
            // The paragraph direction is flipped when the primary cursor is wanted or the run has
            // the paragraph's direction. Example: an LTR paragraph with primary true gives true,
            // so the first visual run returns getLineLeft and any later run returns the start of
            // the run visually before it.
            boolean isRtlBackup2 = rtl;
            if (primary || isRtlBackup2 == run.isRtl) {
                isRtlBackup2 = !isRtlBackup2;
            }
            if (editPosInLine2 == 0 && isRtlBackup2) {
                return layout.getLineLeft(lineNumber);
            }
            if (editPosInLine2 == editPosInLine - 1 && !isRtlBackup2) {
                return layout.getLineRight(lineNumber);
            }
            if (isRtlBackup2) {
                return layout.getPrimaryHorizontal(runs[editPosInLine2 - 1].start);
            }
            return layout.getPrimaryHorizontal(runs[editPosInLine2 + 1].start);
        }
        // An offset past the drawn end is pulled back over trailing whitespace so that it can
        // match a run's end.
        int endOfNonSpaceIndex = targetOffset > renderEnd ? this.skipTrailingSpaces(targetOffset, lineStart) : targetOffset;

        // Find the run that ends at the offset
        int editPosInLine3 = 0;
        // Assumes some run ends exactly at that offset; otherwise the index reaches the run count
        // and the array access throws.
        while (editPosInLine3 < editPosInLine && runs[editPosInLine3].end != endOfNonSpaceIndex) {
            ++editPosInLine3;
        }

        BidiRun run2 = runs[editPosInLine3];
        boolean isRtlBackup3 = rtl;
        // At a line end the flip rule is reversed: the direction flips only for a secondary cursor
        // on a run whose direction differs from the paragraph's.
        if (!primary && isRtlBackup3 != run2.isRtl) {
            isRtlBackup3 = !isRtlBackup3;
        }

        // At the first or last run, snap the offset to the line edge
        if (editPosInLine3 == 0 && isRtlBackup3) {
            return layout.getLineLeft(lineNumber);
        }

        if (editPosInLine3 == editPosInLine - 1 && !isRtlBackup3) {
            return layout.getLineRight(lineNumber);
        }

        // Otherwise snap the cursor to the previous or the next run
        if (isRtlBackup3) {
            return layout.getPrimaryHorizontal(runs[editPosInLine3 - 1].end);
        }

        return layout.getPrimaryHorizontal(runs[editPosInLine3 + 1].end);
    }

    /**
     * Moves end back toward start while the character before it is a space, a newline, U+1680,
     * U+205F, U+3000, or lies between 8192 and 8202 as StringUtils3 compares it, except U+2007.
     * Example: text "ab  " with start 0 and end 4 gives 2.
     */
    public int skipTrailingSpaces(int end, int start) {
        while (end > start) {
            char c = ((Layout)this.target).getText().charAt(end - 1);
            if (c != ' ' && c != '\n' && c != '\u1680' && (StringUtils3.compare(c, 8192) < 0 || StringUtils3.compare(c, 8202) > 0 || c == '\u2007') && c != '\u205f' && c != '\u3000') break;
            --end;
        }
        return end;
    }

    /**
     * Notifies the cell's listener and its content-complete listener. The stored activity is
     * finished when the cell is not fullscreen, play is false and the ad position contains
     * "preonly" or "preroll", matched case-sensitively.
     */
    public void onContentCompleted(boolean play) {
        VideoCell vc = (VideoCell)this.target;
        Activity activity = (Activity)this.builderMethod;
        VideoPlayerControls cellListener = vc.cellListener;
        String adPosition = vc.adPosition;
        if (cellListener != null) {
            cellListener.onVideoFinished(play);
        }
        if (vc.contentCompleteListener != null) {
            vc.contentCompleteListener.onContentComplete();
        }
        // Pre-roll positions close the activity once the content is complete
        if (!vc.fullscreenMode && !play
                && ((adPosition != null && StringsKt.contains(adPosition, "preonly", false))
                || (adPosition != null && StringsKt.contains(adPosition, "preroll", false)))) {
            activity.finish();
        }
    }

    /**
     * Passes the value to the listener's onVideoDuration; a value of -1 also calls unmuteIfSilent
     * on the cell.
     */
    public void onVolumeChange(int volume) {
        VideoCell vc = (VideoCell)this.target;
        VideoPlayerControls cellListener = vc.cellListener;
        if (cellListener != null) {
            cellListener.onVideoDuration(volume);
        }
        if (volume == -1) {
            vc.unmuteIfSilent();
        }
    }

    /**
     * Sends the controller's duration and current position to the listener's updateBuffer; nothing
     * happens without a listener or a video controller.
     */
    public void onTimeUpdate(int msec) {
        VideoCell vc = (VideoCell)this.target;
        String.valueOf(msec / 1000);
        VideoPlayerControls cellListener = vc.cellListener;

        if (cellListener != null) {
            VideoController cellPlayer = vc.videoView;
            if (cellPlayer != null) {
                // Before playback has started, skip the update while an ad position is set
                if (cellPlayer.getCurrentPosition() <= 1) {
                    String adPosition = vc.adPosition;
                    if (adPosition != null && adPosition.length() != 0) {
                        return;
                    }
                }
                VideoController videoControler = vc.videoView;
                // Duration and position default to 0 if the controller is null when read.
                long videoDuration = 0L;
                if (videoControler != null) {
                    videoDuration = videoControler.getDuration();
                }
                VideoController cellPlayer2 = vc.videoView;
                long currentPosition = 0L;
                if (cellPlayer2 != null) {
                    currentPosition = cellPlayer2.getCurrentPosition();
                }
                cellListener.updateBuffer(videoDuration, currentPosition);
            }
        }
    }

    /**
     * Creates the ad loading setup while no loader factory exists and sends one ad request per
     * cell. When there is no ads loader it starts the content directly, and it then reports
     * progress to the listener.
     */
    public void requestAds2(PlayerHandle state) {
        VideoCell vc = (VideoCell)this.target;
        VideoPlayerControls cellListener = vc.cellListener;
        Activity activity = (Activity)this.builderMethod;
        String adPosition = vc.adPosition;
        String.valueOf(state.getTimeMillis() / 1000L);

        // Repeated on each call while adsLoaderFactory is null, passing the listeners stored by
        // the VideoCell constructor.
        if (vc.adsLoaderFactory == null) {
            vc.loadAds(activity, (AdEvent.AdEventListener)this.buildMethod, (AdErrorEvent.AdErrorListener)this.scratch, (VideoAdPlayer)this.entries);
        }
        // Ads are requested only once per cell
        if (!vc.adsInitialized) {
            // Set before the request is attempted, so a request skipped for a missing loader or an
            // empty ad position is not retried on later calls.
            vc.adsInitialized = true;
            MiscUtil.logDebug("requestAds(): ", adPosition, "VideoIMASDK:");
            AdsRequest requestSettings = null;
            // The ad position string becomes the ad tag URL, so a null or empty position sends no
            // request.
            if (vc.adsLoaderFactory != null && vc.adsLoader != null && adPosition != null && adPosition.length() != 0) {
                if (vc.adsLoaderFactory != null) {
                    requestSettings = vc.adsLoaderFactory.createAdsRequest();
                }
                if (requestSettings != null) {
                    requestSettings.setAdTagUrl(adPosition);
                }
                if (requestSettings != null) {
                    requestSettings.setAdWillAutoPlay(true);
                }
                vc.updateMuteState();
                if (requestSettings != null) {
                    // Content position for the ad SDK, as the dailymotion ImaManager's progress provider reports it:
                    // not ready until the content player knows a positive duration.
                    requestSettings.setContentProgressProvider(() -> vc.videoView == null || vc.videoView.getDuration() <= 0L ? VideoProgressUpdate.VIDEO_TIME_NOT_READY : new VideoProgressUpdate(vc.videoView.getCurrentPosition(), vc.videoView.getDuration()));
                }
                if (requestSettings != null && vc.adsLoader != null) {
                    vc.adsLoader.requestAds(requestSettings);
                }
            }

            // Without an ads loader, start the content directly
            if (vc.adsLoader == null) {
                // The player is initialized only when the controller has no ExoPlayer yet;
                // playback is then started.
                if (((vc.videoView != null) ? vc.videoView.getExoPlayer() : null) == null) {
                    if (vc.videoView != null) {
                        vc.videoView.initializePlayer();
                    }
                }
                if (vc.videoView != null) {
                    vc.videoView.startPlayback();
                }
            }
        }

        if (cellListener != null) {
            VideoController videoController = vc.videoView;
            // Progress is reported once the position is past 1, or at once when there is no ad
            // position.
            if (videoController != null && (videoController.getCurrentPosition() > 1 || adPosition == null || adPosition.length() == 0)) {
                VideoController videoController2 = vc.videoView;
                long videoDuration = 0L;
                if (videoController2 != null) {
                    videoDuration = videoController2.getDuration();
                }
                VideoController videoController3 = vc.videoView;
                long currentPosition = 0L;
                if (videoController3 != null) {
                    currentPosition = videoController3.getCurrentPosition();
                }
                cellListener.updateBuffer(videoDuration, currentPosition);
            }
        }
    }

    /**
     * Splits the layout's text into paragraphs, each ending just after a newline or at the end of
     * the text. The Bidi cache and its filled flags are sized to match, with one slot per
     * paragraph.
     */
    public ReflectiveCredentialsAdapter(Layout layout) {
        this.target = layout;
        int linePosition = 0;

        // Collect the end offset of every paragraph
        ArrayList arrayList = new ArrayList();
        int value;
        do {
            // Example: "ab\ncd" gives ends [3, 5], "ab\n" gives [3], and empty text gives [0], so
            // the list always has at least one entry.
            linePosition = StringsKt.indexOf(((Layout)this.target).getText(), '\n', linePosition, false);
            if (linePosition < 0) {
                value = ((Layout)this.target).getText().length();
            } else {
                value = linePosition + 1;
            }
            linePosition = value;
            arrayList.add(Integer.valueOf(linePosition));
        } while (linePosition < ((Layout)this.target).getText().length());

        this.entries = arrayList;
        int n = ((ArrayList)this.entries).size();
        // Slots start null and flags start false, so getOffsetHorizontalBidi fills each slot on
        // first use; scratch starts null.
        ArrayList arrayList2 = new ArrayList(n);
        for (int i = 0; i < n; ++i) {
            arrayList2.add(null);
        }
        this.builderMethod = arrayList2;
        n = ((ArrayList)this.entries).size();
        this.buildMethod = new boolean[n];
        ((ArrayList)this.entries).size();
    }

	/**
	 * Only stores its arguments; the second file goes to scratch and the third to buildMethod.
	 */
	public ReflectiveCredentialsAdapter(ProtoStats target, File firstFile, File secondFile, File thirdFile) {
		this.target = target;
        this.builderMethod = firstFile;
        this.buildMethod = thirdFile;
        this.scratch = secondFile;
	}

	/**
	 * Stores the cell, the activity and the ad callbacks that onContentCompleted, onVolumeChange,
	 * onTimeUpdate and requestAds2 cast back.
	 */
	public ReflectiveCredentialsAdapter(VideoCell vc, Activity ac, AdEvent.AdEventListener eventListener, AdErrorEvent.AdErrorListener adErrorCallback, VideoAdPlayer adUiCallback) {
		this.target = vc;
		this.builderMethod = ac;
        this.buildMethod = eventListener;
        this.scratch = adErrorCallback;
        this.entries = adUiCallback;
	}
}
