/*
 * Renders an article detail screen as a RecyclerView of typed cells below a header media area.
 * getCells builds the cell list (title header, lead, subtitles, signatures, primary embed or
 * image, then the body elements), getItemViewType maps each cell class to a view type,
 * createViewHolderByType inflates the matching holder, and bindViewHolder fills it by holder
 * class, passing this fragment as the click and event listener. setupAdapter fills the header
 * image, thumbnail or web player, then calls onLoadFinished or showErrorView; onLoadFinished may
 * start an affiliate price request, attaches the adapter and calls markReady. markReady joins a
 * list-ready flag and a header-ready flag and, once both are set, posts moveToTitle. A static text
 * size modifier in BaseViewHolder4, set by setLayoutMode, is added to the base text size of many
 * cells.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;
import com.ue.projects.framework.uecoreeditorial.celltype.ElementFirmas;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.Multimedia;
import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import kotlin.text.StringsKt;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.TiktokViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.ApoyosCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.FichaCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.OListCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.celltype.ElementApoyos;
import com.ue.projects.framework.uecoreeditorial.interfaces.UECardClickInterface;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.DAZNCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.clients.UEWebChromeClient;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementDazn;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementTiktok;
import com.ue.projects.framework.uecoreeditorial.interfaces.UERelatedNewsInterface;
import com.ue.projects.framework.uecoreeditorial.interfaces.UEVideoFullscreenListener;

/**
 * The fragment passes itself as the listener to many holders, so the interface methods below
 * receive clicks from cells, related rows and the header web player; several of them only show the
 * title as a message or do nothing.
 */
public class ArticleFragment<H> extends BaseNoticiaDetailFragment<H>
   implements ClickListener4, UEVideoFullscreenListener, UECardClickInterface, AdViewBinder, UERelatedNewsInterface, ViewImpressionListener {

   /**
    * Header image view, used for both still images and video thumbnails; markReady also posts
    * moveToTitle through it, so it must be non-null once both ready flags are set.
    */
   public ImageView videoImage;
   public ImageView playIcon;
   public View mainImageContainer;
   public View topScrollChild;
   public View imageTextContainer;
   /**
    * Header web player for embed-provider videos, set up in setupAdapter and stopped and destroyed
    * in onDestroy.
    */
   public WebView mediaProWebView;
   public TextView authorText;
   public TextView imageTitleText;
   public View relativeLayout;
   /**
    * When the layout has this scroll view, isViewVisible measures against it and moveToTitle
    * scrolls it; when it is null, visibility falls back to adapter positions and moveToTitle does
    * nothing.
    */
   public NestedScrollView scrollView;
   public ViewGroup containerParent;
   /**
    * The list holding the article cells; onLoadFinished and rebuildDfpItems attach the adapter to
    * it, and stopWebViews walks it on destroy.
    */
   public RecyclerView recyclerView6;
   /**
    * Only when the layout has this container does rebuildDfpItems copy cells into it, and
    * shouldShowInlineAds returns false whenever it exists.
    */
   public LinearLayout dfpContainer;
   /**
    * When present, its top is used instead of the list's top as the start of the content in
    * moveToTitle.
    */
   public ViewGroup twoColumnsContainer;
   /**
    * Number of counted cells that getCells added before the media cell: the title header, lead,
    * subtitles and signatures, so between 0 and 4.
    */
   public int headerCount;
   public View loadingView;
   /**
    * Holds the image URL that loadThumbnail computed for the header image.
    */
   public String adUrl;
   /**
    * Only the last holder made by createGraphCell is kept; onDestroy uses it to send a stop event.
    */
   public GraphicWebViewHolder graphHolder;
   /** The list's first cell (the title), found after each layout; moveToTitle scrolls to it. */
   public View titleView;

   // View types of the detail cells
   public final int typeClaves;
   public final int typeClavesTitle;
   public final int typeEntrevista;
   public final int typeEntrevistaTitle;
   public final int typeRanking;
   public final int typeRankingAlt;
   public final int typeGlosario;
   public final int typeGlosarioTitle;
   public final int typeFicha;
   public final int typeFichaTitle;
   public final int typeRecipe;
   public final int typeUlist;
   public final int typeOlist;
   public final int typeImagePrincipal;
   public final int typeImagePrincipalVertical;
   public final int typeWebTweet;
   public final int typeSubtitle;
   public final int typeLadillo;
   public final int typeSumario;
   public final int typeCita;
   public final int typeDailymotion;
   public final int typeInstagram;
   public final int typeApoyos;
   public final int typeWebPlayer;
   public final int typeGraph;
   public final int typeVideo;
   public final int typeMediaPro;
   public final int typeFeature;
   public final int typeWebview;
   public final int typeCardData;
   public final int typeCardDataSimple;
   public final int typeCardItem;
   public final int typeCardItemSimple;
   public final int typeBazarPrice;
   public final int typeRelatedNews;
   public final int typeTiktok;
   public final int typeTriton;

   /**
    * Counter that getCells resets to 0 and increments for each counted cell; the forced web embed
    * cell is not counted.
    */
   public int itemCount;
   /**
    * Header-ready flag, set only through markReady; in this class only the thumbnail callbacks in
    * setupAdapter set it.
    */
   public boolean ready;
   /**
    * List-ready flag, set through markReady by onLoadFinished once the adapter is attached.
    */
   public boolean adapterReady;
   /**
    * In this class only the constructor sets it to 0; each keywords cell bind pre-increments it,
    * so the first bind passes 1 and rebinding the same rows while scrolling keeps raising it.
    */
   public int relatedIndex;

   /**
    * View types run in order from 5 (typeClaves) to 41 (typeTriton = 5 + 36), and no two are
    * equal, so the equality chains in getItemViewType and createViewHolderByType match one type
    * each; other values go to the superclass.
    */
   public ArticleFragment() {
      typeClaves = 5;
      typeClavesTitle = 5 + 1;
      typeEntrevista = 5 + 2;
      typeEntrevistaTitle = 5 + 3;
      typeRanking = 5 + 4;
      typeRankingAlt = 5 + 5;
      typeGlosario = 5 + 6;
      typeGlosarioTitle = 5 + 7;
      typeFicha = 5 + 8;
      typeFichaTitle = 5 + 9;
      typeRecipe = 5 + 10;
      typeUlist = 5 + 11;
      typeOlist = 5 + 12;
      typeImagePrincipal = 5 + 13;
      typeImagePrincipalVertical = 5 + 14;
      typeWebTweet = 5 + 15;
      typeSubtitle = 5 + 16;
      typeLadillo = 5 + 17;
      typeSumario = 5 + 18;
      typeCita = 5 + 19;
      typeDailymotion = 5 + 20;
      typeInstagram = 5 + 21;
      typeApoyos = 5 + 22;
      typeWebPlayer = 5 + 23;
      typeGraph = 5 + 24;
      typeVideo = 5 + 25;
      typeMediaPro = 5 + 26;
      typeFeature = 5 + 27;
      typeWebview = 5 + 28;
      typeCardData = 5 + 29;
      typeCardDataSimple = 5 + 30;
      typeCardItem = 5 + 31;
      typeCardItemSimple = 5 + 32;
      typeBazarPrice = 5 + 33;
      typeRelatedNews = 5 + 34;
      typeTiktok = 5 + 35;
      typeTriton = 5 + 36;
      itemCount = 0;
      ready = false;
      adapterReady = false;
      relatedIndex = 0;
   }

   /**
    * Walks the view tree depth first and stops, empties and destroys each WebView it finds. The
    * WebView test comes first because a WebView is itself a ViewGroup, so its children are not
    * walked and it is destroyed as a whole.
    */
   public static void stopWebViews(ViewGroup container) {
      for (int i = 0; i < container.getChildCount(); i++) {
         View child = container.getChildAt(i);
         if (child instanceof WebView) {
            WebView webView = (WebView) child;
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
         } else if (child instanceof ViewGroup) {
            stopWebViews((ViewGroup) child);
         }
      }
   }

   public static String unescapeUrl(String url) {
      // truncar a </iframe> si corresponde
      String working = url;
      // The prefix test is case-sensitive, so "<IFRAME" is not cut; an iframe without a closing
      // tag keeps its full text.
      if (url.startsWith("<iframe")) {
         int endIdx = url.indexOf("</iframe>");
         if (endIdx >= 0) {
            // 9 is the length of "</iframe>", so the cut keeps the closing tag and drops whatever
            // follows it.
            working = url.substring(0, endIdx + 9);
         }
      }
      // entidades y escapes
      String unescaped = working
         .replaceAll("&quot;",   "\"")
         .replaceAll("&lt;",     "<")
         .replaceAll("&gt;",     ">")
         .replaceAll("&#039;",   "'")
         .replaceAll("&#47;",    "/")
         .replaceAll("%3A",      ":")
         .replaceAll("%2F",      "/");
      return TextUtils.isEmpty(unescaped) ? working : unescaped;
   }

   public RecyclerView.ViewHolder createGlosarioCell(ViewGroup parent, int type) {
      return new GlossaryItemViewHolder(ParcelListReader.inflateLayout(parent, R.layout.ue_cell_glosario, parent, false));
   }

   public RecyclerView.ViewHolder createGlosarioTitleCell(ViewGroup parent) {
      return new GlossaryTitleViewHolder(ParcelListReader.inflateLayout(parent, R.layout.ue_cell_glosario_title, parent, false));
   }

   /**
    * Chooses the bind by holder class, checking top to bottom, and the first matching class
    * handles the cell; most branches return at once, and a holder that matches no branch is left
    * unbound, since the superclass is not called.
    */
   @Override
   public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int type, CMSCell item) {
      if (viewHolder instanceof LadilloViewHolder) {
         ((LadilloViewHolder) viewHolder).bind(item);
         return;
      } else if (viewHolder instanceof BaseMatchViewHolder) {
         ((BaseMatchViewHolder) viewHolder).bindItem(item, this);
         return;
      } else if (viewHolder instanceof GenericCellHolder) {
         // The cast holds because getItemViewType gives typeFeature, whose holder is
         // GenericCellHolder, only to MultimediaVideo cells from providers without their own
         // player.
         MultimediaVideo multimediaVideo = (MultimediaVideo) item;
         ((GenericCellHolder) viewHolder).bind(getContext(), multimediaVideo, this);
         return;
      } else if (viewHolder instanceof com.ue.projects.framework.uecoreeditorial.holders.noticias.ImagenPrincipalCellViewHolder) {
         ((com.ue.projects.framework.uecoreeditorial.holders.noticias.ImagenPrincipalCellViewHolder) viewHolder).onBindViewHolderImagenPrincipalCell(type, item);
         return;
      } else if (viewHolder instanceof KeywordsViewHolder) {
         ((KeywordsViewHolder) viewHolder).bind(++relatedIndex, item);
         return;
      } else if (viewHolder instanceof KeyTermViewHolder) {
         ((KeyTermViewHolder) viewHolder).bind(item);
         return;
      } else if (viewHolder instanceof InterviewViewHolder) {
         bindInterviewCell((InterviewViewHolder) viewHolder, type, item);
         return;
      } else if (viewHolder instanceof EntrevistaTitleViewHolder) {
         ((EntrevistaTitleViewHolder) viewHolder).bind(item);
         return;
      } else if (viewHolder instanceof SummaryCellHolder) {
         bindSummaryCell(viewHolder, item);
         return;
      } else if (viewHolder instanceof RankingViewHolder) {
         ((RankingViewHolder) viewHolder).bind(item);
         return;
      } else if (viewHolder instanceof NewsRankingCellViewHolder) {
         ((NewsRankingCellViewHolder) viewHolder).bind(item);
         return;
      } else if (viewHolder instanceof GlossaryTitleViewHolder) {
         ((GlossaryTitleViewHolder) viewHolder).bind(item);
         return;
      } else if (viewHolder instanceof GlossaryItemViewHolder) {
         ((GlossaryItemViewHolder) viewHolder).bind(item);
         return;
      } else if (viewHolder instanceof FichaCellViewHolder) {
         ((FichaCellViewHolder) viewHolder).onBindViewHolderFichaCell(item);
         return;
      } else if (viewHolder instanceof FichaTitleViewHolder) {
         bindFichaTitleCell((FichaTitleViewHolder) viewHolder, item);
         return;
      } else if (viewHolder instanceof com.ue.projects.framework.uecoreeditorial.holders.noticias.YoutubeCellViewHolder) {
         bindRecipeCell((com.ue.projects.framework.uecoreeditorial.holders.noticias.YoutubeCellViewHolder) viewHolder, item);
         return;
      } else if (viewHolder instanceof MediaProViewHolder) {
         // typeVideo covers both GraphicItem cells and MultimediaVideo cells from the graphic,
         // mediapro, sportian and dazn providers. A video is turned into a new GraphicItem that
         // carries only its id and duration; any other item class leaves the holder unbound.
         MediaProViewHolder host = (MediaProViewHolder) viewHolder;
         if (item instanceof MultimediaVideo) {
            GraphicItem graphicItem = new GraphicItem();
            MultimediaVideo video = (MultimediaVideo) item;
            graphicItem.videoId = video.getVideoId();
            graphicItem.duration = video.getDuration();
            host.bind(graphicItem, this, true);
            return;
         }
         if (item instanceof GraphicItem) {
            GraphicItem graphicItem = (GraphicItem) item;
            host.bind(graphicItem, this, true);
            return;
         }
      } else if (viewHolder instanceof QualifioCmsItemViewHolder) {
         // Only QualifioBlock cells get typeWebview, so this cast holds for cells typed here.
         QualifioBlock cmsItem = (QualifioBlock) item;
         ((QualifioCmsItemViewHolder) viewHolder).bindCell(cmsItem);
         return;
      } else if (viewHolder instanceof DAZNCellViewHolder) {
         // A MultimediaVideo is turned into an ElementDazn with the video's id and its DAZN URL;
         // an ElementDazn is bound as is, and any other item binds nothing.
         DAZNCellViewHolder holder = (DAZNCellViewHolder) viewHolder;
         if (item instanceof MultimediaVideo) {
            ElementDazn mediaProItem = new ElementDazn();
            MultimediaVideo video = (MultimediaVideo) item;
            mediaProItem.setVideoId(video.getVideoId());
            mediaProItem.setUrl(video.getUrlDazn());
            holder.onBindViewHolderDAZNCell(mediaProItem, this);
            return;
         }
         if (item instanceof ElementDazn) {
            holder.onBindViewHolderDAZNCell((ElementDazn) item, this);
            return;
         }
      } else if (viewHolder instanceof com.ue.projects.framework.uecoreeditorial.holders.noticias.DailymotionCellViewHolder) {
         bindMediaCell((com.ue.projects.framework.uecoreeditorial.holders.noticias.DailymotionCellViewHolder) viewHolder, item);
         return;
      } else if (viewHolder instanceof GraphicWebViewHolder) {
         ((GraphicWebViewHolder) viewHolder).bind(item, getDetailContent(), null, 0);
         return;
      } else if (viewHolder instanceof TweetViewHolder) {
         ((TweetViewHolder) viewHolder).bindTweet(item);
         return;
      } else if (viewHolder instanceof TritonWebViewHolder) {
         ((TritonWebViewHolder) viewHolder).bind(item, getDetailContent() != null ? getDetailContent().getSectionId() : null);
         return;
      } else if (viewHolder instanceof WebViewCellViewHolder) {
         bindPlayerCell((WebViewCellViewHolder) viewHolder, item);
         return;
      } else if (viewHolder instanceof UlistCellHolder) {
         ((UlistCellHolder) viewHolder).bindItems(item);
         return;
      } else if (viewHolder instanceof OListCellViewHolder) {
         ((OListCellViewHolder) viewHolder).onBindViewHolderOListCell(type, item);
         return;
      } else if (viewHolder instanceof SubtitlesViewHolder) {
         ((SubtitlesViewHolder) viewHolder).bindItem(item, this);
         return;
      } else if (viewHolder instanceof QuoteViewHolder) {
         ((QuoteViewHolder) viewHolder).bind(type, item);
         return;
      } else if (viewHolder instanceof InstagramViewHolder) {
         ((InstagramViewHolder) viewHolder).bind((InstagramBlock) item);
         return;
      } else if (viewHolder instanceof ApoyosCellViewHolder) {
         // The framework supports cell: one row per support (ElementApoyos), title and text sized
         // like the other cells.
         ((ApoyosCellViewHolder) viewHolder).onBindViewHolderApoyosCell(type, item);
      } else if (viewHolder instanceof CardViewHolder2 || viewHolder instanceof CardViewHolder) {
         // The card checks test the holder and the item together, so a holder given the other card
         // class binds nothing.
         if (viewHolder instanceof CardViewHolder2 && item instanceof CardData) {
            ((CardViewHolder2) viewHolder).bind((CardData) item, this);
         }
         if (viewHolder instanceof CardViewHolder && item instanceof CompetitorCardBlock) {
            ((CardViewHolder) viewHolder).bindCard((CompetitorCardBlock) item, this);
         }
      } else if (viewHolder instanceof BazarPriceViewHolder) {
         // The price cell has three outcomes: with no URL it is hidden; when unavailable or with
         // an empty price it shows the no-price text; otherwise it shows the price, with a
         // discount and a copyable code when present. A null item leaves the cell as it was.
         BazarPriceViewHolder holder = (BazarPriceViewHolder) viewHolder;
         AffiliateItem bazarItem = (AffiliateItem) item;
         if (bazarItem != null) {
            // The product id becomes the cell's tag.
            holder.itemView.setTag(bazarItem.asin);
            TextView tv = holder.priceText;
            if (tv != null) {
               // The base size was read once when the holder was created, so each rebind sets base
               // plus modifier and never adds to an earlier result; with a 42px base and a
               // modifier that spToPx turns into 6px, the text is 48px.
               tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                  holder.baseTextSize + com.ue.projects.framework.uecoreeditorial.utils.Utils.spToPx(holder.getContext(), BaseViewHolder4.textSizeMod));
            }
            View view = holder.itemView;
            if (view != null && view.getContext() != null) {
               String url = bazarItem.url;
               // A null or empty product URL skips this block, and the cell is hidden further
               // down.
               if (url != null && url.length() != 0) {
                  view.setVisibility(View.VISIBLE);
                  TextView priceTextView = (TextView) view.findViewById(R.id.ue_cell__lb__product_price);
                  String price = bazarItem.price;
                  // Null, empty, "0" and "00" count as no price; "0.00" or "0,00" do not.
                  boolean emptyPrice = price == null || price.length() == 0
                     || StringsKt.equals(bazarItem.price, "0", false)
                     || StringsKt.equals(bazarItem.price, "00", false);
                  String priceText;
                  // Only an explicit FALSE marks the product unavailable; a null availability is
                  // treated as available.
                  if (kotlin.jvm.internal.Intrinsics.areEqual(bazarItem.available, Boolean.FALSE)) {
                     priceText = view.getContext().getString(R.string.bazar_no_price);
                  } else if (emptyPrice) {
                     priceText = view.getContext().getString(R.string.bazar_no_price);
                  } else {
                     String previousPrice = bazarItem.discount;
                     String currency = bazarItem.currency;
                     // A discount is shown only when it is non-empty and does not start with "0",
                     // so "0,99" counts as none. Both branches turn the currency "EUR" into
                     // "euros" (case-sensitive), and only the discount branch passes the price
                     // through formatPrice.
                     if (previousPrice != null && previousPrice.length() != 0
                        && !StringsKt.startsWith(previousPrice, "0", false)) {
                        priceText = view.getContext().getString(R.string.bazar_price_discount_format,
                           StringUtils.concat(ViewUtils.formatPrice(bazarItem.price), " ",
                              currency != null ? StringsKt.replace(currency, "EUR", "euros", false) : null),
                           ViewUtils.formatPrice(bazarItem.discount));
                     } else {
                        priceText = view.getContext().getString(R.string.bazar_price_format,
                           StringUtils.concat(bazarItem.price, " ",
                              currency != null ? StringsKt.replace(currency, "EUR", "euros", false) : null));
                     }
                  }
                  // The whole price text becomes one link to the product URL in both branches
                  // below.
                  SpannableStringBuilder ssb = new SpannableStringBuilder(priceText);
                  String discountCode = bazarItem.discountCode;
                  // The discount code is appended only when the product is available, the code is
                  // non-empty and the price is not empty.
                  if (!kotlin.jvm.internal.Intrinsics.areEqual(bazarItem.available, Boolean.FALSE) && discountCode != null
                     && discountCode.length() != 0 && !emptyPrice) {
                     Context context = view.getContext();
                     String url2 = bazarItem.url;
                     int before = ssb.length();
                     ssb.setSpan(new android.text.style.URLSpan(url2), 0, before, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                     ssb.append(String.format(view.getContext().getString(R.string.bazar_code_discount_format),
                        Arrays.copyOf(new Object[]{bazarItem.discountCode}, 1)));
                     String copyToken = bazarItem.discountCode;
                     // Searching backwards from the last index finds the last occurrence of the
                     // code, which is the appended one whenever the format puts the code in it.
                     int copyStart = StringsKt.lastIndexOf(ssb, copyToken != null ? copyToken : "", StringsKt.getLastIndex(ssb), false);
                     // The copy icon covers the text from the first "@" to the end, so this relies
                     // on the text holding an "@"; a -1 start makes setSpan throw.
                     ssb.setSpan(new ImageSpan(view.getContext(), R.drawable.ic_copy),
                        StringsKt.indexOf(ssb, "@", 0, false), ssb.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                     // The copy span covers the code and everything after it, so a tap there
                     // reaches BazarCopySpan with the item.
                     ssb.setSpan(new BazarCopySpan(view, bazarItem, view.getContext()), copyStart, ssb.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                  } else {
                     Context context = view.getContext();
                     String url2 = bazarItem.url;
                     int before = ssb.length();
                     ssb.setSpan(new android.text.style.URLSpan(url2), 0, before, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                  }
                  if (priceTextView != null) {
                     // LinkMovementMethod is what lets taps on the URL and copy spans reach them.
                     priceTextView.setMovementMethod(LinkMovementMethod.getInstance());
                  }
                  if (priceTextView != null) {
                     priceTextView.setText(ssb, TextView.BufferType.SPANNABLE);
                     return;
                  }
                  return;
               }
            }
            // Reached when the URL is missing: the cell is hidden instead of showing an empty
            // price.
            if (view != null) {
               view.setVisibility(View.GONE);
               return;
            }
         }
      } else if (viewHolder instanceof RelatedNewsViewHolder) {
         // Rebuilds the related-news cell: a title, then one news row per related item, each made
         // afresh and added to the items container.
         RelatedNewsViewHolder holder = (RelatedNewsViewHolder) viewHolder;
         RelatedContentBlock relatedNewsItem = (RelatedContentBlock) item;
         TextView title = holder.titleView;
         // Row clicks reach onRelatedItemClick, which opens the link through onYoutubeVideoClick.
         holder.listener = this;
         if (relatedNewsItem != null) {
            String titleObj = relatedNewsItem.title;
            holder.itemView.setTag(titleObj);
            if (title != null) {
               title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                  holder.baseTextSize + com.ue.projects.framework.uecoreeditorial.utils.Utils.spToPx(holder.getContext(), BaseViewHolder4.textSizeMod));
            }
            if (title != null) {
               // A null or whitespace-only title shows the default "to learn more" text; otherwise
               // the untrimmed title is rendered as HTML.
               String titleText = titleObj != null ? StringsKt.trim(titleObj).toString() : null;
               if (titleText != null && titleText.length() != 0) {
                  title.setText(Html.fromHtml(titleObj != null ? titleObj : "", 0));
               } else {
                  title.setText(holder.getContext().getString(R.string.to_learn_more));
               }
            }
            LinearLayout itemsContainer = holder.itemsContainer;
            if (itemsContainer != null) {
               // Clearing first keeps a rebind from adding a second copy of every row.
               itemsContainer.removeAllViews();
               // contents must be non-null here; only a null items list is skipped.
               Iterable iterable = relatedNewsItem.contents.items;
               if (iterable != null) {
                  int index = 0;
                  for (Object newsItemObj : iterable) {
                     int next = index + 1;
                     // The index goes negative only after an int overflow, in which case
                     // throwIndexOverflow throws.
                     if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                     }
                     NewsItem relatedNews = (NewsItem) newsItemObj;
                     // Each row gets a new holder from createView that is not recycled, and its
                     // text sizes follow the current modifier.
                     NewsViewHolder2 newsViewHolder = createView(itemsContainer);
                     newsViewHolder.updateTextSizes(BaseViewHolder4.textSizeMod);
                     // Positions are zero-based, and the row's tag is set to the news link, or
                     // null for a null item.
                     onBindRelatedItem(newsViewHolder, index, relatedNews, holder);
                     newsViewHolder.itemView.setTag(relatedNews != null ? relatedNews.getLink() : null);
                     itemsContainer.addView(newsViewHolder.itemView);
                     index = next;
                  }
               }
            }
         }
      } else if (viewHolder instanceof TiktokViewHolder) {
         TiktokViewHolder holder = (TiktokViewHolder) viewHolder;
         TiktokBlock tiktokItem = (TiktokBlock) item;
         Context context = holder.getContext();
         String[] parts = null;
         // The id may arrive as a URL with a query string and is trimmed in place on the item, so
         // binding the same item again finds it already trimmed.
         String rawUrl = tiktokItem.videoId;
         if (rawUrl != null) {
            // Splitting on "?" keeps only the part before the query string, so
            // "a/b?x=1" becomes "a/b".
            parts = StringsKt.split(rawUrl, new String[]{"?"}, false, 0).toArray(new String[0]);
         }
         // The id is replaced only when the part before "?" is non-empty: "?x=1" splits into ""
         // and "x=1", so it is kept as it was.
         if (parts != null && parts.length != 0 && parts[0].length() > 0) {
            tiktokItem.videoId = parts[0];
         }
         // The width argument comes from the system display metrics, which give the whole screen
         // width in pixels and not the window's width.
         String playerUrl = context.getString(R.string.url_embed_tiktok, tiktokItem.videoId,
            Integer.valueOf(Resources.getSystem().getDisplayMetrics().widthPixels));
         if (com.gi.elmundo.main.utils.Utils.isDarkTheme(holder.getContext())) {
            holder.itemView.setBackgroundResource(R.color.ue_primary_dark);
            playerUrl = playerUrl + "&theme=dark";
         }
         // The empty block only waits until no other thread holds ServiceLocator3.lock before
         // the shared instance is used.
         synchronized (ServiceLocator3.lock) { }
         // The holder is bound with the trimmed video id and a null second argument.
         holder.onBindViewHolderWebViewCell(new ElementTiktok(tiktokItem.videoId, null));
         return;
      }
   }

   /**
    * Holder for typeImagePrincipalVertical, the type getItemViewType gives to ConfigModel cells;
    * it is bound through bindItem with this fragment as listener.
    */
   public RecyclerView.ViewHolder createImagePrincipalVerticalCell(ViewGroup parent, int type) {
      return new BaseMatchViewHolder(ParcelListReader.inflateLayout(parent, R.layout.ue_cell_image_principal_vertical, parent, false));
   }

   @Override
   public void clearState() {
   }

   /**
    * Binds each related row with a null third argument and with the related cell holder as its
    * click listener.
    */
   @Override
   public void onBindRelatedItem(NewsViewHolder2 newsViewHolder, int position, NewsItem item, ItemClickListener2 holder) {
      newsViewHolder.bindItem(position, item, null, holder);
   }

   public RecyclerView.ViewHolder createLadilloCell(ViewGroup parent) {
      return new LadilloViewHolder(ParcelListReader.inflateLayout(parent, R.layout.ue_cell_ladillo, parent, false));
   }

   /**
    * The ranking and alternate ranking types inflate the same layout and differ only in their
    * holder class.
    */
   public RecyclerView.ViewHolder createRankingCell(ViewGroup parent) {
      return new RankingViewHolder(ParcelListReader.inflateLayout(parent, R.layout.ue_cell_ranking, parent, false));
   }

   public RecyclerView.ViewHolder createRankingAltCell(ViewGroup parent) {
      return new NewsRankingCellViewHolder(ParcelListReader.inflateLayout(parent, R.layout.ue_cell_ranking, parent, false));
   }

   public RecyclerView.ViewHolder createSubtitleCell(ViewGroup parent) {
      return new SubtitlesViewHolder(ParcelListReader.inflateLayout(parent, R.layout.ue_cell_subtitle, parent, false));
   }

   public RecyclerView.ViewHolder createSumarioCell(ViewGroup parent) {
      return new SummaryCellHolder(ParcelListReader.inflateLayout(parent, R.layout.ue_cell_sumario, parent, false));
   }

   /**
    * Equality chain over the view types from the constructor; any type not matched here, including
    * those below 5, is created by the superclass.
    */
   @Override
   public RecyclerView.ViewHolder createViewHolderByType(ViewGroup parent, int type) {
      if (type == typeLadillo) {
         return createLadilloCell(parent);
      }
      if (type == typeImagePrincipal) {
         return new com.ue.projects.framework.uecoreeditorial.holders.noticias.ImagenPrincipalCellViewHolder(ParcelListReader.inflateLayout(parent, R.layout.ue_cell_imagen_principall, parent, false));
      }
      if (type == typeFeature) {
         return GenericCellHolder.create(parent);
      }
      if (type == typeSubtitle) {
         return createSubtitleCell(parent);
      }
      if (type == typeClaves) {
         return createClavesCell(parent);
      }
      if (type == typeClavesTitle) {
         return createClavesTitleCell(parent);
      }
      if (type == typeEntrevista) {
         return createEntrevistaCell(parent);
      }
      if (type == typeEntrevistaTitle) {
         return createEntrevistaTitleCell(parent);
      }
      if (type == typeRanking) {
         return createRankingCell(parent);
      }
      if (type == typeRankingAlt) {
         return createRankingAltCell(parent);
      }
      if (type == typeSumario) {
         return createSumarioCell(parent);
      }
      if (type == typeGlosario) {
         return createGlosarioCell(parent, type);
      }
      if (type == typeGlosarioTitle) {
         return createGlosarioTitleCell(parent);
      }
      if (type == typeFicha) {
         return createFichaCell(parent);
      }
      if (type == typeFichaTitle) {
         return createFichaTitleCell(parent);
      }
      if (type == typeWebview) {
         // The Qualifio cells and the web player cells share the webview layout and differ only in
         // their holder class.
         return new QualifioCmsItemViewHolder(ParcelListReader.inflateLayout(parent, R.layout.ue_cell_webview, parent, false));
      }
      if (type == typeRecipe) {
         return createSpecialCell(parent);
      }
      if (type == typeVideo) {
         // typeVideo holders are made here without an inflated layout; the false flag is passed
         // through unchanged.
         return MediaProViewHolder.create(parent, false);
      }
      if (type == typeMediaPro) {
         View view;
         // The DAZN holder is made on the mediapro layout, with false as its second argument.
         DAZNCellViewHolder holder = new DAZNCellViewHolder(view = ParcelListReader.inflateLayout(parent, R.layout.ue_cell_mediapro, parent, false), false);
         return holder;
      }
      if (type == typeDailymotion) {
         return createMediaCell(parent);
      }
      if (type == typeWebPlayer) {
         WebViewCellViewHolder holder = new WebViewCellViewHolder(ParcelListReader.inflateLayout(parent, R.layout.ue_cell_webview, parent, false));
         return holder;
      }
      if (type == typeGraph) {
         return createGraphCell(parent);
      }
      if (type == typeTriton) {
         return new TritonWebViewHolder(ParcelListReader.inflateLayout(parent, R.layout.ue_cell_webview_triton, parent, false));
      }
      if (type == typeUlist) {
         return new UlistCellHolder(ParcelListReader.inflateLayout(parent, R.layout.ue_cell_ulist, parent, false));
      }
      if (type == typeOlist) {
         return new OListCellViewHolder(ParcelListReader.inflateLayout(parent, R.layout.ue_cell_olist, parent, false));
      }
      if (type == typeImagePrincipalVertical) {
         return createImagePrincipalVerticalCell(parent, type);
      }
      if (type == typeWebTweet) {
         View view;
         // The tweet holder's web view, progress view and container are looked up here and
         // assigned to its fields, not by its constructor.
         TweetViewHolder holder = new TweetViewHolder(view = ParcelListReader.inflateLayout(parent, R.layout.ue_cell_web_tweet, parent, false));
         holder.webView = (WebView) view.findViewById(R.id.ue_cms_item_detail_webview);
         holder.contentView = view.findViewById(R.id.progress_loader);
         holder.container = (ViewGroup) view.findViewById(R.id.container);
         return holder;
      }
      if (type == typeCita) {
         return createCitaCell(parent);
      }
      if (type == typeInstagram) {
         return InstagramViewHolder.createCell(parent);
      }
      if (type == typeApoyos) {
         return ApoyosCellViewHolder.onCreateViewHolderApoyosCell(parent, type);
      }
      // The "simple" mode selects the variant flag; the same applies to the competitor cards
      // below.
      if (type == typeCardData || type == typeCardDataSimple) {
         boolean variant = type == typeCardDataSimple;
         return CardViewFactory.createCardDataHolder(parent, variant);
      }
      if (type == typeCardItem || type == typeCardItemSimple) {
         boolean variant = type == typeCardItemSimple;
         return AppUtils2.inflateCompetitorCard(parent, variant);
      }
      if (type == typeBazarPrice) {
         View view;
         // The price view and its starting text size are stored on the holder once, so later binds
         // add the text modifier to a fixed base.
         BazarPriceViewHolder holder = new BazarPriceViewHolder(view = ParcelListReader.inflateLayout(parent, R.layout.ue_cell_bazar_product_price, parent, false));
         TextView priceView = (TextView) view.findViewById(R.id.ue_cell__lb__product_price);
         holder.priceText = priceView;
         if (priceView != null) {
            holder.baseTextSize = priceView.getTextSize();
         }
         return holder;
      }
      if (type == typeRelatedNews) {
         View view;
         // Like the price cell, the title's starting size is stored once, and the row container is
         // looked up for bindViewHolder to fill.
         RelatedNewsViewHolder holder = new RelatedNewsViewHolder(view = ParcelListReader.inflateLayout(parent, R.layout.ue_cell_related_news, parent, false));
         TextView titleView = (TextView) view.findViewById(R.id.ue_cell_related_news_title);
         holder.titleView = titleView;
         holder.itemsContainer = (LinearLayout) view.findViewById(R.id.ue_cell_related_news_items_container);
         if (titleView != null) {
            holder.baseTextSize = titleView.getTextSize();
         }
         return holder;
      }
      if (type == typeTiktok) {
         View view;
         TiktokViewHolder holder = new TiktokViewHolder(view = ParcelListReader.inflateLayout(parent, R.layout.ue_cell_web_tiktok, parent, false));
         // The framework holder's constructor finds its web view, progress loader and container.
         return holder;
      }
      // Unmatched types fall to the superclass, which must handle every type getItemViewType can
      // return from its own fallback.
      return super.createViewHolderByType(parent, type);
   }

   /**
    * Each new graph holder replaces the stored one, so with several graph cells only the last one
    * created gets the stop event in onDestroy.
    */
   public RecyclerView.ViewHolder createGraphCell(ViewGroup parent) {
      return graphHolder = new GraphicWebViewHolder(ParcelListReader.inflateLayout(parent, R.layout.ue_cell_webview_graph, parent, false));
   }

   /**
    * Holder for typeRecipe, which getItemViewType gives to EmbedData cells; bindRecipeCell fills
    * it.
    */
   public RecyclerView.ViewHolder createSpecialCell(ViewGroup parent) {
      return com.ue.projects.framework.uecoreeditorial.holders.noticias.YoutubeCellViewHolder.onCreateViewHolderYoutubeCell(parent);
   }

   /**
    * Only the title is used, shown as a message; the URL, action and type are not read.
    */
   @Override
   public final void onPlayerMainLinkClicked(String url, String action, String type, String title) {
      ViewUtils.showMessage(getActivity(), title);
   }

   /**
    * Does nothing in this class; both the header thumbnail click and onMultimediaVideoClick end
    * here.
    */
   public void onMainVideoSelected(MultimediaVideo multimediaVideo) { }

   // Refreshes the Bazar product data before the list is shown
   @Override
   public void onLoadFinished() {
      // The superclass runs first. With no adapter or a null item list, the steps below are
      // skipped and only the adapter attach and markReady at the end run.
      super.onLoadFinished();
      SectionAdapter detailAdapter = adapter;
      if (detailAdapter != null) {
         List items = detailAdapter.items;
         if (items != null) {
            Iterator it = items.iterator();
            // The loop scans the adapter's items for an AffiliateItem: running out returns early
            // after attaching the adapter, and finding one exits the loop to start the price
            // request.
            do {
               if (!it.hasNext()) {
                  recyclerView6.setAdapter(adapter);
                  markReady(true, false);
                  return;
               }
            } while (!(it.next() instanceof AffiliateItem));
            // Without an article detail the list stays null, so no request is built.
            ArrayList bazarItems;
            if (getDetailContent() != null) {
               Article2 article = getDetailContent();
               bazarItems = new ArrayList<>();
               Iterable contentBlocks = article.getTexto();
               if (contentBlocks != null) {
                  // Products are collected from the article's text blocks and not from the
                  // adapter; the adapter's items only decide whether to look at all.
                  for (ContentBlock contentBlock : (Iterable<ContentBlock>) contentBlocks) {
                     if (contentBlock != null) {
                        Iterable contents = contentBlock.elements;
                        if (contents != null) {
                           for (ContentElement contentElement : (Iterable<ContentElement>) contents) {
                              if (contentElement instanceof AffiliateItem) {
                                 AffiliateItem bazarItem = (AffiliateItem) contentElement;
                                 String productId = bazarItem.asin;
                                 // A product needs both a non-empty asin and a non-empty name to
                                 // be included.
                                 if (productId != null && productId.length() != 0) {
                                    String storeId = bazarItem.name;
                                    if (storeId != null && storeId.length() != 0) {
                                       bazarItems.add(contentElement);
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            } else {
               bazarItems = null;
            }
            // The config is read from preferences on every call; without it, or without a Bazar
            // config, no request is made.
            UeConfig config = MasterManager.loadFromPreferences(getContext()).getConfig();
            if (config != null) {
               BazarConfig bazar = config.getBazarConfig();
               if (bazar != null && bazarItems != null) {
                  // Starts from the configured base URL and appends one "member=asin" parameter
                  // per product. With products (A, X1) and (B, Y2) it adds
                  // findMemberValue("A")+"=X1" and then findMemberValue("B")+"=Y2"; a product that
                  // throws is logged and skipped, and the loop goes on.
                  String baseUrl = bazar.getUrl();
                  for (AffiliateItem wi : (ArrayList<AffiliateItem>) bazarItems) {
                     try {
                        String storeId = wi.name;
                        if (storeId != null) {
                           baseUrl = com.ue.projects.framework.uecoreeditorial.utils.Utils.appendUri(baseUrl, bazar.findMemberValue(storeId) + "=" + wi.asin);
                        }
                     } catch (Exception e) {
                        Log.d("UECMSItemDetailFragment", "updateAmazonData: " + e.getMessage());
                     }
                  }
                  // A null or empty URL skips the request; TextUtils.isEmpty accepts null.
                  if (!TextUtils.isEmpty(baseUrl)) {
                     synchronized (ServiceLocator3.lock) { }
                     ServiceLocator3.INSTANCE.getConnectionsDataInterface().request(baseUrl, true,
                        new ConnectionCallback() {
                           // The answer fills the products' prices; each valid product still in
                           // the list has its cell rebound (as the framework detail does).
                           @Override
                           public void onSuccess(String response) {
                              // The response is applied to the collected products, and each
                              // returned product is looked up again in the adapter that is current
                              // when the answer arrives.
                              List updated = BaseParser.getParser(1, false, false).applyAffiliateData(response, bazarItems);
                              SectionAdapter current = adapter;
                              if (updated != null && current != null && current.items != null) {
                                 for (Object product : updated) {
                                    // indexOf uses equals, so a product missing from the adapter
                                    // gives -1 and is skipped, as is any product not marked valid.
                                    int position = current.items.indexOf(product);
                                    if (product instanceof AffiliateItem && ((AffiliateItem) product).valid && position != -1) {
                                       current.notifyItemChanged(position);
                                    }
                                 }
                              }
                           }

                           @Override
                           public void onError(String message) {
                           }
                        });
                  }
               }
            }
         }
      }
      // The request is asynchronous, so the list is attached and marked ready without waiting for
      // prices; the price cells are rebound when the answer comes.
      recyclerView6.setAdapter(adapter);
      markReady(true, false);
   }

   /**
    * Forwards each scroll change to the pager host when one is set; the offsets are not passed on.
    */
   public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
      PagerHost listener = this.listener;
      if (listener != null) {
         recyclerView6.getTop();
         View twoColumns = twoColumnsContainer;
         if (twoColumns != null) {
            twoColumns.getTop();
         }
         listener.onContentScrolled();
      }
   }

   @Override
   public void setupViews() {
   }

   /**
    * Renders the title as HTML and shows it; the boolean is not read. imageTitleText must be
    * non-null, since it is used unchecked.
    */
   public void showSubtitle(String title, boolean z) {
      imageTitleText.setText(Html.fromHtml(title));
      imageTitleText.setVisibility(View.VISIBLE);
   }

   /**
    * Only while attached to an activity: it builds a new adapter and runs setupAdapter again,
    * which refills the header and reaches onLoadFinished once more.
    */
   @Override
   public void onRefresh() {
      FragmentActivity activity = getActivity();
      if (isAdded() && activity != null) {
         adapter = createAdapter();
         setupAdapter();
      }
   }

   /**
    * Copies every slot position the adapter reports into the side container, then reattaches the
    * adapter so every row is laid out again, and finds the title cell after that layout. The
    * adapter must be non-null whenever dfpContainer exists.
    */
   public final void rebuildDfpItems() {
      ViewGroup container = dfpContainer;
      if (container != null) {
         container.removeAllViews();
         int count = adapter.getItemCount();
         for (int pos = 0; pos < count; pos++) {
            int type = adapter.getItemViewType(pos);
            // Each slot gets a new holder created and bound outside the RecyclerView, with
            // recyclerView6 as its parent.
            if (adapter.isHuecoPosition(pos)) {
               RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(recyclerView6, type);
               adapter.onBindViewHolder(holder, pos);
               if (holder instanceof ContainerViewHolder) {
                  // A slot holder that is not a ContainerViewHolder is created and bound but never
                  // added.
                  dfpContainer.addView(holder.itemView);
               }
            }
         }
      }
      // Clearing the adapter first makes the list drop its current rows, so setting the same
      // adapter again rebinds them all with the new text sizes.
      recyclerView6.setAdapter(null);
      recyclerView6.setAdapter(adapter);
      // Posting waits for the new layout; if position 0 is not laid out by then, titleView becomes
      // null and moveToTitle looks it up again.
      recyclerView6.post(() -> {
         if (recyclerView6.getLayoutManager() != null) {
            titleView = recyclerView6.getLayoutManager().findViewByPosition(0);
         }
      });
      showProgressView();
   }

   @Override
   public void saveItemToCache() {
      // The superclass saves the item first, and then a debug line is logged.
      super.saveItemToCache();
      Log.d("UECMSItemDetailFragment", "sendAnalytics: Ok");
   }

   @Override
   public final void showProgressView() {
      Context context = getContext();
      ViewGroup group = scrollView;
      // The scroll view when the layout has one, and containerParent otherwise, is shown in place of
      // the error and progress views.
      com.ue.projects.framework.uecoreeditorial.utils.Utils.changeVisibility(context, group == null ? containerParent : group, errorView, progressView);
   }

   /**
    * An impression is reported for a non-null view that is visible, forced, or at an adapter
    * position below getPreloadCount. With a count of 6, position 5 counts even off screen and
    * position 6 does not. getPosition must return a non-null value for the view.
    */
   @Override
   public final void checkViewImpression(View view, Object obj) {
      if (view != null) {
         SectionAdapter detailAdapter = adapter;
         boolean inPreloadRange;
         if (detailAdapter != null) {
            Integer position = detailAdapter.getPosition(view);
            int preloadCount = getPreloadCount();
            inPreloadRange = preloadCount >= 0 && position.intValue() < preloadCount;
         } else {
            inPreloadRange = false;
         }
         if (isViewVisible(view) || shouldForceShow(obj) || inPreloadRange) {
            onViewImpression(view, obj);
         }
      }
   }

   /**
    * Does nothing in this class; getCells calls it with the article's tags only when they are
    * non-empty.
    */
   public void addExtraItems(ArrayList arrayList, List list) { }

   /**
    * True only when both values are present and the width is at least the height (a landscape or square image, twin canLoadPrincipalImg). 30 against 30
    * passes; 29 against 30 fails.
    */
   public boolean hasValidDuration(ConfigModel mainImage) {
      Integer duration = mainImage.width;
      return duration != null && mainImage.height != null && duration.intValue() >= mainImage.height.intValue();
   }

   @Override
   public final void onAlbumImageClick(View container, ConfigModel mainImage) { }

   /**
    * Only the video is passed on; the frame layout and view are not used.
    */
   @Override
   public final void onMultimediaVideoClick(MultimediaVideo multimediaVideo, FrameLayout frameLayout, View view) {
      onMainVideoSelected(multimediaVideo);
   }

   /**
    * Number of leading adapter positions that checkViewImpression counts as seen whether or not
    * they are visible.
    */
   public int getPreloadCount() {
      return 6;
   }

   /**
    * Returns null unless cmsItem is an ArticleDetail; callers check before use.
    */
   public final Article2 getDetailContent() {
      NewsItem item = cmsItem;
      if (item instanceof Article2) {
         return (Article2) item;
      }
      return null;
   }

   @Override
   public void onNoticiaImageClick(View view, ConfigModel mainImage) { }

   /**
    * textSizeMod is static on BaseViewHolder4, so the new value applies to every holder that reads
    * it, not only to this fragment's. With a null adapter only the static value changes.
    */
   @Override
   public void setLayoutMode(int textSize) {
      BaseViewHolder4.textSizeMod = textSize;
      if (adapter != null) {
         adapter.notifyDataSetChanged();
         rebuildDfpItems();
      }
   }

   /**
    * True only when the layout has no side slot container and the article has a non-empty ads
    * list.
    */
   public final boolean shouldShowInlineAds() {
      return dfpContainer == null && getDetailContent() != null && getDetailContent().getAds() != null
         && !getDetailContent().getAds().isEmpty();
   }

   @Override
   public final void onDailymotionVideoClick(String url) {
      // The app's opener of the player screen, which hands it the article's section that the screen reads.
      MultimediaVideo video = new MultimediaVideo();
      // The clicked URL is stored as the video's id; the article's id, title, section and link go
      // along, or nulls when cmsItem is null.
      video.setId(url);
      com.gi.elmundo.main.utils.Utils.launchDailymotionVideo(getActivity(), video, cmsItem != null ? cmsItem.getId() : null,
         cmsItem != null ? cmsItem.getTitulo() : null, cmsItem != null ? cmsItem.getSectionId() : null, cmsItem != null ? cmsItem.getLink() : null);
   }

   // Sets up the header media: main image, video thumbnail or embedded player
   @Override
   public final void setupAdapter() {
      // Fills the header media. A ConfigModel is shown only when hasValidDuration passes. Two named
      // providers hide the image container and hand off to their own play methods, the embed
      // providers load the header WebView, and any other video shows a thumbnail with a play icon.
      // Afterwards the list loads when the adapter has items, and the empty state shows otherwise.
      if (isAdded()) {
         Article2 detail = getDetailContent();
         if (detail != null) {
            Multimedia media = detail.findPrimaryMedia();
            if (media instanceof ConfigModel) {
               ConfigModel mainImage = (ConfigModel) media;
               // A ConfigModel with a null width or height is not shown at all, and the
               // container keeps its previous visibility.
               if (hasValidDuration(mainImage)) {
                  View container = mainImageContainer;
                  if (container != null) {
                     container.setVisibility(View.VISIBLE);
                  }
                  // Both branches load the thumbnail; a video also shows the play icon and gets a
                  // dispatcher listener, while a still image gets a handler that also holds the
                  // image.
                  if (detail.hasVideo()) {
                     ImageView icon = playIcon;
                     if (icon != null) {
                        icon.setVisibility(View.VISIBLE);
                     }
                     loadThumbnail(mainImage, new ClickDispatcher6(26, this));
                  } else {
                     loadThumbnail(mainImage, new ClickHandler2(11, this, mainImage));
                  }
               }
            } else if (detail.hasVideo()) {
               // If the article claims a video but no MultimediaVideo is found, the header is left
               // unchanged and the code goes on to load the list.
               if (getDetailContent() != null && getDetailContent().findMultimediaVideo() != null) {
                  MultimediaVideo video = getDetailContent().findMultimediaVideo();
                  String provider = video.getProvider();
                  if (provider != null && provider.equalsIgnoreCase("youtube")) {
                     View container = mainImageContainer;
                     if (container != null) {
                        container.setVisibility(View.GONE);
                     }
                     playYoutube(video);
                  } else {
                     String provider1 = video.getProvider();
                     if (provider1 != null && provider1.equalsIgnoreCase("dailymotion")) {
                        View container = mainImageContainer;
                        if (container != null) {
                           container.setVisibility(View.GONE);
                        }
                        playDailymotion(video);
                     } else {
                        String provider2 = video.getProvider();
                        // The web player needs one of the four provider names, matched without
                        // regard to case, and a non-empty MediaPro or DAZN URL; otherwise the
                        // thumbnail branch below runs.
                        if (provider2 != null && (provider2.equalsIgnoreCase("graphic") || video.getProvider().equalsIgnoreCase("mediapro")
                           || video.getProvider().equalsIgnoreCase("sportian") || video.getProvider().equalsIgnoreCase("dazn"))
                           && (!TextUtils.isEmpty(video.getUrlMediaPro()) || !TextUtils.isEmpty(video.getUrlDazn()))) {
                           View webViewContainer = mediaProWebView;
                           if (webViewContainer != null) {
                              webViewContainer.setVisibility(View.VISIBLE);
                              mediaProWebView.getSettings().setJavaScriptEnabled(true);
                              mediaProWebView.getSettings().setDomStorageEnabled(true);
                              mediaProWebView.getSettings().setBuiltInZoomControls(false);
                              mediaProWebView.getSettings().setSaveFormData(true);
                              mediaProWebView.setVerticalScrollBarEnabled(false);
                              mediaProWebView.setHorizontalScrollBarEnabled(false);
                              mediaProWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                              // This test is case-sensitive, unlike the one above, so "MediaPro"
                              // reaches the web player but skips these extra settings.
                              if ("mediapro".equals(video.getProvider()) || "sportian".equals(video.getProvider())) {
                                 WebSettings settings = mediaProWebView.getSettings();
                                 settings.setTextSize(WebSettings.TextSize.NORMAL);
                                 mediaProWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                                 // These two providers always
                                 // load from the network.
                                 mediaProWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                                 settings.setBlockNetworkImage(true);
                                 settings.setLoadsImagesAutomatically(true);
                                 settings.setGeolocationEnabled(false);
                                 settings.setNeedInitialFocus(false);
                                 settings.setSaveFormData(false);
                              }
                              int sdkInt = Build.VERSION.SDK_INT;
                              if (sdkInt >= 26) {
                                 mediaProWebView.getSettings().setSafeBrowsingEnabled(false);
                              }
                              CookieManager.getInstance().setAcceptCookie(true);
                              CookieManager.setAcceptFileSchemeCookies(true);
                              mediaProWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                              CookieManager.getInstance().setAcceptThirdPartyCookies(mediaProWebView, true);
                              // The context is cast to Activity, so the fragment must be hosted by
                              // an Activity when this runs.
                              UEWebChromeClient chromeClient = new UEWebChromeClient((Activity) getContext(), this);
                              mediaProWebView.setWebChromeClient(chromeClient);
                              // When both URLs are set, the MediaPro embed wins and the DAZN URL
                              // is ignored.
                              if (!TextUtils.isEmpty(video.getUrlMediaPro())) {
                                 MediaProViewHolder host = new MediaProViewHolder(getView(), false);
                                 host.loadEmbed(getContext(), mediaProWebView, false, video.getUrlMediaPro());
                              } else if (!TextUtils.isEmpty(video.getUrlDazn())) {
                                 mediaProWebView.loadDataWithBaseURL("https://player.daznservices.com",
                                    com.ue.projects.framework.uecoreeditorial.holders.noticias.DAZNCellViewHolder.getDaznContentFromUrl(video.getUrlDazn()), "text/html", "utf-8", null);
                              }
                              if (getContext() != null) {
                                 // The height follows a 16:9 ratio from the screen width using
                                 // integer division: 1080 / 16 = 67, times 9 = 603 pixels. A width
                                 // of -1 is MATCH_PARENT.
                                 int height = getContext().getResources().getDisplayMetrics().widthPixels / 16 * 9;
                                 ViewGroup.LayoutParams layoutParams = mediaProWebView.getLayoutParams();
                                 if (layoutParams != null) {
                                    layoutParams.width = -1;
                                    layoutParams.height = height;
                                    mediaProWebView.setLayoutParams(layoutParams);
                                 }
                              }
                              // Content capture calls exist only on newer platform levels, hence
                              // the SDK checks.
                              if (sdkInt >= 29) {
                                 mediaProWebView.setContentCaptureSession(null);
                              }
                              if (sdkInt >= 30) {
                                 // 2 is the platform value IMPORTANT_FOR_CONTENT_CAPTURE_NO.
                                 mediaProWebView.setImportantForContentCapture(2);
                              }
                           }
                        } else {
                           View container = mainImageContainer;
                           if (container != null) {
                              container.setVisibility(View.VISIBLE);
                           }
                           if (getDetailContent() != null) {
                              MultimediaVideo mainVideo = getDetailContent().findMultimediaVideo();
                              // Without a videos interactor no thumbnail is loaded, but the play
                              // icon and click listener below are still set.
                              if (MasterManager.getVideosInteractor() == null) {
                                 Log.e("UECore", "ERROR UeVideos no implementado");
                              } else {
                                 String thumbnailUrl;
                                 if (cmsItem != null) {
                                    MasterManager.getVideosInteractor();
                                    FragmentActivity activity = getActivity();
                                    String videoId = mainVideo.getVideoId();
                                    // The published time in milliseconds is passed as the
                                    // thumbnail version, and the thumbnail is requested at 600 x
                                    // 337 dp converted to pixels.
                                    String version = String.valueOf(cmsItem.getPublishedAtMillis());
                                    if (!TextUtils.isEmpty(videoId)) {
                                       thumbnailUrl = com.ue.projects.framework.videos.utils.UtilsKaltura.generateImagenURLPXKaltura(videoId,
                                          com.ue.projects.framework.uecoreeditorial.utils.Utils.dpToPx(activity, 600), com.ue.projects.framework.uecoreeditorial.utils.Utils.dpToPx(activity, 337), version);
                                    } else {
                                       thumbnailUrl = null;
                                    }
                                 } else {
                                    MasterManager.getVideosInteractor();
                                    FragmentActivity activity = getActivity();
                                    String videoId = mainVideo.getVideoId();
                                    if (!TextUtils.isEmpty(videoId)) {
                                       Object[] args = new Object[3];
                                       args[0] = videoId;
                                       int width = com.ue.projects.framework.uecoreeditorial.utils.Utils.dpToPx(activity, 600);
                                       int height = com.ue.projects.framework.uecoreeditorial.utils.Utils.dpToPx(activity, 337);
                                       try {
                                          args[1] = width;
                                          args[2] = height;
                                          // Without an item there is no thumbnail version.
                                          thumbnailUrl = com.ue.projects.framework.videos.utils.UtilsKaltura.generateImagenURLPXKaltura(videoId, width, height, null);
                                       } catch (Exception e) {
                                          e.printStackTrace();
                                          thumbnailUrl = "";
                                       }
                                    } else {
                                       thumbnailUrl = null;
                                    }
                                 }
                                 // The thumbnail loads only with a non-empty URL and a context;
                                 // when it is skipped, nothing in this class sets the header-ready
                                 // flag on this path.
                                 if (videoImage != null && !TextUtils.isEmpty(thumbnailUrl) && getContext() != null) {
                                    synchronized (ServiceLocator3.lock) { }
                                    ServiceLocator3.INSTANCE.getImageLoaderInterface();
                                    SpanishTextUtils.loadImageWithDefault(getContext(), thumbnailUrl, videoImage, 800,
                                       new ResultCallback12() {
                                          // Either way the header counts as ready for the title move;
                                          // on success the caption shows the video's title and author.
                                          @Override
                                          public void onSuccess() {
                                             String author = mainVideo.getAuthor();
                                             String title = mainVideo.getTitle();
                                             if (imageTextContainer != null) {
                                                imageTextContainer.setVisibility(TextUtils.isEmpty(author) && TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
                                             }
                                             if (!TextUtils.isEmpty(title)) {
                                                showSubtitle(title, true);
                                             }
                                             if (!TextUtils.isEmpty(author) && authorText != null) {
                                                authorText.setText(Html.fromHtml(author));
                                                authorText.setVisibility(View.VISIBLE);
                                             }
                                             markReady(false, true);
                                          }

                                          @Override
                                          public void onCancel() {
                                             markReady(false, true);
                                          }
                                       });
                                 }
                              }
                           }
                           ImageView icon = playIcon;
                           if (icon != null) {
                              icon.setVisibility(View.VISIBLE);
                           }
                           View image = videoImage;
                           if (image != null) {
                              // A tap on the thumbnail selects the header video through
                              // onMainVideoSelected.
                              image.setOnClickListener(v -> onMainVideoSelected(video));
                           }
                        }
                     }
                  }
               }
            } else {
               View container = mainImageContainer;
               if (container != null) {
                  container.setVisibility(View.GONE);
               }
            }
            // The adapter must already exist here, since its count is read unchecked.
            if (getActivity() != null && isAdded()) {
               int count = adapter.getItemCount();
               if (isAdded() && getActivity() != null) {
                  loadingView = null;
                  // A list with items goes on to onLoadFinished; an empty one shows the error view
                  // instead.
                  if (count > 0) {
                     onLoadFinished();
                  } else {
                     showErrorView();
                  }
               }
            }
         }
      }
   }

   /**
    * No object forces an impression in this class, so checkViewImpression relies on visibility and
    * preload range only.
    */
   public boolean shouldForceShow(Object obj) {
      return false;
   }

   /**
    * Opens the subtitle's URL with a view intent, letting the system pick the handler.
    */
   @Override
   public final void onSubtituloClick(String url) {
      startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
   }

   /**
    * Builds the cells in order: title header, lead, subtitles model and signatures, then the
    * primary embed or image, the body elements and the tag extras. headerCount records the counted
    * cells before the media cell; for an article with a lead and no subtitles it is 3.
    */
   @Override
   public List getCells() {
      itemCount = 0;
      ArrayList cells = new ArrayList<>();
      if (cmsItem != null) {
         cells.add(new DataSheetHeader(cmsItem.getTitulo(), cmsItem.getCintillo()));
         itemCount++;
      }
      if (cmsItem != null && !TextUtils.isEmpty(cmsItem.getEntradilla())) {
         // When this runs the list holds at most the header, so the lead is appended and lands
         // right after it, or first when there is no header.
         if (1 < cells.size()) {
            cells.add(1, new PrioritizedLabel(cmsItem.getEntradilla()));
         } else {
            cells.add(new PrioritizedLabel(cmsItem.getEntradilla()));
         }
         itemCount++;
      }
      if (getDetailContent() != null) {
         List keywords = getDetailContent().getAdemas();
         if (keywords != null) {
            keywords.isEmpty();
         }
         if (getDetailContent().getSubtitulos() != null && !getDetailContent().getSubtitulos().isEmpty()) {
            List subtitleItems = getDetailContent().getSubtitulos();
            SubtitleModel model = new SubtitleModel();
            model.subtitles = subtitleItems;
            cells.add(model);
            itemCount++;
         }
         List authors = getDetailContent().getFirmas();
         // The signatures cell gets the authors list and the publication date as dd/MM/yyyy.
         String date = cmsItem.formatPublishedAt("dd/MM/yyyy");
         // cmsItem is non-null here, because getDetailContent returns non-null only when cmsItem
         // is an ArticleDetail.
         cells.add(new ElementFirmas(authors, date));
         itemCount++;
      }
      headerCount = itemCount;
      Multimedia media = null;
      Multimedia mainMedia;
      if (getDetailContent() != null) {
         mainMedia = getDetailContent().findPrimaryMedia();
      } else {
         mainMedia = null;
      }
      // Only a VideoItem primary media is turned into a cell here; other media kinds add no media
      // cell.
      if (mainMedia instanceof VideoItem) {
         media = mainMedia;
      }
      if (media != null) {
         VideoItem embed = (VideoItem) media;
         // The embed code is required; without it no media cell is added.
         String code = embed.extra;
         if (code != null) {
            String imageUrl = embed.getImageUrl();
            WebItem webItem = new WebItem(imageUrl, unescapeUrl(code), embed.extra, embed.getTitle(), embed.getAuthor(), cmsItem.getId());
            boolean canRender = EmbedRenderer.canRender(getContext(), webItem);
            // The fallback image must have a URL ending in png, jpg or jpeg (case-sensitive) and
            // must not be the excluded logo file.
            boolean isImage = !TextUtils.isEmpty(imageUrl)
               && (StringsKt.endsWith(imageUrl, "png", false) || StringsKt.endsWith(imageUrl, "jpg", false) || StringsKt.endsWith(imageUrl, "jpeg", false))
               && !imageUrl.contains("logoelmundo_rrss.png");
            // When the renderer cannot show the embed and an image exists, a ConfigModel goes to
            // index 0, ahead of the title header, and is counted. Otherwise a WebItem forced into
            // a web view goes to index 0 and is not counted. An embed ending in "chart.png" that
            // cannot render therefore becomes the first image cell.
            if (!canRender && isImage) {
               ConfigModel mainImage = new ConfigModel();
               mainImage.setAuthor(embed.getAuthor());
               mainImage.setTitle(embed.getTitle());
               mainImage.setUrl(embed.getImageUrl());
               cells.add(0, mainImage);
               itemCount++;
            } else {
               WebItem webItem2 = new WebItem(imageUrl, unescapeUrl(embed.extra), embed.extra, embed.getTitle(), embed.getAuthor(), cmsItem.getId());
               EmbedRenderer.canRender(getContext(), webItem2);
               webItem2.forceWebView = Boolean.TRUE;
               // An image URL containing the provider's name sets that provider on the item.
               if (imageUrl != null && imageUrl.contains("datawrapper")) {
                  webItem2.provider = "datawrapper";
               }
               cells.add(0, webItem2);
            }
         }
      } else if (media instanceof ConfigModel) {
         cells.add(media);
         itemCount++;
      }
      if (getDetailContent() != null) {
         // The body elements follow the header and media cells; the tag list goes to addExtraItems
         // only when it is non-empty.
         cells.addAll(getDetailContent().getElementsArray());
         List extras = getDetailContent().getTags();
         if (extras != null && !extras.isEmpty()) {
            addExtraItems(cells, extras);
         }
      }
      return cells;
   }

   /**
    * With a scroll view, a view counts as visible if any part of it shows, or if it lies wholly
    * inside the drawing rect; without one, its adapter position must fall between the first and
    * last visible positions, inclusive.
    */
   public final boolean isViewVisible(View view) {
      if (view == null) {
         return false;
      }
      if (scrollView != null) {
         // A zero-height view has no visible rect, so its minimum height is raised to 1 pixel;
         // this changes the view itself.
         if (view.getMinimumHeight() == 0) {
            view.setMinimumHeight(1);
         }
         Rect rect = new Rect();
         scrollView.getHitRect(rect);
         // getLocalVisibleRect overwrites the rect passed in, so the hit rect only supplies a
         // buffer here.
         if (view.getLocalVisibleRect(rect)) {
            return true;
         }
         scrollView.getDrawingRect(rect);
         float top = view.getY();
         float bottom = view.getHeight() + top;
         // The view's Y is taken relative to its parent and must lie strictly inside the viewport:
         // with a viewport from 0 to 1000, a view at 200 with a height of 300 passes, and one at 0
         // fails.
         return rect.top < top && rect.bottom > bottom;
      }
      // This branch casts the layout manager to LinearLayoutManager and needs getPosition to
      // return non-null.
      SectionAdapter detailAdapter = adapter;
      if (detailAdapter != null) {
         Integer position = detailAdapter.getPosition(view);
         LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView6.getLayoutManager();
         if (layoutManager == null) {
            return false;
         }
         int firstVisible = layoutManager.findFirstVisibleItemPosition();
         int lastVisible = layoutManager.findLastVisibleItemPosition();
         if (position.intValue() >= firstVisible && position.intValue() <= lastVisible) {
            return true;
         }
      }
      return false;
   }

   /**
    * Each flag stays true once set, as nothing here clears them, so once both are set every later
    * call, such as a second onLoadFinished after onRefresh, posts moveToTitle again. The method is
    * synchronized because the two flags are set from different callbacks.
    */
   public final synchronized void markReady(boolean adapterChanged, boolean contentChanged) {
      if (adapterChanged) {
         adapterReady = true;
      }
      if (contentChanged) {
         ready = true;
      }
      if (adapterReady && ready) {
         // Posting lets moveToTitle run after the current layout pass, on the UI thread.
         videoImage.post(this::moveToTitle);
      }
   }

   /**
    * Scrolls so the title cell sits at the bottom of the viewport when it lies below it; once
    * scrolled past that point, the header image is shifted by 0.8 x scrollY instead. Needs the
    * activity, the title cell and the scroll view.
    */
   public final void moveToTitle() {
      NestedScrollView scroll = scrollView;
      // The title cell is looked up here when rebuildDfpItems has not found it yet.
      if (titleView == null && recyclerView6.getLayoutManager() != null) {
         titleView = recyclerView6.getLayoutManager().findViewByPosition(0);
      }
      if (getActivity() != null && titleView != null && scroll != null) {
         int contentTop = twoColumnsContainer != null ? twoColumnsContainer.getTop() : recyclerView6.getTop();
         // Example: content top 900 and title bottom 300 give 1200; with a 1000-pixel viewport and
         // scrollY 0, which is below 200, the view scrolls to 200.
         int bottom = contentTop + titleView.getBottom();
         if (bottom > scroll.getHeight() && scroll.getScrollY() < bottom - scroll.getHeight()) {
            scroll.scrollTo(0, bottom - scroll.getHeight());
         } else if (mainImageContainer != null) {
            // Reached when the title already shows or the view is scrolled past it: at scrollY 250
            // the image moves down 200 pixels.
            mainImageContainer.setTranslationY(scroll.getScrollY() * 0.8f);
         }
      }
   }

   /**
    * Needs the image view and a context. It posts a runnable for the image and, when the image has
    * a URL, computes the URL, stores it in adUrl and loads it with a callback holder that carries
    * the click listener.
    */
   public final void loadThumbnail(ConfigModel mainImage, View.OnClickListener listener) {
      if (videoImage != null && getContext() != null) {
         videoImage.post(new SwitchingRunnable(14, this, mainImage));
         if (!TextUtils.isEmpty(mainImage.getUrl())) {
            adUrl = ViewUtils3.getImageUrl(getContext(), mainImage, false);
            synchronized (ServiceLocator3.lock) { }
            ServiceLocator3.INSTANCE.getImageLoaderInterface();
            LogAndFactory.loadImage(getContext(), adUrl, videoImage, new MultiRoleHolder(this, listener, mainImage, 14, false));
         }
      }
   }

   /**
    * Does nothing in this class; setupAdapter calls it for dailymotion header videos after hiding
    * the image container.
    */
   public void playDailymotion(MultimediaVideo multimediaVideo) { }

   /**
    * Each related-news row inflates a fresh news list item in the given container.
    */
   @Override
   public NewsViewHolder2 createView(LinearLayout parent) {
      return new NewsViewHolder2(ParcelListReader.inflateLayout(parent, R.layout.ue_cms_list_noticias_item, parent, false));
   }

   @Override
   public final void onPlayerStatsLinkClicked(String url, String action, String type, String title) {
      ViewUtils.showMessage(getActivity(), title);
   }

   public void onViewImpression(View view, Object obj) { }

   /**
    * Related rows open their URL with the same view intent as YouTube links.
    */
   @Override
   public void onRelatedItemClick(String url) {
      onYoutubeVideoClick(url);
   }

   /**
    * Does nothing in this class; setupAdapter calls it for youtube header videos after hiding the
    * image container.
    */
   public void playYoutube(MultimediaVideo multimediaVideo) { }

   @Override
   public final void onCompetitorMainLinkClicked(String url, String action, String type, String title) {
      ViewUtils.showMessage(getActivity(), title);
   }

   /**
    * Any item other than a DailymotionBlock is passed on unchanged, and taps reach
    * onDailymotionVideoClick.
    */
   public void bindMediaCell(com.ue.projects.framework.uecoreeditorial.holders.noticias.DailymotionCellViewHolder holder, CMSCell item) {
      // A dailymotion block reaches the cell as the framework element with its video id.
      holder.onBindViewHolderDailymotionCell(item instanceof DailymotionBlock
         ? new com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementDailymotion(((DailymotionBlock) item).videoId)
         : item, this::onDailymotionVideoClick);
   }

   /**
    * Opens any link with a view intent; the related-news click also ends here.
    */
   @Override
   public void onYoutubeVideoClick(String link) {
      startActivity(new Intent("android.intent.action.VIEW", Uri.parse(link)));
   }

   /**
    * The cell must be a DefinitionBlock, the class getItemViewType maps to this holder; the option
    * is not read. Text sizes are the holder's static sizes plus the current modifier.
    */
   public void bindInterviewCell(InterviewViewHolder holder, int option, CMSCell data) {
      DefinitionBlock interviewItem = (DefinitionBlock) data;
      LinearLayout container = holder.container;
      if (container != null) {
         String question = interviewItem.question;
         String answer = interviewItem.answer;
         // Each bind replaces the container's rows with a new question and answer row.
         container.removeAllViews();
         // Inflating with a null root drops the row's own layout parameters, so the container
         // supplies its default ones.
         View inflatedView = LayoutInflater.from(container.getContext()).inflate(holder.getItemLayout(), null);
         if (inflatedView != null) {
            TextView questionView = (TextView) inflatedView.findViewById(R.id.noticia_detail_entrevista_cell_item_question_text);
            if (questionView != null) {
               // The SPANNABLE buffer type lets the text be cast to Spannable below, where the
               // first 4 characters, "P - ", are colored; the answer gets the same color on "R -
               // ".
               questionView.setText("P - " + Html.fromHtml(question), TextView.BufferType.SPANNABLE);
               questionView.setMovementMethod(LinkMovementMethod.getInstance());
               questionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, InterviewViewHolder.questionTextSize + com.ue.projects.framework.uecoreeditorial.utils.Utils.spToPx(questionView.getContext(), BaseViewHolder4.textSizeMod));
               ((Spannable) questionView.getText()).setSpan(new ForegroundColorSpan(questionView.getContext().getResources()
                  .getColor(R.color.accent_material_light)), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            TextView answerView = (TextView) inflatedView.findViewById(R.id.noticia_detail_entrevista_cell_item_answer_text);
            if (answerView != null) {
               answerView.setText("R - " + Html.fromHtml(answer), TextView.BufferType.SPANNABLE);
               answerView.setMovementMethod(LinkMovementMethod.getInstance());
               answerView.setTextSize(TypedValue.COMPLEX_UNIT_PX, InterviewViewHolder.answerTextSize + com.ue.projects.framework.uecoreeditorial.utils.Utils.spToPx(answerView.getContext(), BaseViewHolder4.textSizeMod));
               ((Spannable) answerView.getText()).setSpan(new ForegroundColorSpan(answerView.getContext().getResources()
                  .getColor(R.color.accent_material_light)), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            container.addView(inflatedView);
         }
      }
   }

   /**
    * Title cells of the data sheet bind straight through the holder.
    */
   public void bindFichaTitleCell(FichaTitleViewHolder holder, CMSCell item) {
      holder.bind(item);
   }

   /**
    * The superclass creates the root, and every lookup may give null when the layout lacks that
    * id, which is why later code checks most of these fields. The scroll listener forwards changes
    * to onScrollChanged, and the embedded video container starts hidden.
    */
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View root = super.onCreateView(inflater, container, savedInstanceState);
      if (root != null) {
         relativeLayout = root.findViewById(R.id.noticia_detail_relativelayout);
         NestedScrollView nestedScrollView = (NestedScrollView) root.findViewById(R.id.ue_cms_item_detail_scroll);
         scrollView = nestedScrollView;
         if (nestedScrollView != null) {
            nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) ->
               onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY));
         }
         containerParent = (ViewGroup) root.findViewById(R.id.ue_cms_item_detail_container_parent);
         topScrollChild = root.findViewById(R.id.ue_top_scroll_child);
         mediaProWebView = (WebView) root.findViewById(R.id.mediapro_webview);
         mainImageContainer = root.findViewById(R.id.ue_noticia_detail_image_principal_container);
         videoImage = (ImageView) root.findViewById(R.id.view_next_video__img);
         playIcon = (ImageView) root.findViewById(R.id.ue_noticias_detail_play_principal_icon);
         imageTextContainer = root.findViewById(R.id.ue_noticias_detail_imagen_text_container);
         authorText = (TextView) root.findViewById(R.id.ue_noticias_detail_imagen_autor);
         imageTitleText = (TextView) root.findViewById(R.id.ue_noticias_detail_imagen_title);
         recyclerView6 = (RecyclerView) root.findViewById(R.id.ue_cms_item_detail_container);
         dfpContainer = (LinearLayout) root.findViewById(R.id.ue_cms_item_detail_dfp_container);
         twoColumnsContainer = (ViewGroup) root.findViewById(R.id.ue_cms_item_detail_container_two_columns);
         // This container is hidden on every creation; nothing else in this class touches it.
         FrameLayout kalturaContainer = (FrameLayout) root.findViewById(R.id.ue_noticias_detail_video_kaltura_embedded_container);
         if (kalturaContainer != null) {
            kalturaContainer.setVisibility(View.GONE);
         }
      }
      return root;
   }

   /**
    * Destroys every web view in the list, then the header web view, releases the header image and
    * sends a stop event from the last graph holder, all before the superclass tears the fragment
    * down.
    */
   @Override
   public void onDestroy() {
      RecyclerView recyclerView = recyclerView6;
      if (recyclerView != null) {
         stopWebViews(recyclerView);
      }
      WebView webView = mediaProWebView;
      if (webView != null) {
         webView.stopLoading();
         mediaProWebView.removeAllViews();
         mediaProWebView.destroy();
      }
      ImageView imageView = videoImage;
      if (imageView != null) {
         imageView.setImageDrawable(null);
      }
      GraphicWebViewHolder holder = graphHolder;
      // The stop event is sent only when the holder's player type is 1, with its current URL,
      // content id and timing values.
      if (holder != null && holder.playerType == 1) {
         holder.trackEvent(holder.currentUrl, "stop", "", holder.contentId, holder.elapsedTime, holder.startTime);
      }
      super.onDestroy();
   }

   /**
    * Clears header texts and image, empties the header containers and the scroll view, and
    * detaches the adapter before the superclass runs; the view fields keep their references.
    */
   @Override
   public void onDetach() {
      TextView author = authorText;
      if (author != null) {
         author.clearComposingText();
         authorText.setText(null);
      }
      TextView imageTitle = imageTitleText;
      if (imageTitle != null) {
         imageTitle.clearComposingText();
         imageTitleText.setText(null);
      }
      ImageView image = videoImage;
      if (image != null) {
         image.setImageDrawable(null);
      }
      View textContainer = imageTextContainer;
      if (textContainer != null && textContainer instanceof ViewGroup) {
         ((ViewGroup) textContainer).removeAllViews();
      }
      View imageContainer = mainImageContainer;
      if (imageContainer != null && imageContainer instanceof ViewGroup) {
         ((ViewGroup) imageContainer).removeAllViews();
      }
      View scrollChild = topScrollChild;
      if (scrollChild != null && scrollChild instanceof ViewGroup) {
         ((ViewGroup) scrollChild).removeAllViews();
      }
      RecyclerView recyclerView = recyclerView6;
      if (recyclerView != null) {
         recyclerView.setAdapter(null);
      }
      ViewGroup scroll = scrollView;
      if (scroll != null) {
         scroll.removeAllViews();
      }
      super.onDetach();
   }

   @Override
   public final void onCompetitorStatsLinkLinkClicked(String url, String action, String title) {
      ViewUtils.showMessage(getActivity(), title);
   }

   /**
    * Maps each cell class to a view type; the order matters, since the first matching test wins.
    * Unmatched cells go to the superclass.
    */
   @Override
   public int getItemViewType(int position, CMSCell listItem) {
      if (listItem instanceof HeadingBlock) {
         return typeLadillo;
      }
      if (listItem instanceof KeyPointsBlock) {
         return typeClaves;
      }
      if (listItem instanceof ListStartElement) {
         return typeClavesTitle;
      }
      if (listItem instanceof DefinitionBlock) {
         return typeEntrevista;
      }
      if (listItem instanceof HeadingStartElement) {
         return typeEntrevistaTitle;
      }
      if (listItem instanceof Summary) {
         return typeSumario;
      }
      if (listItem instanceof RankingBlock) {
         return typeRanking;
      }
      if (listItem instanceof RankingHeader) {
         return typeRankingAlt;
      }
      if (listItem instanceof GlossaryBlock) {
         return typeGlosario;
      }
      if (listItem instanceof GlossaryDetail) {
         return typeGlosarioTitle;
      }
      if (listItem instanceof com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementFicha) {
         return typeFicha;
      }
      if (listItem instanceof DataSheetHeader) {
         return typeFichaTitle;
      }
      if (listItem instanceof QualifioBlock) {
         return typeWebview;
      }
      if (listItem instanceof EmbedData) {
         return typeRecipe;
      }
      if (listItem instanceof GraphicItem) {
         return typeVideo;
      }
      if (listItem instanceof ElementDazn) {
         return typeMediaPro;
      }
      if (listItem instanceof DailymotionBlock) {
         return typeDailymotion;
      }
      if (listItem instanceof TritonBlock) {
         return typeTriton;
      }
      if (listItem instanceof WebItem) {
         return typeGraph;
      }
      if (listItem instanceof WebPlayerItem) {
         return typeWebPlayer;
      }
      if (listItem instanceof BulletList) {
         return typeUlist;
      }
      if (listItem instanceof com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementOList) {
         return typeOlist;
      }
      if (listItem instanceof ConfigModel) {
         return typeImagePrincipalVertical;
      }
      if (listItem instanceof TweetBlock) {
         return typeWebTweet;
      }
      if (listItem instanceof SubtitleModel) {
         return typeSubtitle;
      }
      if (listItem instanceof QuoteBlock) {
         return typeCita;
      }
      if (listItem instanceof InstagramBlock) {
         return typeInstagram;
      }
      if (listItem instanceof ElementApoyos) {
         return typeApoyos;
      }
      // Video providers are matched case-sensitively: "graphic", "mediapro", "sportian" and "dazn"
      // get the player type, "dailymotion" gets its own, and any other value, such as "DAZN",
      // falls to typeFeature.
      boolean isVideo = listItem instanceof MultimediaVideo;
      if (isVideo && TextUtils.equals(((MultimediaVideo) listItem).getProvider(), "graphic")
         || isVideo && TextUtils.equals(((MultimediaVideo) listItem).getProvider(), "mediapro")
         || isVideo && TextUtils.equals(((MultimediaVideo) listItem).getProvider(), "sportian")
         || isVideo && TextUtils.equals(((MultimediaVideo) listItem).getProvider(), "dazn")) {
         return typeVideo;
      }
      if (isVideo && TextUtils.equals(((MultimediaVideo) listItem).getProvider(), "dailymotion")) {
         return typeDailymotion;
      }
      if (isVideo) {
         return typeFeature;
      }
      if (listItem instanceof TiktokBlock) {
         return typeTiktok;
      }
      // A mode of exactly "simple" picks the simple variant; any other mode, null included, gets
      // the full card.
      if (listItem instanceof CardData) {
         if (TextUtils.equals("simple", ((CardData) listItem).mode)) {
            return typeCardDataSimple;
         }
         return typeCardData;
      }
      if (listItem instanceof CompetitorCardBlock) {
         if (TextUtils.equals("simple", ((CompetitorCardBlock) listItem).mode)) {
            return typeCardItemSimple;
         }
         return typeCardItem;
      }
      if (listItem instanceof AffiliateItem) {
         return typeBazarPrice;
      }
      if (listItem instanceof RelatedContentBlock) {
         return typeRelatedNews;
      }
      return super.getItemViewType(position, listItem);
   }

   /**
    * Looks up the summary's media in the article's multimedia map by its id; with no detail, no
    * map, an empty id or no entry, the holder gets null media. The holder must be a
    * SummaryCellHolder.
    */
   public void bindSummaryCell(RecyclerView.ViewHolder holder, CMSCell data) {
      Summary summaryItem;
      Multimedia summaryMedia;
      if (getDetailContent() != null && getDetailContent().getMultimedia() != null && data instanceof Summary
         && !TextUtils.isEmpty((summaryItem = (Summary) data).multimediaId)) {
         summaryMedia = (Multimedia) getDetailContent().getMultimedia().get(summaryItem.multimediaId);
      } else {
         summaryMedia = null;
      }
      SummaryCellHolder summaryCellHolder = (SummaryCellHolder) holder;
      summaryCellHolder.bindContent(data, summaryMedia, this, this);
   }

   /**
    * The section id is passed when the article detail is present, and null otherwise.
    */
   public void bindPlayerCell(WebViewCellViewHolder holder, CMSCell item) {
      holder.bind(item, getDetailContent() != null ? getDetailContent().getSectionId() : null);
   }

   /**
    * The parse task (TaggedHandler kind 13 -> ApplicationTask) hands these to CmsParser as the article's text rules: the
    * stored notice rules, the regular ones for false and the atomos ones for true, as the app's other article parses
    * (ArticleLoadTask, MultiParseTask) pass them.
    */
   @Override
   public String getRefreshUrl(boolean isFirstPage) {
      return com.ue.projects.framework.uecoreeditorial.application.UECoreApplication.getInstance().getNoticeJsonRules(getContext(), isFirstPage);
   }

   /**
    * Only EmbedData cells are converted to the framework element and bound; any other item leaves
    * the holder unbound.
    */
   public void bindRecipeCell(com.ue.projects.framework.uecoreeditorial.holders.noticias.YoutubeCellViewHolder holder, CMSCell data) {
      if (data instanceof EmbedData) {
         EmbedData embed = (EmbedData) data;
         holder.onBindViewHolderYoutubeCell(new com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementYoutube(
            embed.mediaReference, embed.embedSrc, embed.autoPlay, embed.title), this::onYoutubeVideoClick);
      }
   }

   @Override
   public int getPageSize() {
      return 42;
   }

   /**
    * cmsItem must be non-null when a quote cell is created, since its section id is read
    * unchecked.
    */
   public RecyclerView.ViewHolder createCitaCell(ViewGroup parent) {
      return new QuoteViewHolder(ParcelListReader.inflateLayout(parent, R.layout.ue_cell_cita, parent, false), cmsItem.getSectionId());
   }

   public RecyclerView.ViewHolder createClavesCell(ViewGroup parent) {
      return new KeywordsViewHolder(ParcelListReader.inflateLayout(parent, R.layout.ue_cell_claves, parent, false));
   }

   public RecyclerView.ViewHolder createClavesTitleCell(ViewGroup parent) {
      return new KeyTermViewHolder(ParcelListReader.inflateLayout(parent, R.layout.ue_cell_claves_title, parent, false));
   }

   public RecyclerView.ViewHolder createMediaCell(ViewGroup parent) {
      return com.ue.projects.framework.uecoreeditorial.holders.noticias.DailymotionCellViewHolder.onCreateViewHolderDailymotionCell(parent);
   }

   public RecyclerView.ViewHolder createEntrevistaCell(ViewGroup parent) {
      return new InterviewViewHolder(ParcelListReader.inflateLayout(parent, R.layout.ue_cell_entrevista, parent, false));
   }

   public RecyclerView.ViewHolder createEntrevistaTitleCell(ViewGroup parent) {
      return new EntrevistaTitleViewHolder(ParcelListReader.inflateLayout(parent, R.layout.ue_cell_entrevista_title, parent, false));
   }

   @Override
   public final void onAlbumImageShareClick(ImageView imageView) { }

   public RecyclerView.ViewHolder createFichaCell(ViewGroup parent) {
      return new FichaCellViewHolder(ParcelListReader.inflateLayout(parent, R.layout.ue_cell_ficha, parent, false));
   }

   @Override
   public final void setVideoFullscreen(boolean fullscreen) { }

   public RecyclerView.ViewHolder createFichaTitleCell(ViewGroup parent) {
      return new FichaTitleViewHolder(ParcelListReader.inflateLayout(parent, R.layout.ue_cell_ficha_title, parent, false));
   }
}
