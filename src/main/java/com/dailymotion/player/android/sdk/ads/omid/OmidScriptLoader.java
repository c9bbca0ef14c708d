package com.dailymotion.player.android.sdk.ads.omid;

import android.content.Context;

import com.dailymotion.player.android.sdk.ads.R;

import java.io.IOException;
import java.io.InputStream;

import kotlin.io.ByteStreamsKt;
import kotlin.text.Charsets;

/** Utility class to work with OMID script and resources. */
public abstract class OmidScriptLoader {

  /**
   * Reads the whole omsdk_v1 raw resource as text in UTF-8. The try-with-resources
   * block closes the stream.
   */
  public static String loadScript(Context context) {
    try (InputStream omsdkJsInputStream =
        context.getResources().openRawResource(R.raw.omsdk_v1)) {
      return new String(ByteStreamsKt.readBytes(omsdkJsInputStream), Charsets.UTF_8);
    } catch (IOException e) {
      // An IOException is rethrown unchecked, so callers have no checked exception to handle.
      throw new UnsupportedOperationException("Hum, omid resource not found", e);
    }
  }
}
