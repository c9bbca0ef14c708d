/*
 * Decodes messages from the JavaScript side into ParsedMessage2 values. A message arrives either
 * as a URL, whose path names the channel and whose query holds sid, type and data, or as a JSON
 * envelope. Both paths choose the data class by looking up the channel and then the type in the
 * static channelClassMap, falling back to JavaScriptMsgData. The shared Gson instance then parses
 * the data string into that class. Gson is configured once in the constructor with custom
 * adapters, plus a reflection access filter in strict testing mode.
 */
package unnamed;

import android.net.Uri;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ReflectionAccessFilter;
import com.google.gson.reflect.TypeToken;

import com.google.ads.interactivemedia.v3.impl.JavaScriptMessage;
import com.google.ads.interactivemedia.v3.impl.data.JavaScriptMsgData;
import com.google.ads.interactivemedia.v3.impl.data.JavaScriptMsgDataWebViewCompat;
import com.google.ads.interactivemedia.v3.impl.data.RequestLoadedAssetData;
import com.google.ads.interactivemedia.v3.impl.data.TestingConfiguration;
import com.google.ads.interactivemedia.v3.impl.data.UiElementImpl;
import com.google.ads.interactivemedia.v3.impl.data.WebViewInitData;

import java.net.MalformedURLException;
import java.util.Objects;

/**
 * Parses messages sent from the JavaScript side into channel, type, session id and typed data.
 */
public final class JavaScriptMessageParser {

  /**
   * Maps each channel to an inner map from message type to data class. Only
   * webViewLoaded/initialized and adsLoader/streamRequestComplete have specific classes.
   */
  public static final ImmutableMap channelClassMap;

  static {
    // Keys and values alternate in this array, so ImmutableMap.of reads two channel/table pairs
    // from four slots.
    Object[] entries = new Object[4];
    JavaScriptMessage.MsgChannel webViewChannel = JavaScriptMessage.MsgChannel.webViewLoaded;
    entries[0] = webViewChannel;
    ImmutableMap webViewTypes = ImmutableMap.of(
        JavaScriptMessage.MsgType.initialized, WebViewInitData.JavaScriptNativeBridgeInitData.class);
    entries[1] = webViewTypes;
    JavaScriptMessage.MsgChannel adsLoaderChannel = JavaScriptMessage.MsgChannel.adsLoader;
    entries[2] = adsLoaderChannel;
    ImmutableMap adsLoaderTypes = ImmutableMap.of(
        JavaScriptMessage.MsgType.streamRequestComplete, RequestLoadedAssetData.class);
    entries[3] = adsLoaderTypes;
    // Each channel/table pair is passed to EntryChecks before the map is built from the array.
    EntryChecks.checkEntryNotNull(webViewChannel, webViewTypes);
    EntryChecks.checkEntryNotNull(adsLoaderChannel, adsLoaderTypes);
    channelClassMap = ImmutableMap.of(entries[0], entries[1], entries[2], entries[3]);
  }

  public JavaScriptMessageParser(TestingConfiguration testingConfiguration) {
    GsonBuilder gsonBuilder = new GsonBuilder();

    gsonBuilder.registerTypeAdapter(UiElement2.class, UiElementImpl.GSON_TYPE_ADAPTER);
    // Allows NaN and infinite doubles to be written; by default Gson rejects them.
    gsonBuilder.serializeSpecialFloatingPointValues();
    gsonBuilder.registerTypeAdapter(AdMediaInfo2.class, new AdMediaInfoJsonSerializer());

    AnnotationTypeResolver annotationTypeResolver = new AnnotationTypeResolver();
    // Registered as a factory, so it is consulted for any type rather than for one class.
    gsonBuilder.registerTypeAdapterFactory(annotationTypeResolver);

    // A null configuration counts as non-strict, and no filter is added.
    if (testingConfiguration != null && testingConfiguration.enableStrictJsonParsing()) {
      ReflectionAccessFilter strictPolicy = AccessorChecker.INSTANCE;
      Objects.requireNonNull(strictPolicy);
      gsonBuilder.addReflectionAccessFilter(strictPolicy);
    }

    gson = gsonBuilder.create();
  }

  /**
   * Example: a path of "/adsLoader" with query sid=1, type=streamRequestComplete and data={...}
   * yields channel adsLoader, with the data parsed as RequestLoadedAssetData. A missing path or
   * sid throws MalformedURLException. An unknown channel or type name makes Enum.valueOf throw
   * IllegalArgumentException, and a missing type throws NullPointerException.
   */
  public final ParsedMessage2 parseUrl(String url) throws MalformedURLException {
    Uri uri = Uri.parse(url);
    String messagePath = uri.getPath();
    if (messagePath == null) {
      throw new MalformedURLException("URL must have message.");
    }
    String sessionId = uri.getQueryParameter("sid");
    if (sessionId == null) {
      throw new MalformedURLException("Session id must be provided in message.");
    }

    // Skip the leading slash and match the rest against the channel enum.
    JavaScriptMessage.MsgChannel messageChannel =
            Enum.valueOf(JavaScriptMessage.MsgChannel.class, messagePath.substring(1));
    JavaScriptMessage.MsgType messageType =
            Enum.valueOf(JavaScriptMessage.MsgType.class,
                    uri.getQueryParameter("type"));
    String data = uri.getQueryParameter("data");
    // An unknown channel gets an empty table, so its messages also fall back to JavaScriptMsgData.
    Object typeClassMap = channelClassMap.get(messageChannel);
    if (typeClassMap == null) {
      typeClassMap = ImmutableMap.of();
    }
    Class<?> classType = (Class<?>) ((ImmutableMap) typeClassMap).get(messageType);
    if (classType == null) {
      classType = JavaScriptMsgData.class;
    }
    TypeToken typeToken = TypeToken.get(classType);
    Object msgData = gson.fromJson(data, typeToken);
    return new ParsedMessage2(messageChannel, messageType, sessionId, msgData, null);
  }

  /**
   * The whole message is JSON. Its name, type, sid and data fields play the roles of the URL
   * parts, and its id is passed through as the last ParsedMessage2 argument. Without a sid, the
   * message goes to ParseErrors.raise instead.
   */
  public final ParsedMessage2 parseCompat(String message) {
    TypeToken typeToken = TypeToken.get(JavaScriptMsgDataWebViewCompat.class);
    JavaScriptMsgDataWebViewCompat messageData =
        (JavaScriptMsgDataWebViewCompat) gson.fromJson(message, typeToken);
    if (messageData.sid() != null) {
      JavaScriptMessage.MsgChannel messageChannel =
              Enum.valueOf(JavaScriptMessage.MsgChannel.class, messageData.name());
      JavaScriptMessage.MsgType messageType =
              Enum.valueOf(JavaScriptMessage.MsgType.class,
                      messageData.type());
      String sessionId = messageData.sid();
      String data = messageData.data();
      Object typeClassMap = channelClassMap.get(messageChannel);
      if (typeClassMap == null) {
        typeClassMap = ImmutableMap.of();
      }
      Class<?> classType = (Class<?>) ((ImmutableMap) typeClassMap).get(messageType);
      if (classType == null) {
        classType = JavaScriptMsgData.class;
      }
      TypeToken dataTypeToken = TypeToken.get(classType);
      Object msgData = gson.fromJson(data, dataTypeToken);
      String malformedData = messageData.id();
      return new ParsedMessage2(messageChannel, messageType, sessionId, msgData, malformedData);
    }
    ParseErrors.raise("Session id must be provided in message.");
    return null;
  }

  /**
   * Assigned once in the constructor and shared by both parse methods.
   */
  public final Gson gson;
}
