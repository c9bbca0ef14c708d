/*
 * Protobuf-lite message with an int version in field 1 and XAesGcmParams in field 3, where bit 1
 * of bitField0_ records whether params was set. The runtime calls dynamicMethod to get the default
 * instance, builders, message info and parser. The static block registers the default instance
 * before any of these are used.
 */
package unnamed;

import com.google.crypto.tink.proto.XAesGcmParams;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

public final class VersionedParams extends GeneratedMessageLite {
	public static final int PARAMS_FIELD_NUMBER = 3;
	private static volatile Parser PARSER = null;
	public static final int VERSION_FIELD_NUMBER = 1;
	private static final VersionedParams DEFAULT_INSTANCE;
	private int bitField0_;
	private XAesGcmParams params_;
	private int version_;

	static {
		VersionedParams versionedParams = new VersionedParams();
		DEFAULT_INSTANCE = versionedParams;
		GeneratedMessageLite.registerDefaultInstance(VersionedParams.class, versionedParams);
	}

	public static CloneableWrapper2 newBuilder() {
		return (CloneableWrapper2) DEFAULT_INSTANCE.createBuilder();
	}

	public static VersionedParams parseFrom(ByteString byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
	}

	public final int getVersion() {
		return this.version_;
	}

	public final void setParams(XAesGcmParams params) {
		this.params_ = params;
		this.bitField0_ |= 1;
	}

	@Override
	public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
		// Ordinals follow MethodToInvoke: 0 gives the memoized is-initialized flag, 2 message
		// info, 3 a new instance, 4 a builder, 5 the default instance and 6 the parser; ordinal 1
		// does not return.
		int i = method.ordinal();
		if (i != 0) {
			if (i != 2) {
				if (i != 3) {
					if (i != 4) {
						if (i != 5) {
							if (i != 6) {
								throw null;
							} else {
								// Double-checked locking on the volatile PARSER field means
								// concurrent first calls share a single parser.
								Parser parser = PARSER;
								if (parser == null) {
									synchronized (VersionedParams.class) {
										parser = PARSER;
										if (parser == null) {
											Parser protoAdapter = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
											parser = protoAdapter;
											PARSER = protoAdapter;
										}
									}
								}
								return parser;
							}
						} else {
							return DEFAULT_INSTANCE;
						}
					} else {
						return new CloneableWrapper2(DEFAULT_INSTANCE);
					}
				} else {
					return new VersionedParams();
				}
			} else {
				Object[] objArr = {"bitField0_", "version_", "params_"};
				VersionedParams versionedParams = DEFAULT_INSTANCE;
				return newMessageInfo(versionedParams, "", objArr);
			}
		} else {
			// Returns 1, so every instance always reports itself as initialized.
			return (byte) 1;
		}
	}

	public final XAesGcmParams getParams() {
		XAesGcmParams paramsMessage = this.params_;
		if (paramsMessage == null) {
			// An unset params reads as the default instance, never null; only bitField0_ tells
			// unset apart from an empty value.
			return XAesGcmParams.getDefaultInstance();
		}
		return paramsMessage;
	}
}
