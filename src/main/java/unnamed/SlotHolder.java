/*
 * Mutable state object in which twelve handlers, each built with a reference to this holder, share
 * a large set of public int fields that all start at 0. No code in this class reads or writes the
 * ints, so every change comes from code that holds the instance, such as the handlers.
 */
package unnamed;

public final class SlotHolder {
    /**
     * The array is built during construction, before any constructor body runs, so each handler
     * receives this while the holder is still being built, and a handler that reads the holder in
     * its constructor sees every int at 0. The array reference is final, but its elements can be
     * replaced. Positions are fixed: SlotIndexHandler sits at 0 and 2 with arguments 0 and 1, and
     * SlotModeHandler sits at 9 and 10 with 1 and 0, so any code that indexes the array depends on
     * this order.
     */
    public final SlotHandler[] handlers = new SlotHandler[]{
            new SlotIndexHandler(this, 0),
            new CompositeAdapter(22, this),
            new SlotIndexHandler(this, 1),
            new DialogRef(23, this),
            new TaggedDelegate(20, this),
            new DelegatingHolder(29, this),
            new CollectionWrapper(1, this),
            new TaggedSlotHandler(22, this),
            new Builder(this),
            new SlotModeHandler(this, 1),
            new SlotModeHandler(this, 0),
            new SlotStateHandler(this),
    };

    /**
     * Upper block: letters A to J have three numbered fields each (30), letters K to Z have two
     * each (32), and the unnumbered fields A to Z below add 26, for 88 ints in all.
     */
    public int upperSlotA0, upperSlotA1, upperSlotA2;
    public int upperSlotB0, upperSlotB1, upperSlotB2;
    public int upperSlotC0, upperSlotC1, upperSlotC2;
    public int upperSlotD0, upperSlotD1, upperSlotD2;
    public int upperSlotE0, upperSlotE1, upperSlotE2;
    public int upperSlotF0, upperSlotF1, upperSlotF2;
    public int upperSlotG0, upperSlotG1, upperSlotG2;
    public int upperSlotH0, upperSlotH1, upperSlotH2;
    public int upperSlotI0, upperSlotI1, upperSlotI2;
    public int upperSlotJ0, upperSlotJ1, upperSlotJ2;
    public int upperSlotK0, upperSlotK1;
    public int upperSlotL0, upperSlotL1;
    public int upperSlotM0, upperSlotM1;
    public int upperSlotN0, upperSlotN1;
    public int upperSlotO0, upperSlotO1;
    public int upperSlotP0, upperSlotP1;
    public int upperSlotQ0, upperSlotQ1;
    public int upperSlotR0, upperSlotR1;
    public int upperSlotS0, upperSlotS1;
    public int upperSlotT0, upperSlotT1;
    public int upperSlotU0, upperSlotU1;
    public int upperSlotV0, upperSlotV1;
    public int upperSlotW0, upperSlotW1;
    public int upperSlotX0, upperSlotX1;
    public int upperSlotY0, upperSlotY1;
    public int upperSlotZ0, upperSlotZ1;
    public int upperSlotA, upperSlotB, upperSlotC, upperSlotD;
    public int upperSlotE, upperSlotF, upperSlotG, upperSlotH;
    public int upperSlotI, upperSlotJ, upperSlotK, upperSlotL;
    public int upperSlotM, upperSlotN, upperSlotO, upperSlotP;
    public int upperSlotQ, upperSlotR, upperSlotS, upperSlotT;
    public int upperSlotU, upperSlotV, upperSlotW, upperSlotX;
    public int upperSlotY, upperSlotZ;

    /**
     * Lower block: every letter from A to Z has three numbered fields (78) plus one unnumbered
     * field below (26), for 104 ints in all, so unlike the upper block, K to Z also have a third
     * numbered field here.
     */
    public int lowerSlotA0, lowerSlotA1, lowerSlotA2;
    public int lowerSlotB0, lowerSlotB1, lowerSlotB2;
    public int lowerSlotC0, lowerSlotC1, lowerSlotC2;
    public int lowerSlotD0, lowerSlotD1, lowerSlotD2;
    public int lowerSlotE0, lowerSlotE1, lowerSlotE2;
    public int lowerSlotF0, lowerSlotF1, lowerSlotF2;
    public int lowerSlotG0, lowerSlotG1, lowerSlotG2;
    public int lowerSlotH0, lowerSlotH1, lowerSlotH2;
    public int lowerSlotI0, lowerSlotI1, lowerSlotI2;
    public int lowerSlotJ0, lowerSlotJ1, lowerSlotJ2;
    public int lowerSlotK0, lowerSlotK1, lowerSlotK2;
    public int lowerSlotL0, lowerSlotL1, lowerSlotL2;
    public int lowerSlotM0, lowerSlotM1, lowerSlotM2;
    public int lowerSlotN0, lowerSlotN1, lowerSlotN2;
    public int lowerSlotO0, lowerSlotO1, lowerSlotO2;
    public int lowerSlotP0, lowerSlotP1, lowerSlotP2;
    public int lowerSlotQ0, lowerSlotQ1, lowerSlotQ2;
    public int lowerSlotR0, lowerSlotR1, lowerSlotR2;
    public int lowerSlotS0, lowerSlotS1, lowerSlotS2;
    public int lowerSlotT0, lowerSlotT1, lowerSlotT2;
    public int lowerSlotU0, lowerSlotU1, lowerSlotU2;
    public int lowerSlotV0, lowerSlotV1, lowerSlotV2;
    public int lowerSlotW0, lowerSlotW1, lowerSlotW2;
    public int lowerSlotX0, lowerSlotX1, lowerSlotX2;
    public int lowerSlotY0, lowerSlotY1, lowerSlotY2;
    public int lowerSlotZ0, lowerSlotZ1, lowerSlotZ2;
    public int lowerSlotA, lowerSlotB, lowerSlotC, lowerSlotD;
    public int lowerSlotE, lowerSlotF, lowerSlotG, lowerSlotH;
    public int lowerSlotI, lowerSlotJ, lowerSlotK, lowerSlotL;
    public int lowerSlotM, lowerSlotN, lowerSlotO, lowerSlotP;
    public int lowerSlotQ, lowerSlotR, lowerSlotS, lowerSlotT;
    public int lowerSlotU, lowerSlotV, lowerSlotW, lowerSlotX;
    public int lowerSlotY, lowerSlotZ;
}
