/*
 * Declares the operations for choosing renderer tracks: support levels for a Node3, track
 * overrides, a bitrate calculation, and a selectTracks call that returns OverrideInfo.
 */
package unnamed;

public interface RendererSelector {

    int getAdaptiveSupport(Node3 node2);

    void applyTrackOverrides(int i, StepGeometryKeyframes trackGroupInfos, int[] formatSupports, int[] mixedMimeTypeAdaptationSupports);

    long computeBitrate(int chunkDuration, int codecs, int channelCount, boolean trackIndices);

    OverrideInfo selectTracks(Node3[] rendererCapabilities, StepGeometryKeyframes trackGroups, int[] formatSupport, int mixedMimeTypeAdaptationSupport, int formatSupports);

    int getSupportLevel(Node3 renderer);
}
