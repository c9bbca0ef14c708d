/*
 * A supplier whose invoke result is chosen by the integer type code. Codes 0, 1 and 5 each build a
 * new object around an AdapterListBuilder: 0 and 1 first add one entry, and 5 adds none. Code 2
 * reports whether either of two system file paths exists, and code 3 returns a fixed tag instance.
 * Code 4 builds a serial descriptor named "kotlin.Unit", and any other code returns the main
 * handler.
 */
package unnamed;

import kotlin.text.StringsKt;
import java.io.File;
import java.util.List;

import tv.melsadex.sdk.core.components.player.adplayer.studio.StudioSlotBounds;
import tv.melsadex.sdk.core.model.Ad;
import tv.melsadex.sdk.core.model.AssetType;
import tv.melsadex.sdk.loader.AdLoader;
import tv.melsadex.sdk.utils.reporter.core.data.DataManager;
import tv.melsadex.sdk.utils.userConsent.TCFVersionAdapter;

public final class ProviderFactory5 implements ResultSupplier {
    public final int type;

    public ProviderFactory5(final int type) {
        this.type = type;
    }

    /**
     * The argument is not read. This constructor always selects code 4.
     */
    public ProviderFactory5(final LazyVariable lazyVariable) {
        this.type = 4;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            // Any code outside 0 to 5, such as 6 or -1, reaches this branch.
            default: {
                return MainHandlerHolder.MAIN_HANDLER;
            }
            case 0: {
                final Ad.Companion companion = Ad.d;
                final AdapterListBuilder builder = new AdapterListBuilder(0);
                builder.add(AssetType.Companion);
                return new com.squareup.moshi.g(builder);
            }
            case 1: {
                final AdLoader.Companion companion2 = AdLoader.c;
                final AdapterListBuilder builder2 = new AdapterListBuilder(0);
                builder2.add(TCFVersionAdapter.INSTANCE);
                return new com.squareup.moshi.g(builder2);
            }
            case 2: {
                final String dataManagerValue = DataManager.q;
                // true when either path exists, and the result is returned boxed as a Boolean.
                return new File("/system/app/Superuser.apk").exists() || new File("/system/xbin/su").exists();
            }
            case 3: {
                return EmptyTagType.INSTANCE;
            }
            case 4: {
                final ObjectKind objectKind = ObjectKind.INSTANCE;
                final Descriptor[] array = new Descriptor[0];
                SerialDescriptorImpl serialDescriptorImpl;
                // If Failures.illegalArgument returns instead of throwing, invoke returns null.
                if (StringsKt.isBlank("kotlin.Unit") ^ true) {
                    if (objectKind != ClassKind.INSTANCE) {
                        final Registry2 registry2 = new Registry2("kotlin.Unit");
                        // The registry's name count is passed to the descriptor as its element
                        // count.
                        final int size = registry2.names.size();
                        final List<Descriptor> asListCopy = ArrayUtilsKt.asListCopy(array);
                        final ObjectKind kind = objectKind;
                        serialDescriptorImpl = new SerialDescriptorImpl("kotlin.Unit", kind, size, asListCopy, registry2);
                    }
                    else {
                        Failures.illegalArgument("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                        serialDescriptorImpl = null;
                    }
                }
                else {
                    Failures.illegalArgument("Blank serial names are prohibited");
                    serialDescriptorImpl = null;
                }
                return serialDescriptorImpl;
            }
            case 5: {
                final StudioSlotBounds.Companion companion3 = StudioSlotBounds.i;
                return new com.squareup.moshi.g(new AdapterListBuilder(0));
            }
        }
    }
}
