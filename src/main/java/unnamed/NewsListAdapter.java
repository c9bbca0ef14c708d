/*
 * Each position gets one of three layouts from getItemViewType. onBindViewHolder fills texts and
 * image, and for the selected row it also stores that row's title, kicker and wave in fields,
 * wires the playback buttons to the NewsListener and starts the wave. updateProgress later reads
 * those stored views to show speech progress, and showPlaying swaps the play/pause buttons and the
 * image saturation. Since the view type depends on selectedPosition, a change to it only shows
 * once the affected rows are bound again.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.Multimedia;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaImage;

import es.telvaro.uealtavoz.UEAltaVozManager;
import es.telvaro.uealtavoz.fragments.UEVozImageDialogFragment;
import es.telvaro.uealtavoz.interfaces.UEVozAsyncLoadListener;
import es.telvaro.uealtavoz.ueviews.speechrecognitionview.RecognitionProgressView;
import es.telvaro.uealtavoz.utils.Util;

import java.util.List;

/**
 * List of the spoken news (VozFragment, MainVozActivity). The item at selectedPosition is bound as
 * the head row with the wave and the playback buttons; isPlaying picks the play or pause button.
 * Items whose id is "NETWORK_ERROR" are shown as an error row.
 */
public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.ViewHolder> {
    /**
     * View types returned by getItemViewType; the three values only need to differ from each
     * other.
     */
    public static final int HEAD_TYPE = 0;
    public static final int ROW_TYPE = 1;
    public static final int NETWORK_ERROR_TYPE = 404;
    /**
     * Item id that marks a placeholder for a failed load; such an item is shown with the error
     * layout and nothing else is bound on it.
     */
    public static final String NETWORK_ERROR = "NETWORK_ERROR";

    /**
     * Used for colours, text styles and the image dialog; the dialog only opens when this is a
     * FragmentActivity.
     */
    public final Context context;
    public final NewsListener listener;
    /**
     * May be null, in which case getItemCount reports 0 and no other method reads it; the list is
     * kept as given, so the owner's later changes are seen on the next bind.
     */
    public final List<NewsItem> items;
    /** The first item starts selected. */
    public int selectedPosition = 0;
    /** Playback is taken as running until the owner or the pause button says otherwise. */
    public boolean isPlaying = true;

    // Views of the head row, kept for updateProgress.
    public String titleSpeaking;
    /**
     * Text of the kicker as it was bound; updateProgress highlights only while the view still
     * shows this text, so a recycled view now holding another item is left alone.
     */
    public String kickerSpeaking;
    public TextView currentTitle;
    public TextView currentKicker;
    public View currentWave;

    public NewsListAdapter(Context context, NewsListener listener, List items) {
        this.context = context;
        this.listener = listener;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // The error check comes first, so an error item at selectedPosition still gets the error
        // row, not the head row.
        if (NETWORK_ERROR.equals(items.get(position).getId())) {
            return NETWORK_ERROR_TYPE;
        }
        return position == selectedPosition ? HEAD_TYPE : ROW_TYPE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Head and error types get their own layouts; every other type falls back to the plain
        // row.
        int layout = viewType == HEAD_TYPE ? R.layout.ue_voz_head_news_row
                : viewType == NETWORK_ERROR_TYPE ? R.layout.ue_voz_network_error_row : R.layout.ue_voz_news_row;
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final NewsItem item = items.get(position);
        if (holder.getItemViewType() == NETWORK_ERROR_TYPE) {
            // Error rows are shown as inflated: no text, image or listener is set.
            return;
        }
        bindTexts(holder, item);
        // The last row shows the bottom margin and hides its separator.
        boolean last = position == getItemCount() - 1;
        setVisibility(holder.lastViewBottom, last ? View.VISIBLE : View.GONE);
        setVisibility(holder.bottomSeparator, last ? View.INVISIBLE : View.VISIBLE);
        bindImage(holder, item);

        boolean selected = position == selectedPosition;
        if (holder.cardView != null) {
            holder.cardView.setSelected(selected);
            holder.cardView.setBackgroundResource(selected ? R.color.ue_voz_selectedNews : android.R.color.white);
            // The click looks up the item at the bound position when it happens, so the list must
            // be rebound after it changes.
            holder.cardView.setOnClickListener(view -> listener.onItemClick(items.get(position)));
        }
        // Plain rows stop here, so the stored head-row views and texts keep pointing at the
        // selected row.
        if (!selected) {
            setVisibility(holder.waveLayout, View.GONE);
            return;
        }
        // Stored for updateProgress; a later bind of the selected row replaces them.
        currentTitle = holder.title;
        titleSpeaking = holder.title != null ? holder.title.getText().toString() : null;
        currentKicker = holder.kicker;
        kickerSpeaking = holder.kicker != null ? holder.kicker.getText().toString() : null;
        setVisibility(holder.waveLayout, View.VISIBLE);
        // Runs after bindImage, so it works on whatever drawable the image view holds at this
        // point.
        showPlaying(holder, isPlaying);

        if (holder.wave instanceof RecognitionProgressView) {
            RecognitionProgressView wave = (RecognitionProgressView) holder.wave;
            int color = ContextCompat.getColor(context, R.color.ue_voz_colorPrimary);
            // Six colours and, below, six heights: one per bar of the wave.
            wave.setColors(new int[]{color, color, color, color, color, color});
            // Maximum bar heights in dp, one per bar.
            wave.setBarMaxHeightsInDp(new int[]{22, 32, 29, 30, 25, 23});
            // Starts the animation and puts it in its speaking state, so the later level changes
            // from updateProgress show up.
            wave.play();
            wave.onBeginningOfSpeech();
        }
        currentWave = holder.wave;
        if (holder.playView != null) {
            // Play asks the listener to resume, then shows the pause button and greys the image
            // through showPlaying.
            holder.playView.setOnClickListener(v -> {
                listener.onKicker();
                isPlaying = true;
                showPlaying(holder, true);
            });
        }
        if (holder.pauseView != null) {
            holder.pauseView.setOnClickListener(v -> {
                // Pause stops playback through the listener and shows the play button again.
                listener.stopPlayback();
                isPlaying = false;
                showPlaying(holder, false);
                // The grey copy lost its colours, so the original image is loaded again.
                bindImage(holder, item);
            });
        }
        if (holder.nextView != null) {
            holder.nextView.setOnClickListener(v -> listener.onNext());
        }
        if (holder.previousView != null) {
            holder.previousView.setOnClickListener(v -> listener.onPrevious());
        }
    }

    /**
     * Opinion items get "La opinion de <first signer>:" as kicker and no byline; other items show
     * their kicker (when they have one) and the first signer as byline.
     */
    public void bindTexts(ViewHolder holder, NewsItem item) {
        if (holder.title != null) {
            holder.title.setText(item.getTitulo());
        }
        List<Signature2> signatures = item.getFirmas();
        // Only the first signature counts, both for the opinion kicker and for the byline.
        String signer = signatures != null && !signatures.isEmpty() ? signatures.get(0).name : null;
        boolean opinion = "opinion".equals(item.getType());
        if (holder.kicker != null) {
            // With a signer named X, an opinion item shows "La opinion de X:"; without a signer it
            // has no kicker. Non-opinion items only have a kicker when they are an Article2 with
            // an antetitulo.
            String kicker = opinion ? (signer != null ? "La opinion de " + signer + ":" : null)
                    : item instanceof Article2 ? ((Article2) item).getAntetitulo() : null;
            // An empty or null kicker hides the view, and setText still clears any text left by a
            // recycled row.
            holder.kicker.setVisibility(TextUtils.isEmpty(kicker) ? View.GONE : View.VISIBLE);
            holder.kicker.setText(kicker);
        }
        if (holder.byline != null) {
            // The byline is hidden for opinions, where the signer is already in the kicker, and
            // when there is no signer.
            holder.byline.setVisibility(opinion || signer == null ? View.GONE : View.VISIBLE);
            holder.byline.setText(signer);
        }
    }

    /**
     * The first image with a position and a url is shown on the head row; tapping it on other rows
     * opens it full size. Plain rows end with the image hidden.
     */
    public void bindImage(final ViewHolder holder, NewsItem item) {
        if (holder.imageView == null) {
            return;
        }
        String url = null;
        java.util.Map multimedia = item.getMultimedia();
        if (multimedia != null) {
            // The first image in the map's iteration order that has both a position and a url
            // wins; other multimedia types are skipped.
            for (Object value : multimedia.values()) {
                if (value instanceof MultimediaImage && !TextUtils.isEmpty(((Multimedia) value).getPosition())
                        && !TextUtils.isEmpty(((Multimedia) value).getUrl())) {
                    url = ((Multimedia) value).getUrl();
                    break;
                }
            }
        }
        final String imageUrl = url;
        if (imageUrl != null) {
            holder.imageView.setVisibility(View.VISIBLE);
            // The load runs through the voice module's listener; on any result other than
            // RESULT_OK the view shows the default background colour instead.
            UEAltaVozManager.getInstance().getAltaVozListener().loadDrawableFromUrl(imageUrl, holder.imageView, new UEVozAsyncLoadListener() {
                @Override
                public void onLoadFinished(String loadedUrl, ImageView img, LoadResult result) {
                    if (result != LoadResult.RESULT_OK) {
                        holder.imageView.setImageResource(R.color.ue_voz_defaultBg);
                    }
                }
            });
            // The url is captured per bind, so a recycled row's dialog opens that row's current
            // image.
            holder.imageView.setOnClickListener(v -> {
                if (context instanceof FragmentActivity) {
                    UEVozImageDialogFragment.newInstance(imageUrl).show(((FragmentActivity) context).getSupportFragmentManager(), "IMAGE");
                }
            });
        } else if (holder.getItemViewType() == HEAD_TYPE) {
            holder.imageView.setVisibility(View.GONE);
        } else {
            holder.imageView.setImageResource(android.R.color.transparent);
            holder.imageView.setOnClickListener(null);
        }
        // Checked last, so plain rows end hidden whichever branch ran above.
        if (holder.getItemViewType() == ROW_TYPE) {
            holder.imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the pause button while playing and the play button otherwise; while playing the head
     * image is shown desaturated.
     */
    public void showPlaying(ViewHolder holder, boolean playing) {
        setVisibility(holder.playView, playing ? View.GONE : View.VISIBLE);
        // The hidden pause button stays INVISIBLE, so it keeps its space in the layout, while the
        // hidden play button is GONE.
        setVisibility(holder.pauseView, playing ? View.VISIBLE : View.INVISIBLE);
        // Saturation needs a drawable that is on screen; a hidden or still-empty image view is
        // left as it is.
        if (holder.imageView != null && holder.imageView.getVisibility() == View.VISIBLE && holder.imageView.getDrawable() != null) {
            Bitmap bitmap = MiscUtils2.drawableToBitmap(holder.imageView.getDrawable());
            if (bitmap != null) {
                // Saturation 0 gives the grey copy while playing and 1 keeps full colour; the
                // bitmap is taken from the drawable now shown.
                holder.imageView.setImageBitmap(Util.adjustSaturation(bitmap, playing ? 0.0f : 1.0f));
            }
        }
    }

    /**
     * Speech progress of the head row: the wave gets a random level, and the spoken part (percent of
     * the text) of the title, or of the kicker when utteranceId starts with "antetitulo_", takes the
     * spoken style.
     */
    public void updateProgress(int percent, String utteranceId) {
        // Each progress event gives the wave a level from MiscUtils2.randomUpTo(10), so it moves
        // while speech plays.
        if (currentWave instanceof RecognitionProgressView) {
            ((RecognitionProgressView) currentWave).onRmsChanged(MiscUtils2.randomUpTo(10));
        }
        // The kicker is highlighted only for utterances whose id has the "antetitulo_" prefix and
        // while it still shows the stored text; every other progress event goes to the title under
        // the same text check.
        if (utteranceId != null && utteranceId.startsWith("antetitulo_") && currentKicker != null
                && TextUtils.equals(currentKicker.getText().toString(), kickerSpeaking)) {
            highlight(currentKicker, percent);
        } else if (currentTitle != null && TextUtils.equals(currentTitle.getText().toString(), titleSpeaking)) {
            highlight(currentTitle, percent);
        }
    }

    public void highlight(TextView textView, int percent) {
        int length = textView.getText().length();
        // Integer percent of the length: with 40 characters and 50 percent, spokenEnd is 20, so
        // characters 0 to 20 take the spoken style and 20 to 40 the title style. At 95 percent
        // spokenEnd is 38, and 38 + 3 >= 40 styles the whole view.
        int spokenEnd = percent * length / 100;
        // Within 3 characters of the end the whole text takes the spoken style.
        if (spokenEnd + 3 >= length) {
            Util.setStyle(context, textView, R.style.ue_voz_speaked);
        } else if (spokenEnd >= 0) {
            SpannableString span = new SpannableString(textView.getText());
            span.setSpan(new TextAppearanceSpan(context, R.style.ue_voz_speaked), 0, spokenEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new TextAppearanceSpan(context, R.style.ue_voz_news_title), spokenEnd, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(span, TextView.BufferType.SPANNABLE);
        }
    }

    /**
     * The layouts hold different sets of views, so every optional view goes through this null
     * check.
     */
    private static void setVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Row views; layouts without playback controls or kicker leave those null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView kicker;
        public final TextView byline;
        public final ImageView imageView;
        public final View playView;
        public final View pauseView;
        public final View nextView;
        public final View previousView;
        public final View cardView;
        public final View wave;
        public final View waveLayout;
        public final View lastViewBottom;
        public final View bottomSeparator;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tituloTextView);
            kicker = view.findViewById(R.id.antetituloTextView);
            byline = view.findViewById(R.id.bottomRightTextView);
            imageView = view.findViewById(R.id.imageView);
            playView = view.findViewById(R.id.fbPlayIcon);
            pauseView = view.findViewById(R.id.fbPauseIcon);
            nextView = view.findViewById(R.id.fbNextIcon);
            previousView = view.findViewById(R.id.fbPreviousIcon);
            cardView = view.findViewById(R.id.cardViewLayout);
            wave = view.findViewById(R.id.miniWaveView);
            waveLayout = view.findViewById(R.id.waveViewLayout);
            lastViewBottom = view.findViewById(R.id.lastElementMarginBottom);
            bottomSeparator = view.findViewById(R.id.bottomSeparator);
        }
    }
}
