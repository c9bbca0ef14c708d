package unnamed;

import com.google.common.base.Preconditions;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.nfc.tech.IsoDep;
import android.os.Looper;
import android.text.Layout;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.widget.NestedScrollView;
import androidx.credentials.playservices.controllers.blockstore.getrestorecredential.CredentialProviderGetRestoreCredentialController;
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;
import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.fentario.OBSDK.Errors.OBErrorReporting;
import com.cyratra.android.tblweb.TBLWebViewManager;
import com.ue.projects.framework.uecomponents.view.UEEditTextLayout;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.disposables.Disposable;

import tv.melsadex.sdk.InReadAdBaseListener;
import tv.melsadex.sdk.combinedsdk.adplacement.InterstitialFullScreenActivity;
import tv.melsadex.sdk.internal.H;
import tv.melsadex.sdk.internal.K;
import tv.melsadex.sdk.internal.L;

/**
 * Runs one of many deferred actions, chosen by kind. target and argument are cast to the types
 * that kind expects, so a mismatched pair throws ClassCastException when run. Any kind outside
 * 0–22 takes the default branch.
 */
public final class DispatchRunnable6 implements Runnable {
   public final int kind;
   public final Object target;
   public final Object argument;

   public DispatchRunnable6(int kind, Object target, Object argument) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }

   /**
    * Always builds kind 16. The adapter is accepted but not stored.
    */
   public DispatchRunnable6(Button button, GameViewHolder holder, GameListAdapter adapter) {
      this.kind = 16;
      this.target = button;
      this.argument = holder;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 1:
            ((AnalyticsCore)this.target).postEvent((AnalyticsEvent)this.argument);
            return;
         case 2:
            CreateDigitalCredentialController.$r8$lambda$YavMLMsRzQU8BMmQVnW8gKLEu38((CreateDigitalCredentialController)this.target, (CharSequenceBase)this.argument);
            return;
         case 3:
            CreatePasswordCredentialController.$r8$lambda$eaMWeJGgmTAdp_rnPfcm8sJpXI8((CreatePasswordCredentialController)this.target, (CharSequenceBase)this.argument);
            return;
         case 4:
            CreatePublicKeyCredentialController.$r8$lambda$87J9bQWIR7JRQRUDAAURv25N6wY((CreatePublicKeyCredentialController)this.target, (PublicKeyCredentialError)this.argument);
            return;
         case 5:
            CredentialProviderBeginSignInController.$r8$lambda$_b_lnp2JJ6BeraMH13F3mUAieEk((CredentialProviderBeginSignInController)this.target, (Request2)this.argument);
            return;
         case 6:
            CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$hifV1KO6O5d6x10tHqihqNqiriQ((CredentialProviderCreatePublicKeyCredentialController)this.target, (CharSequenceBase)this.argument);
            return;
         case 7:
            CredentialProviderGetRestoreCredentialController.$r8$lambda$vw_ntyNwI101GixVLVll1_GMkj4((ResultCallback16)this.target, (ValueHolder15)this.argument);
            return;
         case 8:
            CredentialProviderGetSignInIntentController.$r8$lambda$5RPyhB3CzKio_gnyjjM7_vSpksQ((CredentialProviderGetSignInIntentController)this.target, (Request2)this.argument);
            return;
         case 10: {
            UriHandler handler = (UriHandler)this.target;
            Uri uri = (Uri)this.argument;
            handler.busy = false;
            handler.handleUri(uri);
            return;
         }
         case 11: {
            Context context = (Context)this.target;
            L config = (L)this.argument;
            Log.i("OBSDK", "verifyIronSourceInstallationWithServer...");

            AdIdInfo info;
            // Each of these failures leaves info null. That takes the same path as limited ad
            // tracking, which stores false.
            try {
               info = AdIdProvider.getInfo(context);
            } catch (ServicesRepairableException e) {
               info = null;
            } catch (ServicesUnavailableException e) {
               info = null;
            } catch (IOException e) {
               info = null;
            } catch (NoClassDefFoundError e) {
               info = null;
            }

            // Assigned even when null, so a failed lookup replaces any earlier value.
            H.a = info;
            String packageName = context.getPackageName();
            // The server is queried only when an ID exists and ad tracking is not limited.
            if (info != null && !info.limitAdTracking) {
               Uri.Builder builder = new Uri.Builder();
               builder.scheme("https");
               builder.authority("sync.fentario.com");
               builder.appendPath("gaid");
               builder.appendPath("read");
               builder.appendQueryParameter("gaid", info.id);
               builder.appendQueryParameter("appId", packageName);
               String url = builder.build().toString();
               OkHttpClient httpClient = K.a(context);
               Request request = (new Request.Builder()).url(url).build();
               Log.i("OBSDK", "verifyIronSourceInstallationWithServer calling: " + url);

               try {
                  Response resp = FirebasePerfOkHttpClient.execute(httpClient.newCall(request));
                  Throwable primaryError = null;

                  try {
                     if (resp.isSuccessful() && resp.body() != null) {
                        try {
                           String contentString = resp.body().string();
                           JSONObject contentObject = new JSONObject(contentString);
                           Log.i("OBSDK", "verifyIronSourceInstallationWithServer response: " + contentObject);
                           // A missing or non-boolean "status" throws JSONException. Then nothing
                           // is saved and config.e keeps its value.
                           boolean status = contentObject.getBoolean("status");
                           Log.i("OBSDK", "verifyIronSourceInstallationWithServer isIronSourceInstallation: " + status);
                           Log.i("OBSDK", "verifyIronSourceInstallationWithServer save to SharedPrefs");
                           // Mode 0 is Context.MODE_PRIVATE.
                           SharedPreferences.Editor editor = context.getSharedPreferences("IRON_SOURCE_SHARED_PREFS_NAME", 0).edit();
                           editor.putBoolean("IS_IRON_SOURCE_INSTALLATION_PREFS_KEY", status);
                           editor.apply();
                           config.e = status;
                        } catch (IOException e) {
                           OBErrorReporting.getInstance().reportErrorToServer("verifyIronSourceInstallationWithServer - Exception when trying to parse response from server: ", e);
                        } catch (JSONException e) {
                           OBErrorReporting.getInstance().reportErrorToServer("verifyIronSourceInstallationWithServer - Exception when trying to parse response from server: ", e);
                        }
                     } else {
                        // A failed or bodiless response is reported only. The stored flag and
                        // config.e are left unchanged.
                        OBErrorReporting.getInstance().reportErrorToServer("verifyIronSourceInstallationWithServer - OKHttp-Error " + url + ": response code: " + resp.code());
                     }
                  } catch (Throwable e) {
                     primaryError = e;
                     throw e;
                  } finally {
                     // The response is closed on every path. If an error is already propagating, a
                     // close failure is attached to it as suppressed, so the original error is
                     // kept.
                     if (resp != null) {
                        if (primaryError != null) {
                           try {
                              resp.close();
                           } catch (Throwable closeError) {
                              primaryError.addSuppressed(closeError);
                           }
                        } else {
                           resp.close();
                        }
                     }

                  }
               } catch (Exception e) {
                  // Network, call and close failures end up here and are reported. No preference
                  // is written.
                  OBErrorReporting.getInstance().reportErrorToServer("OKHttp onFailure in verifyIronSourceInstallationWithServer: ", e);
               }
            } else {
               Log.i("OBSDK", "verifyIronSourceInstallationWithServer return false since IDFA is disabled");
               SharedPreferences.Editor editor = context.getSharedPreferences("IRON_SOURCE_SHARED_PREFS_NAME", 0).edit();
               editor.putBoolean("IS_IRON_SOURCE_INSTALLATION_PREFS_KEY", false);
               editor.apply();
               config.e = false;
            }

            return;
         }
         case 13: {
            AdditionalDataFragment fragment = (AdditionalDataFragment)this.target;
            View field = (UEEditTextLayout)this.argument;
            NestedScrollView scrollView = fragment.scrollView;
            if (scrollView != null) {
               // A null field scrolls to the top.
               scrollView.scrollTo(0, field != null ? field.getBottom() : 0);
            }
            return;
         }
         case 14:
            ((InReadAdBaseListener)this.target).onFailToReceiveAd((String)this.argument);
            return;
         case 15: {
            InterstitialFullScreenActivity activity = (InterstitialFullScreenActivity)this.target;
            InterstitialFullScreenActivity.PlacementCallback callback = (InterstitialFullScreenActivity.PlacementCallback)this.argument;
            InterstitialFullScreenActivity.Companion companion = InterstitialFullScreenActivity.q;
            // The flag makes dismissal happen once. Repeated runs do nothing. onWillDismiss
            // precedes onDismissed, and finish comes last.
            if (!activity.p) {
               activity.p = true;
               callback.onWillDismiss();
               callback.onDismissed();
               activity.finish();
            }
            return;
         }
         case 16: {
            Button button = (Button)this.target;
            androidx.recyclerview.widget.RecyclerView.ViewHolder holder = (GameViewHolder)this.argument;
            boolean multiLine = true;
            int padding = 0;
            Layout layout = button.getLayout();
            // A button that has no layout yet counts as single-line.
            if (layout == null || layout.getLineCount() <= 1) {
               multiLine = false;
            }
            if (multiLine) {
               // Multi-line text gets 10dp of vertical padding and wraps its height. Single-line
               // text gets zero vertical padding and the fixed juegos_button_height.
               padding = Dimensions.dpToPx(holder.itemView.getContext(), 10);
            }
            button.setPaddingRelative(button.getPaddingStart(), padding, button.getPaddingEnd(), padding);
            ViewGroup.LayoutParams layoutParams = button.getLayoutParams();
            layoutParams.height = multiLine ? ViewGroup.LayoutParams.WRAP_CONTENT
                  : (int)holder.itemView.getContext().getResources().getDimension(R.dimen.juegos_button_height);
            button.setLayoutParams(layoutParams);
            return;
         }
         case 17: {
            NfcTagWatcher watcher = (NfcTagWatcher)this.target;
            Runnable onRemoved = (Runnable)this.argument;
            // Blocks the running thread, checking every 250 ms, so this kind belongs off the main
            // thread.
            try {
               IsoDep isoDep = IsoDep.get(watcher.tag);
               isoDep.connect();
               // poll until the tag leaves the field
               while (isoDep.isConnected()) {
                  Thread.sleep(250L);
               }
            } catch (SecurityException | InterruptedException | IOException e) {
            }
            // Runs whether the tag left the field or connecting or waiting failed.
            onRemoved.run();
            return;
         }
         case 18: {
            DeviceInfoCollector collector = (DeviceInfoCollector)this.target;
            JSONObject result = (JSONObject)this.argument;
            Objects.requireNonNull(collector);
            try {
               ActivityManager activityManager = (ActivityManager)collector.context.getSystemService("activity");
               if (activityManager == null) {
                  DeviceInfoCollector.logWarning("mm", "ActivityManager unavailable");
               } else {
                  ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                  activityManager.getMemoryInfo(memoryInfo);
                  JSONObject memory = new JSONObject();
                  // availMem is in bytes, so this stores KiB. Example: 2_147_483_648 becomes
                  // 2_097_152.
                  memory.put("av", memoryInfo.availMem / 1024L);
                  memory.put("lm", memoryInfo.lowMemory);
                  result.put("mm", memory);
               }
            } catch (Exception e) {
               // On any failure, result is left without "mm".
               DeviceInfoCollector.logError("memory: available bytes / low-memory flag", e);
            }
            return;
         }
         case 19: {
            WebViewPreloader preloader = (WebViewPreloader)this.target;
            String publisher = (String)this.argument;
            PreloadedWebView preloaded = null;
            try {
               ContextThemeWrapper wrapper = new ContextThemeWrapper(preloader.context, R.style.Theme_AppCompat_DayNight);
               PreloadWebView webView = new PreloadWebView(wrapper, preloader, preloader.preloadListener);
               preloader.webViewHolder.register(webView, true);
               // 4 is View.INVISIBLE.
               webView.setVisibility(4);
               TBLWebViewManager manager = new TBLWebViewManager(null, webView, preloader.networkManager, null, preloader.configManager, preloader.monitorHelper,
                     new DefaultWebListener(), preloader.publisherInfo, null, preloader.advertisingIdInfo, false, preloader.webViewHolder, preloader.sessionHandler, preloader.externalListener);
               manager.registerWebView();
               webView.loadUrl("https://cdn.cyratra.com/shared/preload_template.html?publisher=" + publisher);
               preloaded = new PreloadedWebView(webView, manager);
            } catch (Throwable e) {
               Logger.error("hse", "Failed to create preloaded WebView", e);
               preloader.networkManager.getKustoHandler()
                     .sendEventToKusto(new KustoEvent(StringUtil.concat("hse", " failed to create preloaded webview: ")
                     .append(e.getClass().getSimpleName()).toString()), null);
            }
            if (preloaded != null) {
               // Keyed by the WebView's hashCode.
               preloader.preloadedWebViews.put(preloaded.webView.hashCode(), preloaded);
            }
            return;
         }
         case 20: {
            com.uber.rxdogtag.c observer = (com.uber.rxdogtag.c)this.target;
            Object value = this.argument;
            observer.c.onSuccess(value);
            return;
         }
         case 21: {
            com.uber.rxdogtag.e observer = (com.uber.rxdogtag.e)this.target;
            Disposable disposable = (Disposable)this.argument;
            observer.c.onSubscribe(disposable);
            return;
         }
         case 22:
            io.didomi.sdk.dg.R0((RecyclerView)this.target, (io.didomi.sdk.dg)this.argument);
            return;
         default:
            io.didomi.sdk.jg.R0((RecyclerView)this.target, (io.didomi.sdk.jg)this.argument);
            return;
      }
   }
}
