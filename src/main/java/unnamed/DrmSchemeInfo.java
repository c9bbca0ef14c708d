/*
 * Holds a DRM scheme UUID, its data bytes and a persistence flag, plus a static flag that is set
 * when the manufacturer is Amazon and the model is AFTM or AFTB.
 */
package unnamed;

import java.util.UUID;

public final class DrmSchemeInfo {

    public static final boolean IS_AMAZON_FIRE_TV;

    public final UUID uuid;

    public final byte[] data;

    public final boolean persistent;

    public DrmSchemeInfo(UUID uuid, byte[] data, boolean persistent) {
        this.uuid = uuid;
        this.data = data;
        this.persistent = persistent;
    }

    static {
        String model = EmptyPayload.model;
        boolean amazonDevice = "Amazon".equals(EmptyPayload.manufacturer) && ("AFTM".equals(model) || "AFTB".equals(model));
        IS_AMAZON_FIRE_TV = amazonDevice;
    }
}
