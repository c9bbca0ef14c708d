/*
 * Static helpers for a registration flow and for general Android code. The portal-based methods
 * all read the portal code from the UERegistroManager singleton and switch on it to choose a host,
 * a display name or a legal page, so that code must be set before they run. The other helpers load
 * JSON arrays from raw resources, show dialogs, build error ApiResponse objects and wire listeners
 * onto registration buttons. The remaining utilities cover Compose, Handler, tracing and byte/text
 * work. isTraceEnabled caches the reflected trace tag and method in the static fields traceTagApp
 * and isTagEnabledMethod, which start unset and are filled on its first reflective call.
 */
package unnamed;

import com.ue.projects.framework.uemenu.datatypes.MenuItem;
import com.gi.elmundo.main.datatypes.juegos.JuegoData;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.coroutines.Continuation;
import androidx.compose.ui.node.DelegatingNode;

import com.gi.elmundo.main.utils.Utils;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.TransformationMethod;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.Owner;
import androidx.fragment.app.FragmentActivity;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.Inflater;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import sun.misc.Unsafe;

public abstract class ApiUrlProvider {
    public static DelegatingHolder httpFlags;
    public static String httpFlagsVersion;
    /**
     * Value of Trace.TRACE_TAG_APP read by reflection in isTraceEnabled and passed to isTagEnabled
     * on every later call.
     */
    public static long traceTagApp;
    /**
     * Cached reflective handle to Trace.isTagEnabled(long); null until isTraceEnabled first runs
     * below API 29, so the field and method lookup happen once.
     */
    public static Method isTagEnabledMethod;
    public static Method secondaryTraceMethod;
    public static Method tertiaryTraceMethod;
    public static final Object sentinelKey = new Object();
    public static final DisplayDensity defaultScale = new DisplayDensity(1.0F, 1.0F);
    public static final Object httpFlagsLock = new Object();

    public abstract void transformAt(ViewTransform x1, float x2, float x3);

    public abstract boolean isSelectable();

    public abstract void setUnderlined(boolean x1);

    public abstract void setBold(boolean x1);

    public abstract TransformationMethod wrapTransformationMethod(TransformationMethod x1);

    public abstract InputFilter[] filterInputs(InputFilter[] x1);

    /**
     * Maps the portal code from UERegistroManager to its secure host. Returns null when no portal is
     * set and an empty string for an unknown code.
     */
    public static String getSecureBaseUrl() {
        UERegistroManager notification = UERegistroManager.getInstance();
        String portal = notification.portal;
        if (portal == null) {
            return null;
        }
        switch (portal) {
            case "1":
                return "https://seguro.alfa-news.example";
            case "2":
                return "https://seguro.beta-news.example";
            case "4":
                return "https://seguro.gamma-news.example";
            case "8":
                return "https://seguro.delta-news.example";
            case "11":
                return "https://seguro.epsilon-news.example";
            default:
                return "";
        }
    }

    /**
     * Returns the display name for the current portal code, or an empty string for an unknown
     * code; the portal must be set, because a String switch dereferences its value.
     */
    public static String getPortalName() {
        UERegistroManager notification = UERegistroManager.getInstance();
        switch (notification.portal) {
            case "1":
                return "Alfa";
            case "2":
                return "Beta";
            case "4":
                return "Gamma";
            case "8":
                return "Delta";
            case "11":
                return "Epsilon";
            default:
                return "";
        }
    }

    /**
     * Reads the provinces raw resource and returns the array stored under the "provincias" key, or
     * an empty array if loading fails.
     */
    public static JSONArray loadProvinces(FragmentActivity context) {
        return loadJsonArray(context, R.raw.provincias, "provincias");
    }

    /**
     * Reads the whole raw resource as UTF-8 text, parses it as a JSON object and returns the array
     * under key. Any failure, such as a missing resource, bad JSON or an absent key, is logged and
     * yields the empty array created here, so callers never receive null.
     */
    public static JSONArray loadJsonArray(Context context, int resourceId, String key) {
        JSONArray array = new JSONArray();
        try {
            InputStream inStream = context.getResources().openRawResource(resourceId);
            Writer writer = new StringWriter();
            char[] buffer = new char[1024];
            try {
                // Copies the stream in 1024-char chunks into the StringWriter; a resource of 2500
                // chars takes three reads (1024, 1024, 452) before read returns -1.
                Reader reader = new BufferedReader(new InputStreamReader(inStream, StandardCharsets.UTF_8));
                int n;
                while ((n = reader.read(buffer)) != -1) {
                    writer.write(buffer, 0, n);
                }
            } catch (Exception e) {
                // A read error is only logged, so parsing below still runs on whatever text was
                // copied; a partial document then fails in the JSONObject constructor and lands in
                // the outer catch.
                Log.e("UERegistro", e.getMessage() + "\n" + e.getLocalizedMessage());
            } finally {
                inStream.close();
            }
            String jsonString = writer.toString();
            JSONObject json = new JSONObject(jsonString);
            array = json.getJSONArray(key);
        } catch (Exception e) {
            Log.e("UERegistro", e.getMessage() + "\n" + e.getLocalizedMessage());
        }
        return array;
    }

    /**
     * Opens the cookie policy page for the current portal. An unknown code is logged and
     * Utils.openURL is still called, with the empty string.
     */
    public static void openCookiesPolicy(Activity activity) {
        String url = "";
        UERegistroManager notification = UERegistroManager.getInstance();
        switch (notification.portal) {
            case "1":
                url = "https://www.alfa-news.example/cookies.html";
                break;
            case "2":
                url = "https://www.beta-news.example/cookies.html";
                break;
            case "4":
                url = "https://www.gamma-news.example/cookies.html";
                break;
            case "8":
                url = "https://www.delta-news.example/cookies.html";
                break;
            case "11":
                url = "http://cookies.media-group.example/";
                break;
            default:
                Log.e("UERegistro", "Portal para las cookies no soportado");
        }
        Utils.openURL(activity, url);
    }

    /**
     * Opens the privacy policy page for the current portal; as with the cookie page, an unknown
     * code logs and passes an empty url on.
     */
    public static void openPrivacyPolicy(Activity activity) {
        String url = "";
        UERegistroManager notification = UERegistroManager.getInstance();
        switch (notification.portal) {
            case "1":
                url = "http://www.alfa-news.example/estaticas/aviso_legal/protecciondatos.html";
                break;
            case "2":
                url = "https://www.beta-news.example/corporativo/proteccion-datos.html";
                break;
            case "4":
                url = "http://www.gamma-news.example/registro/registro-proteccion-datos.html";
                break;
            case "8":
                url = "https://www.delta-news.example/registro/privacidad.html";
                break;
            case "11":
                url = "http://www.epsilon-news.example/legal/protecciondedatos.html";
                break;
            default:
                Log.e("UERegistro", "Portal para las politicas de privacidad no soportado");
        }
        Utils.openURL(activity, url);
    }

    /**
     * Opens the page listing sectors for the current portal, falling back to an empty url after
     * logging for an unknown code.
     */
    public static void openSectorsPage(FragmentActivity callback) {
        String url = "";
        UERegistroManager notification = UERegistroManager.getInstance();
        switch (notification.portal) {
            case "1":
                url = "https://www.alfa-news.example/registro/sectores.html";
                break;
            case "2":
                url = "https://www.beta-news.example/corporativo/sectores.html";
                break;
            case "4":
                url = "https://www.gamma-news.example/registro/sectores.html";
                break;
            case "8":
                url = "https://www.delta-news.example/registro/sectores.html";
                break;
            case "11":
                url = "https://compra.epsilon-news.example/legal/customer/sectores.html";
                break;
            default:
                Log.e("UERegistro", "Portal para los sectores no soportado");
        }
        Utils.openURL(callback, url);
    }

    /**
     * Opens the legal notice page for the current portal; unknown codes log and pass an empty url
     * to Utils.openURL.
     */
    public static void openLegalNotice(Activity activity) {
        String url = "";
        UERegistroManager notification = UERegistroManager.getInstance();
        switch (notification.portal) {
            case "1":
                url = "http://www.alfa-news.example/estaticas/aviso_legal/index.html";
                break;
            case "2":
                url = "https://www.beta-news.example/corporativo/aviso-legal.html";
                break;
            case "4":
                url = "http://www.gamma-news.example/registro/registro-aviso-legal.html";
                break;
            case "8":
                url = "https://www.delta-news.example/registro/avisolegal.html";
                break;
            case "11":
                url = "http://www.epsilon-news.example/legal/terminosycondiciones.html";
                break;
            default:
                Log.e("UERegistro", "Portal para las condiciones legales no soportado");
        }
        Utils.openURL(activity, url);
    }

    /**
     * Shows a dialog with the given title and body; a null context means nothing is shown and
     * nothing throws.
     */
    public static void showMessageDialog(Context context, String title, String message) {
        if (context != null) {
            SafeActivityDialog dialog = new SafeActivityDialog(context);
            dialog.setTitleText(title);
            dialog.setBodyText(message);
            dialog.show();
        }
    }

    /**
     * Shows the generic error dialog with its text taken from string resources.
     */
    public static void showGenericError(Context context) {
        if (context != null) {
            SafeActivityDialog dialog = new SafeActivityDialog(context);
            dialog.setTitleText(context.getString(R.string.mensaje_titulo_error_generico));
            dialog.setBodyText(context.getString(R.string.mensaje_error_generico));
            String btnText = context.getString(R.string.mensaje_error_generico_accept_button_text);
            dialog.acceptButton.setText(btnText);
            // An empty button-text resource hides the accept button instead of showing a blank
            // one.
            dialog.acceptButton.setVisibility(TextUtils.isEmpty(btnText) ? View.GONE : View.VISIBLE);
            dialog.show();
        }
    }

    /**
     * Shows a dialog whose secondary button carries buttonText and is made visible; the listener
     * is handed to the dialog constructor rather than set on the button here.
     */
    public static void showMessageDialogWithButton(Context context, String title, String message, String buttonText, View.OnClickListener listener) {
        if (context != null) {
            SafeActivityDialog dialog = new SafeActivityDialog(context, listener);
            dialog.setTitleText(title);
            dialog.setBodyText(message);
            dialog.secondaryButton.setText(buttonText);
            dialog.secondaryButton.setVisibility(View.VISIBLE);
            dialog.show();
        }
    }

    /**
     * Reads the "system_theme" preference: 1 forces dark, 0 defers to the system and any other
     * value, including the -1 default when the key is absent, means light.
     */
    public static boolean isDarkTheme(Context context) {
        int setTheme = android.preference.PreferenceManager.getDefaultSharedPreferences(context).getInt("system_theme", -1);
        // Example: a stored 2 is not 0, so the method returns 2 == 1, which is false.
        if (setTheme != 0) {
            return setTheme == 1;
        }
        // 0 follows the system night mode
        return (context.getResources().getConfiguration().uiMode & 0x30) == 32;
    }

    /**
     * Makes a clickable view unclickable and schedules a ClickableRunnable for it 500 ms later on
     * the view's message queue.
     */
    public static void disableClickTemporarily(View clickableView) {
        // A view that is already unclickable returns here, so repeated taps inside the window
        // queue no second runnable.
        if (!clickableView.isClickable()) {
            return;
        }

        clickableView.setClickable(false);
        clickableView.postDelayed(new ClickableRunnable(clickableView, 0), 500L);
    }

    /**
     * Attaches a listener to each of the four legal and advertising buttons that the inflated view
     * contains; each lookup is null-checked, so layouts lacking a button skip it.
     */
    public static void bindRegistroButtons(RegistroActivity registroF, View fragmentView) {
        if (fragmentView.findViewById(R.id.boton_preferencias_publicidad_registro_unico) != null) {
            fragmentView.findViewById(R.id.boton_preferencias_publicidad_registro_unico).setOnClickListener(new RegistroClickListener(registroF, 1));
        }
        if (fragmentView.findViewById(R.id.boton_terminos_condiciones_registro_unico) != null) {
            fragmentView.findViewById(R.id.boton_terminos_condiciones_registro_unico).setOnClickListener(new ViewClickDispatcher(19, registroF));
        }
        if (fragmentView.findViewById(R.id.boton_polica_privacidad_registro_unico) != null) {
            fragmentView.findViewById(R.id.boton_polica_privacidad_registro_unico).setOnClickListener(new ClickDispatcher4(18, registroF));
        }
        if (fragmentView.findViewById(R.id.boton_políticas_cookies_registro_unico) != null) {
            fragmentView.findViewById(R.id.boton_políticas_cookies_registro_unico).setOnClickListener(new ViewClickHandler(24, registroF));
        }
    }

    /**
     * Returns the Owner of an attached LayoutNode, throwing IllegalStateException when the node is
     * detached.
     */
    public static final Owner requireOwner(LayoutNode layoutNode) {
        Owner owner = layoutNode.getOwner$ui_release();
        if (owner == null) {
            throw new IllegalStateException("LayoutNode should be attached to an owner");
        }

        return owner;
    }

    /**
     * Joins the arrays in argument order into one new array, e.g. {1,2} and {3} give {1,2,3}; no
     * arguments give an empty array.
     */
    public static byte[] concatBytes(byte[]... byteArrays) {
        int totalLength = 0;

        // The first pass sums the lengths so the result is allocated once at its exact size.
        for (byte[] byteArray : byteArrays) {
            totalLength += byteArray.length;
        }

        byte[] result = new byte[totalLength];
        int position = 0;

        for (byte[] byteArray : byteArrays) {
            int length = byteArray.length;
            System.arraycopy(byteArray, 0, result, position, length);
            position += length;
        }

        return result;
    }

    /**
     * Wraps an ObservableSource in a SuspendBranchContinuation and returns it as a FlowableBridge
     * running in the empty coroutine context.
     */
    public static final FlowableBridge toCoroutineFlow(io.reactivex.ObservableSource reactive) {
        SuspendBranchContinuation continuation = new SuspendBranchContinuation(reactive, null, 10);
        kotlin.coroutines.EmptyCoroutineContext context = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
        return new FlowableBridge(continuation, context, -2, 1);
    }

    /**
     * Prefixes the message with the code and a colon, e.g. 7 and "timeout" give "7: timeout",
     * before handing it on.
     */
    public static void logWithCode(int code, String message) {
        ads_mobile_sdk.f11.b(code + ": " + message, null);
    }

    /**
     * Shift binds looser than arithmetic, so the amount is (index % 10) * 3 + 1; index 12 gives 2
     * * 3 + 1 = 7, returning value << 7, and amounts stay between 1 and 28 for non-negative index.
     */
    public static final int hashShift(int value, int index) {
        return value << index % 10 * 3 + 1;
    }

    /**
     * Returns a HashMap capacity that holds expectedSize entries under the default 0.75 load
     * factor without resizing.
     */
    public static int newHashMapCapacity(int expectedSize) {
        // Sizes 0 to 2 go through BaseModel.checkNonnegative and then get one extra slot, e.g. 2
        // gives 3.
        if (expectedSize < 3) {
            BaseModel.checkNonnegative(expectedSize, "expectedSize");
            return expectedSize + 1;
        } else {
            // Larger sizes divide by the load factor and round up, e.g. 10 gives ceil(13.33) = 14;
            // from 2^30 on the result is capped at Integer.MAX_VALUE.
            return expectedSize < 1073741824 ? (int) Math.ceil(expectedSize / 0.75) : Integer.MAX_VALUE;
        }
    }

    /**
     * True unless b is a UTF-8 continuation byte (0x80 to 0xBF, which are -128 to -65 as signed
     * bytes); 0xC3 is -61 and returns true, while 0x80 returns false.
     */
    public static boolean isUtf8LeadByte(byte b) {
        return b > -65;
    }

    /**
     * Builds a "NOK" response with codigo "-1" for requests whose parameters are not as expected.
     */
    public static ApiResponse buildInvalidParamsResponse() {
        ApiResponse errorResponse = null;
        try {
            // The response is assigned before the puts, so a JSONException still returns it with
            // its status set, and the failure is only logged.
            errorResponse = new ApiResponse();
            errorResponse.status = "NOK";
            errorResponse.data = new JSONObject();
            errorResponse.data.put("codigo", "-1");
            errorResponse.data.put("mensaje", "Los parámetros para hacer la petición no son los esperados");
        } catch (JSONException e) {
            Log.e("UERegistro", e.getMessage() + "\n" + e.getLocalizedMessage());
        }

        return errorResponse;
    }

    /**
     * Builds an "ERR" response whose code depends on connectivity: "-2" for a server error while a
     * network is up, "-3" asking the user to connect when none is active.
     */
    public static ApiResponse buildNoConnectionResponse(Context context) {
        ApiResponse errorResponse = null;
        try {
            // "connectivity" is the value of Context.CONNECTIVITY_SERVICE; a null context throws
            // here, is caught below and leaves the result null.
            ConnectivityManager mConnectivity = (ConnectivityManager) context.getSystemService("connectivity");
            if (mConnectivity.getActiveNetworkInfo() != null && mConnectivity.getActiveNetworkInfo().isConnectedOrConnecting()) {
                errorResponse = new ApiResponse();
                errorResponse.status = "ERR";
                errorResponse.data = new JSONObject();
                errorResponse.data.put("codigo", "-2");
                errorResponse.data.put("mensaje", "Se ha producido un error de servidor al insertar los datos adicionales");
            } else {
                errorResponse = new ApiResponse();
                errorResponse.status = "ERR";
                errorResponse.data = new JSONObject();
                errorResponse.data.put("codigo", "-3");
                errorResponse.data.put("mensaje", "Por favor, conecta tu dispositivo a Internet");
            }
        } catch (Exception e) {
            Log.e("UERegistro", e.getMessage() + "\n" + e.getLocalizedMessage());
        }
        return errorResponse;
    }

    /**
     * Puts the game and its origin into the intent; the menu item extra is added only when
     * non-null, so readers must allow it to be absent.
     */
    public static void putGameExtras(Intent intent, JuegoData juego, MenuItem menuItem, ContentType origen) {
        intent.putExtra("arg_juego", juego);
        intent.putExtra("arg_origen", origen);
        if (menuItem != null) {
            intent.putExtra("arg_menu_item", menuItem);
        }
    }

    /**
     * Map equality by entry sets: true when both references are the same, false when a is not a
     * Map, whatever the Map implementations are.
     */
    public static boolean mapEquals(Object a, Map b) {
        if (b == a) {
            return true;
        } else {
            if (a instanceof Map) {
                Map that = (Map) a;
                return b.entrySet().equals(that.entrySet());
            } else {
                return false;
            }
        }
    }

    /**
     * Returns a Handler whose messages are asynchronous where possible, falling back to an
     * ordinary Handler.
     */
    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // API 28 and above provide this factory directly; earlier levels reach the same hidden
            // constructor by reflection below.
            return Handler.createAsync(looper);
        } else {
            try {
                return (
                        (Handler)
                                Handler.class
                                        .getDeclaredConstructor(
                                                Looper.class, Handler.Callback.class, boolean.class)
                                        .newInstance(looper, null, true)
                );
            } catch (IllegalAccessException
                    | InstantiationException
                    | NoSuchMethodException e) {
                // A missing or inaccessible constructor is only logged, and control falls through
                // to the plain Handler at the end.
                Log.w(
                        "HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
            } catch (InvocationTargetException e) {
                // An exception thrown inside the constructor is unwrapped so callers see it
                // without the InvocationTargetException wrapper.
                Throwable targetException = e.getCause();
                if (targetException instanceof RuntimeException) {
                    throw (RuntimeException) targetException;
                }

                if (targetException instanceof Error) {
                    throw (Error) targetException;
                }

                // Non-runtime causes go to Failures.rethrow; the null return is reached only if
                // that call returns.
                Failures.rethrow(targetException);
                return null;
            }

            // Fallback after a reflection failure: a Handler on the same looper without the
            // asynchronous flag.
            return new Handler(looper);
        }
    }

    /**
     * Gets a copy of the list from FloatStore.copy, then writes each of the original's values into
     * it by index up to the copy's size.
     */
    public static final FloatStore copyList(FloatStore list) {
        FloatStore copy = list.copy();
        int size = copy.size();

        for (int i = 0; i < size; ++i) {
            copy.set(i, list.get(i));
        }

        return copy;
    }

    /**
     * Keeps one ComposableLambdaImpl per group across recompositions. The first pass creates and remembers
     * it, and later passes update it with the new function, so callers always get the same
     * instance. The group key is b rotated left by one bit, e.g. 5 becomes 10. startGroup and
     * endGroup must stay paired.
     */
    public static final ComposableLambdaImpl rememberMemoized(Composer composer, int b, Object a) {
        int rotatedKey = Integer.rotateLeft(b, 1);
        Composer impl = composer;
        impl.startReplaceableGroup(rotatedKey);
        Object remembered = impl.rememberedValue();
        ComposableLambdaImpl lambda;
        // The remembered slot is empty only on the first composition of this group; the cast below
        // relies on this group storing nothing but a ComposableLambdaImpl.
        if (remembered == Composer.Companion.getEmpty()) {
            lambda = new ComposableLambdaImpl(b, true, a);
            impl.updateRememberedValue(lambda);
        } else {
            lambda = ((ComposableLambdaImpl) remembered);
            lambda.update(a);
        }

        impl.endReplaceableGroup();
        return lambda;
    }

    /**
     * Generic erasure turns the cast into a no-op, so any Throwable, checked or not, is thrown
     * unchanged; the declared return type lets callers write throw rethrowUnchecked(e).
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable e) throws T {
        throw (T) e;
    }

    /**
     * Reports whether app tracing is on, using Trace.isEnabled on API 29 and above and reflection
     * on older levels.
     */
    public static final boolean isTraceEnabled() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return Trace.isEnabled();
            } else {
                try {
                    Method isTagEnabled = isTagEnabledMethod;
                    // The lookup runs only while no method is cached, so the field read and method
                    // search happen once.
                    if (isTagEnabled == null) {
                        traceTagApp = Trace.class.getField("TRACE_TAG_APP").getLong(null);
                        isTagEnabled = Trace.class.getMethod("isTagEnabled", Long.TYPE);
                        isTagEnabledMethod = isTagEnabled;
                    }

                    if (isTagEnabled == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    } else {
                        // Invokes the static method with the cached tag; the result is unboxed
                        // from Boolean.
                        Object result = isTagEnabled.invoke(null, traceTagApp);
                        return ((Boolean) result);
                    }
                } catch (Exception exception) {
                    // Errors raised inside isTagEnabled are propagated, unwrapped for runtime
                    // exceptions; only failures to reach the method are treated as tracing off.
                    if (exception instanceof InvocationTargetException) {
                        Throwable cause = ((InvocationTargetException) exception).getCause();
                        if (cause instanceof RuntimeException) {
                            throw cause;
                        } else {
                            Failures.rethrow(cause);
                            return false;
                        }
                    } else {
                        // Lookup or access failures are logged and reported as false.
                        Log.v("Trace", "Unable to call isTagEnabled via reflection", exception);
                        return false;
                    }
                }
            }
        } catch (Throwable error) {
            // Anything escaping the inner block is rethrown unchanged through the unchecked helper
            // rather than wrapped.
            throw rethrowUnchecked(error);
        }
    }

    /**
     * Appends count question marks separated by commas, e.g. 3 gives "?,?,?"; a count of 0 or less
     * appends nothing.
     */
    public static final void appendPlaceholders(StringBuilder builder, int count) {
        for (int i = 0; i < count; i++) {
            builder.append("?");
            // The comma is skipped after the last mark, so the list has no trailing separator.
            if (i < count - 1) {
                builder.append(",");
            }
        }
    }

    /**
     * Shows text in the view with each URLSpan replaced by a LegalLinkSpan built with the view and
     * activity; nothing happens when tv or callback is null.
     */
    public static void setLinkifiedText(TextView tv, Spanned text, FragmentActivity callback) {
        if (tv != null && callback != null) {
            // Works on a mutable copy, so the caller's Spanned is left unchanged.
            SpannableStringBuilder strBuilder = new SpannableStringBuilder(text);
            URLSpan[] urls = strBuilder.getSpans(0, text.length(), URLSpan.class);

            for (URLSpan span : urls) {
                LegalLinkSpan clickable = new LegalLinkSpan(span, tv, callback);
                // Start, end and flags are read before removeSpan, after which the old span has no
                // position; the new span takes the same range and flags.
                int x = strBuilder.getSpanStart(span);
                int y = strBuilder.getSpanEnd(span);
                int flag = strBuilder.getSpanFlags(span);
                DelegatingClickableSpan clickableSpan = new DelegatingClickableSpan(clickable);
                strBuilder.setSpan(clickable, x, y, flag);
                strBuilder.removeSpan(span);
            }

            tv.setText(strBuilder);
            // LinkMovementMethod is what passes taps on clickable spans to their handlers; without
            // it the links would display but not react.
            tv.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
