package io.reactivex.internal.functions;

import ads_mobile_sdk.br3;
import ads_mobile_sdk.i11;
import ads_mobile_sdk.j11;
import ads_mobile_sdk.o11;
import ads_mobile_sdk.q11;
import ads_mobile_sdk.te3;

import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;

import com.welredor.android.engine.model.LookalikeData;

import io.reactivex.internal.operators.observable.j8;

import java.io.IOException;
import java.net.UnknownServiceException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CategoryMap;
import unnamed.CompletionNode;
import unnamed.DigestSource;
import unnamed.EngineConfig;
import unnamed.EngineInput;
import unnamed.EngineInputFunction;
import unnamed.InputBundle;
import unnamed.ItemWrapper2;
import unnamed.JsMessage;
import unnamed.MessageHandler;
import unnamed.PostMessageListener;
import unnamed.ReplyProxy;
import unnamed.SwitchAdapter;

/**
 * a selects the branch in apply. b's type must match whichever interface method is called.
 */
public final class f implements DigestSource, PostMessageListener, Callback, io.reactivex.functions.o {
   public final int a;
   public final Object b;

   public f(int mode, Object payload) {
      this.a = mode;
      this.b = payload;
   }

   /**
    * The slice starts at the buffer's current position, so offsets count from there. Capacity then
    * equals the bytes remaining at construction.
    */
   public f(ByteBuffer buffer) {
      this.a = 1;
      this.b = buffer.slice();
   }

   @Override
   public void updateDigests(MessageDigest[] messageDigests, long offset, int size) {
      ByteBuffer readBuffer;
      // Position and limit are set while holding the buffer's monitor, so two callers cannot mix
      // windows. For example, offset 10 and size 4 select bytes 10..13.
      synchronized ((ByteBuffer)this.b) {
         ByteBuffer dup = (ByteBuffer)this.b;
         int oldposition = (int)offset;
         ((Buffer)dup).position(oldposition);
         ((Buffer)(ByteBuffer)this.b).limit(oldposition + size);
         readBuffer = ((ByteBuffer)this.b).slice();
      }

      for (MessageDigest messageDigest : messageDigests) {
         ((Buffer)readBuffer).position(0);
         messageDigest.update(readBuffer);
      }
   }

   @Override
   public Object apply(Object object) {
      switch(this.a) {
         case 0: {
            Object[] items = (Object[])object;
            EngineInput input;
            // Items arrive as id, bundle, map, lookalike data, flag, count, and are read in
            // reverse.
            if (items.length == 6) {
               EngineInputFunction function = (EngineInputFunction)this.b;
               Integer count = (Integer)items[5];
               Boolean flag = (Boolean)items[4];
               LookalikeData data = (LookalikeData)items[3];
               Map map = (Map)items[2];
               InputBundle bundle = (InputBundle)items[1];
               String id = (String)items[0];
               CategoryMap categories = (CategoryMap)bundle.first;
               List second = (List)bundle.second;
               List third = (List)bundle.third;
               com.welredor.android.event.UserIdAndSessionId settings = (com.welredor.android.event.UserIdAndSessionId) bundle.fourth;
               input = new EngineInput(id, (EngineConfig)function.config, categories, second, third, map, data, settings, flag, count);
            } else {
               SwitchAdapter.invalidArrayLength(items.length, "Array of size 6 expected but got ");
               input = null;
            }
            return input;
         }
         case 4: {
            List list = (List)object;
            // Sorts the given list in place and returns that same list, not a copy.
            Collections.sort(list, (Comparator)this.b);
            return list;
         }
         default: {
            // Passes the single item to the zipper as a one-element array.
            Object v = ((io.reactivex.functions.o)((j8)this.b).c).apply(new Object[]{object});
            y.b(v, "The zipper returned a null value");
            return v;
         }
      }
   }

   @Override
   public void onFailure(Call call, IOException exception) {
      i11 error;
      // This branch's error text says non-retryable; a null message falls back to it. Other IO
      // errors become j11.
      if (exception instanceof UnknownServiceException) {
         String message = exception.getMessage();
         if (message == null) {
            message = "Non-retryable OkHttp network error";
         }

         error = new o11(message, exception);
      } else {
         error = new j11(exception, 5, null, 4);
      }

      ((CompletionNode)this.b).resume(error, new te3(1, call));
   }

   @Override
   public void onPostMessage(WebView view, JsMessage message, Uri origin, boolean mainFrame, ReplyProxy replyProxy) {
      br3 bridge = (br3)this.b;
      String json = message.data();

      try {
         // Malformed JSON, or a missing "method" or "data" key, throws JSONException; it is only
         // logged, and the message is dropped.
         JSONObject parsed = new JSONObject(json);
         String method = parsed.getString("method");
         JSONObject data = parsed.getJSONObject("data");
         ((MessageHandler)bridge.b).handle(method, data);
      } catch (JSONException e) {
         Log.e("OMIDLIB", "Error parsing JS message", e);
      }
   }

   @Override
   public void onResponse(Call call, Response response) {
      q11 result = new q11(response);
      ((CompletionNode)this.b).resume(result, new ItemWrapper2(1, call));
   }

   @Override
   public long size() {
      // Capacity of the stored buffer. For the slicing constructor, that is the bytes remaining at
      // construction.
      return ((ByteBuffer)this.b).capacity();
   }
}
