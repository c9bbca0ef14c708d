/*
 * Renders a numbered list of key points into a LinearLayout, one inflated row per entry. The
 * constructor inflates a throwaway row once to record the layout's base text sizes in static
 * fields. bind then inflates one row per index, fills its number, heading, title, body and image,
 * sizes the text from those bases plus textSizeMod, and appends the row. bind only appends, so
 * clear() has to run before rebinding or the earlier rows stay.
 */
package unnamed;

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gi.elmundo.main.R;

import java.util.List;
import android.util.TypedValue;

public class KeywordsViewHolder extends BaseViewHolder4 {
   /**
    * Static, so every holder shares the sizes last measured by any constructor; the values are
    * pixels, as returned by getTextSize.
    */
   public static float numberTextSize;
   public static float titleTextSize;
   public static float bodyTextSize;
   public final LinearLayout container;

   public KeywordsViewHolder(View itemView) {
      super(itemView);
      this.container = (LinearLayout)itemView.findViewById(R.id.noticia_detail_claves_cell_container);
      LinearLayout container = this.container;
      if (container != null) {
         // A detached sample row with a null parent is inflated only to read its default text
         // sizes and is never added to the container.
         View sample = LayoutInflater.from(container.getContext()).inflate(this.getLayoutRes(), null);
         if (sample != null) {
            TextView numberView = (TextView)sample.findViewById(R.id.noticia_detail_claves_cell_item_number);
            if (numberView != null) {
               numberTextSize = numberView.getTextSize();
            }

            TextView titleView = (TextView)sample.findViewById(R.id.noticia_detail_claves_cell_item_title_text);
            if (titleView != null) {
               titleTextSize = titleView.getTextSize();
            }

            TextView bodyView = (TextView)sample.findViewById(R.id.noticia_detail_claves_cell_item_text);
            if (bodyView != null) {
               bodyTextSize = bodyView.getTextSize();
            }
         }
      }

   }

   /**
    * startNumber is shown on the first row and each later row adds its index. item must be a
    * KeyPointsBlock or the cast throws ClassCastException.
    */
   public void bind(int startNumber, CMSCell item) {
      KeyPointsBlock block = (KeyPointsBlock)item;
      if (this.container != null) {
         List titles = block.keys;
         // The row count is the larger of the two list sizes, with a null list counting as zero.
         // For example, 3 keys and 5 values give 5 rows, and the last two have no title.
         int count;
         if (titles == null) {
            if (block.values == null) {
               count = 0;
            } else {
               count = block.values.size();
            }
         } else if (block.values == null) {
            count = block.keys.size();
         } else if (block.keys.size() > block.values.size()) {
            count = block.keys.size();
         } else {
            count = block.values.size();
         }

         for(int index = 0; index < count; ++index) {
            // The same block title is applied to every row; a null or empty title leaves the
            // heading view untouched.
            String heading = "";
            if (block.title != null) {
               heading = block.title;
            }

            String title = "";
            if (block.keys != null && block.keys.size() > index) {
               title = block.keys.get(index);
            }

            String text = "";
            if (block.values != null && block.values.size() > index) {
               text = block.values.get(index);
            }

            View row = LayoutInflater.from(this.container.getContext()).inflate(this.getLayoutRes(), null);
            if (row != null) {
               TextView numberView = (TextView)row.findViewById(R.id.noticia_detail_claves_cell_item_number);
               if (numberView != null) {
                  numberView.setText(String.valueOf(startNumber + index));
                  // Size is set in pixels: the stored base size plus textSizeMod converted from
                  // sp.
                  numberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, numberTextSize + Utils.spToPx(numberView.getContext(), textSizeMod));
               }

               TextView headingView = (TextView)row.findViewById(R.id.noticia_detail_claves_cell_title_text);
               if (headingView != null && !TextUtils.isEmpty(heading)) {
                  headingView.setText(heading);
               }

               TextView titleView = (TextView)row.findViewById(R.id.noticia_detail_claves_cell_item_title_text);
               if (titleView != null) {
                  boolean empty = TextUtils.isEmpty(title);
                  // An empty title hides the view with GONE so it takes no space in the row.
                  if (empty) {
                     titleView.setVisibility(View.GONE);
                  } else {
                     // Titles are parsed as HTML, and LinkMovementMethod makes any links in them
                     // clickable.
                     titleView.setText(Html.fromHtml(title));
                     titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize + Utils.spToPx(titleView.getContext(), textSizeMod));
                     titleView.setMovementMethod(LinkMovementMethod.getInstance());
                     titleView.setVisibility(View.VISIBLE);
                  }
               }

               TextView bodyView = (TextView)row.findViewById(R.id.noticia_detail_claves_cell_item_text);
               if (bodyView != null) {
                  boolean empty = TextUtils.isEmpty(text);
                  if (empty) {
                     bodyView.setVisibility(View.GONE);
                  } else {
                     // Body text goes through Utils.customSetText rather than Html.fromHtml like
                     // the title.
                     Utils.customSetText(this.getContext(), text, bodyView);
                     bodyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, bodyTextSize + Utils.spToPx(bodyView.getContext(), textSizeMod));
                     bodyView.setVisibility(View.VISIBLE);
                  }
               }

               ImageView imageView = (ImageView)row.findViewById(R.id.noticia_detail_claves_cell_image);
               if (imageView != null) {
                  ConfigModel image = block.image;
                  // The image view is filled and shown only when the block has an image with a
                  // non-empty value; otherwise it keeps its layout visibility.
                  if (image != null && !TextUtils.isEmpty(image.value)) {
                     synchronized(ServiceLocator3.LOGGER) {
                     }

                     ServiceLocator3.INSTANCE.getImageLoaderInterface();
                     SpanishTextUtils.loadImageWithDefault(this.getContext(), image.value, imageView, 300, null);
                     imageView.setVisibility(View.VISIBLE);
                  }
               }

               this.container.addView(row);
            }
         }
      }

   }

   @Override
   public final void clear() {
      // Removes every row that bind added, so the holder can be rebound without duplicates.
      LinearLayout container = this.container;
      if (container != null) {
         container.removeAllViews();
      }

   }

   /**
    * Used both for the measuring sample in the constructor and for each bound row, so an override
    * changes both.
    */
   public int getLayoutRes() {
      return R.layout.ue_cell_claves_item;
   }
}
