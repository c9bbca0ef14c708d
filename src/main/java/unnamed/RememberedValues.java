/*
 * Remembers a RememberedPair of a key and an alignment across compositions. When both arguments
 * are the defaults it returns the shared defaultValue. Otherwise it caches a pair in the
 * composer's next slot and rebuilds it when either argument changed or the slot is empty.
 */
package unnamed;

public abstract class RememberedValues {
    public static final RememberedPair defaultValue = new RememberedPair(DefaultValues.NO_KEY, AlignmentDefaults.NEGATIVE_ONE_FRACTION);

    public static final RememberedPair remember(ComposeKey composeKey, Alignment1DFraction alignment1DFraction, ComposerImpl composerImpl, int i) {
        Object objNextSlot;
        if (composeKey.equals(DefaultValues.NO_KEY) && alignment1DFraction.equals(AlignmentDefaults.NEGATIVE_ONE_FRACTION)) {
            composerImpl.startGroup(345884104);
            composerImpl.endGroup(false);
            return defaultValue;
        }
        composerImpl.startGroup(345937951);
        // the bits of i may already say whether an argument changed; otherwise ask the composer
        boolean keyChanged = ((i & 14) ^ 6) > 4 && composerImpl.changedInstance(composeKey) || (i & 6) == 4;
        boolean alignmentChanged = ((i & 112) ^ 48) > 32 && composerImpl.changedInstance(alignment1DFraction) || (i & 48) == 32;
        objNextSlot = composerImpl.nextSlot();
        if (keyChanged || alignmentChanged || objNextSlot == AdCallback.emptySlot) {
            objNextSlot = new RememberedPair(composeKey, alignment1DFraction);
            composerImpl.updateValue(objNextSlot);
        }
        RememberedPair remembered = (RememberedPair) objNextSlot;
        composerImpl.endGroup(false);
        return remembered;
    }
}
