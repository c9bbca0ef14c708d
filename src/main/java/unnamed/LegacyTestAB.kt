package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Settings of the legacy A/B test
 * @param activate Value for enable/disable AB Test
 * @param segmentA Value for segment A
 * @param segmentB Value for segment B
 * @param intervalSegmentA Value for interval of segment A
 */
@Parcelize
data class LegacyTestAB(
    private var activate: Boolean = false,
    private var segmentA: Int,
    private var segmentB: Int,
    private var intervalSegmentA: Int
) : Parcelable {
    /**
     * Only switches the test on; nothing in this class sets activate back to false.
     */
    fun enable() {
        activate = true
    }

    /**
     * Setters change this instance in place; copies made earlier keep their old values.
     */
    fun setIntervalSegmentA(intervalSegmentA: Int) {
        this.intervalSegmentA = intervalSegmentA
    }

    fun setSegmentA(segmentA: Int) {
        this.segmentA = segmentA
    }

    fun setSegmentB(segmentB: Int) {
        this.segmentB = segmentB
    }
}
