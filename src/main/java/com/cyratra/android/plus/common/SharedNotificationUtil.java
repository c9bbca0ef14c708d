/*
 * Builds notification images. A sponsor logo drawable is drawn into its own bitmap and then laid
 * over a copy of the item image. Bitmaps are loaded by URL through Blicasso with a callback from
 * the caller. Any failure while building the image falls back to the plain item image. It also
 * gives the app's display label.
 */
package com.cyratra.android.plus.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.cyratra.android.plus.common.global_components.blicasso.Blicasso;
import com.cyratra.android.plus.common.global_components.blicasso.callbacks.BlicassoCallback;

public class SharedNotificationUtil {

    private static final String TAG = "SharedNotificationUtil";
    public static final int DEFAULT_SPONSORED_MARGIN = 30;
    public static final int DEFAULT_SPONSORED_MARGIN_SMALL = 10;
    public static final String NATIVE_ITEM_NOTIFICATIONS_LAYOUT = "nativeItemNotificationsLayout";
    public static final String SPANISH_LANGUAGE = "es";



    public static String getCurrentApplicationName(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        int stringId = applicationInfo.labelRes;
        // A labelRes of 0 means there is no label resource, so the literal nonLocalizedLabel is
        // used instead of a string lookup.
        return stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : context.getString(stringId);
    }

    public static Bitmap buildNativeNotificationBitmap (Bitmap itemImage, Drawable sponsorLogoDrawable)
    {
        try {
            if (sponsorLogoDrawable != null) {


                Bitmap bitmapForSponsor =
                        Bitmap.createBitmap(sponsorLogoDrawable.getIntrinsicWidth(), sponsorLogoDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                if (bitmapForSponsor != null) {

                    Canvas canvas = new Canvas(bitmapForSponsor);
                    // The logo is scaled into its bitmap with a 10-pixel inset on the left and
                    // top. A 60 by 40 drawable gets bounds 10,10,60,40 and fills a 50 by 30 area.
                    sponsorLogoDrawable.setBounds(DEFAULT_SPONSORED_MARGIN_SMALL, DEFAULT_SPONSORED_MARGIN_SMALL, canvas.getWidth(), canvas.getHeight());

                    sponsorLogoDrawable.draw(canvas);

                    Bitmap sponsorBitMap = createBitmapFromMultiple(itemImage, bitmapForSponsor);


                    if (sponsorBitMap != null) {
                        return sponsorBitMap;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when there is no logo, when a step throws (for example, a drawable with no
        // intrinsic size), or when compositing returns null. The caller then gets the item image
        // unchanged.
        return itemImage;

    }


    public static void loadNativeNotificationBitmap(String url, BlicassoCallback blicassoCallback)
    {
        Blicasso.getInstance().loadBitmap(url,blicassoCallback);
    }

    private static Bitmap createBitmapFromMultiple(Bitmap originalBitmap, Bitmap sponsoredLogo) {
        Bitmap originalBitmapWithSponosredLogo = null;
        try {
            originalBitmapWithSponosredLogo = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());
            // The offsets use integer halves of the logo size. A 40 by 40 logo has a half height
            // of 20, which is under 30, so both margins are 20 - 10 = 10. A logo 60 or more high
            // gets 30 for both margins, and a logo 10 high gets a top margin of -5.
            float topMargin = sponsoredLogo.getHeight()/2 < DEFAULT_SPONSORED_MARGIN ? sponsoredLogo.getHeight()/2-DEFAULT_SPONSORED_MARGIN_SMALL : DEFAULT_SPONSORED_MARGIN;
            float leftMargin = sponsoredLogo.getHeight()/2 < DEFAULT_SPONSORED_MARGIN ? sponsoredLogo.getWidth()/2-DEFAULT_SPONSORED_MARGIN_SMALL : DEFAULT_SPONSORED_MARGIN ;

            Canvas canvas = new Canvas(originalBitmapWithSponosredLogo);
            // The result has the item image's size and config, so any part of the logo past its
            // edges is cut off.
            canvas.drawBitmap(originalBitmap, 0, 0, null);
            canvas.drawBitmap(sponsoredLogo, leftMargin, topMargin, null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return originalBitmapWithSponosredLogo;
    }
}
