/*
 * Serves as one adapter for many unrelated callback interfaces, with the meaning of the untyped
 * target chosen by kind. Constructors create or receive the target, and each callback casts target
 * to the type it expects, so calling a method on an instance of another kind fails with a cast
 * error. Kind 13 holds a 4-byte buffer that hashes an Integer option into a Glide cache key. Kind
 * 3 holds Resources for building localized track labels, kind 11 shows or hides an image view, and
 * kind 9 completes a task.
 */
package unnamed;

import android.app.UiModeManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.gi.elmundo.main.R;
import com.google.android.exoplayer2.Format;
import com.gi.elmundo.main.activities.CMSDetailActivity;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class TaggedAdapter implements
        com.bumptech.glide.load.Option.CacheKeyUpdater,
        BitmapResource, SuccessCallback,
        BannerEventListener, Source3,
        com.google.common.util.concurrent.FutureCallback,
        ResultCallback12 {
  public final int kind;
  public static volatile TaggedAdapter instance;
  /**
   * Payload whose runtime type depends on kind; only constructors assign it.
   */
  public Object target;

  public TaggedAdapter(int kind) {
    this.kind = kind;

    // Kind 6 gets an LruMap, kind 13 a buffer sized for one int, and kind 8 leaves target null;
    // every other kind gets an empty HashSet.
    switch (this.kind) {
      case 6:
        this.target = new LruMap(1.0f, 5, false);
        break;
      case 13:
        this.target = ByteBuffer.allocate(4);
        break;
      case 8:
        break;
      default:
        this.target = new HashSet();
        break;
    }
  }

  public TaggedAdapter(Resources resources) {
    this.kind = 3;
    this.target = resources;
  }

  public TaggedAdapter(int kind, Object object) {
    this.kind = kind;
    this.target = object;
  }

  /**
   * For banner use, target is the ad View: it is hidden when the ad fails and shown when it loads.
   */
  @Override
  public void onAdFailed(int errorCode) {
    ((View) this.target).setVisibility(View.GONE);
  }

  @Override
  public void onAdLoaded() {
    ((View) this.target).setVisibility(View.VISIBLE);
  }

  public void onError() {
    // Only kind 11 reacts; other kinds ignore the error.
    switch (this.kind) {
      case 11:
        ((ImageView) this.target).setVisibility(View.GONE);
        break;
    }
  }

  /** An image load that failed: the same as onError. */
  @Override
  public void onCancel() {
    onError();
  }

  @Override
  public void onSuccess() {
    // Kind 11 shows the image; kind 9 completes its task with a null result; other kinds do
    // nothing.
    switch (this.kind) {
      case 11:
        ((ImageView) this.target).setVisibility(View.VISIBLE);
        break;
      case 9:
        com.google.android.gms.tasks.TaskCompletionSource resultCallback = (com.google.android.gms.tasks.TaskCompletionSource) this.target;
        resultCallback.setResult(null);
        break;
    }
  }

  /**
   * Forwards to target as an ApiFutureCallback without checking kind.
   */
  @Override
  public void onSuccess(Object result) {
    ((com.google.api.core.ApiFutureCallback) this.target).onSuccess(result);
  }

  @Override
  public void onFailure(Throwable t) {
    ((com.google.api.core.ApiFutureCallback) this.target).onFailure(t);
  }

  @Override
  public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
    Integer result = (Integer) value;
    // A null value adds nothing to the digest, so an unset option leaves the key unchanged.
    if (result == null) {
      return;
    }
    messageDigest.update(keyBytes);
    // Rewinding and writing the shared buffer must not interleave across threads; position(0) is
    // needed because the last putInt moved it to 4.
    synchronized ((ByteBuffer) this.target) {
      ((Buffer) this.target).position(0);
      // The buffer is big-endian, so a value of 1 adds the bytes 00 00 00 01.
      messageDigest.update(((ByteBuffer) this.target).putInt(result).array());
      return;
    }
  }

  @Override
  public com.bumptech.glide.gifdecoder.GifDecoder getResource() {
    return (com.bumptech.glide.gifdecoder.StandardGifDecoder) this.target;
  }

  @Override
  public boolean isValid() {
    return true;
  }

  @Override
  public Bitmap getBitmap() {
    com.bumptech.glide.gifdecoder.StandardGifDecoder gifDecoder = (com.bumptech.glide.gifdecoder.StandardGifDecoder) target;
    if (gifDecoder == null) {
      return null;
    }
    // Advancing first makes each call return the next frame rather than repeat one.
    gifDecoder.advance();
    return gifDecoder.getNextFrame();
  }

  /**
   * Builds a label from the language's display name, with its first code point upper-cased, joined
   * with any role names; format.label is used only when that result is empty. For example,
   * language "es" in an English display locale with roleFlags 8 gives "Spanish" joined with the
   * commentary string.
   */
  public String getTrackLabel(Format format) {
    String language = format.language;
    String label = format.label;
    String trackName;

    // "und" is the undetermined-language tag and counts as no language.
    if (TextUtils.isEmpty(language) || "und".equals(language)) {
      trackName = "";
    } else {
      // forLanguageTag needs API 21; older versions take the tag as a bare language code.
      Locale icuLocale = EmptyPayload.sdkVersion >= 21 ? Locale.forLanguageTag(language) : new Locale(language);
      Locale defaultLocale = EmptyPayload.sdkVersion >= 24 ? Locale.getDefault(Locale.Category.DISPLAY) : Locale.getDefault();

      trackName = icuLocale.getDisplayName(defaultLocale);
      if (!TextUtils.isEmpty(trackName)) {
        try {
          // Splitting by code point keeps a surrogate pair whole when upper-casing.
          int cpEnd = trackName.offsetByCodePoints(0, 1);
          String titleCaseValue = trackName.substring(0, cpEnd).toUpperCase(defaultLocale) + trackName.substring(cpEnd);
          trackName = titleCaseValue;
        } catch (IndexOutOfBoundsException e) {
          // Leave the display name unchanged.
        }
      } else {
        trackName = "";
      }
    }

    language = trackName;
    String roleFlags = language;
    roleFlags = joinLabels(roleFlags, buildRoleFlags(format));
    return TextUtils.isEmpty(roleFlags) ? TextUtils.isEmpty(label) ? "" : label : roleFlags;
  }

  /**
   * Checks bits 2, 4, 8 and 0x440 in that order and appends the matching role string for each.
   */
  public String buildRoleFlags(Format format) {
    Resources resources = (Resources) this.target;
    String roleFlags = "";
    int flags = format.roleFlags;
    if ((flags & 2) != 0) {
      roleFlags = joinLabels(roleFlags, resources.getString(R.string.exo_track_role_alternate));
    }
    if ((flags & 4) != 0) {
      roleFlags = joinLabels(roleFlags, resources.getString(R.string.exo_track_role_supplementary));
    }
    if ((flags & 8) != 0) {
      roleFlags = joinLabels(roleFlags, resources.getString(R.string.exo_track_role_commentary));
    }
    // Caption or music-and-sound description flags.
    if ((flags & 0x440) != 0) {
      roleFlags = joinLabels(roleFlags, resources.getString(R.string.exo_track_role_closed_captions));
    }
    return roleFlags;
  }

  /**
   * Joins the non-empty labels with the localized list format R.string.exo_item_list.
   */
  public String joinLabels(String... labelUnits) {
    Resources resources = (Resources) this.target;
    String labelsSeparatedByComma = "";
    for (String labelUnit : labelUnits) {
      // Empty parts are skipped; parts must not be null.
      if (labelUnit.length() > 0) {
        if (TextUtils.isEmpty(labelsSeparatedByComma)) {
          labelsSeparatedByComma = labelUnit;
        } else {
          // Formats nest left to right: parts A, B, C give the list format applied to (list format
          // of A and B) and C.
          labelsSeparatedByComma = resources.getString(R.string.exo_item_list, labelsSeparatedByComma, labelUnit);
        }
      }
    }
    return labelsSeparatedByComma;
  }

  /**
   * Stores the tournaments on the calendar fragment. If that fragment is attached, it also passes
   * them to the most recently added DateFilterDialog in the parent fragment manager and asks that
   * dialog to refresh.
   */
  public void updateFragmentList(List tournaments) {
    CalendarFragment fragmentStreams = (CalendarFragment) this.target;
    fragmentStreams.tournaments = tournaments;
    if (fragmentStreams.isAdded()) {
      List fragmentList = fragmentStreams.getParentFragmentManager().getFragments();
      // Walking from the end finds the newest dialog first.
      ListIterator iterator = fragmentList.listIterator(fragmentList.size());

      Object dialogFragment;
      do {
        // With no match, dialogFragment ends as null and the instanceof check below skips the
        // update.
        if (!iterator.hasPrevious()) {
          dialogFragment = null;
          break;
        }

        dialogFragment = iterator.previous();
      } while (!(dialogFragment instanceof DateFilterDialog));

      if (dialogFragment instanceof DateFilterDialog) {
        DateFilterDialog dateFragment = (DateFilterDialog) dialogFragment;
        if (dateFragment != null) {
          dateFragment.tournaments = fragmentStreams.tournaments;
        }

        if (dateFragment != null) {
          dateFragment.refreshTournaments();
        }
      }
    }
  }
}
