/*
 * Static wrappers for platform calls from newer Android releases, plus two helpers that move node
 * text to and from the view-translation framework. requestTranslation sends one request per node
 * that has text. applyTranslationResponse passes each translated text back through that node's
 * text-substitution action. Both helpers find nodes the same way, by narrowing the virtual id to
 * int and looking it up through host.e().b. getRoundedCornerInfo and createVariableTypeface return
 * null below API level 31, and getPackageChecksums returns null under its own version test. The
 * other wrappers call the platform directly, so callers must check the level first.
 */
package unnamed;

import android.app.Notification;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.location.Location;
import android.net.NetworkRequest;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.LongSparseArray;
import android.view.Display;
import android.view.RoundedCorner;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

import androidx.work.impl.background.systemjob.SystemJobService;

import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.function.Consumer;

public abstract class ApiCompat {
    /**
     * Walks the response array by index. An entry acts only if it has a non-null response, a
     * non-null "android:text" value and non-null text, and its node and setTextSubstitution action
     * both exist; every other entry is skipped silently.
     */
    public static void applyTranslationResponse(fx host, LongSparseArray<ViewTranslationResponse> responses) {
        for (int i = 0; i < responses.size(); i++) {
            long keyAt = responses.keyAt(i);
            ViewTranslationResponse viewTranslationResponse = (ViewTranslationResponse) responses.get(keyAt);
            if (viewTranslationResponse != null) {
                TranslationResponseValue value = viewTranslationResponse.getValue("android:text");
                if (value != null) {
                    CharSequence text = value.getText();
                    if (text != null) {
                        UiNode node;
                        // The long key is cast to int, so only its low 32 bits pick the node. A
                        // null pair leaves node null, and the entry is skipped.
                        ResultPair2 resultPair2 = (ResultPair2) host.e().b((int) keyAt);
                        if (resultPair2 == null) {
                            node = null;
                        } else {
                            node = resultPair2.first;
                        }
                        if (node != null) {
                            NodeConfig config = node.config;
                            Object obj = config.values.get(NodeActions.setTextSubstitution);
                            NodeAction nodeAction = (NodeAction) obj;
                            if (nodeAction != null) {
                                kotlin.jvm.functions.Function1 action = (kotlin.jvm.functions.Function1) nodeAction.action;
                                if (action != null) {
                                    // toString flattens the translated CharSequence, so any
                                    // styling spans in it are dropped before it is wrapped in
                                    // StyledText.
                                    action.invoke(new StyledText(text.toString(), 0));
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public static void disableAuthentication(Notification.Action.Builder builder) {
        builder.setAuthenticationRequired(false);
    }

    public static void drawGlyphsCompat(Canvas canvas, int[] glyphIds, int glyphIdOffset, float[] positions, int positionOffset, int glyphCount, Font font, Paint paint) {
        canvas.drawGlyphs(glyphIds, glyphIdOffset, positions, positionOffset, glyphCount, font, paint);
    }

    public static void drawNinePatch(Canvas canvas, NinePatch ninePatch, Rect rect, Paint paint) {
        canvas.drawPatch(ninePatch, rect, paint);
    }

    public static void drawNinePatchRect(Canvas canvas, NinePatch ninePatch, RectF rectF, Paint paint) {
        canvas.drawPatch(ninePatch, rectF, paint);
    }

    public static int[] getCapabilities(NetworkRequest networkRequest) {
        return networkRequest.getCapabilities();
    }

    /**
     * Requests checksums for the named package and blocks on future.get() until the
     * ChecksumListener built around the future delivers a value, which is returned as a String.
     * The checked exceptions declared here propagate to the caller.
     */
    public static String getPackageChecksums(Context context, String packageName, ArrayList<Certificate> trustedInstallers) throws PackageManager.NameNotFoundException, InterruptedException, CertificateEncodingException, ExecutionException {
        // When this version test holds, null is returned and no request is made.
        if (Build.VERSION.SDK_INT <= 30 && !Build.VERSION.CODENAME.equals("")) {
            return null;
        }
        ResultFuture future = ResultFuture.create();
        context.getPackageManager().requestChecksums(packageName, false, 8, trustedInstallers, new ChecksumListener(future));
        return (String) future.get();
    }

    public static CornerInfo getRoundedCornerInfo(Display display, int position) {
        if (Build.VERSION.SDK_INT < 31) {
            return null;
        }
        RoundedCorner roundedCorner = display.getRoundedCorner(position);
        if (roundedCorner != null) {
            // Only positions 0 to 3 are accepted and copied unchanged. For example, 2 yields 2,
            // while 4 reaches the default branch.
            switch (roundedCorner.getPosition()) {
                case 0:
                    position = 0;
                    break;
                case 1:
                    position = 1;
                    break;
                case 2:
                    position = 2;
                    break;
                case 3:
                    position = 3;
                    break;
                default:
                    // Any other position goes to Failures.illegalArgument, and if that call
                    // returns, the method yields null. A display with no corner at the position
                    // also yields null.
                    Failures.illegalArgument("Invalid position: " + roundedCorner.getPosition());
                    return null;
            }
            return new CornerInfo(position, roundedCorner.getRadius(), roundedCorner.getCenter());
        }
        return null;
    }

    /**
     * Stop reasons 1 through 15 come back unchanged and every other value maps to -512. For
     * example, 7 returns 7, while 0 or 16 returns -512.
     */
    public static int getStopReasonCompat(JobParameters jobParameters) {
        int stopReason = jobParameters.getStopReason();
        String tag = SystemJobService.e;
        if (stopReason == 1 || stopReason == 2 || stopReason == 3 || stopReason == 4 || stopReason == 5 || stopReason == 6 || stopReason == 7 || stopReason == 8 || stopReason == 9 || stopReason == 10 || stopReason == 11 || stopReason == 12 || stopReason == 13 || stopReason == 14 || stopReason == 15) {
            return stopReason;
        }
        return -512;
    }

    public static int[] getTransportTypes(NetworkRequest networkRequest) {
        return networkRequest.getTransportTypes();
    }

    public static boolean isMockLocation(Location location) {
        return location.isMock();
    }

    /**
     * Returns a copy of the typeface with its weight shifted by the configuration's font weight
     * adjustment. It returns null when the API level is below 31, the typeface is null, or the
     * adjustment is 0 or Integer.MAX_VALUE.
     */
    public static Typeface createVariableTypeface(Configuration configuration, Typeface typeface) {
        if (Build.VERSION.SDK_INT < 31) {
            return null;
        }
        int adjustment = OggUtil.getFontWeightAdjustment(configuration);
        if (adjustment != Integer.MAX_VALUE && adjustment != 0 && typeface != null) {
            // The shifted weight is passed to Companion.clamp with bounds 1 and 1000, and italic
            // style is kept. For example, weight 400 with adjustment 300 passes 700.
            return Typeface.create(typeface, Companion.clamp(typeface.getWeight() + OggUtil.getFontWeightAdjustment(configuration), 1, 1000), typeface.isItalic());
        }
        return null;
    }

    /**
     * Registers a HalfingCallback wrapping the given callback on the main executor, then
     * unregisters that same instance before returning. A RuntimeException from the service lookup,
     * the registration or the unregistration leads to c(5) on the given callback instead.
     */
    public static void registerPhoneCallback(Context context, m3a networkCallback) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
            HalfingCallback halfingCallback = new HalfingCallback(networkCallback);
            telephonyManager.registerTelephonyCallback(context.getMainExecutor(), halfingCallback);
            telephonyManager.unregisterTelephonyCallback(halfingCallback);
        } catch (RuntimeException unused) {
            networkCallback.c(5);
        }
    }

    /**
     * Hands the consumer one request per virtual id whose node exists and has a non-null text
     * list; other ids produce nothing. Each request is keyed by the host view's autofill id and
     * the node's id.
     */
    public static void requestTranslation(fx host, long[] virtualIds, Consumer<ViewTranslationRequest> consumer) {
        for (long virtualId : virtualIds) {
            UiNode node;
            ResultPair2 resultPair2 = (ResultPair2) host.e().b((int) virtualId);
            if (resultPair2 == null) {
                node = null;
            } else {
                node = resultPair2.first;
            }
            if (node != null) {
                ViewTranslationRequest.Builder builder = new ViewTranslationRequest.Builder(host.a.getAutofillId(), node.id);
                NodeConfig config = node.config;
                Object obj = config.values.get(NodeProperties.text);
                List list = (List) obj;
                if (list != null) {
                    // The text entries are joined with newlines through MessageList2.toString. The
                    // result is set under "android:text", the same key applyTranslationResponse
                    // reads back.
                    String joined = MessageList2.toString(list, "\n", null, 62);
                    builder.setValue("android:text", TranslationRequestValue.forText(new StyledText(joined, 0)));
                    consumer.accept(builder.build());
                }
            }
        }
    }
}
