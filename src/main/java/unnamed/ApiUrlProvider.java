package unnamed;

import androidx.compose.runtime.ComposerImpl;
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

/**
 * Abstract text-styling hooks plus static helpers for the registration screens: portal URLs,
 * dialogs, focus traversal, binary track parsing, trace checks and HTTP flag loading.
 */
public abstract class ApiUrlProvider {
    public static volatile SharedSession sessionCache;
    public static DelegatingHolder httpFlags;
    public static String httpFlagsVersion;
    public static long traceTagApp;
    /**
     * Cached reflective handle used by isTraceEnabled below API 29. It is set together with
     * traceTagApp.
     */
    public static Method isTagEnabledMethod;
    public static Method secondaryTraceMethod;
    public static Method tertiaryTraceMethod;
    public static final Object sentinelKey = new Object();
    public static final DisplayDensity defaultScale = new DisplayDensity(1.0F, 1.0F);
    public static final RetryPolicy defaultPolicy = new RetryPolicy(2);
    /**
     * Guards httpFlags and httpFlagsVersion in getHttpFlags2.
     */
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

    public static String getPortalName() {
        UERegistroManager notification = UERegistroManager.getInstance();
        // The portal must be non-null here, since switching on a null String throws
        // NullPointerException. An unknown code gives an empty name.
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

    public static JSONArray loadProvinces(FragmentActivity context) {
        return loadJsonArray(context, R.raw.provincias, "provincias");
    }

    /**
     * Reads a UTF-8 raw resource, parses it as a JSON object and returns the array under key. Any
     * failure is logged and yields an empty JSONArray, never null.
     */
    public static JSONArray loadJsonArray(Context context, int resourceId, String key) {
        JSONArray array = new JSONArray();
        try {
            InputStream inStream = context.getResources().openRawResource(resourceId);
            Writer writer = new StringWriter();
            char[] buffer = new char[1024];
            try {
                Reader reader = new BufferedReader(new InputStreamReader(inStream, StandardCharsets.UTF_8));
                int n;
                while ((n = reader.read(buffer)) != -1) {
                    writer.write(buffer, 0, n);
                }
            } catch (Exception e) {
                Log.e("UERegistro", e.getMessage() + "\n" + e.getLocalizedMessage());
            } finally {
                // The stream is closed in finally so the resource is released even when reading
                // fails.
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
     * Opens the cookie policy page for the current portal. The portal must be non-null, since
     * switching on a null String throws NullPointerException.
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
            // An unknown portal is logged, but openUrl is still called with an empty URL.
            default:
                Log.e("UERegistro", "Portal para las cookies no soportado");
        }
        Utils.openURL(activity, url);
    }

    /**
     * Follows the same portal rules as openCookiesPolicy.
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
     * Follows the same portal rules as openCookiesPolicy.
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
     * Follows the same portal rules as openCookiesPolicy.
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
     * Parses one header byte (it must be 0), seven skipped bytes and a four-byte type, then a run
     * of atoms that are either deflated or stored plain. Returns null on any malformed or
     * over-limit value, and an empty list when no atom has the track type.
     */
    public static ArrayList parseMotionTracks(ByteReader mp4Segment) {
        ByteReader tracksAtomData = mp4Segment;
        if (mp4Segment.readUnsignedByte() != 0) {
            return null;
        } else {
            mp4Segment.skipBytes(7);
            int firstAtomType = mp4Segment.readInt();
            // This type marks a compressed payload. Inflater(true) expects raw deflate data with
            // no zlib header, and end() in the finally releases its native memory even when
            // inflation fails.
            if (firstAtomType == 1684433976) {
                tracksAtomData = new ByteReader();
                Inflater inflater = new Inflater(true);
                try {
                    if (!CodecConstants.maybeInflate(mp4Segment, tracksAtomData, inflater)) {
                        return null;
                    }
                } finally {
                    inflater.end();
                }
            } else if (firstAtomType != 1918990112) {
                return null;
            }
            ArrayList<MotionTrack> tracks = new ArrayList<>();

            int atomPosition = tracksAtomData.position;
            int limit = tracksAtomData.limit;
            int atomEnd;
            // Each atom starts with a four-byte size counted from the atom start, so the size
            // includes the size and type fields themselves.
            for (; atomPosition < limit; atomPosition = atomEnd) {
                atomEnd = tracksAtomData.readInt() + atomPosition;
                // A size of zero or less would never advance the loop, and an end past the limit
                // would read outside the payload, so either one rejects the buffer.
                if (atomEnd <= atomPosition || atomEnd > limit) {
                    return null;
                }

                if (tracksAtomData.readInt() == 1835365224) {
                    int frameCount = tracksAtomData.readInt();
                    // The caps bound the allocations to at most 10000 lookup floats and 32000 × 5
                    // vertex floats per track.
                    if (frameCount > 10000) {
                        return null;
                    }

                    float[] pitchLookup = new float[frameCount];

                    for (int i = 0; i < frameCount; i++) {
                        pitchLookup[i] = Float.intBitsToFloat(tracksAtomData.readInt());
                    }

                    int textureCount = tracksAtomData.readInt();
                    if (textureCount > 32000) {
                        return null;
                    }

                    double log2 = Math.log(2.0);
                    // Zigzag encoding doubles the value range, so the field width is ceil(log2(2 ×
                    // frameCount)). For 100 lookup entries that is ceil(7.64) = 8 bits.
                    int pitchIndexSize = (int) Math.ceil(Math.log(frameCount * 2.0) / log2);
                    byte[] data = tracksAtomData.data;
                    BitReader2 bitArray = new BitReader2(data.length, data);
                    // The bit reader wraps the same backing array and starts at the current byte
                    // offset converted to bits. It does not move tracksAtomData, which is
                    // repositioned to atomEnd afterwards.
                    bitArray.setPosition(tracksAtomData.position * 8);
                    float[] vertices = new float[textureCount * 5];
                    // Deltas are kept per component, so component i of each vertex is relative to
                    // component i of the previous vertex, starting from 0.
                    int[] previousIndices = new int[5];
                    int vertexOffset = 0;

                    // Each vertex stores five zigzag-encoded deltas into the lookup table
                    for (int vertexIndex = 0; vertexIndex < textureCount; vertexIndex++) {
                        for (int i = 0; i < 5; i++) {
                            int diff = bitArray.readBits(pitchIndexSize);
                            // Zigzag decoding maps 0, 1, 2, 3 to 0, -1, 1, -2.
                            int index = (diff >> 1 ^ -(diff & 1)) + previousIndices[i];
                            // Rejecting an out-of-range index stops a corrupt delta from walking
                            // outside pitchLookup.
                            if (index >= frameCount || index < 0) {
                                return null;
                            }
                            vertices[vertexOffset] = pitchLookup[index];
                            previousIndices[i] = index;
                            vertexOffset++;
                        }
                    }

                    // Rounds the bit position up to the next byte boundary, e.g. 13 becomes 16,
                    // because the segment table starts on a whole byte.
                    bitArray.setPosition((bitArray.getPosition() + 7) & ~7);
                    int segmentCount = bitArray.readBits(32);
                    MotionSegment[] motionSegments = new MotionSegment[segmentCount];

                    for (int i = 0; i < segmentCount; i++) {
                        int delta = bitArray.readBits(8);
                        int indexSize = bitArray.readBits(8);

                        int connectionCount = bitArray.readBits(32);
                        // Caps the per-segment arrays at 128000 × 3 position floats and 128000 × 2
                        // texture floats.
                        if (connectionCount > 128000) {
                            return null;
                        }

                        // Same width rule as the lookup index, applied to the vertex count: 1000
                        // vertices need ceil(log2 2000) = 11 bits.
                        int textureIndexSize = (int) Math.ceil(Math.log(textureCount * 2.0) / log2);
                        float[] positions = new float[connectionCount * 3];
                        float[] textures = new float[connectionCount * 2];
                        // The running vertex index restarts at 0 for every segment.
                        int textureIndex = 0;

                        for (int j = 0; j < connectionCount; j++) {
                            int indexDiff = bitArray.readBits(textureIndexSize);
                            textureIndex = (indexDiff >> 1 ^ -(indexDiff & 1)) + textureIndex;
                            if (textureIndex < 0 || textureIndex >= textureCount) {
                                return null;
                            }

                            // The first three of a vertex's five floats are its position and the
                            // last two its texture coordinates.
                            int vertexBase = textureIndex * 5;
                            positions[j * 3] = vertices[vertexBase];
                            positions[j * 3 + 1] = vertices[vertexBase + 1];
                            positions[j * 3 + 2] = vertices[vertexBase + 2];
                            textures[j * 2] = vertices[vertexBase + 3];
                            textures[j * 2 + 1] = vertices[vertexBase + 4];
                        }

                        motionSegments[i] = new MotionSegment(delta, indexSize, positions, textures);
                    }

                    MotionTrack track = new MotionTrack(motionSegments);
                    tracks.add(track);
                }
                // Moves past the whole atom no matter how much was consumed. This also skips atoms
                // of other types and any bits the bit reader left unread.
                tracksAtomData.setPosition(atomEnd);
            }

            return tracks;
        }
    }

    /**
     * A null context shows nothing.
     */
    public static void showMessageDialog(Context context, String title, String message) {
        if (context != null) {
            SafeActivityDialog dialog = new SafeActivityDialog(context);
            dialog.setTitleText(title);
            dialog.setBodyText(message);
            dialog.show();
        }
    }

    public static void showGenericError(Context context) {
        if (context != null) {
            SafeActivityDialog dialog = new SafeActivityDialog(context);
            dialog.setTitleText(context.getString(R.string.mensaje_titulo_error_generico));
            dialog.setBodyText(context.getString(R.string.mensaje_error_generico));
            String btnText = context.getString(R.string.mensaje_error_generico_accept_button_text);
            dialog.acceptButton.setText(btnText);
            // The accept button is hidden when its label resource is empty.
            dialog.acceptButton.setVisibility(TextUtils.isEmpty(btnText) ? View.GONE : View.VISIBLE);
            dialog.show();
        }
    }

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
     * Reads the system_theme preference: 1 forces dark, 0 follows the system, and a missing value
     * (-1) or any other value means light.
     */
    public static boolean isDarkTheme(Context context) {
        int setTheme = FlagRegistry.getPreferences(context).getInt("system_theme", -1);
        if (setTheme != 0) {
            return setTheme == 1;
        }
        // 0 follows the system night mode
        return (context.getResources().getConfiguration().uiMode & 0x30) == 32;
    }

    /**
     * Collects the focus targets directly below focusTarget, sorts them with ZOrderComparator and
     * offers them to dispatchFocusBackward from the last entry to the first. It stops at the first
     * success and returns false when there are no targets.
     */
    public static final boolean searchChildrenBackward(FocusModel focusTarget, SwitchLambda5 onFound) {
        Object[] children = new FocusModel[16];
        // Traversal requires an attached node.
        if (!focusTarget.node.isAttached) {
            Failures.illegalState("visitChildren called on an unattached node");
        }

        NodeStack branches = new NodeStack(new ModifierNode[16]);
        ModifierNode root = focusTarget.node;
        ModifierNode firstChild = root.child;
        // A node with no child modifier starts the walk from its layout children instead.
        if (firstChild == null) {
            ViewUtils2.addLayoutNodeChildren(branches, root);
        } else {
            branches.add(firstChild);
        }

        // Collects the focus targets below this node, descending into delegates (kind mask 0x400)
        int count = 0;
        while (true) {
            int size = branches.size;
            if (size == 0) {
                break;
            }
            size--;
            ModifierNode node = (ModifierNode) branches.removeAt(size);
            // A subtree with no focus-kind node below it is passed straight on to its layout
            // children.
            if ((node.aggregateChildKindSet & 0x400) == 0) {
                ViewUtils2.addLayoutNodeChildren(branches, node);
                continue;
            }
            // Only the first focus-kind node in this chain is processed. The break after it means
            // targets nested inside a found target are not collected.
            for (; node != null; node = node.child) {
                if ((node.kindSet & 0x400) != 0) {
                    NodeStack delegates = null;
                    while (node != null) {
                        if (node instanceof FocusModel) {
                            FocusModel focusNode = (FocusModel) node;
                            int newCount = count + 1;
                            // The array grows by doubling, e.g. 16 slots become 32 when the 17th
                            // target is added.
                            if (children.length < newCount) {
                                int length = children.length;
                                Object[] grown = new Object[Math.max(newCount, length * 2)];
                                System.arraycopy(children, 0, grown, 0, length);
                                children = grown;
                            }
                            children[count] = focusNode;
                            count = newCount;
                        } else if ((node.kindSet & 0x400) != 0 && node instanceof DelegatingNode) {
                            ModifierNode delegate = ((DelegatingNode) node).delegate;
                            int matches = 0;
                            for (; delegate != null; delegate = delegate.child) {
                                if ((delegate.kindSet & 0x400) != 0) {
                                    // A single matching delegate is followed directly, with no
                                    // stack allocated. From the second match on, the first match
                                    // and every later one go on a local stack and are popped one
                                    // at a time.
                                    if (++matches == 1) {
                                        node = delegate;
                                    } else {
                                        if (delegates == null) {
                                            delegates = new NodeStack(new ModifierNode[16]);
                                        }
                                        if (node != null) {
                                            delegates.add(node);
                                            node = null;
                                        }
                                        delegates.add(delegate);
                                    }
                                }
                            }
                            if (matches == 1) {
                                continue;
                            }
                        }
                        node = ViewUtils2.pop(delegates);
                    }
                    break;
                }
            }
        }

        // Only the first count slots are sorted, so the unused tail of the array takes no part in
        // the comparison.
        Arrays.sort(children, 0, count, ZOrderComparator.INSTANCE);

        int index = count - 1;
        if (index < children.length) {
            for (; index >= 0; index--) {
                FocusModel modifier = (FocusModel) children[index];
                if (AppUtils4.isEligibleForFocusSearch(modifier) && dispatchFocusBackward(modifier, onFound)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Uses the same collection as searchChildrenBackward, but offers the children to
     * dispatchFocusForward starting from the first sorted entry.
     */
    public static final boolean searchChildrenForward(FocusModel focusTarget, SwitchLambda5 onFound) {
        Object[] children = new FocusModel[16];
        if (!focusTarget.node.isAttached) {
            Failures.illegalState("visitChildren called on an unattached node");
        }

        NodeStack branches = new NodeStack(new ModifierNode[16]);
        ModifierNode root = focusTarget.node;
        ModifierNode firstChild = root.child;
        if (firstChild == null) {
            ViewUtils2.addLayoutNodeChildren(branches, root);
        } else {
            branches.add(firstChild);
        }

        int count = 0;
        while (true) {
            int size = branches.size;
            if (size == 0) {
                break;
            }
            size--;
            ModifierNode node = (ModifierNode) branches.removeAt(size);
            if ((node.aggregateChildKindSet & 0x400) == 0) {
                ViewUtils2.addLayoutNodeChildren(branches, node);
                continue;
            }
            for (; node != null; node = node.child) {
                if ((node.kindSet & 0x400) != 0) {
                    NodeStack delegates = null;
                    while (node != null) {
                        if (node instanceof FocusModel) {
                            FocusModel focusNode = (FocusModel) node;
                            int newCount = count + 1;
                            if (children.length < newCount) {
                                int length = children.length;
                                Object[] grown = new Object[Math.max(newCount, length * 2)];
                                System.arraycopy(children, 0, grown, 0, length);
                                children = grown;
                            }
                            children[count] = focusNode;
                            count = newCount;
                        } else if ((node.kindSet & 0x400) != 0 && node instanceof DelegatingNode) {
                            ModifierNode delegate = ((DelegatingNode) node).delegate;
                            int matches = 0;
                            for (; delegate != null; delegate = delegate.child) {
                                if ((delegate.kindSet & 0x400) != 0) {
                                    if (++matches == 1) {
                                        node = delegate;
                                    } else {
                                        if (delegates == null) {
                                            delegates = new NodeStack(new ModifierNode[16]);
                                        }
                                        if (node != null) {
                                            delegates.add(node);
                                            node = null;
                                        }
                                        delegates.add(delegate);
                                    }
                                }
                            }
                            if (matches == 1) {
                                continue;
                            }
                        }
                        node = ViewUtils2.pop(delegates);
                    }
                    break;
                }
            }
        }

        Arrays.sort(children, 0, count, ZOrderComparator.INSTANCE);

        for (int index = 0; index < count; index++) {
            FocusModel modifier = (FocusModel) children[index];
            if (AppUtils4.isEligibleForFocusSearch(modifier) && dispatchFocusForward(modifier, onFound)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Guards against double taps by making the view unclickable and posting a ClickableRunnable
     * 500 ms later. A view that is not clickable is left untouched, and nothing is posted for it.
     */
    public static void disableClickTemporarily(View clickableView) {
        if (!clickableView.isClickable()) {
            return;
        }

        clickableView.setClickable(false);
        clickableView.postDelayed(new ClickableRunnable(clickableView, 0), 500L);
    }

    /**
     * Each button is optional in the layout, and listeners are only set on the buttons that are
     * present.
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
     * Throws when layoutNode is not attached to an owner.
     */
    public static final Owner requireOwner(LayoutNode layoutNode) {
        Owner owner = layoutNode.getOwner$ui_release();
        if (owner == null) {
            throw new IllegalStateException("LayoutNode should be attached to an owner");
        }

        return owner;
    }

    /**
     * Joins the arrays in argument order, e.g. {1, 2} and {3} give {1, 2, 3}. No arguments give an
     * empty array, and a null element throws NullPointerException.
     */
    public static byte[] concatBytes(byte[]... byteArrays) {
        int totalLength = 0;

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
     * Returns a continuation for suspending on the given one. For a ResponseFuture it tries to
     * reuse the continuation cached in the future's reusable slot. Otherwise, or when reuse fails,
     * it builds a new one.
     */
    public static final CancellableContinuation attachSubscriber(Continuation continuation) {
        if (!(continuation instanceof ResponseFuture)) {
            return new CancellableContinuation(1, continuation);
        }
        ResponseFuture future = (ResponseFuture) continuation;
        Marker claimed = Markers.reusableClaimed;
        long offset = ResponseFuture.reusableOffset;
        Unsafe unsafe;
        CancellableContinuation result;
        CancellableContinuation reusable;
        // Claims the reusable continuation slot, spinning while another claim is in progress
        claim:
        while (true) {
            unsafe = UnsafeAccess.UNSAFE;
            // The slot holds null (empty), the claimed marker, a Throwable or a cached
            // CancellableContinuation. Anything else is reported as an inconsistent state.
            Object token = unsafe.getObjectVolatile(future, offset);
            result = null;
            // An empty slot is marked as claimed, and a new continuation is created below.
            if (token == null) {
                unsafe.putObjectVolatile(future, offset, claimed);
                reusable = null;
                break;
            }
            if (token instanceof CancellableContinuation) {
                do {
                    unsafe = UnsafeAccess.UNSAFE;
                    // The compare-and-swap is retried while the slot still holds the same
                    // continuation. If the slot changed in the meantime, the outer loop reads it
                    // again.
                    if (unsafe.compareAndSwapObject(future, ResponseFuture.reusableOffset, token, claimed)) {
                        reusable = (CancellableContinuation) token;
                        break claim;
                    }
                } while (unsafe.getObjectVolatile(future, offset) == token);
                continue;
            }
            // While the slot holds the claimed marker or a Throwable, the loop keeps reading it
            // until it changes.
            if (token != claimed && !(token instanceof Throwable)) {
                Failures.illegalState(token, "Inconsistent state ");
                return null;
            }
        }
        if (reusable != null) {
            long stateOffset = CancellableContinuation.stateOffset;
            Object state = unsafe.getObjectVolatile(reusable, stateOffset);
            // A continuation whose state still holds a handle is detached rather than reused, and
            // a new continuation is returned instead.
            if (state instanceof StateHolder && ((StateHolder) state).handle != null) {
                reusable.detach();
            } else {
                // Resets the decision word and sets the state back to active, so the reused
                // instance starts again from the active state.
                unsafe.putIntVolatile(reusable, CancellableContinuation.decisionOffset, 536870911);
                unsafe.putObjectVolatile(reusable, stateOffset, ActiveState.INSTANCE);
                result = reusable;
            }
            if (result != null) {
                return result;
            }
        }
        return new CancellableContinuation(2, continuation);
    }

    /**
     * Wraps source as a Completable. The default context must not contain a job, because the
     * Completable's lifecycle is managed through its Disposable. If it does, throwIllegalArgument
     * is called.
     */
    public static final io.reactivex.internal.operators.completable.e toCompletable(ViewCallback source) {
        TaskArgs context = DefaultDispatcher.context;
        CoroutineBlock block = new CoroutineBlock(source, null, 2);
        if (context.get(MultiHelper.KEY) != null) {
            MultiHelper2.throwIllegalArgument(context, "Completable context cannot contain job in it. Its lifecycle should be managed via Disposable handle. Had ");
            return null;
        } else {
            DisposableBridge bridge = new DisposableBridge(block);
            return new io.reactivex.internal.operators.completable.e(0, bridge);
        }
    }

    public static final SuspendOwner toCoroutineFlow(io.reactivex.r reactive) {
        SuspendBranchContinuation continuation = new SuspendBranchContinuation(reactive, null, 10);
        EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
        return new SuspendOwner(continuation, context, -2, 1);
    }

    /**
     * Backward one-dimensional search from focusTarget, chosen by the ordinal of its focus state.
     * Ordinal 1 needs an active child. Ordinal 3 searches the children first and then the target
     * itself. Ordinals 0 and 2 search only the children.
     */
    public static final boolean dispatchFocusBackward(FocusModel focusTarget, SwitchLambda5 onFound) {
        int state = focusTarget.getFocusState().ordinal();
        if (state != 0) {
            if (state == 1) {
                FocusModel focusedChild = AppUtils4.getActiveChild(focusTarget);
                if (focusedChild != null) {
                    int childState = focusedChild.getFocusState().ordinal();
                    if (childState != 0) {
                        if (childState == 1) {
                            // The order matters: the active child's descendants come first, then
                            // the siblings before it, and the child itself comes last because in
                            // backward order a parent follows its children.
                            return dispatchFocusBackward(focusedChild, onFound)
                                    || searchFocusInParent(focusTarget, focusedChild, 2, onFound)
                                    || focusedChild.fetchFocusProperties().canFocus && (Boolean) onFound.invoke(focusedChild);
                        }
                        if (childState != 2) {
                            if (childState != 3) {
                                Failures.unreachable();
                                return false;
                            }
                            SwitchAdapter.throwIllegalState("ActiveParent must have a focusedChild");
                            return false;
                        }
                    }
                    // When the active child has ordinal 0 or 2, only the siblings before it are
                    // searched.
                    return searchFocusInParent(focusTarget, focusedChild, 2, onFound);
                }
                SwitchAdapter.throwIllegalState("ActiveParent must have a focusedChild");
                return false;
            }
            if (state != 2) {
                if (state != 3) {
                    Failures.unreachable();
                    return false;
                }
                return searchChildrenBackward(focusTarget, onFound)
                        || (focusTarget.fetchFocusProperties().canFocus ? ((Boolean) onFound.invoke(focusTarget)).booleanValue() : false);
            }
        }
        return searchChildrenBackward(focusTarget, onFound);
    }

    /**
     * Logs "code: message", e.g. 3 and "x" give "3: x".
     */
    public static void logWithCode(int code, String message) {
        ListenerRegistry sdkLogger = ads_mobile_sdk.f11.a;
        ads_mobile_sdk.f11.b(code + ": " + message, null);
    }

    /**
     * Shifts by (index % 10) × 3 + 1 bits, so index 3 shifts by 10 and index 12 by 7. For a
     * non-negative index the shift stays between 1 and 28.
     */
    public static final int hashShift(int value, int index) {
        return value << index % 10 * 3 + 1;
    }

    /**
     * Returns a capacity that lets a hash map hold expectedSize entries at the default 0.75 load
     * factor, e.g. 12 gives 16 and 100 gives 134. Sizes of 2^30 or more get Integer.MAX_VALUE, and
     * negative sizes are rejected by checkNonnegative.
     */
    public static int newHashMapCapacity(int expectedSize) {
        if (expectedSize < 3) {
            BaseModel.checkNonnegative(expectedSize, "expectedSize");
            return expectedSize + 1;
        } else {
            return expectedSize < 1073741824 ? (int) Math.ceil(expectedSize / 0.75) : Integer.MAX_VALUE;
        }
    }

    /**
     * True unless b is a UTF-8 continuation byte (0x80 to 0xBF, which are -128 to -65 as signed
     * bytes). ASCII bytes and lead bytes such as 0xC3 (-61) pass, while 0xA9 (-87) does not.
     */
    public static boolean isUtf8LeadByte(byte b) {
        return b > -65;
    }

    /**
     * Builds the error response with status NOK and code -1 for unexpected request parameters.
     */
    public static ApiResponse buildInvalidParamsResponse() {
        ApiResponse errorResponse = null;
        try {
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
     * Builds the error response for a failed request. The code is -2 when a network is connected
     * or connecting, which blames the server, and -3 when there is no network. Returns null if the
     * connectivity lookup throws.
     */
    public static ApiResponse buildNoConnectionResponse(Context context) {
        ApiResponse errorResponse = null;
        try {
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
     * The menu item is optional, while the game and origin extras are always written.
     */
    public static void putGameExtras(Intent intent, GameItem2 juego, MenuItem2 menuItem, GameOrigin origen) {
        intent.putExtra("arg_juego", juego);
        intent.putExtra("arg_origen", origen);
        if (menuItem != null) {
            intent.putExtra("arg_menu_item", menuItem);
        }
    }

    /**
     * Compares maps by their entry sets, following the Map.equals contract. The same reference is
     * always equal, and a non-map is never equal.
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
     * Returns an asynchronous Handler where possible, so its messages are not held back by
     * synchronization barriers.
     */
    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler.createAsync(looper);
        } else {
            try {
                // Before API 28, the three-argument constructor with async set to true is reached
                // through reflection. If it cannot be found or called, a plain synchronous Handler
                // is returned.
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
                Log.w(
                        "HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
            } catch (InvocationTargetException e) {
                // Exceptions thrown by the constructor itself are unwrapped and rethrown instead
                // of falling back.
                Throwable targetException = e.getCause();
                if (targetException instanceof RuntimeException) {
                    throw (RuntimeException) targetException;
                }

                if (targetException instanceof Error) {
                    throw (Error) targetException;
                }

                Failures.rethrow(targetException);
                return null;
            }

            return new Handler(looper);
        }
    }

    /**
     * Continues a search past focusTarget among the other children of focusParent, whose focus
     * state must be ActiveParent. Direction 1 scans the siblings after the target going forward,
     * and 2 scans the siblings before it going backward. Any other value is rejected.
     */
    public static final boolean searchFocusInParent(FocusModel focusParent, FocusModel focusTarget, int direction, SwitchLambda5 onFound) {
        boolean found;
        search:
        {
            if (focusParent.getFocusState() != VisibilityState.ActiveParent) {
                SwitchAdapter.throwIllegalState("This function should only be used within a parent that has focus.");
                found = false;
                break search;
            }

            Object[] children = new FocusModel[16];
            if (!focusParent.node.isAttached) {
                Failures.illegalState("visitChildren called on an unattached node");
            }

            NodeStack branches = new NodeStack(new ModifierNode[16]);
            ModifierNode root = focusParent.node;
            ModifierNode firstChild = root.child;
            if (firstChild == null) {
                ViewUtils2.addLayoutNodeChildren(branches, root);
            } else {
                branches.add(firstChild);
            }

            int count = 0;
            while (true) {
                int size = branches.size;
                if (size == 0) {
                    break;
                }
                size--;
                ModifierNode node = (ModifierNode) branches.removeAt(size);
                if ((node.aggregateChildKindSet & 0x400) == 0) {
                    ViewUtils2.addLayoutNodeChildren(branches, node);
                    continue;
                }
                for (; node != null; node = node.child) {
                    if ((node.kindSet & 0x400) != 0) {
                        NodeStack delegates = null;
                        while (node != null) {
                            if (node instanceof FocusModel) {
                                FocusModel focusNode = (FocusModel) node;
                                int newCount = count + 1;
                                if (children.length < newCount) {
                                    int length = children.length;
                                    Object[] grown = new Object[Math.max(newCount, length * 2)];
                                    System.arraycopy(children, 0, grown, 0, length);
                                    children = grown;
                                }
                                children[count] = focusNode;
                                count = newCount;
                            } else if ((node.kindSet & 0x400) != 0 && node instanceof DelegatingNode) {
                                ModifierNode delegate = ((DelegatingNode) node).delegate;
                                int matches = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 0x400) != 0) {
                                        if (++matches == 1) {
                                            node = delegate;
                                        } else {
                                            if (delegates == null) {
                                                delegates = new NodeStack(new ModifierNode[16]);
                                            }
                                            if (node != null) {
                                                delegates.add(node);
                                                node = null;
                                            }
                                            delegates.add(delegate);
                                        }
                                    }
                                }
                                if (matches == 1) {
                                    continue;
                                }
                            }
                            node = ViewUtils2.pop(delegates);
                        }
                        break;
                    }
                }
            }

            Arrays.sort(children, 0, count, ZOrderComparator.INSTANCE);
            if (direction == 1) {
                IntRange range = RangesKt.until(0, count);
                int first = range.getFirst();
                int last = range.getLast();
                // until(0, count) covers 0 to count − 1, so with no children first > last and
                // nothing is scanned.
                if (first <= last) {
                    boolean passedTarget = false;

                    // Searches the siblings that come after the current focused child
                    while (true) {
                        if (passedTarget) {
                            FocusModel modifier = (FocusModel) children[first];
                            if (AppUtils4.isEligibleForFocusSearch(modifier) && dispatchFocusForward(modifier, onFound)) {
                                found = true;
                                break search;
                            }
                        }

                        // The target's own entry is never searched. Only the entries after it in
                        // scan order are offered.
                        if (StringUtils3.areEqual(children[first], focusTarget)) {
                            passedTarget = true;
                        }

                        if (first == last) {
                            break;
                        }

                        ++first;
                    }
                }
            } else if (direction == 2) {
                IntRange range = RangesKt.until(0, count);
                int first = range.getFirst();
                int last = range.getLast();
                if (first <= last) {
                    boolean passedTarget = false;

                    // Searches the siblings that come before the current focused child
                    while (true) {
                        if (passedTarget) {
                            FocusModel mod = (FocusModel) children[last];
                            if (AppUtils4.isEligibleForFocusSearch(mod) && dispatchFocusBackward(mod, onFound)) {
                                found = true;
                                break search;
                            }
                        }

                        if (StringUtils3.areEqual(children[last], focusTarget)) {
                            passedTarget = true;
                        }

                        if (last == first) {
                            break;
                        }

                        --last;
                    }
                }
            } else {
                SwitchAdapter.throwIllegalState("This function should only be used for 1-D focus search");
                found = false;
                break search;
            }

            // A backward search falls back to the parent itself when it can take focus, but only
            // if some ancestor is also a focus target. A parent with no enclosing target is not
            // offered.
            if (direction != 1 && focusParent.fetchFocusProperties().canFocus) {
                if (!focusParent.node.isAttached) {
                    Failures.illegalState("visitAncestors called on an unattached node");
                }

                ModifierNode ancestor = focusParent.node.parent;
                LayoutNodeParams layoutNode = ViewUtils2.requireLayoutNode(focusParent);
                ModifierNode focusAncestor = null;

                // Looks for an enclosing focus target among the ancestors
                ancestors:
                while (layoutNode != null) {
                    if ((((ModifierNode) layoutNode.nodes.head).aggregateChildKindSet & 0x400) != 0) {
                        for (; ancestor != null; ancestor = ancestor.parent) {
                            if ((ancestor.kindSet & 0x400) != 0) {
                                ModifierNode node = ancestor;
                                NodeStack delegates = null;
                                while (node != null) {
                                    if (node instanceof FocusModel) {
                                        focusAncestor = node;
                                        break ancestors;
                                    }

                                    if ((node.kindSet & 0x400) != 0 && node instanceof DelegatingNode) {
                                        ModifierNode delegate = ((DelegatingNode) node).delegate;
                                        int matches = 0;

                                        for (; delegate != null; delegate = delegate.child) {
                                            if ((delegate.kindSet & 0x400) != 0) {
                                                if (++matches == 1) {
                                                    node = delegate;
                                                } else {
                                                    if (delegates == null) {
                                                        delegates = new NodeStack(new ModifierNode[16]);
                                                    }

                                                    if (node != null) {
                                                        delegates.add(node);
                                                        node = null;
                                                    }

                                                    delegates.add(delegate);
                                                }
                                            }
                                        }

                                        if (matches == 1) {
                                            continue;
                                        }
                                    }

                                    node = ViewUtils2.pop(delegates);
                                }
                            }
                        }
                    }

                    layoutNode = layoutNode.getParent();
                    if (layoutNode != null) {
                        ChannelCredentials nodes = layoutNode.nodes;
                        if (nodes != null) {
                            // Moving up to the next layout node restarts the upward walk from the
                            // tail of that node's modifier chain.
                            ancestor = (EventRecord) nodes.tail;
                            continue;
                        }
                    }

                    ancestor = null;
                }

                if (focusAncestor != null) {
                    found = (Boolean) onFound.invoke(focusParent);
                } else {
                    found = false;
                }
            } else {
                found = false;
            }
        }

        if (found) {
            return true;
        } else {
            // When nothing is found, the parent is refreshed through FocusNodeHelper before false
            // is returned.
            Object focusInvalidationManager = ((FocusOwner) ((SwitchFocusHost) ViewUtils2.requireOwner(focusParent)).getFocusOwner()).focusInvalidationManager;
            FocusNodeHelper.refresh(focusParent);
            return false;
        }
    }

    /**
     * Forward counterpart of dispatchFocusBackward. A target with ordinal 3 that can take focus is
     * offered itself before its children. Under ordinal 1 the active child is searched before the
     * siblings after it.
     */
    public static final boolean dispatchFocusForward(FocusModel focusTarget, SwitchLambda5 onFound) {
        int state = focusTarget.getFocusState().ordinal();
        if (state != 0) {
            if (state == 1) {
                FocusModel focusedChild = AppUtils4.getActiveChild(focusTarget);
                if (focusedChild != null) {
                    return dispatchFocusForward(focusedChild, onFound) || searchFocusInParent(focusTarget, focusedChild, 1, onFound);
                }
                SwitchAdapter.throwIllegalState("ActiveParent must have a focusedChild");
                return false;
            }
            if (state != 2) {
                if (state == 3) {
                    if (focusTarget.fetchFocusProperties().canFocus) {
                        return (Boolean) onFound.invoke(focusTarget);
                    }
                    return searchChildrenForward(focusTarget, onFound);
                }
                Failures.unreachable();
                return false;
            }
        }
        return searchChildrenForward(focusTarget, onFound);
    }

    /**
     * The copy's length comes from the new instance's size(), so list must hold at least that many
     * elements.
     */
    public static final ValueList copyList(ValueList list) {
        ValueList copy = list.newInstance();
        int size = copy.size();

        for (int i = 0; i < size; ++i) {
            copy.set(i, list.get(i));
        }

        return copy;
    }

    /**
     * Keeps one ComposerImpl per group across recompositions. The first pass creates and remembers
     * it, and later passes update it with the new function, so callers always get the same
     * instance. The group key is b rotated left by one bit, e.g. 5 becomes 10. startGroup and
     * endGroup must stay paired.
     */
    public static final ComposerImpl rememberMemoized(Composer2 composer, int b, AbstractFunction a) {
        int rotatedKey = Integer.rotateLeft(b, 1);
        Composer impl = (Composer) composer;
        impl.startGroup(rotatedKey, 0, sentinelKey, null);
        Object remembered = impl.rememberedValue();
        ComposerImpl lambda;
        if (remembered == AdCallback.EMPTY) {
            lambda = new ComposerImpl(b, a, true);
            impl.updateRememberedValue(lambda);
        } else {
            lambda = ((ComposerImpl) remembered);
            lambda.update(a);
        }

        impl.endGroup(false);
        return lambda;
    }

    /**
     * Throws any Throwable without declaring it. The unchecked cast to T is erased, so checked
     * exceptions pass through. Callers write "throw rethrowUnchecked(e)" so the compiler treats
     * the call as ending the method.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable e) throws T {
        throw (T) e;
    }

    /**
     * Reports whether app-level tracing is on. On older platforms, reflection failures are logged
     * at verbose level and read as false. Exceptions raised by isTagEnabled itself still
     * propagate.
     */
    public static final boolean isTraceEnabled() {
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                return ExecutorProvider.isEnabled();
            } else {
                try {
                    Method isTagEnabled = isTagEnabledMethod;
                    if (isTagEnabled == null) {
                        // The tag is read before the Method is cached, so a non-null
                        // isTagEnabledMethod means traceTagApp is already set.
                        traceTagApp = Trace.class.getField("TRACE_TAG_APP").getLong(null);
                        isTagEnabled = Trace.class.getMethod("isTagEnabled", Long.TYPE);
                        isTagEnabledMethod = isTagEnabled;
                    }

                    if (isTagEnabled == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    } else {
                        Object result = isTagEnabled.invoke(null, traceTagApp);
                        return ((Boolean) result);
                    }
                } catch (Exception exception) {
                    if (exception instanceof InvocationTargetException) {
                        Throwable cause = ((InvocationTargetException) exception).getCause();
                        if (cause instanceof RuntimeException) {
                            throw cause;
                        } else {
                            Failures.rethrow(cause);
                            return false;
                        }
                    } else {
                        Log.v("Trace", "Unable to call isTagEnabled via reflection", exception);
                        return false;
                    }
                }
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    /**
     * Loads the HTTP flags once per process and caches them in httpFlags under httpFlagsLock.
     * Later calls return the cached holder and ignore all three arguments.
     */
    public static DelegatingHolder getHttpFlags2(Context serviceConfig, boolean enableHttpFlagsLogging, boolean environment) {
        try {
            synchronized (httpFlagsLock) {
                // httpFlagsVersion is recorded on the first call. If a different value is recorded
                // there, every later call throws.
                if (httpFlagsVersion != null && !"155.0.8059.16".equals(httpFlagsVersion)) {
                    throw new IllegalStateException("getHttpFlags() called multiple times with different versions");
                } else {
                    DelegatingHolder currentFlags = httpFlags;
                    if (currentFlags == null) {
                        // The version is recorded before loading, but httpFlags is only assigned
                        // after loading succeeds. A call that throws therefore leaves the cache
                        // empty, and the next call loads again.
                        httpFlagsVersion = "155.0.8059.16";
                        Trace.beginSection("HttpFlagsLoader#getHttpFlags loading flags");
                        DelegatingHolder holder;

                        try {
                            FlagSource2 flagSource = null;
                            // Loading can be switched off with the manifest meta-data key
                            // android.net.http.ReadHttpFlags, which defaults to true.
                            if (PrefsProvider.getMetaData(serviceConfig).getBoolean("android.net.http.ReadHttpFlags", true)) {
                                try {
                                    Trace.beginSection("HttpFlagsLoader#getProviderApplicationInfo");

                                    ApplicationInfo providerInfo;
                                    try {
                                        Intent intent = new Intent("android.net.http.FLAGS_FILE_PROVIDER");
                                        ResolveInfo serviceInfo = serviceConfig.getPackageManager().resolveService(intent, 1048576);
                                        // Having no provider service is a normal outcome and leads
                                        // to empty flags.
                                        if (serviceInfo != null) {
                                            providerInfo = serviceInfo.serviceInfo.applicationInfo;
                                        } else {
                                            Log.i("cn_HttpFlagsLoader", "Unable to resolve the HTTP flags file provider package. This is expected if the host system is not set up to provide HTTP flags.");
                                            providerInfo = null;
                                        }
                                    } catch (Throwable e) {
                                        // Every beginSection is matched by Trace.endSection on
                                        // both the normal and the exceptional path. A failure
                                        // while ending a section is attached as suppressed, so the
                                        // original exception is the one thrown.
                                        try {
                                            Trace.endSection();
                                        } catch (Throwable e1) {
                                            e.addSuppressed(e1);
                                        }

                                        throw e;
                                    }

                                    Trace.endSection();

                                    if (providerInfo != null) {
                                        SdkUtils2.logDebug("HttpFlagsLoader", "Found application exporting HTTP flags: %s", providerInfo.packageName);
                                        File provideApp = new File(providerInfo.deviceProtectedDataDir);
                                        File flagsPath = new File(provideApp, "app_httpflags");
                                        File flagsFile = new File(flagsPath, "flags.binarypb");
                                        SdkUtils2.logDebug("HttpFlagsLoader", "HTTP flags file path: %s", flagsFile.getAbsolutePath());
                                        Trace.beginSection("HttpFlagsLoader#loadFlagsFile");

                                        FlagSource2 loaded;
                                        try {
                                            try {
                                                FileInputStream fis = new FileInputStream(flagsFile);

                                                try {
                                                    loaded = FlagSource2.parseFrom(fis);
                                                } catch (Throwable e) {
                                                    try {
                                                        fis.close();
                                                    } catch (Throwable closeError) {
                                                        e.addSuppressed(closeError);
                                                    }

                                                    throw e;
                                                }

                                                fis.close();
                                            } catch (FileNotFoundException e) {
                                                // A missing file is expected and yields empty flags.
                                                // Other I/O errors become a RuntimeException, which
                                                // the catch below logs, so they also end in empty
                                                // flags.
                                                Log.i("cn_HttpFlagsLoader", "HTTP flags file `" + flagsFile.getPath() + "` is missing. This is expected if HTTP flags functionality is currently disabled in the host system.");
                                                loaded = null;
                                            } catch (IOException e) {
                                                throw new RuntimeException("Unable to read HTTP flags file", e);
                                            }
                                        } catch (Throwable e) {
                                            try {
                                                Trace.endSection();
                                            } catch (Throwable e1) {
                                                e.addSuppressed(e1);
                                            }

                                            throw e;
                                        }

                                        Trace.endSection();
                                        if (loaded != null) {
                                            if (Log.isLoggable("HttpFlagsLoader", 3)) {
                                                SdkUtils2.logDebug("HttpFlagsLoader", "Successfully loaded HTTP flags: %s", loaded);
                                            }
                                            flagSource = loaded;
                                        }
                                    }
                                } catch (RuntimeException e) {
                                    Log.i("cn_HttpFlagsLoader", "Unable to load HTTP flags file", e);
                                }
                            } else {
                                SdkUtils2.logDebug("HttpFlagsLoader", "Not loading HTTP flags because they are disabled in the manifest");
                            }

                            if (flagSource == null) {
                                // With no readable file the holder is built from an empty
                                // FlagSource2, so httpFlags is never null after a successful call.
                                flagSource = (FlagSource2) FlagSource2.newBuilder().build();
                            }

                            httpFlags = DelegatingHolder.create(flagSource, serviceConfig.getPackageName(), environment);
                            Map currentFlags2 = Collections.unmodifiableMap((HashMap) httpFlags.flags);
                            ParamsNote logMeValue = (ParamsNote) currentFlags2.get("Cronet_log_me");
                            if (logMeValue != null) {
                                // enableHttpFlagsLogging only chooses the label of this log line.
                                Object template = enableHttpFlagsLogging ? "API" : "Impl";
                                Log.i("cn_HttpFlagsLoader", "HTTP flags log line (" + template + "): " + logMeValue.describe());
                            }

                            holder = httpFlags;
                        } catch (Throwable command) {
                            try {
                                Trace.endSection();
                            } catch (Throwable e) {
                                command.addSuppressed(e);
                            }

                            throw command;
                        }

                        Trace.endSection();
                        return holder;
                    } else {
                        return currentFlags;
                    }
                }
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    /**
     * Writes count comma-separated placeholders, e.g. 3 gives "?,?,?". Zero or a negative count
     * writes nothing.
     */
    public static final void appendPlaceholders(StringBuilder builder, int count) {
        for (int i = 0; i < count; i++) {
            builder.append("?");
            if (i < count - 1) {
                builder.append(",");
            }
        }
    }

    /**
     * Replaces every URLSpan with a LegalLinkSpan over the same range and with the same flags. It
     * then installs LinkMovementMethod so the spans receive clicks. Does nothing when tv or
     * callback is null.
     */
    public static void setLinkifiedText(TextView tv, Spanned text, FragmentActivity callback) {
        if (tv != null && callback != null) {
            SpannableStringBuilder strBuilder = new SpannableStringBuilder(text);
            // The spans are fetched once before any edits, so replacing them does not affect the
            // loop.
            URLSpan[] urls = strBuilder.getSpans(0, text.length(), URLSpan.class);

            for (URLSpan span : urls) {
                LegalLinkSpan clickable = new LegalLinkSpan(span, tv, callback);
                int x = strBuilder.getSpanStart(span);
                int y = strBuilder.getSpanEnd(span);
                int flag = strBuilder.getSpanFlags(span);
                DelegatingClickableSpan clickableSpan = new DelegatingClickableSpan(clickable);
                strBuilder.setSpan(clickable, x, y, flag);
                strBuilder.removeSpan(span);
            }

            tv.setText(strBuilder);
            tv.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
