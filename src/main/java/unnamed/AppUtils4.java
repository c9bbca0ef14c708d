/*
 * Static helpers with no dependencies on one another: naming text-overflow codes, sizing maps and
 * lists, rounding to powers of two, styling Snackbars, reading Parcelables from a Bundle by API
 * level, waiting on a Future, and building goal-event and school-ranking models from raw data.
 * X25519 is handed to Tink. The class is abstract only for the name-keyed lookups at its end,
 * which subclasses supply. Its public static fields are shared by every caller, and the helpers
 * here keep no other state.
 */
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.snackbar.Snackbar;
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
    /**
     * A single two-element array shared by every caller, because it is static.
     */
    public static final int[] tmpIntPair = new int[2];

    public static String textOverflowName(int textOverflow) {
        // Codes 1 to 5 map to the five names, so 2 gives "Ellipsis" and 5 gives "MiddleEllipsis";
        // 0, negatives and anything above 5 give "Invalid".
        return textOverflow == 1 ? "Clip" : textOverflow == 2 ? "Ellipsis" : textOverflow == 5 ? "MiddleEllipsis" : textOverflow == 3 ? "Visible" : textOverflow == 4 ? "StartEllipsis" : "Invalid";
    }

    // Maps a zero-based index to its 1-based value; falls back to 1.
    public static int findValueForIndex(int index) {
        // Trace: index 3 matches element 4 because 4 - 1 == 3, so it returns 4. Index 6, -1 or any
        // value outside 0 to 5 finds no match and falls through to 1.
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

    /**
     * Sizes the map so that capacity entries fit under the default 0.75 load factor without a
     * resize. For example, 12 becomes (int)(12 / 0.75 + 1) = 17. Below 3 it just adds one, so a
     * negative capacity under -1 makes the constructor throw IllegalArgumentException. From 2^30
     * upward it uses Integer.MAX_VALUE.
     */
    public static LinkedHashMap newLinkedHashMap(int capacity) {
        int initialCapacity;
        if (capacity < 3) {
            initialCapacity = capacity + 1;
        } else if (capacity < 1073741824) {
            initialCapacity = (int) ((float) capacity / 0.75F + 1.0F);
        } else {
            initialCapacity = Integer.MAX_VALUE;
        }

        return new LinkedHashMap(initialCapacity);
    }

    /**
     * The casts assume the Snackbar view is a SnackbarLayout whose first child is a
     * SnackbarContentLayout. Any other layout throws ClassCastException.
     */
    public static void applySnackbarColors(Snackbar snackbar) {
        Context context = snackbar.getContext();
        int textColor = context.getColor(R.color.snackbar_text_color);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        ((SnackbarContentLayout) snackbarLayout.getChildAt(0)).getMessageView().setTextColor(textColor);
        ColorStateList backgroundTint = ColorStateList.valueOf(context.getColor(R.color.snackbar_background_color));
        snackbarLayout.setBackgroundTintList(backgroundTint);
    }

    public static long alignUp(int a, long v) {
        long mask = (long) (a - 1);
        if ((a & a - 1) == 0) {
            // Adding a - 1 and then clearing the low bits rounds up. With a = 8 and v = 13: 13 + 7
            // = 20, and 20 & ~7 = 16. An already aligned 16 stays 16. Here a = 0 also passes the
            // check, and the result is 0.
            return v + mask & ~mask;
        } else {
            Logger7.log(StringBuilderHelper.withValue(a, "alignment must be a power of 2:"));
            // Any alignment that is not a power of two is logged and gives 0 rather than throwing.
            return 0L;
        }
    }

    public static List newListWithCapacity(int capacity) {
        Object list;
        if (capacity == 0) {
            // Zero capacity returns the shared immutable empty list, so add throws
            // UnsupportedOperationException. Only the ArrayList branch is mutable.
            list = Collections.EMPTY_LIST;
        } else {
            list = new ArrayList(capacity);
        }

        return (List) list;
    }

    // X25519: multiplies the public point by the clamped private scalar with a Montgomery ladder.
    public static byte[] curve25519ScalarMult(byte[] private_key, byte[] public_key) throws InvalidKeyException {
        // The clamping, banned-key check, Montgomery ladder and final curve check are those of
        // Tink's public X25519.computeSharedSecret, so the library does the field arithmetic.
        return com.google.crypto.tink.subtle.X25519.computeSharedSecret(private_key, public_key);
    }

    /**
     * Background, message and action text all take their colours from resources. Left, right and
     * bottom margins become text_margin while the top margin is kept. Parent layouts other than
     * FrameLayout and CoordinatorLayout keep their margins.
     */
    public static final void applyBaseSnackbarStyle(Snackbar snackbar) {
        Context context = snackbar.getContext();
        int bgColor = context.getColor(R.color.snackbar_base_bg);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        ColorStateList backgroundTint = ColorStateList.valueOf(bgColor);
        snackbarLayout.setBackgroundTintList(backgroundTint);
        int textColor = context.getColor(R.color.snackbar_base_text);
        ((SnackbarContentLayout) snackbarLayout.getChildAt(0)).getMessageView().setTextColor(textColor);
        textColor = context.getColor(R.color.snackbar_base_text);
        ((SnackbarContentLayout) snackbarLayout.getChildAt(0)).getActionView().setTextColor(textColor);
        ViewGroup.LayoutParams params = snackbarLayout.getLayoutParams();
        if (params instanceof FrameLayout.LayoutParams) {
            int margin = (int) context.getResources().getDimension(R.dimen.text_margin);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) params;
            layoutParams.setMargins(margin, layoutParams.topMargin, margin, margin);
            // Setting the params back makes the view request a new layout, so the changed margins
            // take effect.
            snackbarLayout.setLayoutParams(params);
        } else if (params instanceof CoordinatorLayout.LayoutParams) {
            int margin = (int) context.getResources().getDimension(R.dimen.text_margin);
            ViewGroup.MarginLayoutParams lp = (CoordinatorLayout.LayoutParams) params;
            lp.setMargins(margin, lp.topMargin, margin, margin);
            snackbarLayout.setLayoutParams(params);
        }
    }

    public static Object getParcelableCompat(Bundle bundle, String key, Class clazz) {
        Object parcelable;
        // On API 34 and later the typed lookup is delegated to AppUtils6.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            parcelable = AppUtils6.getParcelableCompat(bundle, key, clazz);
            return parcelable;
        } else {
            parcelable = bundle.getParcelable(key);
            // The untyped read is filtered by isInstance. A missing key or a value of the wrong
            // type both give null.
            return clazz.isInstance(parcelable) ? parcelable : null;
        }
    }

    public static Parcelable[] getParcelableArrayCompat(String key, Bundle bundle) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return (Parcelable[]) AppUtils6.getParcelableArrayCompat(key, bundle);
        } else {
            // This older path returns the stored array as it is, with no element type check.
            return bundle.getParcelableArray(key);
        }
    }

    public static Object getUninterruptibly(Future future) {
        boolean interrupted = false;
        try {
            // Keeps retrying get() after each interrupt, so the call returns only with a result or
            // a failure.
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } catch (Throwable e) {
            // sneakyThrow throws before anything is returned. The throw keyword only tells the
            // compiler that this path ends. ExecutionException and CancellationException reach the
            // caller unwrapped.
            throw sneakyThrow(e);
        } finally {
            if (interrupted) {
                // Restores the interrupt status that was swallowed while waiting, so the caller
                // can still see it.
                Thread.currentThread().interrupt();
            }
        }
    }

    public static final ArrayList buildPlayerItems(ArrayList jugadores, StandingsRow team) {
        if (jugadores == null) {
            // A null list yields an empty list, and null entries are skipped below. team must be
            // non-null whenever any entry is present.
            return new ArrayList();
        } else {
            ArrayList item = new ArrayList();
            int count = jugadores.size();

            for (int index = 0; index < count; ++index) {
                TeamEventParcel jugador = (TeamEventParcel) jugadores.get(index);
                if (jugador != null) {
                    com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.vistas.GolVista event = new com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.vistas.GolVista();
                    event.setJugadorNombre(jugador.jugadorNombre);
                    event.setMinuto(jugador.minuto);
                    event.setResultadoParcial(jugador.resultadoParcial);
                    // Falls back to imageUrl when imageLogoUrl is null or empty.
                    String url = !TextUtils.isEmpty(team.imageLogoUrl) ? team.imageLogoUrl : team.imageUrl;
                    event.setEscudoEquipo(url);
                    item.add(event);
                }
            }

            return item;
        }
    }

    public static SchoolRanking parseFromJson(JSONObject json, String idRanking, int ranking) {
        if (json != null) {
            // isNull is true for both a missing key and JSON null, so either case becomes "" and
            // never the text "null".
            String id = json.isNull("id") ? "" : json.optString("id");
            String nombre = json.isNull("nombre") ? "" : json.optString("nombre");
            String provincia = json.isNull("provincia") ? "" : json.optString("provincia");
            String tipo = json.isNull("tipo") ? "" : json.optString("tipo");
            String turno = json.isNull("orientacion") ? "" : json.optString("orientacion");
            String modalidad = json.isNull("modalidad") ? "" : json.optString("modalidad");
            String urlFicha = json.isNull("url") ? "" : json.optString("url");
            // Swaps one host for another and the .html suffix for .json in the sheet link.
            urlFicha = urlFicha.replace("www.news-site.example", "static.media-cdn.example");
            urlFicha = urlFicha.replace(".html", ".json");
            String puntuacion = !json.isNull("puntuacion") ? json.optString("puntuacion") : "";
            // The model receives both ranking and ranking - 1, for example 5 and 4. A null json
            // yields null.
            return new SchoolRanking(id, nombre, ranking, ranking - 1, provincia, tipo, turno, modalidad, puntuacion, urlFicha, idRanking);
        }
        return null;
    }

    public static int nextPowerOfTwo(int value) {
        int leadingZeros;
        if (value > 1073741824) {
            Logger7.log(StringBuilderHelper.withValueBetween(value, "There is no larger power of 2 int for value:", " since it exceeds 2^31."));
            return 0;
        } else if (value < 0) {
            Logger7.log(StringBuilderHelper.withValueBetween(value, "Given value:", ". Expecting value >= 0."));
            return 0;
        } else {
            // Decrementing first keeps exact powers unchanged. Trace 8: 7 has 29 leading zeros,
            // and 1 << 3 = 8. Trace 5: 4 also has 29, so it gives 8. Trace 1: 0 has 32, and 1 << 0
            // = 1. For 0, -1 has no leading zeros and Java masks the shift of 32 to 0, so it
            // returns 1.
            --value;
            leadingZeros = Integer.numberOfLeadingZeros(value);
            return 1 << 32 - leadingZeros;
        }
    }

    /**
     * Subclasses implement these name-keyed lookups; nothing in this class calls them.
     */
    public abstract String[] getSupportedNames(String name);

    public abstract MatchRoundInfo getLegacyProvider(String name);

    public abstract StageResults getFallbackProvider(String name);

    public abstract Object resolveWithParams(String name, HashMap params);

    public abstract String[] listKeys(String name);

    public abstract NewsArticle openStream(String name, String mode, boolean firstFlag, boolean secondFlag);

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable, checked or not,
        // propagates unchanged.
        throw (T) thrown;
    }
}
