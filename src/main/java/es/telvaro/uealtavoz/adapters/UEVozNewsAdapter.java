/*
 * Shows news items in a RecyclerView. The item at selectedItem is drawn as an expanded head row
 * with a wave animation and play, pause, previous and next controls, other items as compact rows,
 * and items whose id equals NETWORK_ERROR as an error row. Binding the head row records its title
 * and antetitle TextViews and their texts, and setCurrentProgress uses those records to animate
 * the wave and paint the spoken part of the text. The controls report to OnItemClickListener and
 * also flip the speaking flag, which decides on each bind whether the head shows play or pause and
 * a desaturated image. Images load through the listener returned by
 * UEAltaVozManager.getInstance().getAltaVozListener().
 */
package es.telvaro.uealtavoz.adapters;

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
import androidx.recyclerview.widget.RecyclerView;

import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;
import com.ue.projects.framework.uecmsparser.datatypes.NoticiaItem;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.Multimedia;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaImage;

import es.telvaro.uealtavoz.R;
import es.telvaro.uealtavoz.UEAltaVozManager;
import androidx.fragment.app.FragmentActivity;
import es.telvaro.uealtavoz.fragments.UEVozImageDialogFragment;
import es.telvaro.uealtavoz.interfaces.UEVozAsyncLoadListener;
import es.telvaro.uealtavoz.ueviews.speechrecognitionview.MiniProgressView;
import es.telvaro.uealtavoz.ueviews.speechrecognitionview.RecognitionProgressView;
import es.telvaro.uealtavoz.utils.Util;

import java.util.List;

/**
 * News list adapter
 */
public class UEVozNewsAdapter  extends RecyclerView.Adapter<UEVozNewsAdapter.ViewHolder>{
    protected static final int HEAD_TYPE = 0;
    protected static final int ROW_TYPE = 1;
    /**
     * View type returned for items carrying the NETWORK_ERROR id; it selects the error layout.
     */
    protected static final int NETWORK_ERROR_TYPE = 404;
    /**
     * Sentinel id compared with CMSItem.getId() in getItemViewType. That call dereferences the id,
     * so every item in the list needs a non-null id.
     */
    public static final String NETWORK_ERROR = "NETWORK_ERROR";
    protected List<CMSItem> mList;
    /**
     * Starts at 0, so the first item is the head row until setSelected changes it and the list is
     * rebound.
     */
    protected int selectedItem = 0;
    protected final OnItemClickListener mListener;
    protected Context context;
    /**
     * Starts true, so a freshly bound head row shows the pause control and a desaturated image.
     * The play and pause buttons flip it.
     */
    protected boolean speaking = true;
    /**
     * Text shown in the head row's title and antetitle at bind time. setCurrentProgress only
     * paints a view whose current text still equals these.
     */
    protected String titleSpeaking;
    protected String antetSpeaking;
    protected TextView currentTextViewTitle;
    protected TextView currentTextViewAntetitulo;
    /**
     * Wave view of the last bound head row, fed random levels by setCurrentProgress.
     */
    protected View currentRecognitionProgressView;

    /**
     * Receives item selection and playback control events
     */
    public interface OnItemClickListener{
        void onItemClick(CMSItem item);
        void onAdapterResume();
        void onAdapterPause();
        void onPrevious();
        void onNext();
    }

    public UEVozNewsAdapter(Context context, OnItemClickListener listener, List<CMSItem> list){
        this.context = context;
        this.mList = list;
        mListener = listener;
    }

    /**
     * The error check comes first, so an error item never becomes the head even at selectedItem.
     * Every other item is HEAD_TYPE at selectedItem and ROW_TYPE elsewhere.
     */
    @Override
    public int getItemViewType(int position) {
        if(mList.get(position).getId().equals(NETWORK_ERROR))
            return NETWORK_ERROR_TYPE;

        if(position == selectedItem){
            return HEAD_TYPE;
        }else{
            return ROW_TYPE;
        }
    }

    @Override
    public UEVozNewsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        if(viewType == HEAD_TYPE)
            v = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.ue_voz_head_news_row, parent, false);
        else if(viewType == NETWORK_ERROR_TYPE)
            v = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.ue_voz_network_error_row, parent, false);
        else
            v = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.ue_voz_news_row, parent, false);

        return new ViewHolder(v);
    }

    /**
     * Stores the position without notifying the adapter; head and row types switch only when items
     * are rebound.
     */
    public void setSelected(int position){
        selectedItem = position;
    }

    public void onClick(int position){
        mListener.onItemClick(mList.get(position));
    }

    public void setSpeaking(boolean speaking){
        this.speaking = speaking;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final CMSItem item = mList.get(position);
        // Error rows use their own layout and get no binding. The check uses the holder's view
        // type, which getItemViewType set from the item id.
        if(holder.getItemViewType() == NETWORK_ERROR_TYPE) return;

        setTitleAndAntetitle(holder, item);

        // Holders are recycled, so both states are set every time: the final item shows its bottom
        // margin view and hides its separator, and every other item does the reverse.
        if(position == getItemCount() - 1){
            holder.lastViewBottom.setVisibility(View.VISIBLE);
            holder.bottomSeparator.setVisibility(View.INVISIBLE);
        }else{
            holder.lastViewBottom.setVisibility(View.GONE);
            holder.bottomSeparator.setVisibility(View.VISIBLE);
        }

        final String urlImage;
        String urlImageAux = null;
        if(item.getMultimedia() != null) {
            // Takes the URL of the first MultimediaImage with a non-empty position, stopping once
            // that URL is non-empty. The order follows the map's values().
            for (Multimedia multimedia: item.getMultimedia().values()) {
                if (multimedia instanceof MultimediaImage && !TextUtils.isEmpty(multimedia.getPosition())) {
                    MultimediaImage multimediaImage = (MultimediaImage) multimedia;
                    urlImageAux = multimediaImage.getUrl();
                    if (!TextUtils.isEmpty(urlImageAux))
                        break;
                }
            }
        }
        urlImage = urlImageAux;
        if(urlImage != null) {
            holder.imageView.setVisibility(View.VISIBLE);
            // Loading is asynchronous. On any result other than RESULT_OK, the image falls back to
            // the default background colour.
            UEAltaVozManager.getInstance().getAltaVozListener().loadDrawableFromUrl(urlImage, holder.imageView, new UEVozAsyncLoadListener() {
                @Override
                public void onLoadFinished(String url, ImageView img, LoadResult result) {
                    if (result != LoadResult.RESULT_OK) {
                        holder.imageView.setImageResource(R.color.ue_voz_defaultBg);
                    }
                }
            });

            if(holder.getItemViewType() == ROW_TYPE){
                // The final urlImage is captured here, so a tap opens the dialog for the image of
                // the item bound at that time.
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The context must be a FragmentActivity, or this cast fails when the image
                        // is tapped.
                        UEVozImageDialogFragment.newInstance(urlImage).show(((FragmentActivity)context).getSupportFragmentManager(), "IMAGE");
                    }
                });
            }
        }else{
            // The head row hides its image when there is no URL.
            if(holder.getItemViewType() == HEAD_TYPE){
                holder.imageView.setVisibility(View.GONE);
            }else{
                // A recycled compact row clears the previous item's image. It also gets an empty
                // listener so a tap no longer opens the earlier item's dialog.
                holder.imageView.setImageResource(android.R.color.transparent);
                if(holder.getItemViewType() == ROW_TYPE){
                    holder.imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                }
            }
        }
        // Compact rows end up with the image hidden in every case. Only the head row can show one.
        if(holder.getItemViewType() == ROW_TYPE){
            holder.imageView.setVisibility(View.GONE);
        }

        // Opinion items never show the bottom-right byline, because their first signature already
        // appears in the antetitle. Other items show the first signature's name, or nothing when
        // there is none.
        if(item.getType() != null && item.getType().equals("opinion")) {
            holder.mBottomRight.setVisibility(View.GONE);
        }else if(item.getFirmas() != null && !item.getFirmas().isEmpty()) {
            holder.mBottomRight.setVisibility(View.VISIBLE);
            holder.mBottomRight.setText(item.getFirmas().get(0).getName());
        }else {
            holder.mBottomRight.setVisibility(View.GONE);
        }
        // The selected state and background are set on every bind so recycled cards do not keep a
        // previous selection.
        holder.cardView.setSelected(position == selectedItem);
        if(position == selectedItem){
            holder.cardView.setBackgroundResource(R.color.ue_voz_selectedNews);
        }else{
            holder.cardView.setBackgroundResource(android.R.color.white);
        }

        // The lambda captures the bound position, and a rebind replaces the listener with one for
        // the new position.
        holder.cardView.setOnClickListener(view -> mListener.onItemClick(mList.get(position)));
        // Compact rows stop here with the wave hidden. The rest of the method sets up only the
        // head row.
        if(position != selectedItem){
            holder.mWaveViewLayout.setVisibility(View.GONE);
            return;
        }else{
            // Records what the head row shows so setCurrentProgress can tell whether these views
            // still hold the same text.
            titleSpeaking = holder.mTitle.getText().toString();
            if(holder.mAntetitulo != null) {
                antetSpeaking = holder.mAntetitulo.getText().toString();
                currentTextViewAntetitulo = holder.mAntetitulo;
            }
            currentTextViewTitle = holder.mTitle;
        }
        holder.mWaveViewLayout.setVisibility(View.VISIBLE);
        // While speaking, the head image is shown desaturated (saturation 0). The pause button
        // reloads the original image.
        if(speaking){
            holder.playView.setVisibility(View.GONE);
            holder.pauseView.setVisibility(View.VISIBLE);
            // Desaturates whatever drawable is currently shown. The image may still be loading at
            // this point.
            if(holder.imageView.getVisibility() == View.VISIBLE) {
                Bitmap bitmap = Util.drawableToBitmap(holder.imageView.getDrawable());
                if (bitmap != null) {
                    bitmap = Util.adjustSaturation(bitmap, 0.0f);
                    holder.imageView.setImageBitmap(bitmap);
                }
            }
        }else{
            holder.playView.setVisibility(View.VISIBLE);
            holder.pauseView.setVisibility(View.INVISIBLE);
        }

        // Six bars, all in the primary colour. Each bar's maximum height in dp comes from the
        // matching entry in heights.
        int[] colors = new int[]{
                ContextCompat.getColor(context, R.color.ue_voz_colorPrimary),
                ContextCompat.getColor(context, R.color.ue_voz_colorPrimary),
                ContextCompat.getColor(context, R.color.ue_voz_colorPrimary),
                ContextCompat.getColor(context, R.color.ue_voz_colorPrimary),
                ContextCompat.getColor(context, R.color.ue_voz_colorPrimary),
                ContextCompat.getColor(context, R.color.ue_voz_colorPrimary)
        } ;


        int[] heights = new int[] { 22, 32, 29, 30, 25, 23};

        // The wave view may be either of two classes, which share no common type here, so each
        // branch casts and configures it and then starts the animation.
        if(holder.recognitionProgressView instanceof MiniProgressView){
            ((MiniProgressView)holder.recognitionProgressView).setColors(colors);
            ((MiniProgressView)holder.recognitionProgressView).setBarMaxHeightsInDp(heights);
            ((MiniProgressView)holder.recognitionProgressView).play();
            ((MiniProgressView)holder.recognitionProgressView).onBeginningOfSpeech();
        }else if(holder.recognitionProgressView instanceof RecognitionProgressView){
            ((RecognitionProgressView)holder.recognitionProgressView).setColors(colors);
            ((RecognitionProgressView)holder.recognitionProgressView).setBarMaxHeightsInDp(heights);
            ((RecognitionProgressView)holder.recognitionProgressView).play();
            ((RecognitionProgressView)holder.recognitionProgressView).onBeginningOfSpeech();
        }
        currentRecognitionProgressView = holder.recognitionProgressView;
        if(holder.playView != null){
            // Play resumes speech through the listener and updates the controls in place instead
            // of rebinding the row. It sets speaking so later binds agree with what is on screen.
            holder.playView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onAdapterResume();
                    v.setVisibility(View.GONE);
                    holder.pauseView.setVisibility(View.VISIBLE);
                    speaking = true;
                    if(holder.imageView.getVisibility() == View.VISIBLE) {
                        Bitmap bitmap = Util.drawableToBitmap(holder.imageView.getDrawable());
                        if (bitmap != null) {
                            bitmap = Util.adjustSaturation(bitmap, 0.0f);
                            holder.imageView.setImageBitmap(bitmap);
                        }
                    }
                }
            });
        }
        if(holder.pauseView != null){
            // Pause reloads the image from urlImage to bring back its colours after desaturation.
            // When there is no URL the head image is hidden, so no reload runs.
            holder.pauseView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onAdapterPause();
                    v.setVisibility(View.INVISIBLE);
                    holder.playView.setVisibility(View.VISIBLE);
                    speaking = false;
                    if(holder.imageView.getVisibility() == View.VISIBLE) {
                        UEAltaVozManager.getInstance().getAltaVozListener().loadDrawableFromUrl(urlImage, holder.imageView, new UEVozAsyncLoadListener() {
                            @Override
                            public void onLoadFinished(String url, ImageView img, LoadResult result) {
                                if (result != LoadResult.RESULT_OK) {
                                    holder.imageView.setImageResource(R.color.ue_voz_defaultBg);
                                }
                            }
                        });
                    }
                }
            });
        }
        if(holder.nextView != null){
            holder.nextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onNext();
                }
            });
        }
        if(holder.previousView != null){
            holder.previousView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onPrevious();
                }
            });
        }
    }

    /**
     * Sets the title and, in layouts that have an antetitle view, chooses its text. Opinion items
     * show "La opinion de <first signature>:" or hide it when unsigned. Other items show the
     * NoticiaItem antetitle, or hide it when it is empty or the item is not a NoticiaItem.
     */
    public void setTitleAndAntetitle(ViewHolder holder, CMSItem item){
        holder.mTitle.setText(item.getTitulo());
        if(holder.mAntetitulo != null) {
            if ("opinion".equals(item.getType())) {
                if(item.getFirmas() != null && !item.getFirmas().isEmpty()) {
                    holder.mAntetitulo.setVisibility(View.VISIBLE);
                    holder.mAntetitulo.setText("La opinion de " + item.getFirmas().get(0).getName() + ":");
                }else{
                    holder.mAntetitulo.setVisibility(View.GONE);
                }
            } else {
                holder.mAntetitulo.setVisibility(View.VISIBLE);
                if(item instanceof NoticiaItem && !TextUtils.isEmpty(((NoticiaItem) item).getAntetitulo())) {
                    holder.mAntetitulo.setText(((NoticiaItem) item).getAntetitulo());
                }else{
                    holder.mAntetitulo.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Called repeatedly while speech plays. Each call first pushes a random level from
     * Util.randInt(0, 10) to the wave, then paints either the antetitle or the title.
     */
    public void setCurrentProgress(int speakProgress, String utteranceId){
        if(currentRecognitionProgressView != null){
            if(currentRecognitionProgressView instanceof RecognitionProgressView){
                ((RecognitionProgressView)currentRecognitionProgressView).onRmsChanged(Util.randInt(0, 10));
            }else if(currentRecognitionProgressView instanceof MiniProgressView){
                ((MiniProgressView)currentRecognitionProgressView).onRmsChanged(Util.randInt(0, 10));
            }
        }

        // The antetitle is painted only for utterance ids starting with "antetitulo_". In every
        // other case, including a null id, the title is painted if it still shows titleSpeaking.
        if(utteranceId != null && utteranceId.startsWith("antetitulo_") && currentTextViewAntetitulo != null &&
                TextUtils.equals(currentTextViewAntetitulo.getText().toString(), antetSpeaking)){
            int length = currentTextViewAntetitulo.getText().length();
            // The progress is a percentage of the text length. For example, 50 on a 30-character
            // antetitle gives 15, so characters 0–14 get the spoken style and 15–29 the title
            // style.
            int speakIndex = speakProgress * length / 100;
            SpannableString textSpan = new SpannableString(currentTextViewAntetitulo.getText());

            // Near the end the whole view is restyled instead of spanned. For example, 90 on 30
            // characters gives 27, and 27 + 3 >= 30.
            if(speakIndex + 3 >= length){
                Util.setStyle(context, currentTextViewAntetitulo, R.style.ue_voz_speaked);
            }else if(speakIndex <= length){
                textSpan.setSpan(new TextAppearanceSpan(context, R.style.ue_voz_speaked), 0, speakIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textSpan.setSpan(new TextAppearanceSpan(context, R.style.ue_voz_news_title), speakIndex, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                currentTextViewAntetitulo.setText(textSpan, TextView.BufferType.SPANNABLE);
            }
        }else if(currentTextViewTitle != null && TextUtils.equals(currentTextViewTitle.getText().toString(), titleSpeaking)){
            int length = currentTextViewTitle.getText().length();
            int speakIndex = speakProgress * length / 100;
            SpannableString textSpan = new SpannableString(currentTextViewTitle.getText());

            if(speakIndex + 3 >= length){
                Util.setStyle(context, currentTextViewTitle, R.style.ue_voz_speaked);
            }else if(speakIndex <= length){
                textSpan.setSpan(new TextAppearanceSpan(context, R.style.ue_voz_speaked), 0, speakIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textSpan.setSpan(new TextAppearanceSpan(context, R.style.ue_voz_news_title), speakIndex, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                currentTextViewTitle.setText(textSpan, TextView.BufferType.SPANNABLE);
            }
        }
    }

    @Override
    public int getItemCount()
    {
        // A null list is treated as empty.
        if(mList == null)
            return 0;
        return mList.size();
    }


    /**
     * Row for each item
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTitle;
        public TextView mAntetitulo;
        public TextView mBottomRight;
        protected ImageView imageView;
        protected View playView;
        protected View pauseView;
        protected View nextView;
        protected View previousView;
        protected View cardView;
        protected View recognitionProgressView;
        protected View mWaveViewLayout;
        protected View lastViewBottom;
        protected View bottomSeparator;

        public ViewHolder(View view) {
            super(view);
            mTitle = (TextView) view.findViewById(R.id.tituloTextView);
            mAntetitulo = (TextView) view.findViewById(R.id.antetituloTextView);
            mBottomRight = (TextView) view.findViewById(R.id.bottomRightTextView);
            recognitionProgressView =view.findViewById(R.id.miniWaveView);
            lastViewBottom = view.findViewById(R.id.lastElementMarginBottom);
            bottomSeparator = view.findViewById(R.id.bottomSeparator);
            pauseView = view.findViewById(R.id.fbPauseIcon);
            playView = view.findViewById(R.id.fbPlayIcon);
            nextView = view.findViewById(R.id.fbNextIcon);
            previousView= view.findViewById(R.id.fbPreviousIcon);
            cardView = view.findViewById(R.id.cardViewLayout);
            mWaveViewLayout = view.findViewById(R.id.waveViewLayout);
            imageView = (ImageView) view.findViewById(R.id.imageView);
        }

    }

}
