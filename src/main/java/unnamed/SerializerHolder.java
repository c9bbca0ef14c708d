/*
 * Returns the shared SerializerImpl.INSTANCE as its serializer.
 */
package unnamed;

public final class SerializerHolder {
	public final ConstantType serializer() {
		ConstantType type = SerializerImpl.INSTANCE;
		return type;
	}
}
