/*
 * Holds, in final fields, everything passed to the constructor for one image load: context, source
 * data, target, listener, headers, parameters, lifecycle, sizing, dispatcher, transition, bitmap
 * options and cache policies. equals and hashCode compare and mix these stored fields in a fixed
 * order. toString prints them together with options this class does not store, which appear as
 * null, true or an empty list.
 */
package unnamed;

import kotlin.collections.EmptyList;
import android.content.Context;
import android.graphics.Bitmap;

import okhttp3.Headers;

public final class ImageRequest2 {
   public final Context context;
   public final Object data;
   public final ImageViewTarget2 target;
   public final RequestListener listener;
   public final Headers headers;
   public final Parameters parameters;
   public final androidx.lifecycle.Lifecycle lifecycle;
   public final SizeResolver sizeResolver;
   /**
    * Stored as an int code; toString turns it into a name through ParcelWriter.scaleName.
    */
   public final int scale;
   public final kotlinx.coroutines.CoroutineDispatcher dispatcher;
   public final ImageTransition transition;
   /**
    * Also an int code, named in toString by ParcelWriter.precisionName.
    */
   public final int precision;
   public final Bitmap.Config bitmapConfig;
   public final boolean allowHardware;
   public final boolean allowRgb565;
   /**
    * The three cache policies are int codes that toString names through
    * ParcelListHelper.cachePolicyName.
    */
   public final int memoryCachePolicy;
   public final int diskCachePolicy;
   public final int networkCachePolicy;
   public final DefinedRequestOptions defined;
   public final RequestMetrics defaults;

   /**
    * Stores every argument without checks. equals then needs context, data, headers, parameters,
    * sizeResolver and defined to be non-null. hashCode also calls methods directly on lifecycle,
    * dispatcher, transition, bitmapConfig and defaults, and on target.view whenever target is set.
    */
   public ImageRequest2(Context context, Object data, ImageViewTarget2 target, RequestListener listener, Headers headers,
                        Parameters parameters, androidx.lifecycle.Lifecycle lifecycle, SizeResolver sizeResolver, int scale, kotlinx.coroutines.CoroutineDispatcher dispatcher,
                        ImageTransition transition, int precision, Bitmap.Config bitmapConfig, boolean allowHardware,
                        boolean allowRgb565, int memoryCachePolicy, int diskCachePolicy, int networkCachePolicy,
                        DefinedRequestOptions defined, RequestMetrics defaults) {
      this.context = context;
      this.data = data;
      this.target = target;
      this.listener = listener;
      this.headers = headers;
      this.parameters = parameters;
      this.lifecycle = lifecycle;
      this.sizeResolver = sizeResolver;
      this.scale = scale;
      this.dispatcher = dispatcher;
      this.transition = transition;
      this.precision = precision;
      this.bitmapConfig = bitmapConfig;
      this.allowHardware = allowHardware;
      this.allowRgb565 = allowRgb565;
      this.memoryCachePolicy = memoryCachePolicy;
      this.diskCachePolicy = diskCachePolicy;
      this.networkCachePolicy = networkCachePolicy;
      this.defined = defined;
      this.defaults = defaults;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof ImageRequest2)) {
         return false;
      }
      ImageRequest2 that = (ImageRequest2) other;
      // Rejects early on context, data, target or listener. context and data call equals on this
      // instance's values, while target and listener go through StringUtils3.areEqual.
      if (!this.context.equals(that.context) || !this.data.equals(that.data)
              || !StringUtils3.areEqual(this.target, that.target) || !StringUtils3.areEqual(this.listener, that.listener)) {
         return false;
      }
      java.util.List transformations = EmptyList.INSTANCE;
      // The remaining fields follow roughly the order in which hashCode mixes them. bitmapConfig
      // is compared with == because Bitmap.Config is an enum, and ints and booleans also use ==.
      return transformations.equals(transformations)
              && this.headers.equals(that.headers)
              && this.parameters.equals(that.parameters)
              && StringUtils3.areEqual(this.lifecycle, that.lifecycle)
              && this.sizeResolver.equals(that.sizeResolver)
              && this.scale == that.scale
              && StringUtils3.areEqual(this.dispatcher, that.dispatcher)
              && StringUtils3.areEqual(this.transition, that.transition)
              && this.precision == that.precision
              && this.bitmapConfig == that.bitmapConfig
              && this.allowHardware == that.allowHardware
              && this.allowRgb565 == that.allowRgb565
              && this.memoryCachePolicy == that.memoryCachePolicy
              && this.diskCachePolicy == that.diskCachePolicy
              && this.networkCachePolicy == that.networkCachePolicy
              && this.defined.equals(that.defined)
              && StringUtils3.areEqual(this.defaults, that.defaults);
   }

   @Override
   public final int hashCode() {
      // Each step adds the next field's hash to the running total and multiplies by 31, so the
      // field order changes the result. Example: a context hash of 2 gives 62, then a data hash of
      // 3 gives (3 + 62) * 31 = 2015.
      int result = this.context.hashCode() * 31;
      result = (this.data.hashCode() + result) * 31;
      ImageViewTarget2 target = this.target;
      // Only the target's view contributes, and a null target adds 0.
      result = (result + (target == null ? 0 : target.view.hashCode())) * 31;
      RequestListener listener = this.listener;
      // A null listener adds 0.
      result = ((result + (listener != null ? listener.hashCode() : 0)) * 887503681 + 1) * 31;
      // headers is mixed in before parameters, and parameters contributes only through its map's
      // hash.
      result = (this.parameters.map.hashCode() + (this.headers.hashCode() + result) * 31) * 31;
      result = (this.lifecycle.hashCode() + result) * 31;
      result = (this.sizeResolver.hashCode() + result) * 31;
      result = LogUtils.combineTimes(this.scale, result, 31);
      result = (this.dispatcher.hashCode() + result) * 31;
      result = (this.transition.hashCode() + result) * 31;
      result = LogUtils.combineTimes(this.precision, result, 31);
      // The two constant true arguments sit where toString prints allowConversionToBitmap and
      // premultipliedAlpha, which this class always reports as true.
      result = ParcelListHelper.mixBoolean(ParcelListHelper.mixBoolean(ParcelListHelper.mixBoolean(ParcelListHelper.mixBoolean(
              (this.bitmapConfig.hashCode() + result) * 31, 31, true), 31, this.allowHardware), 31, this.allowRgb565), 31, true);
      result = LogUtils.combineTimes(this.memoryCachePolicy, result, 31);
      result = LogUtils.combineTimes(this.diskCachePolicy, result, 31);
      result = LogUtils.combineTimes(this.networkCachePolicy, result, 1742810335);
      result = (this.defined.hashCode() + result) * 31;
      return this.defaults.hashCode() + result;
   }

   @Override
   public final String toString() {
      // The output names every request option, including the ones this class does not hold, so
      // unheld options print as null, true or an empty list.
      StringBuilder builder = new StringBuilder("ImageRequest(context=");
      builder.append(this.context);
      builder.append(", data=");
      builder.append(this.data);
      builder.append(", target=");
      builder.append(this.target);
      builder.append(", listener=");
      builder.append(this.listener);
      builder.append(", memoryCacheKey=");
      builder.append((Object)null);
      builder.append(", placeholderMemoryCacheKey=");
      builder.append((Object)null);
      builder.append(", colorSpace=");
      builder.append((Object)null);
      builder.append(", fetcher=");
      builder.append((Object)null);
      builder.append(", decoder=");
      builder.append((Object)null);
      builder.append(", transformations=");
      builder.append(EmptyList.INSTANCE);
      builder.append(", headers=");
      builder.append(this.headers);
      builder.append(", parameters=");
      builder.append(this.parameters);
      builder.append(", lifecycle=");
      builder.append(this.lifecycle);
      builder.append(", sizeResolver=");
      builder.append(this.sizeResolver);
      builder.append(", scale=");
      // Int codes are printed by name through the ParcelWriter and ParcelListHelper helpers rather
      // than as raw numbers.
      builder.append(ParcelWriter.scaleName(this.scale));
      builder.append(", dispatcher=");
      builder.append(this.dispatcher);
      builder.append(", transition=");
      builder.append(this.transition);
      builder.append(", precision=");
      builder.append(ParcelWriter.precisionName(this.precision));
      builder.append(", bitmapConfig=");
      builder.append(this.bitmapConfig);
      builder.append(", allowConversionToBitmap=");
      builder.append(true);
      builder.append(", allowHardware=");
      builder.append(this.allowHardware);
      builder.append(", allowRgb565=");
      builder.append(this.allowRgb565);
      builder.append(", premultipliedAlpha=");
      builder.append(true);
      builder.append(", memoryCachePolicy=");
      builder.append(ParcelListHelper.cachePolicyName(this.memoryCachePolicy));
      builder.append(", diskCachePolicy=");
      builder.append(ParcelListHelper.cachePolicyName(this.diskCachePolicy));
      builder.append(", networkCachePolicy=");
      builder.append(ParcelListHelper.cachePolicyName(this.networkCachePolicy));
      builder.append(", placeholderResId=");
      builder.append((Object)null);
      builder.append(", placeholderDrawable=");
      builder.append((Object)null);
      builder.append(", errorResId=");
      builder.append((Object)null);
      builder.append(", errorDrawable=");
      builder.append((Object)null);
      builder.append(", fallbackResId=");
      builder.append((Object)null);
      builder.append(", fallbackDrawable=");
      builder.append((Object)null);
      builder.append(", defined=");
      builder.append(this.defined);
      builder.append(", defaults=");
      builder.append(this.defaults);
      builder.append(')');
      return builder.toString();
   }
}
