package unnamed;

import com.google.android.exoplayer2.extractor.PositionHolder;

import com.gi.elmundo.main.utils.LoginCallback;
import kotlin.text.StringsKt;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Xml;

import com.ue.projects.framework.ueregistro.activity.RegistroActivity;
import com.ue.projects.framework.ueregistro.conectividad.interfaces.ConnectionsResponseJSONInterface;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Holds either a gradient or color-state result, or the state for the sync search, or a
 * social-login callback. What payload, extra and syncWord mean depends on the constructor, and
 * each method casts them to the types it expects.
 */
public final class GradientHolder implements SeekMap, LoginCallback, ConnectionsResponseJSONInterface {
    public final Object payload;
    public final Object extra;
    public int syncWord;

    /**
     * Reads a color resource whose root is either <gradient> or <selector>. Any other root tag, or
     * a document with no start tag, throws XmlPullParserException.
     */
    public static GradientHolder inflateColorXml(int resId, Resources.Theme theme, Resources resources) throws IOException, XmlPullParserException {
        XmlPullParser xmlParser = resources.getXml(resId);
        AttributeSet attributeSet = Xml.asAttributeSet(xmlParser);

        // skip ahead to the first start tag or the end of the document
        int eventType;
        while ((eventType = xmlParser.next()) != 2 && eventType != 1) {
        }

        // END_DOCUMENT (1) reached before any START_TAG (2) means the document has no root
        // element.
        if (eventType != 2) {
            throw new XmlPullParserException("No start tag found");
        }

        String rootTagName = xmlParser.getName();
        switch (rootTagName) {
            case "gradient": {
                String currentTag = xmlParser.getName();
                if (!currentTag.equals("gradient")) {
                    throw new XmlPullParserException(xmlParser.getPositionDescription() + ": invalid gradient color tag " + currentTag);
                }

                TypedArray gradientArray = AudioFrameUtils.obtainAttributes(resources, theme, attributeSet, StyleIds.GRADIENT);
                // Each attribute is read from the TypedArray only when it appears in the android
                // namespace; a missing one stays 0.
                float startX = xmlParser.getAttributeValue("http://schemas.android.com/apk/res/android", "startX") != null ? gradientArray.getFloat(8, 0.0f) : 0.0f;
                float startY = xmlParser.getAttributeValue("http://schemas.android.com/apk/res/android", "startY") != null ? gradientArray.getFloat(9, 0.0f) : 0.0f;
                float endX = xmlParser.getAttributeValue("http://schemas.android.com/apk/res/android", "endX") != null ? gradientArray.getFloat(10, 0.0f) : 0.0f;
                float endY = xmlParser.getAttributeValue("http://schemas.android.com/apk/res/android", "endY") != null ? gradientArray.getFloat(11, 0.0f) : 0.0f;
                float centerX = xmlParser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerX") != null ? gradientArray.getFloat(3, 0.0f) : 0.0f;
                float centerY = xmlParser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerY") != null ? gradientArray.getFloat(4, 0.0f) : 0.0f;
                // Type 1 builds a radial gradient, 2 a sweep gradient, and any other value a
                // linear one.
                int gradientType = xmlParser.getAttributeValue("http://schemas.android.com/apk/res/android", "type") != null ? gradientArray.getInt(2, 0) : 0;
                int startColor = xmlParser.getAttributeValue("http://schemas.android.com/apk/res/android", "startColor") != null ? gradientArray.getColor(0, 0) : 0;
                boolean hasCenterColor = xmlParser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null;
                int centerColor = xmlParser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null ? gradientArray.getColor(7, 0) : 0;
                int endColor = xmlParser.getAttributeValue("http://schemas.android.com/apk/res/android", "endColor") != null ? gradientArray.getColor(1, 0) : 0;
                // TileMode 1 maps to REPEAT, 2 to MIRROR, and anything else to CLAMP.
                int tileMode = xmlParser.getAttributeValue("http://schemas.android.com/apk/res/android", "tileMode") != null ? gradientArray.getInt(6, 0) : 0;
                float gradientRadius = xmlParser.getAttributeValue("http://schemas.android.com/apk/res/android", "gradientRadius") != null ? gradientArray.getFloat(5, 0.0f) : 0.0f;
                gradientArray.recycle();

                // Child items of <gradient> sit one level deeper than the gradient tag.
                int depth = xmlParser.getDepth() + 1;
                ArrayList<Float> offsetList = new ArrayList(20);
                ArrayList<Integer> colorList = new ArrayList(20);

                while (true) {
                    int innerEventType;
                    int innerDepth;
                    // Loops until END_DOCUMENT (1) or an END_TAG (3) shallower than the items.
                    // With <gradient> at depth 1, depth is 2: items at 2 are read, deeper tags are
                    // skipped, and </gradient> at 1 ends the loop.
                    if ((innerEventType = xmlParser.next()) != 1 && ((innerDepth = xmlParser.getDepth()) >= depth || innerEventType != 3)) {
                        // Only <item> tags that are direct children count; other tags are ignored.
                        if (innerEventType == 2 && innerDepth <= depth && xmlParser.getName().equals("item")) {
                            TypedArray itemArray = AudioFrameUtils.obtainAttributes(resources, theme, attributeSet, StyleIds.GRADIENT_ITEM);
                            boolean hasColor = itemArray.hasValue(0);
                            boolean hasOffset = itemArray.hasValue(1);
                            // An item missing either its color or its offset makes the whole
                            // resource fail.
                            if (!hasColor || !hasOffset) {
                                throw new XmlPullParserException(xmlParser.getPositionDescription() + ": <item> tag requires a 'color' attribute and a 'offset' attribute!");
                            }

                            int itemColor = itemArray.getColor(0, 0);
                            float itemOffset = itemArray.getFloat(1, 0.0f);
                            itemArray.recycle();
                            colorList.add(itemColor);
                            offsetList.add(itemOffset);
                        }
                        continue;
                    }
                    Shader shader;
                    HtmlSerializer colorHolder = null;
                    // Any <item> list takes precedence over the startColor, centerColor and
                    // endColor attributes.
                    if (colorList.size() > 0) {
                        colorHolder = new HtmlSerializer(colorList, offsetList);
                    }

                    if (colorHolder == null) {
                        if (hasCenterColor) {
                            colorHolder = new HtmlSerializer(startColor, centerColor, endColor);
                        } else {
                            colorHolder = new HtmlSerializer(startColor, endColor);
                        }
                    }

                    switch (gradientType) {
                        case 1:
                            // A radial gradient with a radius of zero or less, including an absent
                            // attribute, is rejected.
                            if (gradientRadius <= 0.0f) {
                                throw new XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type");
                            }

                            shader = new RadialGradient(centerX, centerY, gradientRadius, (int[])colorHolder.primary, (float[])colorHolder.secondary, tileMode != 1 ? (tileMode != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR) : Shader.TileMode.REPEAT);
                            break;
                        case 2:
                            // A sweep gradient uses only the center and the colors; positions and
                            // tileMode are not passed.
                            shader = new SweepGradient(centerX, centerY, (int[])colorHolder.primary, (float[])colorHolder.secondary);
                            break;
                        default:
                            shader = new LinearGradient(startX, startY, endX, endY, (int[])colorHolder.primary,(float[])colorHolder.secondary, tileMode != 1 ? (tileMode != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR) : Shader.TileMode.REPEAT);
                    }

                    // A gradient result has a Shader payload, no ColorStateList, and syncWord 0.
                    return new GradientHolder(0, shader, null);
                }
            }
            case "selector": {
                // A selector result keeps the ColorStateList in extra and its default color in
                // syncWord, with a null payload.
                ColorStateList colorStateList = ColorStateListInflater.inflate(resources, xmlParser, attributeSet, theme);
                return new GradientHolder(colorStateList.getDefaultColor(), null, colorStateList);
            }
            default:
                throw new XmlPullParserException(xmlParser.getPositionDescription() + ": unsupported complex color tag " + rootTagName);
        }
    }

    public GradientHolder() {
        this.payload = new Object();
        this.extra = new LinkedList();
        this.syncWord = 32;
    }

    public GradientHolder(final int n, final Object payload, final Object extra) {
        this.payload = payload;
        this.extra = extra;
        this.syncWord = n;
    }

    /**
     * This form is the one seek and searchSync need: a StreamInfo payload and a fresh
     * PositionHolder in extra.
     */
    public GradientHolder(final StreamInfo payload, final int syncWord) {
        this.payload = payload;
        this.syncWord = syncWord;
        this.extra = new PositionHolder();
    }

    public GradientHolder(final UUID payload, final int syncWord, final byte[] extra) {
        this.payload = payload;
        this.syncWord = syncWord;
        this.extra = extra;
    }

    public GradientHolder(final String extra, final int syncWord, final ArrayList payload, final ArrayList list) {
        this.syncWord = syncWord;
        this.extra = extra;
        this.payload = payload;
    }

    /**
     * Finds two consecutive frame starts and compares the target n with both. Only the first
     * result depends on n lying between them.
     */
    @Override
    public SeekResult seek(final ExtractorInput2 extractorInput2, final long n) {
        final long position = extractorInput2.getPosition();
        final long searchSync = this.searchSync(extractorInput2);
        final long peekPosition = extractorInput2.getPeekPosition();
        // Jumps at least 6 bytes, or minFrameSize if larger, so the second search cannot find the
        // same frame again.
        extractorInput2.skip(Math.max(6, ((StreamInfo)this.payload).minFrameSize));
        final long searchSync2 = this.searchSync(extractorInput2);
        final long peekPosition2 = extractorInput2.getPeekPosition();
        if (searchSync <= n && searchSync2 > n) {
            return new SeekResult(-9223372036854775807L, 0, peekPosition);
        }
        // When the target is at or beyond the second frame, the result carries that frame and its
        // peek position.
        if (searchSync2 <= n) {
            return new SeekResult(searchSync2, -2, peekPosition2);
        }
        // When the target lies before the first frame, the result carries the first frame and the
        // position where the search started.
        return new SeekResult(searchSync, -1, position);
    }

    // Peeks forward byte by byte until a valid frame header with the sync word is found.
    public long searchSync(final ExtractorInput2 extractorInput2) {
        // These casts need the (StreamInfo, int) constructor; with any other form they throw
        // ClassCastException.
        final PositionHolder positionHolder = (PositionHolder)this.extra;
        final StreamInfo streamInfo = (StreamInfo)this.payload;
        // Stops 6 bytes short of the end, so a header candidate always has bytes to peek.
        while (extractorInput2.getPeekPosition() < extractorInput2.getLength() - 6L) {
            final int syncWord = this.syncWord;
            final long peekPosition = extractorInput2.getPeekPosition();
            final byte[] array = new byte[2];
            extractorInput2.peekFully(0, 2, array);
            boolean readFrameHeader = false;
            // The two bytes are combined big-endian: 0x12 and 0x34 give 0x1234, which must equal
            // syncWord.
            if (((array[0] & 0xFF) << 8 | array[1] & 0xFF) == syncWord) {
                final BoxReader boxReader = new BoxReader(16);
                System.arraycopy(array, 0, boxReader.data, 0, 2);
                final byte[] data = boxReader.data;
                int i = 0;
                // Peeks up to 14 more bytes into the 16-byte buffer; a return of -1 means the
                // input ended early.
                while (i < 14) {
                    final int peekBytes = extractorInput2.peekBytes(2 + i, 14 - i, data);
                    if (peekBytes == -1) {
                        break;
                    }
                    i += peekBytes;
                }
                boxReader.setLimit(i);
                // Both branches move the read position back to the candidate start, so a header
                // match leaves the input positioned at that frame.
                extractorInput2.resetPeekPosition();
                extractorInput2.skip((int)(peekPosition - extractorInput2.getPosition()));
                readFrameHeader = AudioFrameUtils.readFrameHeader(boxReader, streamInfo, syncWord, positionHolder);
            }
            else {
                extractorInput2.resetPeekPosition();
                extractorInput2.skip((int)(peekPosition - extractorInput2.getPosition()));
            }
            if (readFrameHeader) {
                break;
            }
            // On no match, advance one byte and try again.
            extractorInput2.skip(1);
        }
        // Reaching the end zone consumes the rest of the input and reports the stream's end
        // position instead of a frame position.
        if (extractorInput2.getPeekPosition() >= extractorInput2.getLength() - 6L) {
            extractorInput2.skip((int)(extractorInput2.getLength() - extractorInput2.getPeekPosition()));
            return streamInfo.endPosition;
        }
        return positionHolder.position;
    }

    /**
     * This is true only for a selector result whose ColorStateList changes with state; any
     * gradient result gives false.
     */
    public boolean hasStatefulColor() {
        if ((Shader)this.payload == null) {
            final ColorStateList colorStateList = (ColorStateList)this.extra;
            if (colorStateList != null && colorStateList.isStateful()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Answer of the social login request sent through HttpRequester.post.
     */
    @Override
    public void onSuccess(JSONObject response) {
        onLoginSuccess(response);
    }

    /**
     * Needs payload to be a SocialLoginHelper and extra the email String. The loading indicator is
     * hidden before the response is examined.
     */
    @Override
    public void onLoginSuccess(final JSONObject jsonObject) {
        final ApiResponse responseJson = SdkUtils.parseResponseJson(jsonObject);
        final SocialLoginHelper payload = (SocialLoginHelper)this.payload;
        final String extra = (String)this.extra;
        final int syncWord = this.syncWord;
        final RegistroActivity host = (RegistroActivity)payload.host;
        if (host != null) {
            host.hideLoading();
        }
        if ("OK".equals(responseJson.status)) {
            final JSONObject details = responseJson.details;
            String code;
            if (details != null) {
                code = details.optString("codigo");
            }
            else {
                code = "";
            }
            Log.d("UERegistroSocial", "loginRedSocial onSuccess: " + (details != null ? details.optString("descripcion") : ""));
            // Only codes "200" and "165" count as success. Any other code inside an OK response
            // goes to the host's error handling, and the credentials are cleared.
            if (TextUtils.equals((CharSequence)code, (CharSequence)"200") || TextUtils.equals((CharSequence)code, (CharSequence)"165")) {
                final JSONObject nilPayload = responseJson.getNilPayload();
                // Success also requires a non-null "nil" value and a non-empty token; otherwise
                // handleLoginError runs.
                if (nilPayload != null && !nilPayload.isNull("nil")) {
                    final String token = responseJson.token;
                    if (!TextUtils.isEmpty((CharSequence)token)) {
                        final UERegistroManager instance = UERegistroManager.getInstance();
                        final RegistroActivity tokenHost = (RegistroActivity)payload.host;
                        final RegistroActivity activity = tokenHost == null ? null : tokenHost;
                        instance.getClass();
                        UERegistroManager.saveToken(activity, token);
                        final String jwt = responseJson.jwt;
                        if (jwt != null) {
                            final UERegistroManager jwtManager = UERegistroManager.getInstance();
                            final SocialLoginHelper socialLoginHelper = payload;
                            RegistroActivity jwtHost;
                            if ((RegistroActivity)socialLoginHelper.host == null) {
                                jwtHost = null;
                            }
                            else {
                                jwtHost = (RegistroActivity)socialLoginHelper.host;
                            }
                            jwtManager.getClass();
                            UERegistroManager.saveJwt(jwtHost, jwt);
                        }
                        Log.v("UERegistro", "Token recibido");
                        final Context preferencesHost = (RegistroActivity)payload.host;
                        SharedPreferences sharedPreferences;
                        if (preferencesHost != null) {
                            sharedPreferences = preferencesHost.getSharedPreferences("UERegistroPreferences", 0);
                        }
                        else {
                            sharedPreferences = null;
                        }
                        SharedPreferences.Editor edit;
                        if (sharedPreferences != null) {
                            edit = sharedPreferences.edit();
                        }
                        else {
                            edit = null;
                        }
                        // The same editor collects every later put, and each apply writes what has
                        // been collected so far.
                        if (edit != null) {
                            edit.putString("email", extra);
                        }
                        if (edit != null) {
                            edit.apply();
                        }
                        final String nil = nilPayload.optString("nil");
                        if (edit != null) {
                            edit.putString("pref_registro_nil", nil);
                        }
                        if (edit != null) {
                            edit.apply();
                        }
                        MiscUtil.logDebug("NIL recibido: ", nil, "UERegistro");
                        // java.util.Base64 is only available from API 26, so below that the claims
                        // are not read.
                        if (!TextUtils.isEmpty((CharSequence)responseJson.jwt) && Build.VERSION.SDK_INT >= 26) {
                            final List jwtSegments = new kotlin.text.Regex("\\.").split(responseJson.jwt, 0);
                            // drop trailing empty segments
                            Collection trimmedSegments;
                            trimTrailing: {
                                if (!jwtSegments.isEmpty()) {
                                    final ListIterator iterator = jwtSegments.listIterator(jwtSegments.size());
                                    while (iterator.hasPrevious()) {
                                        if (((String)iterator.previous()).length() != 0) {
                                            // Trailing empty segments are dropped, so the segments
                                            // a, b, "" become a, b. A list with no non-empty
                                            // segment becomes empty.
                                            trimmedSegments = kotlin.collections.CollectionsKt.take(jwtSegments, iterator.nextIndex() + 1);
                                            break trimTrailing;
                                        }
                                    }
                                }
                                trimmedSegments = kotlin.collections.CollectionsKt.emptyList();
                            }
                            final String[] jwtParts = (String[])trimmedSegments.toArray(new String[0]);
                            try {
                                // Fewer than two segments, or text that cannot be decoded, ends in
                                // the outer catch. Only the stack trace is printed, and the
                                // earlier writes stand.
                                final byte[] decodedBytes = Base64.getDecoder().decode(jwtParts[1]);
                                final String claimsJson = new String(decodedBytes, kotlin.text.Charsets.UTF_8);
                                try {
                                    final JSONObject claims = new JSONObject(claimsJson);
                                    final String birthDate = claims.optString("birth_date");
                                    final String gender = claims.optString("gender", "M");
                                    final String hid = claims.optString("hid");
                                    String givenName;
                                    if ((givenName = claims.optString("given_name")) == null) {
                                        givenName = "";
                                    }
                                    String familyNameValue = claims.optString("family_name");
                                    String familyName;
                                    if (familyNameValue != null) {
                                        familyName = familyNameValue;
                                    }
                                    else {
                                        familyName = "";
                                    }
                                    if (edit != null) {
                                        edit.putString("fecNacimiento", birthDate);
                                    }
                                    String put_val;
                                    // A gender claim of "F" is stored as "M"; any other value,
                                    // including the default "M", is stored as "H".
                                    if (TextUtils.equals("F", (CharSequence)gender)) {
                                        put_val = "M";
                                    }
                                    else {
                                        put_val = "H";
                                    }
                                    if (edit != null) {
                                        edit.putString("sexo", put_val);
                                    }
                                    if (edit != null) {
                                        edit.putString("hid", hid);
                                    }
                                    if (edit != null) {
                                        edit.putString("nombre", givenName);
                                    }
                                    if (edit != null) {
                                        // Only the first element of family_name split on a space
                                        // is stored.
                                        edit.putString("apellido1", (String)StringsKt.split(familyName, new String[] { " " }, false, 0).get(0));
                                    }
                                    if (edit != null) {
                                        edit.apply();
                                    }
                                }
                                catch (JSONException ex) {
                                    ex.printStackTrace();
                                }
                            }
                            catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        UERegistroManager.getInstance().getClass();
                        final AnalyticsHelper analyticsHelper = UERegistroManager.analyticsHelper;
                        final String noProvider = null;
                        String provider;
                        // syncWord 1 and 2 select the provider names below; any other value gives
                        // a null provider.
                        if (syncWord == 1) {
                            provider = "google";
                        }
                        else if (syncWord == 2) {
                            provider = "microsoft";
                        }
                        else {
                            provider = noProvider;
                        }
                        // Login tracking happens only while a request is pending and an analytics
                        // tracker exists.
                        if (SocialLoginHelper.requestPending && analyticsHelper != null) {
                            analyticsHelper.trackLogin(provider, nil);
                        }
                        final RegistroActivity accountHost = (RegistroActivity)payload.host;
                        if (accountHost != null) {
                            accountHost.fetchAccountData(responseJson, false, provider);
                        }
                        return;
                    }
                }
                payload.handleLoginError();
                return;
            }
            final RegistroActivity loadingHost = (RegistroActivity)payload.host;
            if (loadingHost != null) {
                loadingHost.hideLoading();
            }
            final RegistroActivity errorHost = (RegistroActivity)payload.host;
            if (errorHost != null) {
                errorHost.handleLoginError(responseJson, null, null);
            }
            final RegistroActivity registroActivity = (RegistroActivity)payload.secondary;
            if (registroActivity != null) {
                registroActivity.clearCredentials();
            }
        }
        else {
            payload.handleLoginError();
        }
    }

    @Override
    public void onError(String s) {
        ((SocialLoginHelper)this.payload).handleLoginError();
    }
}
