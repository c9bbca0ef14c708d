/*
 * Builds, once at class load, a shared encoder whose registry maps this class and
 * DataEncoderConfigImpl to encoders.
 */
package unnamed;

import com.bumptech.glide.provider.EncoderRegistry;

public abstract class DataEncoderConfig {
    public static final MessageValue encoder;

    static {
        EncoderRegistry registry = new EncoderRegistry();
        Class<DataEncoderConfig> cls = DataEncoderConfig.class;
        DefaultEncoder defaultEncoder = DefaultEncoder.INSTANCE;
        // Both classes are registered with the same DefaultEncoder singleton.
        registry.register(cls, defaultEncoder);
        registry.register(DataEncoderConfigImpl.class, defaultEncoder);
        encoder = new MessageValue(18, registry);
    }
}
