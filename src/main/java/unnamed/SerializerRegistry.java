/*
 * Creates one ServiceHub per message type singleton at class load and publishes four of them as
 * static fields, so each is built once and shared. Hubs are created in the listed order, primary
 * through quaternary, with the extra type's hub built between the third and the fourth.
 */
package unnamed;

public abstract class SerializerRegistry {
    public static final ServiceHub primarySerializer;
    public static final ServiceHub secondarySerializer;
    public static final ServiceHub tertiarySerializer;
    public static final ServiceHub quaternarySerializer;

    static {
        PrimaryMessageType primaryMessageType = PrimaryMessageType.INSTANCE;
        int version = SerializerDefaults.VERSION;
        primarySerializer = new ServiceHub(primaryMessageType);
        SecondaryMessageType secondaryMessageType = SecondaryMessageType.INSTANCE;
        secondarySerializer = new ServiceHub(secondaryMessageType);
        TertiaryMessageType tertiaryMessageType = TertiaryMessageType.INSTANCE;
        tertiarySerializer = new ServiceHub(tertiaryMessageType);
        ExtraMessageType extraMessageType = ExtraMessageType.INSTANCE;
        // This hub is created but not kept.
        new ServiceHub(extraMessageType);
        QuaternaryMessageType quaternaryMessageType = QuaternaryMessageType.INSTANCE;
        quaternarySerializer = new ServiceHub(quaternaryMessageType);
    }
}
