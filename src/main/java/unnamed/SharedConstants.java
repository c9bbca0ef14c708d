package unnamed;

public final class SharedConstants {
    public static final SharedConstants INSTANCE = new SharedConstants();

    public static final CategoryType DEFAULT_CATEGORY_TYPE = CategoryType.DEFAULT;
    public static final VendorType DEFAULT_VENDOR_TYPE = VendorType.DEFAULT;
    public static final DataCategory DEFAULT_DATA_CATEGORY = DataCategory.DEFAULT;
    public static final PurposeType DEFAULT_PURPOSE_TYPE = PurposeType.DEFAULT;
    public static final FeatureType DEFAULT_FEATURE_TYPE = FeatureType.DEFAULT;
}
