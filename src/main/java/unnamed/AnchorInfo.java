/*
 * Records a layout anchor as a position, a coordinate, a from-end flag and a valid flag, with
 * measurements read from the orientationHelper. reset restores the start values position -1,
 * coordinate Integer.MIN_VALUE and both flags false. assignFromView sets the coordinate from a
 * view's edges and then shifts it by a clamped amount when the helper's delta is negative.
 */
package unnamed;

import android.view.View;

public final class AnchorInfo {
    public int coordinate;
    public boolean layoutFromEnd;
    public zja orientationHelper;
    public int position;
    public boolean valid;

    /**
     * Calls reset so a new anchor starts at -1 and Integer.MIN_VALUE instead of Java's zero
     * defaults.
     */
    public AnchorInfo() {
        reset();
    }

    public final void assignCoordinate() {
        this.coordinate = this.layoutFromEnd ? this.orientationHelper.g() : this.orientationHelper.k();
    }

    public final void assignFromView(View view, int i) {
        // Delta is l() minus b, and counts as 0 when b equals Integer.MIN_VALUE; for example l()
        // 500 and b 480 give 20.
        int iL = this.orientationHelper.b;
        int i2 = 0;
        if (Integer.MIN_VALUE == iL) {
            iL = 0;
        } else {
            iL = this.orientationHelper.l() - iL;
        }
        // A non-negative delta takes the coordinate straight from the view; from the end it adds
        // the delta back, so b(view) 300 with delta 20 gives 320.
        if (iL >= 0) {
            if (this.layoutFromEnd) {
                int iB = this.orientationHelper.b(view);
                if (Integer.MIN_VALUE != this.orientationHelper.b) {
                    i2 = this.orientationHelper.l() - this.orientationHelper.b;
                }
                this.coordinate = iB + i2;
            } else {
                this.coordinate = this.orientationHelper.e(view);
            }
            this.position = i;
            return;
        }
        this.position = i;
        if (this.layoutFromEnd) {
            // From the end, iG is g() minus the delta minus b(view), and the coordinate becomes
            // g() minus iG.
            int iG = (this.orientationHelper.g() - iL) - this.orientationHelper.b(view);
            int iG2 = this.orientationHelper.g() - iG;
            this.coordinate = iG2;
            if (iG > 0) {
                int iC = iG2 - this.orientationHelper.c(view);
                int iK = this.orientationHelper.k();
                // When iG is positive and the start edge, coordinate minus c(view), falls short of
                // the bound built from k(), the coordinate shifts by the shortfall, but never by
                // more than iG.
                int iMin = iC - (iK + Math.min(this.orientationHelper.e(view) - iK, 0));
                if (iMin < 0) {
                    this.coordinate = Math.min(iG, -iMin) + this.coordinate;
                    return;
                }
                return;
            }
            return;
        }
        int iE = this.orientationHelper.e(view);
        // From the start, the coordinate is e(view), and iK2 is its distance past k().
        int iK2 = iE - this.orientationHelper.k();
        this.coordinate = iE;
        if (iK2 > 0) {
            int iG3 = this.orientationHelper.c(view) + iE;
            int iG4 = (this.orientationHelper.g() - iL) - this.orientationHelper.b(view);
            int iG5 = this.orientationHelper.g() - Math.min(0, iG4) - iG3;
            if (iG5 < 0) {
                // A negative iG5 pulls the coordinate back by at most iK2: iK2 10 and iG5 -25
                // lower it by 10.
                this.coordinate -= Math.min(iK2, -iG5);
            }
        }
    }

    public final void reset() {
        this.position = -1;
        this.coordinate = Integer.MIN_VALUE;
        this.layoutFromEnd = false;
        this.valid = false;
    }

    @Override // java.lang.Object
    public final String toString() {
        // Uses m-prefixed field names, and the helper appends valid followed by the closing '}'.
        StringBuilder sb = new StringBuilder("AnchorInfo{mPosition=");
        sb.append(this.position);
        sb.append(", mCoordinate=");
        sb.append(this.coordinate);
        sb.append(", mLayoutFromEnd=");
        sb.append(this.layoutFromEnd);
        sb.append(", mValid=");
        return ParcelUtils2.appendAndClose(sb, this.valid, '}');
    }
}
