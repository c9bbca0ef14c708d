/*
 * Three-argument composable callback dispatched on switching_field. Case 0 opens a group on the
 * scope's composer, binds a filter derived from the current composite key hash, and writes the
 * hash of the composition key into the next slot only when inserting or when the stored value
 * differs. Any other value runs the wrapped block unless the change flags allow skipping and the
 * composer is skipping.
 */
package unnamed;


import kotlin.jvm.internal.Lambda;
public final class RecomposeLambda extends Lambda implements Function3 {
    public final int switching_field;
    public final Object obj;

    public RecomposeLambda(int i, Object obj) {
        super(3);
        this.switching_field = i;
        this.obj = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.switching_field;
        Unit unit = Unit.INSTANCE;
        Object obj4 = this.obj;
        switch (i) {
            case 0:
                Composer2 composer2 = ((ScopeHolder) obj).composer;
                int hashCode = Long.hashCode(((ComposerImpl) ((Composer2) obj2)).compositionKey);
                Filter2 filter = AppUtils4.getCurrentCompositeKeyHash((Composer2) obj2, (Filter2) obj4);
                ComposerImpl composerImpl = (ComposerImpl) composer2;
                composerImpl.startGroup(509942095);
                CacheDefaults cacheDefaults = CacheDefaults.defaultFactory;
                cacheDefaults.getClass();
                LoadBalancerHelper.bindTo(composerImpl, SharedConstants.MODIFIER_SETTER, filter);
                FeatureType featureType = SharedConstants.HASH_SETTER;
                // While inserting there is no stored slot to compare, so the hash is always
                // written; otherwise comparing with the next slot avoids rewriting an unchanged
                // hash.
                if (composerImpl.inserting || !StringUtils3.isEqualTo(composerImpl.nextSlot(), hashCode)) {
                    MiscUtil.applyToPipe(hashCode, composerImpl, hashCode, featureType);
                }
                // Closes the group opened by startGroup above; the two calls must stay paired.
                composerImpl.endGroup(false);
                return unit;
            default:
                // Masking with 17 keeps bits 0 and 4, and only the result 16 (bit 4 set, bit 0
                // clear) together with a skipping composer skips the block; e.g. flags 16 may
                // skip, while flags 17 or 0 always run it.
                if ((((Number) obj3).intValue() & 17) != 16 || !((ComposerImpl) ((Composer2) obj2)).isSkipping()) {
                    ComposeUtils.runBlock((Function2) obj4, (Composer2) obj2, 0);
                } else {
                    ((ComposerImpl) ((Composer2) obj2)).skipToGroupEnd();
                }
                return unit;
        }
    }
}
