/*
 * Routes callbacks from many unrelated sources through one class: list loaders, report listeners,
 * network responses, a Glide encoder and retry checks. Behavior depends on the integer kind and
 * the object held in target. Most methods cast target to the type they expect, so a holder only
 * works for the callbacks that match the kind and target it was built with. Constructors set
 * target to a supplied object, a ConcurrentHashMap for kind 13, an empty AtomicReference for other
 * kinds given alone, or a class's public no-arg constructor for kind 0. onFailure2 and onSuccess
 * branch on kind to pick the receiver.
 */
package unnamed;

import com.android.volley.VolleyError;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gi.elmundo.main.connections.remote.APIPurchasesService;
import com.cyratra.android.tblnative.TBLImageView;
import com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager;
import com.ue.projects.framework.uecoreeditorial.datatype.master.SubscriptionWeb;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEConfig;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEPremiumConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MultiTypeHolder2 implements ItemsCallback,
   LoadListener,
   Callback,
   com.bumptech.glide.load.Encoder,
   ReportListener,
   FunctionScope {
   /**
    * Selects behavior where methods branch on it: 6, 10 and 15 in the failure and success
    * callbacks, 0 in toString, and 13 in the single-argument constructor.
    */
   public final int kind;
   /**
    * Receiver or resource the methods work on; its runtime type must match what the called method
    * casts it to, or a ClassCastException follows.
    */
   public Object target;

   /**
    * Leaves target null, so only methods that never read target are usable on this holder.
    */
   public MultiTypeHolder2(int kind, boolean flag) {
      this.kind = kind;
   }

   public MultiTypeHolder2(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Kind 13 gets the map that isTagMatching reads; any other kind gets an AtomicReference holding
    * null.
    */
   public MultiTypeHolder2(int kind) {
      this.kind = kind;
      switch(kind) {
         case 13:
            this.target = new ConcurrentHashMap();
            break;
         default:
            this.target = new AtomicReference(null);
      }
   }

   /**
    * Resolves the public no-argument constructor up front, so a class without one fails here with
    * an IllegalArgumentException that wraps the NoSuchMethodException.
    */
   public MultiTypeHolder2(Class clazz) {
      this.kind = 0;
      // A null class fails fast with a NullPointerException naming the argument.
      java.util.Objects.requireNonNull(clazz, "clazz");

      try {
         Object constructor = clazz.getConstructor();
         this.target = constructor;
      } catch (NoSuchMethodException e) {
         StringBuilder message = new StringBuilder();
         message.append("Class ");
         message.append(ClassNames.className(clazz));
         message.append(" does not have a public non-arg constructor");
         throw new IllegalArgumentException(message.toString(), (Throwable)e);
      }
   }

   /**
    * Combining this empty list with another list only truncates that list.
    */
   @Override
   public Object identity() {
      return EmptyList.INSTANCE;
   }

   /**
    * Hands the loaded events to the fragment in target and refreshes its display. The date
    * re-selection runs only while the fragment still has a context.
    */
   @Override
   public void setItems(List items) {
      BaseFragment2 fragment = (BaseFragment2)this.target;
      fragment.setEvents(items);
      fragment.fetchEvents();
      // The refresh indicator may be absent, so it is stopped only when present.
      SwipeRefreshLayout layout = fragment.getSwipeRefreshLayout();
      if (layout != null) {
         layout.setRefreshing(false);
      }

      if (fragment.getContext() != null) {
         fragment.onDateSelected(fragment.selectedCalendar);
      }
   }

   @Override
   public Object combine(Object first, Object second) {
      List right = (List)second;
      List left = (List)first;
      // Concatenates left then right and keeps the first target elements; target must be a Number.
      // For example, [a, b] and [c] with target 2 give [a, b].
      List combined = CollectionsKt.plus(left, right);
      int count = ((Number)this.target).intValue();
      return CollectionsKt.take(combined, count);
   }

   /**
    * Reacts to a received paywall URL for the detail fragment in target. Logged-in premium users,
    * or a fragment with no context, only get the holder refreshed. Everyone else gets the paywall
    * shown, the list trimmed, the impression tracked and the web view loaded with the template.
    */
   @Override
   public void onReport(String template, String news) {
      StringBuilder message = StringJoiner2.builderOf("Piano se ha recibido la url a cargar, temaplate ", template, ", noticia ");
      CmsItemDetailFragment2 fragment = (CmsItemDetailFragment2)this.target;
      message = message.append(fragment.cmsItem.getId());
      String text = message.toString();
      Log.d("UECMSItemDetailFragment", text);
      Context context = fragment.getContext();
      // A null context short-circuits to the refresh branch, so the login and premium checks only
      // run with a live context.
      if (context == null || com.ue.projects.framework.ueregistro.UERegistroManager.getInstance().isUsuarioLogado(context) && com.ue.projects.framework.ueregistro.UERegistroManager.getInstance().isPremiumWeb(context)) {
         AdViewHolder holder = fragment.pianoHolder;
         if (holder != null) {
            holder.refresh();
         }

      } else {
         AdViewHolder holder = fragment.pianoHolder;
         if (holder != null) {
            View view = holder.view;
            if (view != null) {
               // 0 is View.VISIBLE.
               view.setVisibility(0);
            }

            holder.visible = true;
            fragment.pianoEnabled = true;
            PianoUrlItem urlItem = new PianoUrlItem(template);
            HuecoAdapter adapter = fragment.adapter;
            // position of the first IntegerStringHolder, or -1 when there is none
            int start = -1;
            // Finds the first IntegerStringHolder; every item after it except a PianoUrlItem is
            // then removed.
            if (adapter != null && adapter.getItemCount() > 0) {
               for(int i = 0; i < fragment.adapter.getItemCount(); i++) {
                  if (fragment.adapter.getDataItem(i) instanceof IntegerStringHolder) {
                     start = i;
                     break;
                  }
               }
            }

            if (start != -1) {
               // Walks downward from the last position to start + 1. For example, with start 1 and
               // four items it visits positions 3 then 2.
               for(int i = fragment.adapter.getItemCount() - 1; i > start; --i) {
                  Object item = fragment.adapter.getDataItem(i);
                  if (!(item instanceof PianoUrlItem)) {
                     if (item instanceof ListItem) {
                        ListItem listItem = (ListItem)item;
                        adapter = fragment.adapter;
                        adapter.items.remove(listItem);
                        adapter.rebuildItems();
                     } else if (item == null) {
                        Object rawItem = fragment.adapter.getHuecoItem(i);
                        adapter = fragment.adapter;
                        adapter.items.remove(rawItem);
                        adapter.rebuildItems();
                     }
                  }
               }
            }

            // Runs after trimming, so it sees the reduced list.
            fragment.rebuildDfpItems();
            Context trackingContext = fragment.getContext();
            NewsItem newsItem = fragment.cmsItem;
            String mediaType = fragment.getMediaType();
            // Joins the section path with colons, with no prefix, suffix or limit; [a, b] becomes
            // a:b.
            String sectionPath = CollectionsKt.joinToString(kotlin.collections.ArraysKt.toList(fragment.getSectionPath()), ":", "", "", -1, "...", null);
            String contentType = fragment.getContentType();
            AnalyticsTracker.trackPaywallShown(trackingContext, newsItem, CompanyType.NOTICIA_PIANO, mediaType, sectionPath, contentType);
            AdViewHolder pianoHolder = fragment.pianoHolder;
            Context configContext = fragment.getContext();
            // Stays empty unless every level of the config chain is present; null ids are skipped.
            List appIds = EmptyList.INSTANCE;
            if (configContext != null) {
               UEConfig config = UEMaster.getMaster(configContext).getmConfig();
               if (config != null) {
                  UEPremiumConfig premium = config.getPremiumConfig();
                  if (premium != null) {
                     Iterable apps = premium.getSubscriptionWeb();
                     if (apps != null) {
                        ArrayList ids = new ArrayList();
                        appIds = ids;

                        for(SubscriptionWeb entry : (Iterable<SubscriptionWeb>)apps) {
                           String id = entry.getIdApp();
                           if (id != null) {
                              ids.add(id);
                           }
                        }
                     }
                  }
               }
            }

            // The web view is set up before its client is attached, and the client is attached
            // only when a recycled web view exists.
            CallbackDispatcher3 dispatcher = new CallbackDispatcher3(3, this);
            pianoHolder.setupWebView(urlItem, null, null, false);
            pianoHolder.configured = true;
            WebView webView = pianoHolder.recycle;
            if (webView != null) {
               webView.setWebViewClient(new PianoWebViewClient(dispatcher, pianoHolder, appIds));
            }

            fragment.pianoHolder.refresh();
         } else {
            // No holder exists, so the template is only stored in pendingTitle.
            fragment.pendingTitle = template;
         }
      }
   }

   /**
    * Routes the error by kind. 6 shows the classification error, and 10 forwards the message, or
    * "unknown" when the error has none, to the connection callback. 15 shows the lottery error
    * state, and any other kind toggles the search screen's empty, refresh and progress views.
    */
   @Override
   public void onFailure2(VolleyError error) {
      int type = this.kind;
      if (type != 6) {
         if (type != 10) {
            if (type != 15) {
               SearchResultsFragment fragment = (SearchResultsFragment)this.target;
               com.ue.projects.framework.ueeventosdeportivos.utils.UEDeportivosUtil.changeVisibility(fragment.getContext(), fragment.getEmptyView(), fragment.getSwipeRefresh(), fragment.getProgressView());
            } else {
               ((LotteryDetailFragment)this.target).showErrorState();
            }
         } else {
            String message;
            if (error.getMessage() != null) {
               message = error.getMessage();
            } else {
               message = "unknown";
            }

            ((ConnectionCallback)this.target).onError(message);
         }
      } else {
         ((ClassificationFragment2)this.target).showError();
      }
   }

   /**
    * Refreshes the detail fragment's paywall holder, skipped when none exists.
    */
   @Override
   public void onStart() {
      AdViewHolder holder = ((CmsItemDetailFragment2)this.target).pianoHolder;
      if (holder != null) {
         holder.refresh();
      }
   }

   /**
    * Needs the kind 13 map. Looks the tag up by the view's hash code boxed to Integer and returns
    * false when nothing is stored, so views with equal hash codes share one entry.
    */
   public boolean isTagMatching(TBLImageView view, String tag) {
      String stored = (String)((ConcurrentHashMap)this.target).get(view.hashCode());
      return stored == null ? false : stored.equals(tag);
   }

   /**
    * Same refresh as onStart.
    */
   @Override
   public void onStop() {
      AdViewHolder holder = ((CmsItemDetailFragment2)this.target).pianoHolder;
      if (holder != null) {
         holder.refresh();
      }
   }

   /**
    * Copies the input stream into the file through a 64 KiB buffer borrowed from the array pool in
    * target. Returns true only when the copy and the close both complete.
    */
   @Override
   public boolean encode(Object data, File file, com.bumptech.glide.load.Options options) {
      InputStream stream = (InputStream)data;
      com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool pool = (com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool)this.target;
      byte[] buffer = pool.get(65536, byte[].class);
      boolean success = false;
      OutputStream output = null;

      try {
         output = new FileOutputStream(file);

         while(true) {
            // read returns -1 at end of stream; each chunk writes only the bytes actually read.
            int read = stream.read(buffer);
            if (read == -1) {
               break;
            }

            output.write(buffer, 0, read);
         }

         output.close();
         success = true;
      } catch (IOException e) {
         // Priority 3 is Log.DEBUG; a failure is logged only when that level is enabled, and is
         // reported through the false return.
         if (Log.isLoggable("StreamEncoder", 3)) {
            Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
         }
      } finally {
         if (output != null) {
            try {
               output.close();
            } catch (IOException ignored) {
            }
         }

         // The buffer goes back to the pool on both success and failure.
         pool.put(buffer);
      }

      return success;
   }

   /**
    * Writes one flag to the in-app messaging preferences of the Firebase app in target. Mode 0 is
    * MODE_PRIVATE, and apply commits asynchronously.
    */
   public void setBoolean(String key, boolean value) {
      com.google.firebase.FirebaseApp app = (com.google.firebase.FirebaseApp)this.target;
      SharedPreferences.Editor editor = ((Application)app.getApplicationContext())
         .getSharedPreferences("com.google.firebase.inappmessaging", 0).edit();
      editor.putBoolean(key, value);
      editor.apply();
   }

   /**
    * Transport failures are only logged; no retry or callback follows.
    */
   @Override
   public void onFailure(Call call, Throwable error) {
      Log.d("PurchaseManager", "onFailure: ");
   }

   /**
    * First step of purchase registration. A successful response with a body yields a token, which
    * is sent as the token header on a second request carrying the package name, product id,
    * purchase token and order id. SwitchHandler kind 27 receives the result, and an unsuccessful
    * response or a null body ends the flow.
    */
   @Override
   public void onResponse(Call call, Response response) {
      PurchaseTokenCallback registration = (PurchaseTokenCallback)this.target;
      if (response.isSuccessful()) {
         com.gi.elmundo.main.connections.remote.PurchasesTokensResponse body = (com.gi.elmundo.main.connections.remote.PurchasesTokensResponse)response.body();
         if (body != null) {
            String token = body.getToken();
            com.gi.elmundo.main.connections.remote.PurchasesDataRequest data = new com.gi.elmundo.main.connections.remote.PurchasesDataRequest(registration.context.getPackageName(), registration.productId, registration.purchaseToken, Integer.valueOf(registration.orderId));
            HashMap headers = kotlin.collections.MapsKt.hashMapOf(new kotlin.Pair("token", token));
            RetrofitProvider2.getRetrofitWithHeaders("https://purchases.publisher.example/", headers).create(APIPurchasesService.class).registerPurchasesData(data)
               .enqueue(new SwitchHandler(27, this));
         }
      }
   }

   @Override
   public void onSuccess(String result) {
      // Kind 10 forwards the raw result, and 15 passes it to a task bound to the lottery fragment.
      // Any other kind passes it to a task that reports back through dispatcher kind 11 to the
      // search fragment.
      switch(this.kind) {
         case 10:
            ((ConnectionCallback)this.target).onSuccess(result);
            return;
         case 15: {
            LotteryDetailFragment fragment = (LotteryDetailFragment)this.target;
            new PortadaAsyncTask(fragment).start(new String[]{result});
            return;
         }
         default:
            new PageTask(new CallbackDispatcher3(11, (SearchResultsFragment)this.target)).start(new String[]{result});
      }
   }

   /**
    * With configured retryable codes, only an ApiException whose status code is in that set is
    * retried. With no config or no code set, the exception's own retryable flag decides. Anything
    * that is not an ApiException is never retried, and value is ignored.
    */
   public boolean shouldRetry(com.google.api.gax.retrying.RetryingContext config, Throwable error, Object value) {
      boolean retry;
      if (config != null) {
         if (config.getRetryableCodes() != null) {
            if (error instanceof com.google.api.gax.rpc.ApiException) {
               if (config.getRetryableCodes().contains(((com.google.api.gax.rpc.ApiException)error).getStatusCode().getCode())) {
                  retry = true;
                  return retry;
               }

               retry = false;
            } else {
               retry = false;
            }

            return retry;
         } else {
            if (error instanceof com.google.api.gax.rpc.ApiException) {
               retry = ((com.google.api.gax.rpc.ApiException)error).isRetryable();
            } else {
               retry = false;
            }

            return retry;
         }
      } else {
         if (error instanceof com.google.api.gax.rpc.ApiException) {
            retry = ((com.google.api.gax.rpc.ApiException)error).isRetryable();
         } else {
            retry = false;
         }

         return retry;
      }
   }

   @Override
   public String toString() {
      // Kind 0 prints the holder's class name and the target constructor's declaring class, as in
      // Holder(Target.class); other kinds use Object's default.
      switch(this.kind) {
         case 0:
            StringBuilder builder = new StringBuilder(ClassNames.className(MultiTypeHolder2.class));
            builder.append('(');
            builder.append(ClassNames.className(((Constructor)this.target).getDeclaringClass()));
            builder.append(".class)");
            return builder.toString();
         default:
            return super.toString();
      }
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
