/*
 * Gathers unrelated static helpers, plus an abstract base whose instance methods subclasses
 * override. The helpers cover byte-order packing and unpacking, token-response parsing, cursor
 * column lookup, reflective instantiation, colour and theme resolution, coroutine exception
 * routing, card inflation and JSON string access. The heaviest path is parseHtmlElements. It
 * optionally rewrites the input line by line into paragraphs, cleans it with HtmlCleaner and
 * serialises it back to XML. It then runs the XML through a namespace-aware SAX parser with an
 * ArticleSaxHandler, whose collected blocks become the result. The only mutable shared state is
 * alpnLoadError, written under the class lock by isAlpnAvailable.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;

import com.gi.elmundo.main.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.protobuf.MessageOrBuilder;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ServiceConfigurationError;
import java.util.Stack;
import java.util.TreeMap;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;
import org.htmlcleaner.CleanerProperties;
import org.htmlcleaner.HtmlCleaner;
import org.htmlcleaner.HtmlCleanerException;
import org.htmlcleaner.PrettyXmlSerializer;
import org.htmlcleaner.TagNode;

import org.json.JSONObject;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Instance methods throw AbstractMethodError unless a subclass overrides them; createForMode hands
 * out MatchStatsParser or StatsXmlParser as instances of this type.
 */
public abstract class AppUtils2 {
    /**
     * The order here is the preference order in findOpenSslProvider: the first name registered
     * with java.security.Security wins.
     */
    public static final String[] openSslProviderNames = {"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"};
    public static final MultiTypeComparator serialExecutor = new MultiTypeComparator(2);
    /**
     * Holds the most recent failure from isAlpnAvailable; a later successful check does not clear
     * it.
     */
    public static ClassNotFoundException alpnLoadError;

    /**
     * The cast to the erased type parameter is unchecked, so any Throwable, checked ones included,
     * is thrown without being declared; the RuntimeException return type only lets callers write
     * "throw sneakyThrow(t)", and it never returns.
     */
    private static final <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Renders the message as JSON text through the protobuf JsonFormat printer; if printing fails
     * with InvalidProtocolBufferException, the message's own toString plus the error is returned
     * instead, so callers get a string rather than an exception.
     */
    public static String prettyPrint(MessageOrBuilder proto) {
        try {
            com.google.protobuf.util.JsonFormat.Printer printer = com.google.protobuf.util.JsonFormat.printer();
            try {
                StringBuilder output = new StringBuilder();
                printer.appendTo(proto, output);
                return output.toString();
            } catch (InvalidProtocolBufferException e) {
                // Rethrown so the outer catch turns it into the fallback string.
                throw e;
            } catch (IOException e) {
                // appendTo declares IOException because it accepts any Appendable; it is wrapped
                // unchecked here so the method needs no throws clause.
                throw new IllegalStateException(e);
            }
        } catch (InvalidProtocolBufferException e) {
            return proto + " (failed to pretty-print: " + e + ")";
        }
    }

    /**
     * Returns the first provider found in openSslProviderNames order, or null when none of the
     * names is registered.
     */
    public static Provider findOpenSslProvider() {
        for (int i = 0; i < openSslProviderNames.length; i++) {
            Provider provider = Security.getProvider(openSslProviderNames[i]);
            if (provider != null) {
                return provider;
            }
        }

        return null;
    }

    public static int resolveColor(Context context, TypedValue typedValue) {
        // A non-zero resourceId means the attribute pointed at a colour resource, which getColor
        // resolves; otherwise data already holds the literal ARGB value, such as 0xFF000000 for
        // opaque black.
        return typedValue.resourceId != 0 ? context.getColor(typedValue.resourceId) : typedValue.data;
    }

    /**
     * Writes four bytes, most significant first, at dst[index..index+3]; for example 0x01020304
     * becomes 01 02 03 04. An index within three of the array end throws
     * ArrayIndexOutOfBoundsException after the earlier bytes are written.
     */
    public static void writeIntBigEndian(int index, int value, byte[] dst) {
        dst[index] = (byte) (value >>> 24);
        dst[index + 1] = (byte) (value >>> 16);
        dst[index + 2] = (byte) (value >>> 8);
        dst[index + 3] = (byte) value;
    }

    /**
     * Same four bytes in reverse order: 0x01020304 becomes 04 03 02 01 starting at out[index].
     */
    public static void writeIntLittleEndian(int index, int value, byte[] out) {
        out[index] = (byte) value;
        out[index + 1] = (byte) (value >>> 8);
        out[index + 2] = (byte) (value >>> 16);
        out[index + 3] = (byte) (value >>> 24);
    }

    /**
     * Eight bytes, most significant first; unlike the int writers the argument order is value,
     * array, offset.
     */
    public static void writeLongBigEndian(long value, byte[] dst, int offset) {
        dst[offset] = (byte) ((int) (value >>> 56));
        dst[offset + 1] = (byte) ((int) (value >>> 48));
        dst[offset + 2] = (byte) ((int) (value >>> 40));
        dst[offset + 3] = (byte) ((int) (value >>> 32));
        dst[offset + 4] = (byte) ((int) (value >>> 24));
        dst[offset + 5] = (byte) ((int) (value >>> 16));
        dst[offset + 6] = (byte) ((int) (value >>> 8));
        dst[offset + 7] = (byte) ((int) value);
    }

    /**
     * The access token, issued token type and token type must all be present strings; expires_in
     * is optional, and the result carries those three strings plus the expiry in seconds or null.
     */
    public static StsTokenResponse parseTokenResponse(com.google.api.client.util.GenericData json) throws IOException {
        final String accessToken = TokenResponseFields.getRequiredString(json, "access_token", "Error parsing token response.");
        final String issuedTokenType = TokenResponseFields.getRequiredString(json, "issued_token_type", "Error parsing token response.");
        final String tokenType = TokenResponseFields.getRequiredString(json, "token_type", "Error parsing token response.");
        Long expiresInSeconds = null;
        long l;
        // An absent key leaves expiresInSeconds null, while a key present with a null value is an
        // error.
        if (json.containsKey("expires_in")) {
            Object expiryValue = json.get("expires_in");
            if (expiryValue == null) {
                throw new IOException(String.format(TokenResponseFields.MISSING_FIELD_FORMAT, "Error parsing token response.", "expires_in"));
            }

            // The number may arrive as BigDecimal or Long; longValueExact throws
            // ArithmeticException for values such as 3600.5 or ones beyond the long range, and any
            // other type is rejected with an IOException.
            if (expiryValue instanceof BigDecimal) {
                l = ((BigDecimal) expiryValue).longValueExact();
            } else {
                if (!(expiryValue instanceof Long)) {
                    throw new IOException(String.format(TokenResponseFields.WRONG_TYPE_FORMAT, "Error parsing token response.", "long", "expires_in"));
                }

                l = (Long) expiryValue;
            }

            expiresInSeconds = l;
        }

        if (json.containsKey("refresh_token")) {
            TokenResponseFields.getRequiredString(json, "refresh_token", "Error parsing token response.");
        }

        if (json.containsKey("scope")) {
            new ArrayList<>(Arrays.asList(TokenResponseFields.getRequiredString(json, "scope", "Error parsing token response.").trim().split("\\s+")));
        }

        return new StsTokenResponse(accessToken, issuedTokenType, tokenType, expiresInSeconds);
    }

    /**
     * Looks the name up in three stages and returns the first hit: exact match, then the form
     * built by ConcatHelper.wrapIdentifier, then on older platforms a suffix match; -1 means no
     * stage found the column.
     */
    public static final int findColumnIndex(SqlStatement statement, String columnName) {
        int stmtColumnCount = statement.getColumnCount();
        int cachedIndex = -1;
        for (int idx = 0; idx < stmtColumnCount; idx++) {
            if (columnName.equals(statement.getColumnName(idx))) {
                cachedIndex = idx;
                break;
            }
        }
        if (cachedIndex >= 0) {
            return cachedIndex;
        }

        String backtickWrapped = ConcatHelper.wrapIdentifier('`', "`", columnName);
        cachedIndex = -1;
        int columnCount = statement.getColumnCount();
        for (int i = 0; i < columnCount; i++) {
            if (backtickWrapped.equals(statement.getColumnName(i))) {
                cachedIndex = i;
                break;
            }
        }
        if (cachedIndex >= 0) {
            return cachedIndex;
        }
        // Only on API level 25 or lower, and never for an empty name. A column counts if it is at
        // least two characters longer than the name and either ends with "." plus the name or
        // starts with a backtick and ends with the second wrapped form. For "id", a column "t.id"
        // (length 4) passes.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 && columnName.length() != 0) {
            int colCount = statement.getColumnCount();
            String suffixA = ".".concat(columnName);
            String backtickWrapped2 = ConcatHelper.wrapIdentifier('`', ".", columnName);
            for (int j = 0; j < colCount; j++) {
                String columnName2 = statement.getColumnName(j);
                if (columnName2.length() >= columnName.length() + 2 && (StringsKt.endsWith(columnName2, suffixA, false) || columnName2.charAt(0) == '`' && StringsKt.endsWith(columnName2, backtickWrapped2, false))) {
                    return j;
                }
            }
        }
        return -1;
    }

    /**
     * asSubclass throws ClassCastException when providerClass does not extend serviceClass, and
     * getConstructor(null) requires a public no-argument constructor. Every such failure, and any
     * exception from the constructor itself, becomes a ServiceConfigurationError carrying the
     * cause.
     */
    public static Object newProviderInstance(Class providerClass, Class serviceClass) {
        try {
            Class subclass = providerClass.asSubclass(serviceClass);
            Constructor constructor = subclass.getConstructor((Class[]) null);
            return constructor.newInstance();
        } catch (Exception e) {
            throw new ServiceConfigurationError("Provider " + providerClass.getName() + " could not be instantiated.", e);
        }
    }

    /**
     * Returns null after logging when the class has no no-argument constructor, when that
     * constructor is not public, or when instantiation or access fails. Anything else, such as a
     * ClassCastException or an exception thrown by the constructor, propagates.
     */
    public static androidx.lifecycle.ViewModel createPublicInstance(Class cls) {
        try {
            Constructor declaredConstructor;
            try {
                declaredConstructor = cls.getDeclaredConstructor();
            } catch (NoSuchMethodException e) {
                Logs.log(ConcatHelper.concatObject("Cannot create an instance of ", cls), e);
                return null;
            }
            // getDeclaredConstructor also finds non-public constructors, so this check decides
            // between instantiating and reporting.
            if (Modifier.isPublic(declaredConstructor.getModifiers())) {
                try {
                    Object obj = declaredConstructor.newInstance();
                    return (androidx.lifecycle.ViewModel) obj;
                } catch (InstantiationException e) {
                    Logs.log(ConcatHelper.concatObject("Cannot create an instance of ", cls), e);
                    return null;
                } catch (IllegalAccessException e) {
                    Logs.log(ConcatHelper.concatObject("Cannot create an instance of ", cls), e);
                    return null;
                }
            }
            ErrorLogger.report(ConcatHelper.concatObject("Cannot create an instance of ", cls));
            return null;
        } catch (Throwable thrown) {
            // Rethrows checked exceptions such as InvocationTargetException unchanged
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Converts an HTML fragment into the block list built by ArticleSaxHandler, which applies
     * rulesByTag. The replacements and the paragraph wrapping run only when fixParagraphs is true.
     * The cleaning and SAX settings apply on every call.
     */
    public static ArrayList parseHtmlElements(String content, HashMap rulesByTag, List replacements, boolean fixParagraphs) throws IOException, ParserConfigurationException, SAXException, javax.xml.transform.TransformerException {
        // Entities are translated, reserved characters become numeric references, comments and the
        // XML declaration are dropped, and script and style bodies are not wrapped in CDATA, so
        // the serialised XML stays plain text for the SAX step.
        CleanerProperties parserConfig = new CleanerProperties();
        parserConfig.setTranslateSpecialEntities(true);
        parserConfig.setTransResCharsToNCR(true);
        parserConfig.setOmitComments(true);
        parserConfig.setOmitXmlDeclaration(true);
        parserConfig.setUseCdataForScriptAndStyle(false);
        parserConfig.addHtmlModificationListener(new HtmlCleanupListener());

        String cleaned = content;

        if (fixParagraphs) {
            if (replacements != null && replacements.size() > 0) {
                // Pairs apply in list order, each to the previous output; if an earlier
                // replacement left the text empty, the next pair is applied to the original
                // content instead.
                for (StringPair4 pair : (List<StringPair4>) replacements) {
                    if (!TextUtils.isEmpty(cleaned))
                        cleaned = cleaned.replace(pair.key, pair.value);
                    else
                        cleaned = content.replace(pair.key, pair.value);
                }
            } else
                Log.e("PARSER", "VALIDACIONES HTML NO ENCONTRADAS");


            // Splits on LF or CRLF, trims each line and drops empty ones. Lines that do not fully
            // match the tag pattern are wrapped in paragraph tags, and the rest are kept as they
            // are. The lines are then joined with no separator. Tag names match as prefixes, so
            // "<pre>" counts as p, while "<strong>x</strong>" is wrapped.
            String regex = ("\\r?\\n");
            String[] bloques = cleaned.split(regex);
            StringBuilder sb = new StringBuilder();
            for (String texto : bloques) {
                texto = texto.trim();
                if (texto.length() > 0) {
                    if (!texto.matches("</?(span|blockquote|h3|noscript|script|p|li|ol|ul|dl|dd|dt|snippet|div|aside|figure|iframe).*>")) {
                        if (!TextUtils.isEmpty(texto))
                            texto = TextJoiner.wrap("<p>", texto, "</p>");
                    }
                    sb.append(texto);
                }
            }
            cleaned = sb.toString();
            // When the joined text contains a paragraph tag after its start and does not begin
            // with '<', the whole text is wrapped in one more paragraph.
            int startPToken = sb.indexOf("<p>");
            if (startPToken >= 0) {
                if (startPToken != 0) {
                    String initialValue = sb.substring(0, 1);
                    if (!initialValue.equals("<"))
                        cleaned = "<p>".concat(sb.toString()).concat("</p>");
                }
            }
        }

        // HtmlCleaner repairs the markup into a TagNode tree using the same properties as the
        // serialiser below.
        HtmlCleaner drop = new HtmlCleaner(parserConfig);

        TagNode cleanedRoot;

        try {
            StringReader reader = new StringReader(cleaned);
            // The parsed tree is written back out as XML so that the SAX parser below gets
            // well-formed input. An IOException at either step is rethrown as HtmlCleanerException.
            cleanedRoot = drop.clean(reader);
        } catch (IOException e3) {
            throw new HtmlCleanerException(e3);
        }

        String xml;

        // The serialiser writes with the charset configured in parserConfig; the result is a
        // string, so that charset affects only the declared encoding handling inside HtmlCleaner.
        PrettyXmlSerializer cleaner = new PrettyXmlSerializer(parserConfig);
        String encoding = parserConfig.getCharset();
        StringWriter writer = new StringWriter();
        try {
            cleaner.write(cleanedRoot, writer, encoding);
        } catch (IOException e4) {
            throw new HtmlCleanerException(e4);
        }

        xml = writer.getBuffer().toString();

        // Because a character stream is supplied, the SAX parser reads characters directly and the
        // encoding set here is not used to decode bytes.
        InputSource src = new InputSource();
        src.setEncoding("UTF-8");
        src.setCharacterStream(new StringReader(xml));
        SAXParserFactory spf = SAXParserFactory.newInstance();
        // The handler reads element and attribute names as local names, which only a namespace-aware parser gives.
        spf.setNamespaceAware(true);
        SAXParser sp = spf.newSAXParser();
        XMLReader xr = sp.getXMLReader();
        ArticleSaxHandler handler = new ArticleSaxHandler();

        // The handler's stacks, buffers, tag lists and root node are assigned here, right before
        // parsing, rather than by the handler itself.
        handler.nodeStack = new Stack();
        HandlerConfig rootHandlerNode = new HandlerConfig();
        rootHandlerNode.handlers = new HashMap();
        handler.rootNode = rootHandlerNode;
        handler.inlineTags = Arrays.asList(new String[]{"strong", "em", "a", "i", "span"});
        handler.skipTags = Arrays.asList(new String[]{"img", "body", "html"});
        handler.textStack = new Stack();
        handler.textBuffer = new StringBuilder();
        handler.blocks = new ArrayList();
        handler.rulesByTag = rulesByTag;

        xr.setContentHandler(handler);
        xr.parse(src);

        // The blocks are copied into a new list and the handler's list is cleared and dropped, so
        // the caller's result shares nothing with the handler.
        ArrayList bodyElementsArray = new ArrayList();

        bodyElementsArray.addAll(handler.blocks);

        handler.blocks.clear();
        handler.blocks = null;

        return bodyElementsArray;
    }

    /**
     * MaterialAttributes.resolve gives null when the theme does not define the attribute, and that
     * null is returned as is; otherwise the value goes through resolveColor.
     */
    public static Integer resolveThemeColor(Context context, int i) {
        TypedValue typedValue = com.google.android.material.resources.MaterialAttributes.resolve(context, i);
        if (typedValue != null) {
            return Integer.valueOf(resolveColor(context, typedValue));
        }
        return null;
    }

    /**
     * Index 0 from ErrorLogger2.toIndex gives a MatchStatsParser; every other index, 1 included,
     * gives a StatsXmlParser.
     */
    public static AppUtils2 createForMode(int mode) {
        switch (ErrorLogger2.toIndex(mode)) {
            case 0:
                return new MatchStatsParser();
            case 1:
                return new StatsXmlParser();
            default:
                return new StatsXmlParser();
        }
    }

    /**
     * This and the other instance methods down to matchesUrl throw AbstractMethodError, so a
     * subclass must override each one it is called through.
     */
    public String[] getSupportedNames(Class c) { throw new AbstractMethodError(); }

    public Constructor findConstructor(Class cls) { throw new AbstractMethodError(); }

    public Method findMethod(Class cls, Field field) { throw new AbstractMethodError(); }

    public boolean isSupportedClass(Class cls) { throw new AbstractMethodError(); }

    public boolean matchesHost(String str, BasketballStatsItem statsItem) { throw new AbstractMethodError(); }

    public boolean matchesType(Context context, String str, MatchDetails2 matchDetails2) { throw new AbstractMethodError(); }

    public boolean matchesUrl(String str, TennisStats tennisStats) { throw new AbstractMethodError(); }

    /**
     * Inverse of writeIntBigEndian. Masking with 255 stops sign extension, so byte 0x80 adds 128
     * rather than -128, and 01 02 03 04 reads back as 0x01020304.
     */
    public static int readIntBigEndian(int start, byte[] bArr) {
        return (bArr[start + 3] & 255) | ((bArr[start] & 255) << 24) | ((bArr[start + 1] & 255) << 16) | ((bArr[start + 2] & 255) << 8);
    }

    /**
     * Little-endian counterpart: bytes 04 03 02 01 read as 0x01020304.
     */
    public static int readIntLittleEndian(int start, byte[] bArr) {
        return (bArr[start] & 255) | ((bArr[start + 1] & 255) << 8) | ((bArr[start + 2] & 255) << 16) | ((bArr[start + 3] & 255) << 24);
    }

    /**
     * Each byte is widened to long before shifting; an int shift by 56 would act as a shift by 24,
     * since int shift counts are taken modulo 32.
     */
    public static long readLongBigEndian(int start, byte[] bArr) {
        return ((((long) bArr[start + 7]) & 255) << 0) | ((((long) bArr[start]) & 255) << 56) | ((((long) bArr[start + 1]) & 255) << 48) | ((((long) bArr[start + 2]) & 255) << 40) | ((((long) bArr[start + 3]) & 255) << 32) | ((((long) bArr[start + 4]) & 255) << 24) | ((((long) bArr[start + 5]) & 255) << 16) | ((((long) bArr[start + 6]) & 255) << 8);
    }

    /**
     * Little-endian: the byte at start is least significant and the byte at start+7 supplies bits
     * 56 to 63.
     */
    public static long readLongLittleEndian(int start, byte[] bArr) {
        return ((((long) bArr[start + 7]) & 255) << 56) | (((long) bArr[start]) & 255) | ((((long) bArr[start + 1]) & 255) << 8) | ((((long) bArr[start + 2]) & 255) << 16) | ((((long) bArr[start + 3]) & 255) << 24) | ((((long) bArr[start + 4]) & 255) << 32) | ((((long) bArr[start + 5]) & 255) << 40) | ((((long) bArr[start + 6]) & 255) << 48);
    }

    /**
     * Checks only direct children of the toolbar, in child order; TextUtils.equals treats two
     * nulls as equal, and the list is empty when nothing matches.
     */
    public static ArrayList findTextViewsMatching(MaterialToolbar materialToolbarVar, CharSequence charSequence) {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < materialToolbarVar.getChildCount(); i++) {
            View childAt = materialToolbarVar.getChildAt(i);
            if ((childAt instanceof TextView)) {
                TextView textView = (TextView) childAt;
                if (TextUtils.equals(textView.getText(), charSequence)) {
                    arrayList.add(textView);
                }
            }
        }
        return arrayList;
    }

    /**
     * Three bytes, most significant first, give a value from 0 to 16777215 that is never negative;
     * FF FF FF reads as 16777215.
     */
    public static int readMediumBigEndian(int start, byte[] bArr) {
        return (bArr[start + 2] & 255) | ((bArr[start] & 255) << 16) | ((bArr[start + 1] & 255) << 8);
    }

    /**
     * Unwraps WrappedException2 to its wrapped cause, then passes it to the CoroutineErrorHandler
     * stored under UtilityHub.KIND_TWO. With no handler, or when the lookup or the handler throws,
     * the error goes to StringUtils3.handleUncaught instead.
     */
    public static final void handleCoroutineException(ElementContext coroutineContext, Throwable exception) {
        Throwable cause = exception;
        if (cause instanceof WrappedException2) {
            cause = ((WrappedException2) cause).wrapped;
        }
        try {
            CoroutineErrorHandler coroutineErrorHandler = (CoroutineErrorHandler) coroutineContext.get(UtilityHub.KIND_TWO);
            if (coroutineErrorHandler != null) {
                coroutineErrorHandler.handleException(coroutineContext, cause);
                return;
            }
        } catch (Throwable handlerError) {
            Throwable toReport = cause;
            // If the handler rethrew the very same exception, it is reported alone; otherwise a
            // wrapper carries the handler's failure with the original attached as suppressed.
            if (cause != handlerError) {
                RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", handlerError);
                kotlin.ExceptionsKt.addSuppressed(runtimeException, cause);
                toReport = runtimeException;
            }
            StringUtils3.handleUncaught(coroutineContext, toReport);
            return;
        }
        StringUtils3.handleUncaught(coroutineContext, cause);
    }

    /**
     * Only the exact value 0 is excluded; calculateLuminance ignores alpha, so a fully transparent
     * white such as 0x00FFFFFF still counts as light (luminance 1.0 > 0.5).
     */
    public static boolean isLightColor(int color) {
        return color != Color.TRANSPARENT && androidx.core.graphics.ColorUtils.calculateLuminance(color) > 0.5;
    }

    /**
     * Uses only the URL's path, so query and fragment cannot affect the result, and compares
     * ignoring case: path "/a/photo.JPG" matches "jpg". A malformed URL gives false.
     */
    public static boolean hasFileExtension(String url, String extension) {
        String pathSegment;
        try {
            pathSegment = new URL(url).getPath();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return false;
        }
        return MimeTypeMap.getFileExtensionFromUrl(pathSegment).equalsIgnoreCase(extension);
    }

    /**
     * A null loader means the bootstrap class loader, and true initialises the class; the same
     * class lock as isNpnAvailable is held while alpnLoadError is written.
     */
    public static boolean isAlpnAvailable() {
        synchronized (AppUtils2.class) {
            try {
                Class.forName("org.eclipse.jetty.alpn.ALPN", true, null);
            } catch (ClassNotFoundException e) {
                alpnLoadError = e;
                return false;
            }
        }
        return true;
    }

    /**
     * Same check for NPN, but a failure is not recorded anywhere.
     */
    public static boolean isNpnAvailable() {
        synchronized (AppUtils2.class) {
            try {
                Class.forName("org.eclipse.jetty.npn.NextProtoNego", true, null);
                return true;
            } catch (ClassNotFoundException e) {
                return false;
            }
        }
    }

    /**
     * Scales base's alpha by factor, rounded, and composites base over overlay. Opaque base with
     * factor 0.5 gets alpha 128 (127.5 rounded). A factor that pushes alpha outside 0 to 255 makes
     * setAlphaComponent throw IllegalArgumentException.
     */
    public static int blendColorAlpha(float factor, int overlay, int base) {
        return androidx.core.graphics.ColorUtils.compositeColors(androidx.core.graphics.ColorUtils.setAlphaComponent(base, Math.round(((float) Color.alpha(base)) * factor)), overlay);
    }

    public static void findRootView(EditorInfo editorInfo, InputConnection inputConnection, TextView textView) {
        if (inputConnection != null && editorInfo.hintText == null) {
            // Walks up the view hierarchy without doing anything with the parents
            for (ViewParent parent = textView.getParent(); parent instanceof View; parent = parent.getParent()) {
            }
        }
    }

    /**
     * The boolean picks the small or the big competitor layout. Inflating with the parent but
     * without attaching gives correct layout params and leaves attaching to the caller. A holder
     * field stays null when the chosen layout lacks that id, which is why the title view is
     * null-checked.
     */
    public static CardViewHolder inflateCompetitorCard(ViewGroup viewGroup, boolean z) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(z ? R.layout.ue_cell_card_competitor_small : R.layout.ue_cell_card_competitor_big, viewGroup, false);
        CardViewHolder cardViewHolder = new CardViewHolder(inflate);
        cardViewHolder.titleView = (TextView) inflate.findViewById(R.id.ue_card_name);
        cardViewHolder.scoreView = (TextView) inflate.findViewById(R.id.ue_card_position);
        cardViewHolder.pointsView = (TextView) inflate.findViewById(R.id.ue_card_points);
        cardViewHolder.subtitleView = (TextView) inflate.findViewById(R.id.ue_card_country);
        cardViewHolder.descriptionView = (TextView) inflate.findViewById(R.id.ue_card_competition);
        cardViewHolder.dateView = (TextView) inflate.findViewById(R.id.ue_card_played);
        cardViewHolder.extraOneView = (TextView) inflate.findViewById(R.id.ue_card_won);
        cardViewHolder.extraTwoView = (TextView) inflate.findViewById(R.id.ue_card_drawn);
        cardViewHolder.extraThreeView = (TextView) inflate.findViewById(R.id.ue_card_lost);
        cardViewHolder.statusView = (TextView) inflate.findViewById(R.id.ue_card_goals);
        cardViewHolder.extraFourView = (TextView) inflate.findViewById(R.id.ue_card_goals_conceded);
        cardViewHolder.mediaOneView = (TextView) inflate.findViewById(R.id.ue_card_goalsAvg);
        cardViewHolder.mediaTwoView = (TextView) inflate.findViewById(R.id.ue_card_goalsAvg_conceded);
        cardViewHolder.imageView = (ImageView) inflate.findViewById(R.id.ue_card_image);
        cardViewHolder.completeBadgeView = inflate.findViewById(R.id.ue_card_stats_layout);
        cardViewHolder.cardView = inflate.findViewById(R.id.container);
        cardViewHolder.cardContainerView = inflate.findViewById(R.id.show_more);
        TextView textView = cardViewHolder.titleView;
        if (textView != null) {
            textView.getTextSize();
        }
        return cardViewHolder;
    }

    /**
     * Gives fallback when the key is absent, holds JSON null, or holds an empty string; {"a":""}
     * returns fallback, while {"a":5} returns "5".
     */
    public static String optStringOr(String key, String fallback, JSONObject json) {
        String optStringOrEmpty = optStringOrEmpty(key, json);
        return optStringOrEmpty.equals("") ? fallback : optStringOrEmpty;
    }

    /**
     * The isNull check covers both an absent key and an explicit JSON null, so the latter yields
     * an empty string rather than the text optString would produce for JSONObject.NULL.
     */
    public static String optStringOrEmpty(String key, JSONObject json) {
        return json.isNull(key) ? "" : json.optString(key);
    }
}
