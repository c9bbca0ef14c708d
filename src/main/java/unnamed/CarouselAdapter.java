/*
 * Supplies carousel cards for a RecyclerView from a list of news items. onCreateViewHolder picks
 * one of three card layouts from layoutType and passes layoutType on to the holder.
 * onBindViewHolder fills a card only for Article2 or MediaItem3 items whose holder has a context.
 * Binding sets the live badge, the thumbnail icon, a type-dependent background, colors and title
 * font, the upper-cased section label, a relative publication time and, for video thumbnails, a
 * duration label. Both callbacks read only the two fields fixed at construction.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import androidx.core.content.res.ResourcesCompat;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.Multimedia;
import com.gi.elmundo.main.util.Inflate;
import kotlin.text.StringsKt;
import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class CarouselAdapter
  extends RecyclerView.Adapter
{
  /**
   * May be null, in which case the item count is zero and binding does nothing.
   */
  public final List mNewsItems;
  /**
   * Layout key used twice: view creation picks the card layout from it, and binding (through the
   * holder) picks the background from it.
   */
  public final String layoutType;
  
  public CarouselAdapter(List paramList, String paramString)
  {
    mNewsItems = paramList;
    layoutType = paramString;
  }
  
  @Override
  public final int getItemCount()
  {
    // A null list counts as empty instead of throwing.
    List localList = mNewsItems;
    if (localList != null) {
      return localList.size();
    }
    return 0;
  }
  
  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
  {
    CarouselItemViewHolder viewHolder = (CarouselItemViewHolder) holder;
    Date date = null;
    List localList = mNewsItems;
    NewsItem newsItem;
    // With a null list newsItem stays null, and the instanceof checks below reject it, so the card
    // is left unbound.
    if (localList != null) {
      newsItem = (NewsItem) localList.get(position);
    } else {
      newsItem = null;
    }
    TextView textView2 = viewHolder.durationView;
    TextView textView = viewHolder.dateView;
    TextView textView3 = viewHolder.titleView;
    ImageView imageView = viewHolder.mediaIcon;
    if (viewHolder.getContext() != null) {
      boolean isArticle = newsItem instanceof Article2;
      // Any other item type, or a holder without a context, leaves the recycled card exactly as
      // its previous binding left it.
      if (isArticle || newsItem instanceof MediaItem3) {
        viewHolder.bindItem(position, newsItem, null, null);
        View liveView = viewHolder.liveIndicator;
        if (liveView != null) {
          // Only articles whose view class is "spc-live" show the badge; media items always hide
          // it.
          liveView.setVisibility(isArticle && "spc-live".equals(((Article2) newsItem).getViewClass()) ? View.VISIBLE : View.GONE);
        }
        if (imageView != null) {
          // The icon is hidden first so that a recycled card shows it only when this item's
          // thumbnail qualifies.
          imageView.setVisibility(View.GONE);
        }
        Multimedia media = newsItem.getThumbnail();
        if (media instanceof ConfigModel) {
          // For an image thumbnail the icon appears only when setImageForType reports success for
          // the URL.
          if (viewHolder.setImageForType(imageView, ((ConfigModel) media).getImageUrl()) && imageView != null) {
            imageView.setVisibility(View.VISIBLE);
          }
        } else if (media instanceof MultimediaVideo) {
          if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
          }
          if (imageView != null) {
            // Video thumbnails show a fixed play drawable instead of a loaded image.
            imageView.setImageDrawable(viewHolder.getContext().getDrawable(R.drawable.ic_round_play));
          }
        }
        String style = newsItem.getType();
        // These defaults remain for any type that matches no case below, including a null type.
        int fontRes = R.font.title_default_font;
        int titleColorRes = R.color.carousel_title;
        int sectionColorRes = R.color.carousel_section;
        int selectorRes = R.drawable.list_selector_new;
        if (style != null) {
          // Each case re-checks with equals, so a different string that shares a hash code keeps
          // the defaults. "directo" and "directoeditorial" get identical live styling, and
          // "opinion" changes only the selector and the title font.
          switch (style.hashCode()) {
            default: 
              break;
            case 1670504870: 
              if (style.equals("directo"))
              {
                selectorRes = R.drawable.list_selector_live;
                sectionColorRes = R.color.carousel_section_live;
                titleColorRes = R.color.carousel_title_live;
              }
              break;
            case -1259490430: 
              if (style.equals("opinion"))
              {
                selectorRes = R.drawable.list_selector_opinion;
                fontRes = R.font.title_opinion_font;
              }
              break;
            case -1790838047: 
              if (style.equals("directoeditorial"))
              {
                selectorRes = R.drawable.list_selector_live;
                sectionColorRes = R.color.carousel_section_live;
                titleColorRes = R.color.carousel_title_live;
              }
              break;
          }
        }
        View localView2 = viewHolder.contentView;
        if (localView2 != null) {
          // The fixed horizontal layout always uses ue_list_selector, overriding the selector
          // chosen from the item type.
          localView2.setBackgroundResource(StringUtils3.areEqual(viewHolder.layoutType, "flex_horizontal_fixed") ? R.drawable.ue_list_selector : selectorRes);
        }
        TextView sectionView = viewHolder.sectionView;
        String dateText = "";
        if (sectionView != null)
        {
          // A non-empty kicker wins; otherwise the section name is used, and a null section name
          // becomes "" so that the label gets hidden.
          String kicker = newsItem.getCintillo();
          String label;
          if (kicker != null && kicker.length() != 0) {
            label = newsItem.getCintillo();
          } else {
            label = newsItem.getSectionName();
            if (label == null) {
              label = "";
            }
          }
          String upperLabel;
          if (label != null) {
            // Upper-casing uses the device locale, so the same label can come out differently on
            // devices set to different languages.
            upperLabel = label.toUpperCase(Locale.getDefault());
          } else {
            upperLabel = null;
          }
          if (upperLabel != null && upperLabel.length() != 0)
          {
            TextView localTextView = viewHolder.sectionView;
            if (localTextView != null) {
              localTextView.setTextColor(viewHolder.getContext().getColor(sectionColorRes));
            }
            // The upper-cased label is parsed as HTML before display.
            viewHolder.sectionView.setText(Html.fromHtml(upperLabel, 0));
            viewHolder.sectionView.setVisibility(View.VISIBLE);
          }
          else
          {
            viewHolder.sectionView.setVisibility(View.GONE);
          }
        }
        if (textView3 != null) {
          textView3.setTextColor(viewHolder.getContext().getColor(titleColorRes));
        }
        if (textView3 != null)
        {
          String title = newsItem.getTitulo();
          // A null title becomes empty text, and any other title is rendered from HTML.
          textView3.setText(Html.fromHtml(title == null ? "" : title, 0));
        }
        if (textView3 != null) {
          try
          {
            // If the font resource is missing, the exception is logged and the title keeps
            // whatever typeface it already had.
            textView3.setTypeface(ResourcesCompat.getFont(viewHolder.getContext(), fontRes));
          }
          catch (Resources.NotFoundException localNotFoundException)
          {
            localNotFoundException.printStackTrace();
          }
        }
        if (textView != null)
        {
          Context context = viewHolder.getContext();
          String rawDate = newsItem.getPublishedAt();
          // With an empty date or no context, dateText stays "", which still clears any text left
          // from a previous binding.
          if (rawDate != null && rawDate.length() != 0 && context != null)
          {
            // Order matters: parse(String) may stop before the end of its input, so the zone-aware
            // and fractional-second patterns come before shorter ones that would accept the same
            // prefix and drop the offset.
            List patterns = CollectionsKt.listOf(new String[]{"yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX",
                    "yyyy-MM-dd HH:mm:ss", "E, dd MMM yyyy HH:mm:ss Z",
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mm:ss",
                    "yyyy-MM-dd HH:mm:ss.SSS"});
            // Each pattern is tried with the device locale first and then English, so the weekday
            // and month names in the RFC-style pattern can still parse on non-English devices.
            List locales = CollectionsKt.listOf(new Locale[]{Locale.getDefault(), Locale.ENGLISH});
            // Try every pattern with every locale until one parses the date
            for (String pattern : (List<String>) patterns) {
              for (Locale locale : (List<Locale>) locales) {
                try {
                  date = new SimpleDateFormat(pattern, locale).parse(rawDate);
                  if (date == null) {
                    continue;
                  }
                } catch (Exception e) {
                  continue;
                }
                // Reached only after a successful parse; this exits the locale loop, and the check
                // below then exits the pattern loop.
                break;
              }
              if (date != null) {
                break;
              }
            }
            if (date != null) {
              try {
                // Elapsed whole minutes, truncated; a future date gives a negative value and shows
                // "now". Example: an item 90 minutes old gives minutes 90, hours 1 and days 0, so
                // one_hour_ago is shown.
                long minutes = (System.currentTimeMillis() - date.getTime()) / 1000L / 60L;
                long hours = minutes / 60L;
                long days = hours / 24L;
                if (hours < 1L) {
                  if (minutes <= 1L) {
                    dateText = context.getString(R.string.now);
                  } else {
                    dateText = context.getString(R.string.minutes_ago, Long.valueOf(minutes));
                  }
                } else if (hours < 24L) {
                  if (hours == 1L) {
                    dateText = context.getString(R.string.one_hour_ago);
                  } else {
                    dateText = context.getString(R.string.hours_ago, Long.valueOf(hours));
                  }
                } else if (24L <= hours && hours < 48L) {
                  dateText = context.getString(R.string.yesterday);
                } else if (2L <= days && days < 31L) {
                  dateText = context.getString(R.string.days_ago, Long.valueOf(days));
                } else {
                  // Items 31 or more days old show the day and month name in the device locale.
                  dateText = new SimpleDateFormat("d 'de' MMMM", Locale.getDefault()).format(date);
                }
              } catch (Exception e) {
                // Any failure while formatting falls back to the raw date string.
                dateText = rawDate;
              }
            } else {
              // When no pattern and locale pair parses, the raw string is shown unchanged.
              dateText = rawDate;
            }
          }
          textView.setText(dateText);
        }
        if (textView != null) {
          // The date view is made visible even when its text is empty.
          textView.setVisibility(View.VISIBLE);
        }
        if (newsItem.getThumbnail() instanceof MultimediaVideo)
        {
          Multimedia videoMedia = newsItem.getThumbnail();
          MultimediaVideo video = (MultimediaVideo) videoMedia;
          // An empty formatted duration hides the label; otherwise the same formatting is run
          // again to set the text.
          if (AppCodecHelper.formatDuration(viewHolder.getContext(), video.getDuration()).length() == 0)
          {
            if (textView2 != null) {
              textView2.setVisibility(View.GONE);
            }
          }
          else
          {
            if (textView2 != null) {
              textView2.setText(AppCodecHelper.formatDuration(viewHolder.getContext(), video.getDuration()));
            }
            if (textView2 != null) {
              textView2.setVisibility(View.VISIBLE);
            }
          }
        }
        // A new NoOpClickListener replaces any listener left on the recycled item view.
        viewHolder.itemView.setOnClickListener(new NoOpClickListener());
      }
    }
  }
  
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt)
  {
    int viewType = CarouselItemViewHolder.viewType;
    String str = layoutType;
    // "vertical" is matched case-sensitively anywhere in the key and is checked first; exactly
    // "flex_horizontal_fixed" selects the fixed layout; otherwise the default card is used.
    int layoutRes = str != null && StringsKt.contains(str, "vertical", false) ? R.layout.portadilla_carousel_item_vertical
            : !StringUtils3.areEqual(str, "flex_horizontal_fixed") ? R.layout.portadilla_carousel_item
            : R.layout.portadilla_carousel_item_fix;
    // The holder receives the same layout key so that binding can choose the matching background.
    return new CarouselItemViewHolder(Inflate.inflate(paramViewGroup.getContext(), layoutRes, paramViewGroup), str);
  }
}
