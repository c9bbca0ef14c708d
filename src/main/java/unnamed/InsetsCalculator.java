/*
 * Keeps per-type window inset data in ten-slot arrays indexed by SpanishTextUtils.typeToIndex for
 * the single-bit type flags 1 through 512. Construction caches the bounding rects of every type
 * from the window insets source, and setInsetsForSides records override insets per type.
 * applyInsets combines the overrides, or the source's insets, for the first two slots into
 * onSystemInset. It passes overrides for types 16, 32 and 64 to onEndInset, onStartInset and
 * onBottomInset, which subclasses may override.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;

public abstract class InsetsCalculator {
    // Cached Rect arrays
    public final Rect[][] cachedRects;
    public final Rect[][] cachedMandatoryRects;

    public final WindowInsetsState windowInsetsSource;

    public Insets2[] systemInsets;

    public InsetsCalculator() {
        this(new WindowInsetsState());
    }

    public InsetsCalculator(WindowInsetsState w) {
        // Ten slots match the ten flags 1, 2, 4 ... 512 that cacheRects and setInsetsForSides
        // walk.
        this.cachedRects = new Rect[10][];
        this.cachedMandatoryRects = new Rect[10][];

        this.windowInsetsSource = w;

        // cacheRects is overridable and runs inside the constructor, so an override sees subclass
        // fields before their initialisers have run.
        cacheRects(this.windowInsetsSource);
    }

    public final void applyInsets() {
        // Nothing is reported until setInsetsForSides has allocated systemInsets.
        if (this.systemInsets == null) {
            return;
        }

        Insets2 systemInsets = this.systemInsets[0];

        if (systemInsets == null) {
            // A missing override falls back to the source's insets for type 1, and the next slot
            // falls back to type 2.
            systemInsets = this.windowInsetsSource.impl.getInsets(1);
        }

        Insets2 cutoutInsets = this.systemInsets[1];
        if (cutoutInsets == null) {
            cutoutInsets = this.windowInsetsSource.impl.getInsets(2);
        }

        onSystemInset(Insets2.combine(systemInsets, cutoutInsets));

        // These three hooks fire only for stored overrides; no source fallback is used for them.
        Insets2 mandatory = this.systemInsets[SpanishTextUtils.typeToIndex(16)];
        if (mandatory != null) {
            onEndInset(mandatory);
        }

        mandatory = this.systemInsets[SpanishTextUtils.typeToIndex(32)];
        if (mandatory != null) {
            onStartInset(mandatory);
        }

        mandatory = this.systemInsets[SpanishTextUtils.typeToIndex(64)];
        if (mandatory != null) {
            onBottomInset(mandatory);
        }
    }

    public void cacheRects(WindowInsetsState windowInsets) {
        int types = 1;
        while (types <= 512) {
            List mandatorySystemGestureInsets = windowInsets.impl.getBoundingRects(types);
            int typeIndex = SpanishTextUtils.typeToIndex(types);
            this.cachedRects[typeIndex] = (Rect[]) mandatorySystemGestureInsets.toArray(new Rect[mandatorySystemGestureInsets.size()]);
            // Type 8 gets no visibility-ignoring cache, so its cachedMandatoryRects slot stays
            // null.
            if (types != 8) {
                mandatorySystemGestureInsets = windowInsets.impl.getBoundingRectsIgnoringVisibility(types);
                this.cachedMandatoryRects[typeIndex] = (Rect[]) mandatorySystemGestureInsets.toArray(new Rect[mandatorySystemGestureInsets.size()]);
            }
            // The shift walks 1, 2, 4 ... 512, which is ten iterations, and 1024 ends the loop.
            types <<= 1;
        }
    }

    public abstract void onSystemInset(Insets2 insets);

    public abstract void onMandatoryInset(Insets2 insets);

    public void onStartInset(Insets2 insets) {
    }

    public void onEndInset(Insets2 insets) {
    }

    public void onBottomInset(Insets2 insets) {
    }

    public void setInsetsForSides(int sides, Insets2 insets) {
        if (this.systemInsets == null) {
            this.systemInsets = new Insets2[10];
        }
        int currentSide = 1;
        while (currentSide <= 512) {
            // Each set bit stores the same insets object. For example, sides 6 sets the slots for
            // types 2 and 4 and leaves the other slots as they were.
            if ((sides & currentSide) != 0) {
                this.systemInsets[SpanishTextUtils.typeToIndex(currentSide)] = insets;
            }
            currentSide <<= 1;
        }
    }

    public abstract WindowInsetsState getWindowInsets();
}
