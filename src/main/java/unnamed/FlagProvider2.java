/*
 * Serves several callback roles from one class. In getFlagValue, the behavior is chosen by
 * typeIndex, and there are nine shared instances for indexes 0 to 8. create resolves a resource
 * name in two ways and reports which lookup hit. transform copies a completed task's FlagConfig
 * into a SettingsMessage3, converting each flag into a typed value by its type code. getFlagValue
 * reads one configuration flag per index, each with a fixed default. The instances hold no mutable
 * state, so any number of callers can share them.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class FlagProvider2 implements FlagProvider, SdkFactory, Transformer, ValueSource {
    /**
     * One shared instance per typeIndex. getFlagValue handles 0 to 7 explicitly, and every other
     * index, including 8, falls to its default branch.
     */
    public static final FlagProvider2 FLAG_TYPE_0 = new FlagProvider2(0);
    public static final FlagProvider2 FLAG_TYPE_1 = new FlagProvider2(1);
    public static final FlagProvider2 FLAG_TYPE_2 = new FlagProvider2(2);
    public static final FlagProvider2 FLAG_TYPE_3 = new FlagProvider2(3);
    public static final FlagProvider2 FLAG_TYPE_4 = new FlagProvider2(4);
    public static final FlagProvider2 FLAG_TYPE_5 = new FlagProvider2(5);
    public static final FlagProvider2 FLAG_TYPE_6 = new FlagProvider2(6);
    public static final FlagProvider2 FLAG_TYPE_7 = new FlagProvider2(7);
    public static final FlagProvider2 FLAG_TYPE_8 = new FlagProvider2(8);
    /**
     * Only getFlagValue reads this; create and transform behave the same on every instance.
     */
    public final int typeIndex;

    public FlagProvider2(int type) {
        this.typeIndex = type;
    }

    @Override
    public final CompareResult create(Context context, String resourceId, ResourceIdResolver resolver) {
        CompareResult result = new CompareResult(0);

        // The simple lookup runs first, and a nonzero id returns at once with comparison -1
        // without trying the full lookup. Only a zero there leads to the full lookup, whose hit
        // sets comparison 1. If both lookups give 0, the result keeps the comparison set by its
        // constructor.
        if ((result.simpleId = resolver.resolveResourceIdSimple(context, resourceId)) != 0) {
            result.comparison = -1;
            return result;
        } else {
            if ((result.fullId = resolver.resolveResourceId(context, resourceId, true)) != 0) {
                result.comparison = 1;
            }

            return result;
        }
    }

    @Override
    public final Object transform(com.google.android.gms.tasks.Task task) {
        // getResult throws if the task did not complete successfully, so this transform only works
        // on a finished, successful task.
        FlagConfig config = (FlagConfig) task.getResult();
        MessageBuilderBase builder = SettingsMessage3.newBuilder();

        // Every write to builder.message is preceded by ensureMutable; keep that pairing when
        // adding fields.
        builder.ensureMutable();
        ((SettingsMessage3) builder.message).setName(config.name);
        builder.ensureMutable();
        ((SettingsMessage3) builder.message).setLabel(config.label);
        builder.ensureMutable();
        ((SettingsMessage3) builder.message).setEnabled(config.enabled);
        builder.ensureMutable();
        ((SettingsMessage3) builder.message).setTimestamp(config.timestamp);
        // The payload is optional: null leaves the field unset, and otherwise the whole array,
        // from offset 0 to its full length, is copied into a ByteRef.
        if (config.payload != null) {
            ByteRef blob = ByteBlob.copyFrom(0, config.payload.length, config.payload);
            builder.ensureMutable();
            ((SettingsMessage3) builder.message).setPayload(blob);
        }

        // Items keep group-then-entry order, and tags keep group-then-array order, each in its own
        // list.
        for (FlagGroup group : config.groups) {
            for (FlagEntry flag : group.entries) {
                int flagType = flag.flagType;
                String flagName = flag.name;
                TypedValue2 typed;
                TypedValueBuilder valueBuilder;
                // Type codes are 1 long, 2 boolean, 3 double, 4 string and 5 bytes. Any other code
                // reports an error and makes the whole transform return null, discarding
                // everything built so far.
                if (flagType != 1) {
                    if (flagType != 2) {
                        if (flagType != 3) {
                            if (flagType != 4) {
                                if (flagType != 5) {
                                    int digits = String.valueOf(flagType).length();
                                    // "Unrecognized flag type: " is 24 characters, so the capacity
                                    // fits exactly. For example, type 42 adds 2 digits for 26
                                    // characters.
                                    StringBuilder message = new StringBuilder(digits + 24);
                                    message.append("Unrecognized flag type: ");
                                    message.append(flagType);
                                    Failures.illegalArgument(message.toString());
                                    return null;
                                }

                                valueBuilder = TypedValue2.newBuilder();
                                valueBuilder.setName(flagName);
                                if (flagType != 5) {
                                    Failures.illegalArgument("Not a bytes type");
                                    return null;
                                }

                                // A bytes flag must carry a non-null array; it is checked and then
                                // copied in full.
                                byte[] payload = flag.bytesValue;
                                MediaUtil.checkNotNull(payload);
                                ByteRef byteBlob = ByteBlob.copyFrom(0, payload.length, payload);
                                valueBuilder.ensureMutable();
                                ((TypedValue2) valueBuilder.message).setBytesValue(byteBlob);
                                typed = (TypedValue2) valueBuilder.build();
                            } else {
                                valueBuilder = TypedValue2.newBuilder();
                                valueBuilder.setName(flagName);
                                if (flagType != 4) {
                                    Failures.illegalArgument("Not a String type");
                                    return null;
                                }

                                // A string flag must carry a non-null value, which is checked
                                // before it is stored.
                                String typed_str2 = flag.stringValue;
                                MediaUtil.checkNotNull(typed_str2);
                                valueBuilder.ensureMutable();
                                ((TypedValue2) valueBuilder.message).setStringValue(typed_str2);
                                typed = (TypedValue2) valueBuilder.build();
                            }
                        } else {
                            valueBuilder = TypedValue2.newBuilder();
                            valueBuilder.setName(flagName);
                            if (flagType != 3) {
                                Failures.illegalArgument("Not a double type");
                                return null;
                            }

                            double doubleValue = flag.doubleValue;
                            valueBuilder.ensureMutable();
                            ((TypedValue2) valueBuilder.message).setDoubleValue(doubleValue);
                            typed = (TypedValue2) valueBuilder.build();
                        }
                    } else {
                        valueBuilder = TypedValue2.newBuilder();
                        valueBuilder.setName(flagName);
                        if (flagType != 2) {
                            Failures.illegalArgument("Not a boolean type");
                            return null;
                        }

                        boolean boolValue = flag.boolValue;
                        valueBuilder.ensureMutable();
                        ((TypedValue2) valueBuilder.message).setBoolValue(boolValue);
                        typed = (TypedValue2) valueBuilder.build();
                    }
                } else {
                    long longValue;
                    valueBuilder = TypedValue2.newBuilder();
                    valueBuilder.setName(flagName);
                    if (flagType != 1) {
                        Failures.illegalArgument("Not a long type");
                        return null;
                    }

                    // Type 1 stores its long through setIntValue.
                    longValue = flag.longValue;
                    valueBuilder.ensureMutable();
                    ((TypedValue2) valueBuilder.message).setIntValue(longValue);
                    typed = (TypedValue2) valueBuilder.build();
                }

                builder.ensureMutable();
                ((SettingsMessage3) builder.message).addItem(typed);
            }

            // Tags are optional per group; a null array adds none.
            if (group.tags != null) {
                for (int tagIndex = 0; tagIndex < group.tags.length; ++tagIndex) {
                    String tag = group.tags[tagIndex];
                    builder.ensureMutable();
                    ((SettingsMessage3) builder.message).addTag(tag);
                }
            }
        }

        return (SettingsMessage3) builder.build();
    }

    @Override
    public final Object getFlagValue() {
        // Each index reads one flag from its own registry with a built-in default, boxed for the
        // Object return. For example, index 0 reads the startup upload delay with default 5000L.
        switch (typeIndex) {
            case 0: {
                List flagNames = EmptyFlagList.EMPTY;
                FlagSupplier.INSTANCE.get();
                return (Long) ConfigHolder5.DEFAULT.longFlag(55, "measurement.sgtm.upload.min_delay_after_startup", 5000L).get();
            }
            case 1: {
                List flagNames = EmptyFlagList.EMPTY;
                FlagSupplier.INSTANCE.get();
                return (Long) ConfigHolder5.DEFAULT.longFlag(53, "measurement.sgtm.upload.min_delay_after_background", 600000L).get();
            }
            case 2: {
                List flagNames = EmptyFlagList.EMPTY;
                BooleanFlagHolder instanceHolder = (BooleanFlagHolder) FlagRegistry.INSTANCE.provider.value;
                return (Boolean) BooleanFlagHolder.DEFAULT.booleanFlag("45829796", false, 3).get();
            }
            case 3: {
                List flagNames = EmptyFlagList.EMPTY;
                FlagSupplier.INSTANCE.get();
                return (Long) ConfigHolder5.DEFAULT.longFlag(69, "measurement.upload.initial_upload_delay_time", 15000L).get();
            }
            case 4: {
                List flagNames = EmptyFlagList.EMPTY;
                DoubleFlagStore.INSTANCE.get();
                // Index 4 creates its double flag lazily in slot 2 of a shared
                // AtomicReferenceArray. compareAndSet installs a new flag only if the slot is
                // still empty. If another thread won, the loop takes that thread's flag instead,
                // so every caller ends up with one shared instance.
                ConfigValue2 holder = DoubleFlagRegistry.DEFAULT;
                AtomicReferenceArray values = (AtomicReferenceArray) holder.values;
                DoubleFlag flag = (DoubleFlag) values.get(2);
                if (flag == null) {
                    FlagSource flagSource = (FlagSource) ((MultiTypeHandler) holder.source).payload;
                    flag = new DoubleFlagImpl("measurement.test.double_flag", flagSource);

                    while (true) {
                        if (values.compareAndSet(2, null, flag)) {
                            return (Double) flag.get();
                        }

                        if (values.get(2) != null) {
                            flag = (DoubleFlag) values.get(2);
                            flag.getClass();
                            break;
                        }
                    }
                }

                return (Double) flag.get();
            }
            case 5: {
                List flagNames = EmptyFlagList.EMPTY;
                FlagSupplier.INSTANCE.get();
                // The long is narrowed to int by a cast, so values outside int range wrap; the
                // default 7L gives 7.
                return (int) ((Long) ConfigHolder5.DEFAULT.longFlag(25, "measurement.rb.attribution.client.min_ad_services_version", 7L).get()).longValue();
            }
            case 6: {
                List flagNames = EmptyFlagList.EMPTY;
                FlagSupplier.INSTANCE.get();
                // Returns the configured scheme string, or "https" by default.
                return (String) ConfigHolder5.DEFAULT.stringFlag(65, "measurement.rb.attribution.uri_scheme", "https").get();
            }
            case 7: {
                List flagNames = EmptyFlagList.EMPTY;
                FlagHolder silentInstance = (FlagHolder) LazyHolder2.INSTANCE.provider.value;
                // Index 7 returns the holder's isEnabled result, boxed.
                return (Boolean) silentInstance.isEnabled();
            }
            default: {
                List flagNames = EmptyFlagList.EMPTY;
                MeasurementFlags overrideFlag = (MeasurementFlags) ProviderHolder.INSTANCE.provider.value;
                // The default branch serves index 8 and any unknown index, narrowing the stored
                // long to int.
                return (int) ((Long) MeasurementFlags.storageConsentSupportVersion.get()).longValue();
            }
        }
    }
}
