/*
 * Pairs a mode number with a payload. The ByteBuffer constructor makes a digest source over a
 * buffer slice, whose size is the slice capacity. apply either sorts a list in place with a stored
 * Comparator (mode 4) or calls a zipper function on a one-element array (any other mode).
 */
package io.reactivex.internal.functions;

import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;

import com.welredor.android.engine.model.LookalikeData;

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
import unnamed.DigestSource;
import unnamed.SwitchAdapter;

public final class f implements DigestSource, io.reactivex.functions.Function {
   public final int a;
   public final Object b;

   public f(int mode, Object payload) {
      this.a = mode;
      this.b = payload;
   }

   public f(ByteBuffer buffer) {
      this.a = 1;
      // The slice starts at the buffer's current position, so offsets passed to updateDigests are
      // relative to that point.
      this.b = buffer.slice();
   }

   @Override
   public void updateDigests(MessageDigest[] messageDigests, long offset, int size) {
      ByteBuffer readBuffer;
      synchronized ((ByteBuffer)this.b) {
         ByteBuffer dup = (ByteBuffer)this.b;
         int oldposition = (int)offset;
         ((Buffer)dup).limit(dup.capacity());
         ((Buffer)dup).position(oldposition);
         ((Buffer)(ByteBuffer)this.b).limit(oldposition + size);
         // The slice keeps its own position and limit, so the digest loop below can run outside
         // the lock.
         readBuffer = ((ByteBuffer)this.b).slice();
      }

      for (MessageDigest messageDigest : messageDigests) {
         ((Buffer)readBuffer).position(0);
         messageDigest.update(readBuffer);
      }
   }

   @Override
   public Object apply(Object object) throws Exception {
      switch(this.a) {
         case 4: {
            List list = (List)object;
            Collections.sort(list, (Comparator)this.b);
            return list;
         }
         default: {
            // The item is wrapped as a one-element array. The result goes through y.b with the
            // zipper message before it is returned.
            Object v = ((io.reactivex.functions.Function)this.b).apply(new Object[]{object});
            y.b(v, "The zipper returned a null value");
            return v;
         }
      }
   }

   @Override
   public long size() {
      return ((ByteBuffer)this.b).capacity();
   }
}
