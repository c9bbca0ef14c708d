/*
 * Binds the parsed blocks of one article to a RecyclerView as read-aloud rows. getItemViewType
 * sorts each cell into a header (position 0), a title (position 1), body text or an empty
 * placeholder, and onCreateViewHolder inflates the matching layout. onBindViewHolder renders text
 * cells from HTML and records the TextView and text of the row at selectedItem. setCurrentProgress
 * uses that record to paint the spoken part of the text as speech advances, for utterances whose
 * id starts with "detail_". Because the record is made only while binding, a call to setSelected
 * takes effect once that row is bound again.
 */
package es.telvaro.uealtavoz.adapters;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementTexto;

import es.telvaro.uealtavoz.R;
import es.telvaro.uealtavoz.utils.Util;

import java.util.List;

public class UEVozDetailAdapter extends RecyclerView.Adapter<UEVozDetailAdapter.ViewHolder>{
    private static final int OTHER_TYPE = -1;
    private static final int CINTILLO_TYPE = 2;
    private static final int TITLE_TYPE = 1;
    private static final int TEXT_TYPE = 0;
    private static final int EMPTY_TYPE = - 2;
    private List<CMSCell> mList;
    /**
     * -1 matches no position, so no row is recorded for highlighting until setSelected is called
     * and the row is rebound.
     */
    private int selectedItem = -1;
    /**
     * Set together with titleSpeaking when the selected row binds. setCurrentProgress compares the
     * two so that a recycled view now showing other text is not painted.
     */
    private TextView currentTextView;
    private final OnItemClickListener mListener;
    private Context context;
    private String titleSpeaking;

    public UEVozDetailAdapter(Context context, List<CMSCell> list, OnItemClickListener mListener){
        this.context = context;
        this.mList = list;
        this.mListener = mListener;
    }

    /**
     * Cells that are not ElementTexto leave text null, and blank HTML text trims to empty; both
     * give EMPTY_TYPE before the position is checked. So a blank first or second cell gets the
     * empty layout, not the header or title one.
     */
    @Override
    public int getItemViewType(int position) {
        String text = null;
        if (mList.get(position) instanceof ElementTexto) {
            text = Html.fromHtml(((ElementTexto) mList.get(position)).getTexto()).toString().trim();
        }
        if (TextUtils.isEmpty(text)) return EMPTY_TYPE;

        if(position == 0)
            return CINTILLO_TYPE;
        else if (position == 1)
            return TITLE_TYPE;
        else if (mList.get(position) instanceof ElementTexto) {
                return TEXT_TYPE;
        }
        return OTHER_TYPE;
    }

    @Override
    public UEVozDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        if(viewType == TEXT_TYPE)
            v = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.ue_voz_detail_text_row, parent, false);
        else if(viewType == CINTILLO_TYPE)
            v = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.ue_voz_detail_cintillo_row, parent, false);
        else if(viewType == TITLE_TYPE)
            v = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.ue_voz_detail_title_row, parent, false);
        else if(viewType == EMPTY_TYPE)
            v = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.ue_voz_empty_row, parent, false);
        else
            v = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.ue_voz_empty_row, parent, false);

        return new ViewHolder(v);
    }

    /**
     * Only stores the position; the tracked TextView changes when that row is next bound.
     */
    public void setSelected(int position){
        selectedItem = position;
    }

    public void onClick(int position){
        mListener.onItemClick(mList.get(position));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CMSCell item = mList.get(position);
        // Holders are reused across positions, so the bottom view is shown on the final position
        // and explicitly hidden on every other one.
        if(holder.lastBottomView != null){
            if(position == getItemCount() - 1){
                holder.lastBottomView.setVisibility(View.VISIBLE);
            }else{
                holder.lastBottomView.setVisibility(View.GONE);
            }
        }

        if (item instanceof ElementTexto) {
            holder.mText.setText(Html.fromHtml(((ElementTexto) item).getTexto()));
            // Hides the card when the HTML renders to whitespace only, keeping blank paragraphs
            // from taking space.
            if(TextUtils.isEmpty(holder.mText.getText().toString().trim())) {
                holder.cardView.setVisibility(View.GONE);
            }else{
                holder.cardView.setVisibility(View.VISIBLE);
            }

            // The header row is uppercased after the HTML is applied and before the selection
            // record below, so titleSpeaking holds the uppercase text that setCurrentProgress
            // later compares against.
            if(position == 0){
                String uppercase = holder.mText.getText().toString();
                holder.mText.setText(uppercase.toUpperCase());
            }
            if(position == selectedItem){
                currentTextView = holder.mText;
                titleSpeaking = holder.mText.getText().toString();
            }
        }else {
            // Non-text cells keep their row but hide both the text and the card.
            holder.mText.setVisibility(View.GONE);
            holder.cardView.setVisibility(View.GONE);
        }
    }

    /**
     * Runs only for utterance ids starting with "detail_" and only while the recorded view still
     * shows the recorded text. Setting spans leaves the string unchanged, so repeated calls keep
     * passing the equality check.
     */
    public void setCurrentProgress(int speakProgress, String utteranceId){
        if(utteranceId != null && utteranceId.startsWith("detail_") && currentTextView != null &&
                TextUtils.equals(currentTextView.getText().toString(), titleSpeaking)){
            int length = currentTextView.getText().length();
            // speakProgress is read as a percentage of the text length. For example, 40 on a
            // 50-character text gives 20, so characters 0–19 get the spoken style and 20–49 the
            // title style.
            int speakIndex = speakProgress * length / 100;
            SpannableString textSpan = new SpannableString(currentTextView.getText());

            // Within three characters of the end, the whole view gets the spoken style instead of
            // spans. For example, 95 on 50 characters gives 47, and 47 + 3 >= 50.
            if(speakIndex + 3 >= length){
                Util.setStyle(context, currentTextView, R.style.ue_voz_speaked);
            }else if(speakIndex <= length){
                textSpan.setSpan(new TextAppearanceSpan(context, R.style.ue_voz_speaked), 0, speakIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textSpan.setSpan(new TextAppearanceSpan(context, R.style.ue_voz_news_title), speakIndex, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                currentTextView.setText(textSpan, TextView.BufferType.SPANNABLE);
            }
        }
    }



    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        if(mList == null)
            return 0;
        return mList.size();
    }

    /**
     * Notified when an item is selected
     */
    public interface OnItemClickListener{
        void onItemClick(CMSCell item);
    }

    /**
     * Row for each item
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mText;
        private View cardView;
        private View lastBottomView;

        public ViewHolder(View view){
            super(view);
            mText = (TextView) view.findViewById(R.id.textViewParrafo);
            cardView = view.findViewById(R.id.cardViewLayout);
            lastBottomView =  view.findViewById(R.id.lastElementMarginBottom);
        }
    }

}
