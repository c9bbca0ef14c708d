/*
 * Value holder for one scale code, where equality and hashing depend on scale alone. toString
 * prints null for every other listed option and a formatted policy of 0 for the three cache
 * policies.
 */
package unnamed;

public final class DefinedRequestOptions {
    public final int scale;

    public DefinedRequestOptions(int scale) {
        this.scale = scale;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DefinedRequestOptions)) {
            return false;
        }
        if (this.scale != ((DefinedRequestOptions) other).scale) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Scale 0 hashes to 0; any other scale is first mapped through ErrorLogger2.classify and
        // then multiplied by a constant, so equal scales always give equal hashes as equals
        // requires.
        return (this.scale == 0 ? 0 : ErrorLogger2.classify(this.scale)) * -196513505;
    }

    @Override
    public final String toString() {
        return "DefinedRequestOptions(lifecycle=" + null + ", sizeResolver=" + null + ", scale=" + ConcatHelper.formatScale(this.scale) + ", dispatcher=" + null + ", transition=" + null + ", precision=" + null + ", bitmapConfig=" + null + ", allowHardware=" + null + ", allowRgb565=" + null + ", memoryCachePolicy=" + ParcelUtils2.formatPolicy(0) + ", diskCachePolicy=" + ParcelUtils2.formatPolicy(0) + ", networkCachePolicy=" + ParcelUtils2.formatPolicy(0) + ")";
    }
}
