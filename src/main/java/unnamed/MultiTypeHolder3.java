/*
 * One class serves as many small interfaces, with the int kind choosing the behaviour of get4,
 * toString and readFlagValue. The eight shared instances, kinds 22 to 29, each read one
 * configuration flag through readFlagValue. The other methods ignore kind and return constants or
 * fresh objects: a thread-local Random, Unit, a loader, a stack trace with repeated runs cut down,
 * a byte string and an initial flow step.
 */
package unnamed;

import android.app.Application;

import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class MultiTypeHolder3 implements RandomProvider, Transformer4, ChannelCredentials, FunctionScope, TraceCollapser, ProviderFactory, ClosableResource, IndexedValueSource, FlagProvider {

    public static MultiTypeHolder3 current;

    /**
     * These kinds line up with the readFlagValue cases 22 to 28. kind29 has no case of its own and
     * takes the default branch.
     */
    public static final MultiTypeHolder3 kind22 = new MultiTypeHolder3(22);
    public static final MultiTypeHolder3 kind23 = new MultiTypeHolder3(23);
    public static final MultiTypeHolder3 kind24 = new MultiTypeHolder3(24);
    public static final MultiTypeHolder3 kind25 = new MultiTypeHolder3(25);
    public static final MultiTypeHolder3 kind26 = new MultiTypeHolder3(26);
    public static final MultiTypeHolder3 kind27 = new MultiTypeHolder3(27);
    public static final MultiTypeHolder3 kind28 = new MultiTypeHolder3(28);
    public static final MultiTypeHolder3 kind29 = new MultiTypeHolder3(29);

    public final int kind;

    public MultiTypeHolder3(int kind) {
        this.kind = kind;
    }

    @Override public Object unitValue() {
        return Unit.INSTANCE;
    }

    /**
     * Kind 19 maps only n == 0 to TAG_UNKNOWN and every other n to UNRECOGNIZED. Other kinds look
     * n up through lr2.a and fall back to USER_POPULATION_UNSPECIFIED when that returns null.
     */
    @Override public Object get4(int n) {
        switch (kind) {
            case 19:
                ads_mobile_sdk.a31 enum_ = null;
                if (n == 0) {
                    enum_ = ads_mobile_sdk.a31.TAG_UNKNOWN;
                }

                return enum_ == null ? ads_mobile_sdk.a31.UNRECOGNIZED : enum_;

            default:
                ads_mobile_sdk.lr2 enum2 = ads_mobile_sdk.lr2.a(n);
                return enum2 == null ? ads_mobile_sdk.lr2.USER_POPULATION_UNSPECIFIED : enum2;
        }
    }

    @Override public void close() {

    }

    /**
     * The per-thread generator avoids contention between threads. The returned Random belongs to
     * the calling thread.
     */
    @Override public Random current() {
        return ThreadLocalRandom.current();
    }

    /**
     * Both arguments are cast to Unit, so a non-Unit argument throws ClassCastException. Merging
     * Units always yields Unit.INSTANCE.
     */
    @Override public Object merge(Object st1, Object st2) {
        Unit u2 = (Unit) st2;
        Unit u1 = (Unit) st1;
        return Unit.INSTANCE;
    }

    /**
     * The backing store is wrapped in a ContextAwareWriter and handed, together with the store's
     * own options, to a new NegotiationHandler.
     */
    @Override public Loader createLoader(BackingStore backingStore) {
        ContextAwareWriter userCallback = new ContextAwareWriter(backingStore);
        return new NegotiationHandler(userCallback, backingStore.options());
    }

    // Repeated runs of frames are copied only while they have recurred fewer than RECURSION_EVIDENCE times in a row.
    @Override public StackTraceElement[] collapseRepeats(StackTraceElement[] elements) {
        // element2index maps each frame to the loop position where it was last seen. When frame i
        // matches an earlier one at it, the window of i - it frames starting at i is compared with
        // the one starting at it. Example: for A,B,A,B,A,B,C, i=2 finds A at 0 and matches A,B, so
        // it copies the pair and jumps to i=4, which matches again. C is copied singly, and since
        // nothing was dropped the input array is returned.
        int RECURSION_EVIDENCE = 10;
        HashMap element2index = new HashMap();
        StackTraceElement[] result = new StackTraceElement[elements.length];
        int nresult = 0;
        for (int i = 0, recursion = 1; i < elements.length; i++) {
            StackTraceElement element = elements[i];
            Integer it = (Integer) element2index.get(element);
            int index = i;
            // Comparing only when i + window <= length keeps elements[i + t] inside the array.
            if (it != null && i + (i - it) <= elements.length) {
                for (int window = i - it, t = 0;; t++) {
                    if (t == window) {
                        int copyLength = i - it;
                        // recursion starts at 1, so the first block and its next nine consecutive
                        // repeats are kept. A block repeated 15 times in a row keeps 10 copies.
                        if (recursion < RECURSION_EVIDENCE) {
                            System.arraycopy(elements, i, result, nresult, copyLength);
                            nresult += copyLength;
                        }
                        i += copyLength - 1;
                        recursion++;
                        break;
                    }

                    // Any mismatch abandons the window, and the frame is then copied on its own
                    // below.
                    if (!elements[it + t].equals(elements[i + t])) {
                        it = null;
                        break;
                    }
                }
            } else {
                it = null;
            }

            // A single copied frame ends any run of repeats, so the repeat count starts over.
            if (it == null) {
                result[nresult] = elements[i];
                nresult++;
                recursion = 1;
            }

            // Stores the position from the start of this iteration, which is the start of a
            // matched block, not the position after the skip.
            element2index.put(element, index);
        }

        StackTraceElement[] trimmed = new StackTraceElement[nresult];
        System.arraycopy(result, 0, trimmed, 0, nresult);
        // When nothing was dropped, the original array itself is returned rather than the copy.
        return nresult < elements.length ? trimmed : elements;
    }

    @Override public Object apply2(io.netty.util.internal.ObjectPool.Handle st) {
        return new ArrayByteString(st);
    }

    /**
     * Kind 14 prints the hash in base 16 followed by the qualified name of Application, for
     * example hashCode 255 gives "CreationExtras.Key@ff<android.app.Application>".
     */
    @Override public String toString() {
        switch (kind) {
            case 10: return "SharingStarted.Eagerly";
            case 14: {
                int hashCode = hashCode();
                SharedUtils.checkRadix(16);
                return LogUtils.concat5("CreationExtras.Key@", Integer.toString(hashCode, 16), "<", Reflection.factory.classFor(Application.class).qualifiedName(), ">");
            }
            default: return super.toString();
        }
    }

    @Override public HashEntry getStrategy() {
        return StrategyDefaults.DEFAULT;
    }

    /**
     * Each flag case first calls get() on a supplier and discards the result, then reads its flag
     * with the given default. Kind 29 and any unlisted kind fall to the default branch, a long
     * flag with default 500.
     */
    @Override public Object readFlagValue() {
        switch (kind) {
            case 22:
                RegistryFlagSupplier.SUPPLIER.get();
                boolean enabled = (Boolean) FlagRegistry.DEFAULT.booleanFlag("45770412", true, 11).get();
                return new Boolean(enabled);

            case 23:
                AttributionFlagSupplier.SUPPLIER.get();
                return (Boolean) AttributionFlags.DEFAULT.booleanFlag("measurement.rb.attribution.uuid_generation", true, 6).get();

            case 24:
                return (Boolean) FeatureFlags.FLAG.get();

            case 25:
                FlagSupplier.SUPPLIER.get();
                // The long flag is narrowed to int, so out-of-range values wrap: 2^32 + 5 becomes
                // 5.
                return (int) ((Long) ConfigHolder5.DEFAULT.longFlag(12, "45776281", 10L).get()).longValue();

            case 26:
                FlagSupplier.SUPPLIER.get();
                return (String) ConfigHolder5.DEFAULT.stringFlag(16, "measurement.sgtm.google_signal.url", "https://app-measurement.com/s/d").get();

            case 27:
                FlagSupplier.SUPPLIER.get();
                return (String) ConfigHolder5.DEFAULT.stringFlag(44, "45811201", "com.example.shop,com.example.outlet,com.example.bank,com.measurement.testapp,com.example.furniture,com.example.travel,com.example.drugstore").get();

            case 28:
                FlagSupplier.SUPPLIER.get();
                return (String) ConfigHolder5.DEFAULT.stringFlag(8, "measurement.config.url_scheme", "https").get();

            default:
                FlagSupplier.SUPPLIER.get();
                return (Long) ConfigHolder5.DEFAULT.longFlag(27, "measurement.upload.minimum_delay", 500L).get();
        }
    }

    /**
     * The argument is ignored. Every call returns a new step 1 at START.
     */
    @Override public Flow createInitialState(StateSource rt) {
        return new FlowStep(1, LifecycleState.START);
    }
}
