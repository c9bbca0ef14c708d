/*
 * Merges an array of SpecProvider parts into one provider. The constructor asks each part once for
 * its forward spec, forward flags, backward spec and backward flags, and gathers each kind into
 * its own array in part order. Each array is wrapped in a lazy holder built on a combining
 * function, and the four getters return those holders without recomputing anything.
 */
package unnamed;

public final class InnermostOfCombiner implements SpecProvider {
    public final SpecProvider[] parts;
    public final LazySpec forwardSpec;
    public final LazyFlags forwardFlags;
    public final LazySpec backwardSpec;
    public final LazyFlags backwardFlags;

    public InnermostOfCombiner(SpecProvider[] parts) {
        this.parts = parts;

        // Collected eagerly here, so each part's getter runs once, at construction.
        LazySpec[] forwardSpecs = new LazySpec[this.parts.length];
        for (int i = 0; i < this.parts.length; ++i) {
            forwardSpecs[i] = this.parts[i].getForwardSpec();
        }
        // Wraps the specs lazily, so combining them waits until the holder is first used.
        this.forwardSpec = new LazySpec(new CombineSpecsFunction(1, forwardSpecs));

        LazyFlags[] forwardFlagsArr = new LazyFlags[this.parts.length];
        for (int i = 0; i < this.parts.length; ++i) {
            forwardFlagsArr[i] = this.parts[i].getForwardFlags();
        }
        this.forwardFlags = new LazyFlags(new CombineArrayFunction(3, forwardFlagsArr));

        LazySpec[] backwardSpecs = new LazySpec[this.parts.length];
        for (int i = 0; i < this.parts.length; ++i) {
            backwardSpecs[i] = this.parts[i].getBackwardSpec();
        }
        this.backwardSpec = new LazySpec(new CombineArrayFunction(5, backwardSpecs));

        LazyFlags[] backwardFlagsArr = new LazyFlags[this.parts.length];
        for (int i = 0; i < this.parts.length; ++i) {
            backwardFlagsArr[i] = this.parts[i].getBackwardFlags();
        }
        // Backward flags use MergeArrayFunction, unlike forward flags, which use
        // CombineArrayFunction.
        this.backwardFlags = new LazyFlags(new MergeArrayFunction(1, backwardFlagsArr));
    }

    @Override
    public LazySpec getForwardSpec() {
        return this.forwardSpec;
    }

    @Override
    public LazyFlags getForwardFlags() {
        return this.forwardFlags;
    }

    @Override
    public LazyFlags getBackwardFlags() {
        return this.backwardFlags;
    }

    @Override
    public LazySpec getBackwardSpec() {
        return this.backwardSpec;
    }

    public String toString() {
        // Renders the parts between "innermostOf(" and ")".
        return ArrayUtilsKt.joinToString(this.parts, null, "innermostOf(", ")", null, 57);
    }
}
