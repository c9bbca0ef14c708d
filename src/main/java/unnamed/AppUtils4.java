package unnamed;

import androidx.compose.ui.focus.FocusOwner;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gi.elmundo.main.R;
import com.google.android.material.snackbar.SnackbarContentLayout;

import java.lang.reflect.Field;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Future;

import org.json.JSONObject;

public abstract class AppUtils4 {

    public static Field sCachedField;
    public static boolean cachedFieldResolved;
    public static Class sCachedClass;
    public static boolean cachedClassResolved;
    public static Field sCachedHandleField;
    public static boolean cachedHandleFieldResolved;
    public static Field sCachedOtherField;
    public static boolean cachedOtherFieldResolved;
    public static final int[] tmpIntPair = new int[2];
    public static final ObjectPool objectPool = new ObjectPool(24, new PoolFactory(0), new PoolReset(8));
    public static final Latch sharedState = new Latch(1);

    public static String textOverflowName(int textOverflow) {
        // Codes 1 to 5 have names; any other value gives "Invalid".
        return textOverflow == 1 ? "Clip" : textOverflow == 2 ? "Ellipsis" : textOverflow == 5 ? "MiddleEllipsis" : textOverflow == 3 ? "Visible" : textOverflow == 4 ? "StartEllipsis" : "Invalid";
    }

    public static void notifyTrueEvent(Playable playable) {
        playable.getEvents().readySubject.onNext(Boolean.TRUE);
    }

    // Maps a zero-based index to its 1-based value; falls back to 1.
    public static int findValueForIndex(int index) {
        int[] intArray = new int[]{1, 2, 3, 4, 5, 6};

        for (int position = 0; position < intArray.length; ++position) {
            int it = intArray[position];
            if (it == 0) {
                throw null;
            }

            if (it - 1 == index) {
                return it;
            }
        }

        return 1;
    }

    public static int hashCodeSum(ElementSet elements) {
        int sum = 0;

        Object element;
        int hash;
        // Null elements count as 0 and the sum wraps on overflow, which is the java.util.Set
        // hashCode formula.
        for (Iterator iterator = elements.iterator(); iterator.hasNext(); sum += hash) {
            element = iterator.next();
            hash = 0;
            if (element != null) {
                hash = element.hashCode();
            }
        }

        return sum;
    }

    public static LinkedHashMap newLinkedHashMap(int capacity) {
        int initialCapacity;
        if (capacity < 3) {
            initialCapacity = capacity + 1;
        } else if (capacity < 1073741824) {
            // Sized so that capacity entries fit under the default 0.75 load factor without a
            // rehash: 12 gives 12 / 0.75 + 1 = 17.
            initialCapacity = (int) ((float) capacity / 0.75F + 1.0F);
        } else {
            initialCapacity = Integer.MAX_VALUE;
        }

        return new LinkedHashMap(initialCapacity);
    }

    public static void applySnackbarColors(Snackbar snackbar) {
        Context context = snackbar.context;
        int textColor = context.getColor(R.color.snackbar_text_color);
        SnackbarView snackbarLayout = snackbar.view;
        ((SnackbarContentLayout) snackbarLayout.getChildAt(0)).getMessageView().setTextColor(textColor);
        ColorStateList backgroundTint = ColorStateList.valueOf(context.getColor(R.color.snackbar_background_color));
        snackbarLayout.setBackgroundTintList(backgroundTint);
    }

    public static long alignUp(int a, long v) {
        long mask = (long) (a - 1);
        if ((a & a - 1) == 0) {
            // Rounds v up to a multiple of a: for a = 8 and v = 13, mask is 7 and (13 + 7) & ~7 =
            // 16. If a is not a power of two, an error is logged and 0 is returned.
            return v + mask & ~mask;
        } else {
            Logger7.log(StringBuilderHelper.withValue(a, "alignment must be a power of 2:"));
            return 0L;
        }
    }

    public static List newListWithCapacity(int capacity) {
        Object list;
        if (capacity == 0) {
            // Zero returns the shared immutable empty list, so adding to it throws
            // UnsupportedOperationException.
            list = Collections.EMPTY_LIST;
        } else {
            list = new ArrayList(capacity);
        }

        return (List) list;
    }

    // X25519: multiplies the public point by the clamped private scalar with a Montgomery ladder.
    public static byte[] curve25519ScalarMult(byte[] private_key, byte[] public_key) throws InvalidKeyException {
        if (private_key.length != 32) {
            HardwareBitmapHelper.fail("Private key must have 32 bytes.");
        } else {
            long[] out = new long[11];
            byte[] clamped_private = Arrays.copyOf(private_key, 32);
            // Clamping clears the low three bits, clears bit 255 and sets bit 254, whatever the
            // caller passed in.
            clamped_private[0] = (byte) (clamped_private[0] & 248);
            clamped_private[31] = (byte) (clamped_private[31] & 127);
            clamped_private[31] = (byte) (clamped_private[31] | 64);
            if (public_key.length != 32) {
                HardwareBitmapHelper.fail("Public key length is not 32-byte");
            } else {
                byte[] u_coordinate = Arrays.copyOf(public_key, public_key.length);
                u_coordinate[31] = (byte) (u_coordinate[31] & 127);

                for (int itr = 0; itr < 7; ++itr) {
                    // The whole 32-byte u-coordinate is compared against each of the seven table
                    // entries; a match is rejected before any arithmetic runs.
                    if (MessageDigest.isEqual(CurveHelper.BANNED_PUBLIC_KEYS[itr], u_coordinate)) {
                        throw new InvalidKeyException("Banned public key: ".concat(HexUtil.encode(CurveHelper.BANNED_PUBLIC_KEYS[itr])));
                    }
                }

                long[] u = Fp.fromBytes(u_coordinate);
                // Ladder state (x2 : z2), (x3 : z3) and the buffers receiving the next step.
                long[] x3 = new long[19];
                long[] z3 = new long[19];
                z3[0] = 1L;
                long[] x2 = new long[19];
                x2[0] = 1L;
                long[] z2 = new long[19];
                long[] x3_next = new long[19];
                long[] z3_next = new long[19];
                z3_next[0] = 1L;
                long[] x2_next = new long[19];
                long[] z2_next = new long[19];
                z2_next[0] = 1L;
                System.arraycopy(u, 0, x3, 0, 10);

                // Scalar bits are consumed from bit 255 down to bit 0: byte 31 first, and within
                // each byte the high bit first.
                for (int position = 0; position < 32; ++position) {
                    int key_byte = clamped_private[31 - position] & 255;

                    for (int b = 0; b < 8; ++b) {
                        int s_bit = key_byte >> 7 - b & 1;
                        // The swap before the step and the one after it must use the same bit, so
                        // the pairs end up back in ladder order.
                        CurveHelper.conditionalSwap(x2, x3, s_bit);
                        CurveHelper.conditionalSwap(z2, z3, s_bit);
                        long[] x2_copy = Arrays.copyOf(x2, 10);
                        long[] scaled = new long[19];
                        long[] xx = new long[19];
                        long[] zz = new long[19];
                        long[] x3z2 = new long[19];
                        long[] x2z3 = new long[19];
                        long[] x2z3_squared = new long[19];
                        long[] x3z2_squared = new long[19];
                        Fp.subtract(x2, x2, z2);
                        Fp.add(z2, x2_copy, z2);
                        long[] x3_copy = Arrays.copyOf(x3, 10);
                        Fp.subtract(x3, x3, z3);
                        Fp.add(z3, x3_copy, z3);
                        Fp.mulWide(x3z2, x3, z2);
                        Fp.mulWide(x2z3, x2, z3);
                        Fp.carry(x3z2);
                        Fp.reduce(x3z2);
                        Fp.carry(x2z3);
                        Fp.reduce(x2z3);
                        // The old x3 array is kept so it can be reused as the x3_next buffer at
                        // the end of this step.
                        long[] previous_x3 = x3;
                        System.arraycopy(x3z2, 0, x3_copy, 0, 10);
                        Fp.subtract(x3z2, x3z2, x2z3);
                        Fp.add(x2z3, x3_copy, x2z3);
                        Fp.square(x3z2_squared, x3z2);
                        Fp.square(x2z3_squared, x2z3);
                        Fp.mulWide(x2z3, x2z3_squared, u);
                        Fp.carry(x2z3);
                        Fp.reduce(x2z3);
                        System.arraycopy(x3z2_squared, 0, x3_next, 0, 10);
                        System.arraycopy(x2z3, 0, z3_next, 0, 10);
                        Fp.square(xx, x2);
                        Fp.square(zz, z2);
                        Fp.mulWide(x2_next, xx, zz);
                        Fp.carry(x2_next);
                        Fp.reduce(x2_next);
                        Fp.add(zz, xx, zz);
                        Arrays.fill(scaled, 10, 18, 0L);

                        for (int l = 0; l < 10; ++l) {
                            // 121665 is (486662 - 2) / 4, the ladder constant derived from the
                            // curve coefficient A used below.
                            scaled[l] = zz[l] * 121665L;
                        }

                        Fp.reduce(scaled);
                        Fp.subtract(scaled, scaled, xx);
                        Fp.mulWide(z2_next, zz, scaled);
                        Fp.carry(z2_next);
                        Fp.reduce(z2_next);
                        CurveHelper.conditionalSwap(x2_next, x3_next, s_bit);
                        CurveHelper.conditionalSwap(z2_next, z3_next, s_bit);
                        // Rotates buffers rather than copying: each current array takes the
                        // freshly computed one, and its old array becomes the next scratch buffer.
                        long[] swap_tmp;
                        swap_tmp = z3;
                        z3 = z3_next;
                        z3_next = swap_tmp;
                        swap_tmp = x2;
                        x2 = x2_next;
                        x2_next = swap_tmp;
                        swap_tmp = z2;
                        z2 = z2_next;
                        z2_next = swap_tmp;
                        x3 = x3_next;
                        x3_next = previous_x3;
                    }
                }

                long[] z2_inverse = new long[10];
                Fp.invert(z2_inverse, z2);
                Fp.multiplyOut(out, x2, z2_inverse);
                // Consistency check of the ladder result before it is returned.
                long[] ux = new long[10];
                long[] u_with_x = new long[10];
                long[] lhs = new long[11];
                long[] rhs = new long[11];
                long[] tmp = new long[11];
                Fp.multiplyOut(ux, u, out);
                Fp.subtract(u_with_x, u, out);
                long[] curve_a = new long[10];
                curve_a[0] = 486662L;
                Fp.subtract(rhs, u_with_x, curve_a);
                Fp.multiplyOut(rhs, rhs, z3);
                Fp.subtract(rhs, rhs, x3);
                Fp.multiplyOut(rhs, rhs, ux);
                Fp.multiplyOut(rhs, rhs, x3);

                for (int i = 0; i < 10; ++i) {
                    lhs[i] = rhs[i] * 4L;
                }

                Fp.reduce(lhs);
                Fp.multiplyOut(rhs, ux, z3);
                Fp.add(rhs, rhs, z3);
                Fp.multiplyOut(tmp, u_with_x, x3);
                Fp.subtract(rhs, rhs, tmp);
                Fp.square(rhs, rhs);
                if (!MessageDigest.isEqual(Fp.toBytes(lhs), Fp.toBytes(rhs))) {
                    SwitchAdapter.throwIllegalState("Arithmetic error in curve multiplication with the public key: ".concat(HexUtil.encode(public_key)));
                    return null;
                }

                return Fp.toBytes(out);
            }
        }

        return null;
    }

    public static final void applyBaseSnackbarStyle(Snackbar snackbar) {
        Context context = snackbar.context;
        int bgColor = context.getColor(R.color.snackbar_base_bg);
        SnackbarView snackbarLayout = snackbar.view;
        ColorStateList backgroundTint = ColorStateList.valueOf(bgColor);
        snackbarLayout.setBackgroundTintList(backgroundTint);
        int textColor = context.getColor(R.color.snackbar_base_text);
        ((SnackbarContentLayout) snackbarLayout.getChildAt(0)).getMessageView().setTextColor(textColor);
        textColor = context.getColor(R.color.snackbar_base_text);
        ((SnackbarContentLayout) snackbarLayout.getChildAt(0)).getActionView().setTextColor(textColor);
        ViewGroup.LayoutParams params = snackbarLayout.getLayoutParams();
        // Only these two layout-param types get side and bottom margins, and the top margin is
        // kept. setLayoutParams makes the changed params take effect.
        if (params instanceof FrameLayout.LayoutParams) {
            int margin = (int) context.getResources().getDimension(R.dimen.text_margin);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) params;
            layoutParams.setMargins(margin, layoutParams.topMargin, margin, margin);
            snackbarLayout.setLayoutParams(params);
        } else if (params instanceof SnackbarLayoutParams) {
            int margin = (int) context.getResources().getDimension(R.dimen.text_margin);
            ViewGroup.MarginLayoutParams lp = (SnackbarLayoutParams) params;
            lp.setMargins(margin, lp.topMargin, margin, margin);
            snackbarLayout.setLayoutParams(params);
        }
    }

    public static final FocusModel getFocusedNode(FocusModel focusNode) {
        FocusOwner focusOwner = (FocusOwner) ((ComposeScope) ColorUtils.requireOwner(focusNode)).getFocusOwner();
        FocusModel activeNode = (FocusModel) focusOwner.activeTarget;
        if (activeNode == null) {
            return null;
        } else {
            // A detached active target is treated as having no focus.
            return activeNode.isAttached ? activeNode : null;
        }
    }

    public static final NodeRect getNodeLayoutResult(FocusModel focusNode) {
        LayoutModelWrapper coordinator = focusNode.coordinator;
        // Without a coordinator the node is reported with NodeRect.ZERO rather than null.
        return coordinator != null ? ColorResolver.requireRoot(coordinator).boundsOf(coordinator, false) : NodeRect.ZERO;
    }

    public static byte[] generatePrivateKey() {
        // curve25519ScalarMult clamps its own copy, so the low three bits and the top two bits set
        // here are replaced there.
        byte[] privateKey = RandomBytes.generate(32);
        privateKey[0] = (byte) (privateKey[0] | 7);
        privateKey[31] = (byte) (privateKey[31] & 63);
        privateKey[31] = (byte) (privateKey[31] | -128);
        return privateKey;
    }

    // Depth-first search over the children for the first attached focus target.
    public static final FocusModel findNextFocusTarget(FocusModel focusNode) {
        boolean attached = focusNode.node.isAttached;
        if (attached) {
            if (!attached) {
                Failures.illegalState("visitChildren called on an unattached node");
            }

            NodeStack stack = new NodeStack(new EventRecord[16]);
            EventRecord root = focusNode.node;
            EventRecord node = root.child;
            if (node == null) {
                ColorUtils.addChildren(stack, root);
            } else {
                stack.add(node);
            }

            while (true) {
                int size = stack.size;
                if (size == 0) {
                    return null;
                }

                size--;
                EventRecord subNode = (EventRecord) stack.removeAt(size);
                // When no node in this chain carries kind bit 1024, the search descends to the
                // children instead.
                if ((subNode.aggregateKindSet & 1024) == 0) {
                    ColorUtils.addChildren(stack, subNode);
                    continue;
                }

                for (; subNode != null; subNode = subNode.child) {
                    if ((subNode.kindSet & 1024) != 0) {
                        NodeStack delegates = null;

                        while (subNode != null) {
                            if (subNode instanceof FocusModel) {
                                FocusModel candidate = (FocusModel) subNode;
                                if (candidate.node.isAttached) {
                                    int ordinal = candidate.getFocusState().ordinal();
                                    // Focus-state ordinals 0 to 2 end the search, ordinal 3 keeps
                                    // it going, and any other ordinal is unreachable.
                                    if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                                        return candidate;
                                    }

                                    if (ordinal != 3) {
                                        Assertions.unreachable();
                                        return null;
                                    }
                                }
                            } else if ((subNode.kindSet & 1024) != 0 && subNode instanceof DelegatingNode) {
                                // A single matching delegate is followed in place. When there are
                                // several, all of them go on a second stack and are popped one by
                                // one.
                                int count = 0;

                                for (EventRecord delegate = ((DelegatingNode) subNode).delegate; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 1024) != 0) {
                                        ++count;
                                        if (count == 1) {
                                            subNode = delegate;
                                        } else {
                                            if (delegates == null) {
                                                delegates = new NodeStack(new EventRecord[16]);
                                            }

                                            if (subNode != null) {
                                                delegates.add(subNode);
                                                subNode = null;
                                            }

                                            delegates.add(delegate);
                                        }
                                    }
                                }

                                if (count == 1) {
                                    continue;
                                }
                            }

                            subNode = ColorUtils.pop(delegates);
                        }
                        // Only the first chain node with bit 1024 is expanded; whatever lies below
                        // it is reached through its delegates.
                        break;
                    }
                }
            }
        }

        return null;
    }

    public static Object getParcelableCompat(Bundle bundle, String key, Class clazz) {
        Object parcelable;
        // On API 34 and above the type-aware lookup is used. Below that, a value of the wrong
        // class yields null instead of a ClassCastException at the caller.
        if (Build.VERSION.SDK_INT >= 34) {
            parcelable = AppUtils6.getParcelableCompat(bundle, key, clazz);
            return parcelable;
        } else {
            parcelable = bundle.getParcelable(key);
            return clazz.isInstance(parcelable) ? parcelable : null;
        }
    }

    public static Parcelable[] getParcelableArrayCompat(String key, Bundle bundle) {
        if (Build.VERSION.SDK_INT >= 34) {
            return (Parcelable[]) AppUtils6.getParcelableArrayCompat(key, bundle);
        } else {
            // Below API 34 the element types of the array are not checked.
            return bundle.getParcelableArray(key);
        }
    }

    public static Object getUninterruptibly(Future future) {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    // Retries get() after each interrupt and restores the thread's interrupt flag
                    // in finally, so the caller still sees it. Execution and cancellation
                    // exceptions propagate unchanged.
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } catch (Throwable e) {
            // sneakyThrow never returns; the throw only satisfies the compiler's flow analysis.
            throw sneakyThrow(e);
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static final ArrayList buildPlayerItems(ArrayList jugadores, StandingsRow team) {
        // A null list gives a new empty list, and null entries are skipped.
        if (jugadores == null) {
            return new ArrayList();
        } else {
            ArrayList item = new ArrayList();
            int count = jugadores.size();

            for (int index = 0; index < count; ++index) {
                TeamEventParcel jugador = (TeamEventParcel) jugadores.get(index);
                if (jugador != null) {
                    ScorerItem event = new ScorerItem();
                    event.setPlayerName(jugador.jugadorNombre);
                    event.setMinute(jugador.minuto);
                    event.setPartialResult(jugador.resultadoParcial);
                    // The logo URL is preferred, and imageUrl is used when it is null or empty.
                    // team is dereferenced only for non-null players.
                    String url = !TextUtils.isEmpty(team.imageLogoUrl) ? team.imageLogoUrl : team.imageUrl;
                    event.setImageUrl(url);
                    item.add(event);
                }
            }

            return item;
        }
    }

    public static final boolean isNodeFocusable(FocusModel focusNode) {
        LayoutModelWrapper coordinator = focusNode.coordinator;
        // Focusable only when the coordinator exists, its layout node is attached and it has been
        // placed.
        if (coordinator != null && coordinator.layoutNode.isAttached()) {
            coordinator = focusNode.coordinator;
            if (coordinator != null) {
                return coordinator.layoutNode.isPlaced();
            }

            return false;
        }

        return false;
    }

    public static final Filter2 composeWithKey(Composer2 composer, Filter2 element) {
        // When every element reports NOT_COMPOSED, it is returned as is and no group is opened;
        // otherwise the fold runs between a paired startGroup and endGroup.
        if (element.all(ElementChecks.NOT_COMPOSED)) {
            return element;
        } else {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startGroup(1219399079);
            ComposedElementMapper mapper = new ComposedElementMapper(1, composerImpl);
            Filter2 result = (Filter2) element.fold(mapper, EmptyFilter.INSTANCE);
            composerImpl.endGroup(false);
            return result;
        }
    }

    public static final Filter2 composeWithGroup(Composer2 composer, Filter2 element) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The replace group must be closed by the endGroup below on every path.
        composerImpl.startReplaceGroup(439770924);
        Filter2 result = composeWithKey(composerImpl, element);
        composerImpl.endGroup(false);
        return result;
    }

    public static final EventRecord findNodeWithMask(Listener5 delegatable, int mask) {
        EventRecord child = ((EventRecord) delegatable).node.child;
        // The chain is walked only when the first child's aggregate set contains some bit of the
        // mask.
        if (child != null && (child.aggregateKindSet & mask) != 0) {
            for (EventRecord node = child; node != null; node = node.child) {
                int kindSet = node.kindSet;
                // The scan never crosses a node with kind bit 2 set and returns null there, even
                // if a later node matches the mask.
                if ((kindSet & 2) != 0) {
                    return null;
                }

                if ((kindSet & mask) != 0) {
                    return node;
                }
            }

            return null;
        } else {
            return null;
        }
    }

    public static SchoolRanking parseFromJson(JSONObject json, String idRanking, int ranking) {
        if (json != null) {
            // isNull is also true for an absent key, so missing and null fields both become "".
            String id = json.isNull("id") ? "" : json.optString("id");
            String nombre = json.isNull("nombre") ? "" : json.optString("nombre");
            String provincia = json.isNull("provincia") ? "" : json.optString("provincia");
            String tipo = json.isNull("tipo") ? "" : json.optString("tipo");
            String turno = json.isNull("orientacion") ? "" : json.optString("orientacion");
            String modalidad = json.isNull("modalidad") ? "" : json.optString("modalidad");
            String urlFicha = json.isNull("url") ? "" : json.optString("url");
            // replace rewrites every occurrence, so a host substring or ".html" anywhere in the
            // URL is rewritten.
            urlFicha = urlFicha.replace("www.news-site.example", "static.media-cdn.example");
            urlFicha = urlFicha.replace(".html", ".json");
            String puntuacion = !json.isNull("puntuacion") ? json.optString("puntuacion") : "";
            // The ranking is passed both as given and reduced by one, so ranking 1 gives 0.
            return new SchoolRanking(id, nombre, ranking, ranking - 1, provincia, tipo, turno, modalidad, puntuacion, urlFicha, idRanking);
        }
        return null;
    }

    public static int nextPowerOfTwo(int value) {
        int leadingZeros;
        // 2^30 is the largest power of two an int holds, so any larger input logs an error and
        // returns 0, as does a negative one.
        if (value > 1073741824) {
            Logger7.log(StringBuilderHelper.withValueBetween(value, "There is no larger power of 2 int for value:", " since it exceeds 2^31."));
            return 0;
        } else if (value < 0) {
            Logger7.log(StringBuilderHelper.withValueBetween(value, "Given value:", ". Expecting value >= 0."));
            return 0;
        } else {
            // Decrementing first keeps an exact power unchanged: 8 gives 8, and 5 gives 4 then 1
            // << 3 = 8. For 0, the shift count of 32 wraps to 0 and yields 1.
            --value;
            leadingZeros = Integer.numberOfLeadingZeros(value);
            return 1 << 32 - leadingZeros;
        }
    }

    public abstract String[] getSupportedNames(String name);

    public abstract MatchRoundInfo getLegacyProvider(String name);

    public abstract StageResults getFallbackProvider(String name);

    public abstract Object resolveWithParams(String name, HashMap params);

    public abstract String[] listKeys(String name);

    public abstract NewsArticle openStream(String name, String mode, boolean firstFlag, boolean secondFlag);

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T erases to Throwable, so a checked exception leaves without being wrapped
        // or declared.
        throw (T) thrown;
    }
}
