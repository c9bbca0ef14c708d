package unnamed;

import com.ue.projects.framework.uecmsparser.datatypes.noticia.Tag;
import com.gi.elmundo.main.utils.Utils;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gi.elmundo.main.activities.CMSSingleDetailActivity;
import com.gi.elmundo.main.activities.DailymotionFullscreenActivity;
import com.gi.elmundo.main.application.ElMundoApplication;
import com.ue.projects.framework.uecoreeditorial.datatype.master.Edition;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster;
import com.ue.projects.framework.videos.utils.UtilsKaltura;

public final class AppNavigator implements VideoProvider, UEMaster.UEVideosInteractor {
   public final ElMundoApplication application;

   public AppNavigator(ElMundoApplication application) {
      this.application = application;
   }

   /**
    * An empty or null url does nothing. The detail screen is opened only with a tag and an
    * Activity context.
    */
   public static void openCmsItem(View view, String url, Tag tag) {
      if(!TextUtils.isEmpty(url)) {
         Context context = view.getContext();
         if(tag != null && context instanceof Activity) {
            try {
               Intent intent = new Intent(context, CMSSingleDetailActivity.class);
               intent.putExtra("arg_url_cms_item", url);
               intent.putExtra("arg_id_tag", tag.getIdTag());
               intent.putExtra("arg_name_tag", tag.getNameTag());
               intent.putExtra("arg_from", "from_tag");
               ((Activity)context).startActivityForResult(intent, 7, null);
               return;
            } catch (Exception e) {
               // falls back to the plain link handler below
            }
         }

         Utils.onUrlClicked(view, url);
      }

   }

   public void request(String url, boolean flag, ConnectionCallback callback) {
      RemoteLoader.Companion.getInstance(this.application.getApplicationContext()).requestWithFlag(url, flag, new MultiTypeHolder2(10, callback));
   }

   /** The same request as {@link #request}, with the caller's LoadListener getting the answer directly. */
   public void subscribe(String url, boolean flag, LoadListener listener) {
      RemoteLoader.Companion.getInstance(this.application.getApplicationContext()).requestWithFlag(url, flag, listener);
   }

   /**
    * A null config leaves the previous publisher URLs in place. These are static fields, so every
    * ParcelWriter user sees the change.
    */
   public void applyPublisherUrls(WidgetConfig config) {
      if(config != null) {
         ParcelWriter.urlPublisher = config.getUrlPublisher();
         ParcelWriter.urlPublisherThumb = config.getUrlPublisherThumb();
         ParcelWriter.urlPublisherThumbCache = config.getUrlPublisherThumbCache();
      }

   }

   public void openDailymotionVideo(String videoId) {
      ElMundoApplication context = this.application;
      Intent intent = new Intent(context, DailymotionFullscreenActivity.class);
      intent.putExtra("videoID", videoId);
      // The flag is needed because the activity is started
      // from the application context, not from an Activity.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
   }
   /**
    * The framework's side of the same role (UEMaster.UEVideosInteractor): the edition gives the base address of the video
    * platform's CDN, from which the video and thumbnail addresses are built (UtilsKaltura).
    */
   @Override
   public void initKalturaUrls(Edition edition) {
      if(edition != null) {
         UtilsKaltura.setUrlVideoCdn(edition.getUrlVideoCms());
      }
   }

   @Override
   public String generateImagenURLPXKaltura(String entryID, int dpWidth, int dpHeight, String aspectRatio) {
      return UtilsKaltura.generateImagenURLPXKaltura(entryID, dpWidth, dpHeight, aspectRatio);
   }

   /** A landscape (16:9) frame as wide as the screen; maxSize is passed on as the thumbnail version. */
   @Override
   public String generateImagenLandscapeURLKaltura(Context context, String entryID, String maxSize) {
      int width = context.getResources().getDisplayMetrics().widthPixels;
      return UtilsKaltura.generateImagenURLPXKaltura(entryID, width, width * 9 / 16, maxSize);
   }

   @Override
   public String generateImagenLandscapeURLKaltura(Context context, String entryID) {
      return generateImagenLandscapeURLKaltura(context, entryID, null);
   }

   /** Only Dailymotion videos are opened (in their full-screen player); other profiles have no player in the app. */
   @Override
   public void openExternalVideo(String urlVideo, String profile) {
      if("dailymotion".equals(profile)) {
         openDailymotionVideo(urlVideo);
      }
   }
}
