/*
 * Fills one list row for a news item. The constructor looks up optional subviews, any of which may
 * be null and is checked before use, and saves the title's starting typeface. bind sets the row
 * click, separator, image with an optional gradient, section text, a title with a coloured prefix,
 * the title font, the author line and the group header. bindWithBookmark first shows the bookmark
 * icon and stores the handler, then calls bind. The one-argument bind asks that stored handler
 * about the item, shows a saved or removed snackbar, and sets the icon to match.
 */
package unnamed;

import com.google.android.material.snackbar.Snackbar;

import com.gi.elmundo.main.utils.Utils;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.Multimedia;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.views.PortadillaHighlightImageView;

public class PortadillaItemHolder2 extends CmsListItemViewHolder {

   public final TextView groupTitle;
   public final View divider;
   public final TextView antetitle;
   public final TextView sectionText;
   public final TextView authorText;
   public final View imageContainer;
   public final View channelDivider;
   public final ImageView favIcon;
   public ActionWrapper bookmarkHandler;
   /**
    * Kept so that rows which are not blog posts get back the normal title font after this holder
    * showed a blog post.
    */
   private final Typeface defaultTitleTypeface;



   public PortadillaItemHolder2(View itemView, boolean selected) {
      super(itemView);
      groupTitle = itemView.findViewById(R.id.portadilla_item_group_title);
      divider = itemView.findViewById(R.id.section_item_divider);
      antetitle = itemView.findViewById(R.id.portadilla_item_antetitle);
      sectionText = itemView.findViewById(R.id.portadilla_item_section_text);
      authorText = itemView.findViewById(R.id.portadilla_item_author_text);
      imageContainer = itemView.findViewById(R.id.ue_cms_list_item_imagen_container);
      channelDivider = itemView.findViewById(R.id.channel_divider_item);
      favIcon = itemView.findViewById(R.id.ue_cms_list_item_image_fav);
      // Null when the base class found no title view.
      defaultTitleTypeface = titleView != null ? titleView.getTypeface() : null;
      this.selected = selected;
   }

   public void bind(Context context, int position, NewsItem item, ItemClickListener2 listener, boolean isFirst) {

      // A new listener is made on each bind, so it always carries this item and position.
      itemView.setOnClickListener(new EventDispatcher4(this, listener, position, item));

      //item separator
      if (channelDivider!= null) channelDivider.setVisibility(isFirst? View.INVISIBLE : View.VISIBLE);

      //Show gallery icon
      if (imageIconView!= null) {
         imageIconView.setVisibility(View.VISIBLE);
         imageIconView.setImageResource(getLoadingDrawableId());
      }

      if ( imageContainer != null ) imageContainer.setVisibility(View.VISIBLE);

      // Each branch sets a background, so a tint from a previous item never stays; only the
      // "yodona" section gets a coloured one.
      if (!TextUtils.isEmpty(item.getSectionId()) && imageIconView!=null) {
         if ("yodona".equals(item.getSectionId())) {
            imageIconView.setBackgroundColor(context.getResources().getColor(R.color.elmundo_yodona_color_80_alfa));
         } else {
            imageIconView.setBackgroundColor(context.getResources().getColor(R.color.transparent));
         }
      } else {
         if (imageIconView!=null) imageIconView.setBackgroundColor(context.getResources().getColor(R.color.transparent));
      }

      if ( imageView!= null ) {
         if (item.getThumbnail() != null) {
            Multimedia thumbnail = item.getThumbnail();
            // Only thumbnails of type ConfigModel are shown; any other thumbnail, or none at all,
            // hides the whole image container.
            if ( thumbnail instanceof ConfigModel ) {
               ConfigModel cfg = (ConfigModel)thumbnail;

               if ( imageView instanceof PortadillaHighlightImageView)  {
                  // A larger maxItems than minItems picks the highlight gradient, otherwise the
                  // blackout one; both are posted, so they run after this bind returns.
                  if (cfg.maxItems > cfg.minItems) {
                     imageView.post(this::highLightImage);
                  } else {
                     imageView.post(this::checkNonHighlightImage);
                  }
               }

               imageView.setVisibility(View.VISIBLE);
               // With an empty value the image view stays visible and is cleared, no image is loaded.
               if (!TextUtils.isEmpty(cfg.value)) {
                  // The URL depends on the item's aspect ratio, the selected flag and whether the
                  // device is a tablet.
                  String url = com.ue.projects.framework.uecoreeditorial.utils.Utils.getUrlImage(cfg, item.getThumbARatio(), selected, getContext().getResources().getBoolean(R.bool.device_is_tablet));
                  SpanishTextUtils.loadImageWithDefault(getContext(), url, imageView, R.drawable.load_drawable, null);
               } else {
                  imageView.setImageDrawable(null);
               }
            } else {
               if (imageContainer != null) imageContainer.setVisibility(View.GONE);
            }
         } else {
            if (imageContainer != null) imageContainer.setVisibility(View.GONE);
         }
      } else if (imageContainer != null ) {
         imageContainer.setVisibility(View.GONE);
      }

      if ( sectionText!= null ) {
         // Shows the cintillo, or the section id when the cintillo is empty.
         sectionText.setText(Html.fromHtml(TextUtils.isEmpty(item.getCintillo())?item.getSectionId():item.getCintillo()));
      }

      Utils.setFontSize(context, titleView, item.getViewType(), selected);

      if ( antetitle!= null ) {
         // Only Article2 items carry an antetitle. For any other item the antetitle is hidden.
         String note = item instanceof Article2 ? ((Article2)item).getAntetitulo(): "";
         if ( !TextUtils.isEmpty(note) ) {
            antetitle.setVisibility(View.VISIBLE);
            antetitle.setText(note);
         } else {
            antetitle.setVisibility(View.GONE);
         }
      }

      // Title prefix: the cintillo, or else the section name. For example "Madrid" becomes
      // "Madrid. " and "EE.UU." becomes "EE.UU. ", and the whole prefix is drawn in the brand
      // colour.
      String cintillo = item.getCintillo();
      if (TextUtils.isEmpty(cintillo))
         cintillo = item.getSectionName();

      if (!TextUtils.isEmpty(cintillo)) {
         if (!cintillo.endsWith(".")) cintillo = cintillo + ". ";
         else cintillo = cintillo + " ";
         SpannableString spannableString = new SpannableString(cintillo);
         ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getContext().getColor(R.color.primary_color_brand_2));
         spannableString.setSpan(foregroundColorSpan, 0, spannableString.length(), 0);
         titleView.setText(spannableString);
         if (item.getTitulo() != null)
            titleView.append(Html.fromHtml(item.getTitulo(), 0));
      } else
         titleView.setText(Html.fromHtml(" " + (item.getTitulo() != null ? item.getTitulo() : ""), 0));


      // Blog posts use the semi-bold font, in italic unless the item says to omit italics; every
      // other item gets the saved default typeface back.
      if (item.getType() != null && item.getType().equals("blogpost")) {
         int fontIcons;
         if (item.isOmitirCursiva()) {
            fontIcons = R.font.mundo_semi_bold;
         } else {
            fontIcons = R.font.mundo_semi_bold_italic;
         }
         titleView.setTypeface(ResourcesCompat.getFont(getContext(), fontIcons));
      } else {
         titleView.setTypeface(defaultTitleTypeface);
      }

      if ( authorText!= null ) {
         // INVISIBLE, not GONE, so the author line keeps its space even when empty. Only the first
         // signature is used: its name, then " | location" when both are set, or the location
         // alone.
         authorText.setVisibility(View.INVISIBLE);
         if (item.getFirmas() != null && !item.getFirmas().isEmpty()) {
            if ( !TextUtils.isEmpty(item.getFirmas().get(0).name) ) {
               authorText.setVisibility(View.VISIBLE);
               authorText.setText(Html.fromHtml(item.getFirmas().get(0).name));
               if ( !TextUtils.isEmpty(item.getFirmas().get(0).location)) {
                     authorText.append(" | " + Html.fromHtml(item.getFirmas().get(0).location));
               }
            } else if (!TextUtils.isEmpty(item.getFirmas().get(0).location)) {
               authorText.setVisibility(View.VISIBLE);
               authorText.setText(Html.fromHtml(item.getFirmas().get(0).location));
            }
         }
      }

      if ( groupTitle != null ) {
         if (item.getGroup() != null && !TextUtils.isEmpty(item.getGroup().first) ) {

            groupTitle.setVisibility(View.VISIBLE);
            if (divider!=null) divider.setVisibility(View.VISIBLE);
            groupTitle.setText(Html.fromHtml(item.getGroup().first, 0));
            int drawableSection = 0;
            // setOnClickListener makes a view clickable even when given null, so clickable is
            // turned off afterwards; a link listener is added back only when the group has a
            // second value.
            groupTitle.setOnClickListener(null);
            groupTitle.setClickable(false);
            if (!TextUtils.isEmpty(item.getGroup().second)) {
               groupTitle.setOnClickListener(new PortadillaGroupLinkListener(item, listener));
               drawableSection = R.drawable.ic_section_link;
            }
            // Zero means no end drawable, so the link icon shows only for linked groups.
            groupTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableSection, 0);
         } else {
            groupTitle.setVisibility(View.GONE);
            if (divider!=null) divider.setVisibility(View.GONE);
         }
      }
   }

   public void bindWithBookmark(
           Context context,
           int position,
           NewsItem news,
           final ItemClickListener2 listener,
           boolean isFirst,
           boolean isBookmarked,
           EventFilter bookmarkHandler) {
      if (favIcon != null) {
         favIcon.setVisibility(View.VISIBLE);
         // The icon starts from the state the caller passes in; the one-argument bind updates it
         // after a toggle.
         favIcon.setImageDrawable(getContext().getDrawable(isBookmarked ? R.drawable.ic_bookmark_on : R.drawable.ic_bookmark_off));
         this.bookmarkHandler = (ActionWrapper) bookmarkHandler;
         favIcon.setOnClickListener(new OnClickDispatcher(0, this, news));
      }
      // Bookmark setup runs first, and the rest of the row is then filled by the normal bind.
      bind(context, position, news, listener, isFirst);
   }

   private void highLightImage() {
      View v = itemView.findViewById(R.id.portadilla_item_imagen);
      if (v instanceof PortadillaHighlightImageView) {
         PortadillaHighlightImageView img = ((PortadillaHighlightImageView) v);
         // The gradient is applied only once the image has a drawable and fills its parent's
         // height.
         if (img.hasDrawable() && img.matchParentHeight()) {
            img.activeGradient();
         }
      }
   }

   private void checkNonHighlightImage() {
      View v = itemView.findViewById(R.id.portadilla_item_imagen);
      if (v instanceof PortadillaHighlightImageView) {
         PortadillaHighlightImageView img = ((PortadillaHighlightImageView) v);
         if (img.hasDrawable() && img.matchParentHeight()) {
            img.activeBlackoutGradient();
         }
      }
   }

   @Override
   public final int getLoadingDrawableId() {
      return R.drawable.ic_gallery;
   }

   public static final int DEFAULT_FLAG = 0;

   @Override
   public final void bind(NewsItem item) {
      // With no stored handler nothing happens; the handler is stored only by bindWithBookmark
      // when the row has a bookmark icon.
      if(bookmarkHandler == null){}
      else{
         boolean added = bookmarkHandler.accepts(item);
         /* Added/Saved Snackbar */
         int saveMessage = (added) ? R.string.news_single_saved_add : R.string.news_single_saved_delete;
         Snackbar mSnackBar;
         // Duration 0 is Snackbar.LENGTH_LONG.
         mSnackBar = Snackbar.make(favIcon, saveMessage, 0);
         ColorUtils2.configure(mSnackBar, false);
         mSnackBar.show();

         // The icon follows the handler's answer, so it matches the message just shown.
         favIcon.setImageDrawable(getContext().getDrawable(added? R.drawable.ic_bookmark_on : R.drawable.ic_bookmark_off));
      }
   }
}
