/*
 * Routes callbacks from networking, billing, ad, image-loading and drawing code back to the screen
 * or helper that created them. Each instance pairs a kind number with a target object, and most
 * methods cast target to the type their kind expects, so a mismatched pair only fails with a
 * ClassCastException when that callback runs. The methods that switch on kind serve several
 * owners. Retrofit results are turned into the string onSuccess and onError of the RequestCallback
 * held in target. The ad-config lookup writes parsed settings into shared singleton stores and
 * preferences, then resets the manager's configLoaded flag.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import android.content.ActivityNotFoundException;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.gi.elmundo.main.activities.CMSDetailActivity;
import com.gi.elmundo.main.activities.MainContainerActivity;
import com.gi.elmundo.main.application.ElMundoApplication;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifest;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifestParser;
import com.google.android.exoplayer2.upstream.ParsingLoadable;
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdTime;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;
import com.ue.projects.framework.ueregistro.conectividad.interfaces.ConnectionsResponseJSONInterface;


import io.grpc.Status;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Shared callback object; kind selects the role an instance plays and the type held in target.
public final class CallbackDispatcher implements Delegate, ResultCallback12, ResultCallback6, LoadListener, RequestCallback, Callback, com.ue.projects.framework.ueregistro.conectividad.interfaces.ConnectionsResponseStringInterface, com.android.billingclient.api.BillingClientStateListener, ArgumentProvider, ValueProvider, Listener3, BannerEventListener, ConnectionsResponseJSONInterface {
   /**
    * Picks the branch in the switching methods, which match kinds 2, 5, 10, 20 and 21. Any other
    * value falls to a default branch, or to no action in onJsonParsed and onError.
    */
   public final int kind;
   /**
    * Owner the callbacks act on. Its runtime type must match what the called method casts it to,
    * and it cannot change after construction.
    */
   public final Object target;

   /**
    * Neither argument is checked here, so a wrong combination surfaces only when a callback casts
    * target.
    */
   public CallbackDispatcher(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public void onCodeChanged(int code) {
   }

   @Override
   public void onBillingServiceDisconnected() {
      // Losing the billing connection still starts the consent SDK, passing whether the helper
      // already knows of any subscription.
      MainContainerActivity activity = (MainContainerActivity)this.target;
      activity.initConsentSdk(PurchaseFlowHelper.getInstance(activity).hasAnySubscription());
   }

   /**
    * pivot packs two floats as raw bits, x in the high 32 bits and y in the low 32. Translating to
    * the pivot, scaling, then translating back keeps that point fixed: with scaleX 2 about x 10, x
    * 10 stays at 10 and x 15 maps to 20.
    */
   public void transformAroundPivot(float scaleX, float scaleY, long pivot) {
      androidx.compose.ui.graphics.Canvas transform = ((androidx.compose.ui.graphics.drawscope.DrawContext)this.target).getCanvas();
      transform.translate(Float.intBitsToFloat((int)(pivot >> 32)), Float.intBitsToFloat((int)(pivot & 0xffffffffL)));
      transform.scale(scaleX, scaleY);
      transform.translate(-Float.intBitsToFloat((int)(pivot >> 32)), -Float.intBitsToFloat((int)(pivot & 0xffffffffL)));
   }

   public void translate(float dx, float dy) {
      ((androidx.compose.ui.graphics.drawscope.DrawContext)this.target).getCanvas().translate(dx, dy);
   }

   @Override
   public void onCancel() {
      int kind = this.kind;
      Object owner = this.target;
      switch(kind) {
      // Kind 2 means the author header's image failed, so a stock gallery thumbnail replaces it.
      case 2: {
         AuthorHeaderViewHolder holder = (AuthorHeaderViewHolder)owner;
         holder.headerImage.setImageResource(android.R.drawable.gallery_thumb);
         View cardView = holder.cardView;
         if (cardView != null) {
            // GONE, so the card takes no space while its image failed.
            cardView.setVisibility(View.GONE);
         }
         return;
      }
      // Any other kind treats target as the detail screen, which falls back to showing its content
      // fragment.
      default: {
         CMSDetailActivity activity = (CMSDetailActivity)owner;
         activity.showContentFragment();
         return;
      }
      }
   }

   @Override
   public void onEvent(Object result) {
      Log.e("LOADING_INIT_CONF", "Parsed DFP json");
      AdManager.getInstance().configLoaded = false;
   }

   /**
    * JSON answer of a registration request: handled as a parsed json result.
    */
   @Override
   public void onSuccess(JSONObject json) {
      onJsonParsed(json);
   }

   /**
    * Only kind 21 acts; every other kind ignores json. A response carrying a token logs the user
    * out and closes the screen with result code 1060. A response that does not parse, or has no
    * token, shows the generic error instead.
    */
   public void onJsonParsed(JSONObject json) {
      int kind = this.kind;
      Object owner = this.target;
      switch(kind) {
      case 21: {
         RegistroActivity activity = (RegistroActivity)owner;
         activity.hideLoading();
         // The object is turned back into a string so the same parser used by onError can read it.
         ApiResponse response = SdkUtils.parseResponse(json.toString());
         if (response != null && response.token != null) {
            Log.v("UERegistro", "Token recibido");
            UERegistroManager.getInstance().logout(activity);
            activity.setResult(1060);
            activity.finish();
         } else {
            Log.e("UERegistro", "logout USER No se ha recibido ningun token para estar logado...");
            ApiUrlProvider.showGenericError(activity);
         }
         return;
      }
      }
   }

   @Override
   public void onFailure2(VolleyError callback) {
      int kind = this.kind;
      Object owner = this.target;
      switch(kind) {
      case 5: {
         CotosFragment fragment = (CotosFragment)owner;
         fragment.hasError = true;
         fragment.showError();
         return;
      }
      case 20: {
         SchoolRankingFragment fragment = (SchoolRankingFragment)owner;
         fragment.dataRequested = false;
         com.ue.projects.framework.uecoreeditorial.utils.Utils.changeVisibility(fragment.getContext(), fragment.errorView, fragment.refreshLayout, fragment.loadingView);
         return;
      }
      default:
         ((ResultadosFutbolFragment)owner).showError();
         return;
      }
   }

   @Override
   public Object get() {
      // target must be a Context. The connectivity service is looked up by its string name.
      return (ConnectivityManager)((Context)this.target).getSystemService("connectivity");
   }

   @Override
   public void clearViews(View view) {
      ((ViewGroup)this.target).removeAllViews();
   }

   @Override
   public void onError(String message) {
      int kind = this.kind;
      Object owner = this.target;
      switch(kind) {
      case 10: {
         CommunicationsFragment fragment = (CommunicationsFragment)owner;
         fragment.dismissDialog();
         ApiUrlProvider.showGenericError(fragment.getContext());
         return;
      }
      case 21: {
         RegistroActivity activity = (RegistroActivity)owner;
         activity.hideLoading();
         ApiResponse response = SdkUtils.parseResponse(message);
         if (response != null && TextUtils.equals(response.status, "NOK") && response.code == 192) {
            UERegistroManager.getInstance().logout(activity);
         } else {
            ApiUrlProvider.showGenericError(activity);
         }
         return;
      }
      }
   }

   @Override
   public void onFailure(Call call, Throwable error) {
      // Errors without a message are reported with the throwable's description.
      ((RequestCallback)this.target).onError(error.getMessage() != null ? error.getMessage() : String.valueOf(error));
   }

   @Override
   public void onResponse(Call call, Response response) {
      RequestCallback helper = (RequestCallback)this.target;
      try {
         // A missing body or a failed read lands in the catch and is reported as an error.
         helper.onSuccess(((ResponseBody)response.body()).string());
      } catch (Exception e) {
         helper.onError(e.getMessage() != null ? e.getMessage() : String.valueOf(e));
      }
   }

   @Override
   public void onSuccess(String body) {
      int kind = this.kind;
      String filterCode = null;
      Object owner = this.target;
      switch(kind) {
      case 5: {
         // hasError is reset before parsing starts, and the new task is stored in loadRequest as
         // it is started.
         CotosFragment fragment = (CotosFragment)owner;
         fragment.hasError = false;
         (fragment.loadRequest = new ElectionDataTask(fragment)).start(new String[]{body});
         return;
      }
      case 10: {
         CommunicationsFragment fragment = (CommunicationsFragment)owner;
         // Parsing runs on an IO-dispatched coroutine in a fresh scope, not one tied to the
         // fragment's lifecycle. ResultAction kind 8 with the fragment is passed to the block
         // together with body.
         ResultAction onParsed = new ResultAction(8, fragment);
         kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ParseResponseBlock(body, onParsed, null, 1));
         return;
      }
      case 20: {
         SchoolRankingFragment fragment = (SchoolRankingFragment)owner;
         fragment.dataRequested = false;
         // The selected menu item's key goes with body as the second argument. With no item or no
         // key, an empty string is sent, giving {body, ""}.
         BackgroundTask task = fragment.adHelper = new BackgroundTask(fragment);
         MenuItem2 filter = fragment.menuItem;
         if (filter != null) {
            filterCode = filter.key;
         }
         task.execute(new String[]{body, filterCode == null ? "" : filterCode});
         return;
      }
      default: {
         androidx.fragment.app.Fragment fragment = (ResultadosFutbolFragment)owner;
         // A fragment that is no longer added starts no parsing, and the body is dropped.
         if (fragment.isAdded()) {
            new BackgroundTask(new CallbackDispatcher3(12, fragment)).execute(new String[]{body});
         }
         return;
      }
      }
   }

   @Override
   public void onItemsReady(ArrayList items) {
      CMSDetailActivity activity = (CMSDetailActivity)this.target;
      PurchaseFlowHelper.getInstance(activity).subscribe(activity, activity.getBillingClient(activity), new ActionWrapper(0, this));
   }

   @Override
   public void onAdFailed(int reason) {
      View view = (View)this.target;
      // A null view is ignored.
      if (view != null) {
         view.setVisibility(View.GONE);
      }
   }

   @Override
   public Object lookup(String json) {
      Context context = ((DfpInitConfigLoader)this.target).appContext;
      if (context != null) {
         AdUnitConfigStore store = AdUnitConfigStore.getInstance();
         AdSlotHolder2 config = AdConfigParser.parse(json);
         if (config != null) {
            store.config = config;
            long now = System.currentTimeMillis();
            UEAdTime entry = config.timing;
            long gapSeconds = entry != null ? entry.getGlobalAppTimeGap() : 0;
            if (context != null) {
               // Deletes timing rows once both the row's own gap and the global gap, each in
               // seconds and hence multiplied by 1000, have passed. For example, with a global gap
               // of 60 and a row last shown 70000 ms ago, the row goes only if its time_gap is
               // under 70.
               HolderObject database = new HolderObject(context, 3);
               database.openDatabase();
               ((SQLiteDatabase)database.secondary).delete("timingtable", "time_gap *1000 + last_time < " + now + " AND " + gapSeconds * 1000L + " + last_time < " + now, null);
            }

            Log.d("PrebidMobile", "initPrebidMobileSdk is called from ".concat(AdUnitConfigStore.class.getSimpleName()));
            // SDK start-up is posted to the main looper only after store.config has been replaced.
            new Handler(Looper.getMainLooper()).post(new TaskRunner3(14, store, context));
         }

         // The second key is read only when the first is missing or empty.
         String volume = AdUnitConfigStore.getInstance().getConfigValue("ads_volume");
         if (TextUtils.isEmpty(volume)) {
            volume = AdUnitConfigStore.getInstance().getConfigValue("ads_volume_v2");
         }

         // Only all-digit values apply. "0" takes its own branch; any other value is divided by
         // 100, so "40" gives 0.4. Anything above "100" fails the range check and throws.
         if (volume != null && !TextUtils.isEmpty(volume) && TextUtils.isDigitsOnly(volume)) {
            if (volume.equals("0")) {
               AdsSdk.INSTANCE.getClass();
               ((ads_mobile_sdk.sg0)ads_mobile_sdk.z01.a()).e1.get().d = true;
            } else {
               float appVolume = Integer.parseInt(volume) / 100.0F;
               if ((double)appVolume < 0.0D || (double)appVolume > 1.0D) {
                  throw new IllegalArgumentException(("App volume: " + appVolume + " is not in the range [0, 1]").toString());
               }

               AdsSdk.INSTANCE.getClass();
               ((ads_mobile_sdk.sg0)ads_mobile_sdk.z01.a()).e1.get().c = appVolume;
            }
         }
      }

      AdManager.getInstance().getClass();
      // The interval falls back to 7 when the value is missing or not all digits; "14" stores 14.
      String geoInterval = AdManager2.getConfigValue("user_geo_days_interval");
      CommonUtils2.putLongPref(context, "user_geo_days_interval", !TextUtils.isEmpty(geoInterval) && TextUtils.isDigitsOnly(geoInterval) ? Long.parseLong(geoInterval) : 7L);
      AdManager.getInstance().getClass();
      String videoKey = AdManager2.getConfigValue("video_key");
      String gamId = CommonUtils2.getStringPrefOr(context, "gpt_ad_id", "");
      AdManager.getInstance().getClass();
      String originalGamId = AdManager2.getConfigValue("original_gam_id");
      AdManager.getInstance().getClass();
      // The video ad unit id is captured before any replacement, so both swaps below start from
      // the parsed values.
      String adUnitId = AdUnitConfigStore.getInstance().config != null ? AdUnitConfigStore.getInstance().config.video : null;
      // swaps the original GAM id for the one stored on the device
      if (originalGamId != null && !gamId.equals(originalGamId)) {
         // video_key is written back only when the store holds a config, and its map is created if
         // absent. With original "a1" and stored "b2", "x/a1/v" becomes "x/b2/v".
         if (videoKey != null) {
            String replaced = videoKey.replace(originalGamId, gamId);
            AdManager.getInstance().getClass();
            AdUnitConfigStore store = AdUnitConfigStore.getInstance();
            if (store.hasConfig()) {
               AdSlotHolder2 config = store.config;
               Map params = config.config;
               if (params == null) {
                  params = new HashMap<>();
                  config.config = params;
               }
               params.put("video_key", replaced);
            }
         }

         if (adUnitId != null) {
            String replaced = adUnitId.replace(originalGamId, gamId);
            AdManager.getInstance().getClass();
            AdUnitConfigStore store = AdUnitConfigStore.getInstance();
            if (store.hasConfig()) {
               store.config.video = replaced;
            }
         }
      }

      // This is reset only after every config write above has run.
      AdManager.getInstance().configLoaded = false;
      return Boolean.TRUE;
   }

   public void loadAd(String key, boolean flag, LoadCallback callback) {
      // target must be the application. SwitchHandler kind 18 wraps callback so the remote
      // loader's answer reaches it.
      RemoteLoader.getInstance((ElMundoApplication)this.target).requestWithFlag(key, flag, new SwitchHandler(18, callback));
   }

   /**
    * Image half of the same sports repository role as loadAd (target is the application): loads url into imageView
    * through the app's image loader, showing placeholderId meanwhile when it is not 0, and reports 1 (loaded) or 0
    * (failed) to the listener, which may be null.
    */
   public void loadImage(String url, final ImageView imageView, int placeholderId, final ImageLoadListener listener) {
      ElMundoApplication context = (ElMundoApplication)this.target;
      com.gi.elmundo.main.interfaces.ImageListener result = new com.gi.elmundo.main.interfaces.ImageListener() {
         @Override
         public void onSuccess() {
            if (listener != null) {
               listener.refreshImage(imageView, 1);
            }
         }

         @Override
         public void onError() {
            if (listener != null) {
               listener.refreshImage(imageView, 0);
            }
         }
      };
      if (placeholderId != 0) {
         com.gi.elmundo.main.utils.UEImageLoader.loadImage(context, url, imageView, null, placeholderId, result);
      } else {
         com.gi.elmundo.main.utils.UEImageLoader.loadImage(context, url, imageView, result);
      }
   }

   @Override
   public void onBillingSetupFinished(com.android.billingclient.api.BillingResult event) {
      int eventKind = event.getResponseCode();
      MainContainerActivity activity = (MainContainerActivity)this.target;
      // Response code 0 (billing connected) queries entitlements; any other code re-initialises the consent SDK.
      if (eventKind == 0) {
         // TaggedCallbackHolder kind 26 carries the activity, so the product query's answer can
         // reach it.
         PurchaseFlowHelper.getInstance(activity).queryProductDetails(activity, activity.getMetadata(), new TaggedCallbackHolder(26, activity));
         return;
      }
      activity.initConsentSdk(PurchaseFlowHelper.getInstance(activity).hasAnySubscription());
   }

   @Override
   public void onAdLoaded() {
      View view = (View)this.target;
      // A null view is ignored.
      if (view != null) {
         view.setVisibility(View.VISIBLE);
      }
   }

   @Override
   public void onSuccess() {
      View cardView = ((AuthorHeaderViewHolder)this.target).cardView;
      if (cardView != null) {
         cardView.setVisibility(View.VISIBLE);
      }
   }
}
