package unnamed;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;

/**
 * Builder of a ShapeAppearanceModel: a treatment and a size per corner and an edge per side.
 * The no-argument builder starts from the default shape (circular corners of absolute size 0,
 * plain edges); the int one (used by ShapeAppearanceModel.toBuilder, which fills every field)
 * leaves everything unset.
 */
public final class ShapeAppearanceBuilder {
    public CornerTreatment topLeftCornerTreatment;
    public CornerTreatment topRightCornerTreatment;
    public CornerTreatment bottomRightCornerTreatment;
    public CornerTreatment bottomLeftCornerTreatment;
    public CornerSize topLeftCornerSize;
    public CornerSize topRightCornerSize;
    public CornerSize bottomRightCornerSize;
    public CornerSize bottomLeftCornerSize;
    public EdgeTreatment topLeftEdge;
    public EdgeTreatment topRightEdge;
    public EdgeTreatment bottomRightEdge;
    public EdgeTreatment bottomLeftEdge;

    public ShapeAppearanceBuilder() {
        this.topLeftCornerTreatment = new CircularCornerEdge();
        this.topRightCornerTreatment = new CircularCornerEdge();
        this.bottomRightCornerTreatment = new CircularCornerEdge();
        this.bottomLeftCornerTreatment = new CircularCornerEdge();
        this.topLeftCornerSize = new AbsoluteCornerSize(0.0F);
        this.topRightCornerSize = new AbsoluteCornerSize(0.0F);
        this.bottomRightCornerSize = new AbsoluteCornerSize(0.0F);
        this.bottomLeftCornerSize = new AbsoluteCornerSize(0.0F);
        this.topLeftEdge = new EdgeTreatment(0);
        this.topRightEdge = new EdgeTreatment(0);
        this.bottomRightEdge = new EdgeTreatment(0);
        this.bottomLeftEdge = new EdgeTreatment(0);
    }

    public ShapeAppearanceBuilder(int unset) {
    }

    /**
     * Gives all four corners one absolute size of cornerSize pixels.
     */
    public final ShapeAppearanceBuilder withCornerSize(float cornerSize) {
        CornerSize size = new AbsoluteCornerSize(cornerSize);
        this.topLeftCornerSize = size;
        this.topRightCornerSize = size;
        this.bottomRightCornerSize = size;
        this.bottomLeftCornerSize = size;
        return this;
    }

    /**
     * A new model holding this builder's treatments, sizes and edges (the objects themselves, not
     * copies).
     */
    public final ShapeAppearanceModel build() {
        ShapeAppearanceModel model = new ShapeAppearanceModel(0);
        model.topLeftCornerTreatment = this.topLeftCornerTreatment;
        model.topRightCornerTreatment = this.topRightCornerTreatment;
        model.bottomRightCornerTreatment = this.bottomRightCornerTreatment;
        model.bottomLeftCornerTreatment = this.bottomLeftCornerTreatment;
        model.topLeftCornerSize = this.topLeftCornerSize;
        model.topRightCornerSize = this.topRightCornerSize;
        model.bottomRightCornerSize = this.bottomRightCornerSize;
        model.bottomLeftCornerSize = this.bottomLeftCornerSize;
        model.topLeftEdge = this.topLeftEdge;
        model.topRightEdge = this.topRightEdge;
        model.bottomRightEdge = this.bottomRightEdge;
        model.bottomLeftEdge = this.bottomLeftEdge;
        return model;
    }
}
