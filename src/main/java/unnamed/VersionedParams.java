package unnamed;


public final class VersionedParams extends WidgetView {
	public static final int PARAMS_FIELD_NUMBER = 3;
	private static volatile MessageParser2 PARSER = null;
	public static final int VERSION_FIELD_NUMBER = 1;
	private static final VersionedParams DEFAULT_INSTANCE;
	private int bitField0_;
	private ParamsMessage params_;
	private int version_;

	static {
		VersionedParams versionedParams = new VersionedParams();
		DEFAULT_INSTANCE = versionedParams;
		WidgetView.registerDefaultInstance(VersionedParams.class, versionedParams);
	}

	public static CloneableWrapper2 newBuilder() {
		return (CloneableWrapper2) DEFAULT_INSTANCE.createBuilder();
	}

	public static VersionedParams parseFrom(ByteInput byteBuffer, ExtensionRegistryHolder extensionRegistryLite) throws ProtoParseException {
		return (VersionedParams) WidgetView.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
	}

	public final int getVersion() {
		return this.version_;
	}

	public final void setParams(ParamsMessage params) {
		this.params_ = params;
		this.bitField0_ |= 1;
	}

	@Override
	public final Object dynamicMethod(int identifier) {
		int i = ErrorLogger2.ordinalOf(identifier);
		if (i != 0) {
			if (i != 2) {
				if (i != 3) {
					if (i != 4) {
						if (i != 5) {
							if (i != 6) {
								throw null;
							} else {
								MessageParser2 parser = PARSER;
								if (parser == null) {
									synchronized (VersionedParams.class) {
										parser = PARSER;
										if (parser == null) {
											MessageParser2 protoAdapter = new ProtoParser();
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
				return new MessageInfo2(versionedParams, "", objArr);
			}
		} else {
			return (byte) 1;
		}
	}

	public final ParamsMessage getParams() {
		ParamsMessage paramsMessage = this.params_;
		if (paramsMessage == null) {
			return ParamsMessage.getDefaultInstance();
		}
		return paramsMessage;
	}
}
