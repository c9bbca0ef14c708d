package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.gi.elmundo.main.R;

/**
 * Interview cell of an article body (ue_cell_entrevista). The detail screen appends one question
 * and answer row (getItemLayout) per bind to container and sizes the row's texts from
 * questionTextSize/answerTextSize plus the text-size step. The rows are removed when the holder
 * is recycled.
 */
public class InterviewViewHolder extends BaseViewHolder4 {

    /** Sizes in pixels of the row layout's question and answer texts, read once. */
    public static float questionTextSize;
    public static float answerTextSize;
    public final LinearLayout container;

    public InterviewViewHolder(View itemView) {
        super(itemView);
        container = (LinearLayout) itemView.findViewById(R.id.noticia_detail_entrevista_cell_container);
        if (questionTextSize == 0 || answerTextSize == 0) {
            View row = LayoutInflater.from(itemView.getContext()).inflate(getItemLayout(), null);
            TextView question = (TextView) row.findViewById(R.id.noticia_detail_entrevista_cell_item_question_text);
            TextView answer = (TextView) row.findViewById(R.id.noticia_detail_entrevista_cell_item_answer_text);
            if (question != null) {
                questionTextSize = question.getTextSize();
            }
            if (answer != null) {
                answerTextSize = answer.getTextSize();
            }
        }
    }

    public int getItemLayout() {
        return R.layout.ue_cell_entrevista_item;
    }

    @Override
    public final void clear() {
        if (container != null) {
            container.removeAllViews();
        }
    }
}
