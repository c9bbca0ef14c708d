package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Question and answer pair of an interview snippet.
 *
 * Parcel layout (read by ParcelCreator3 case 5): the index as a presence int and value, then the
 * question and the answer.
 */
public class DefinitionBlock extends ContentElement {
    public static final Parcelable.Creator<DefinitionBlock> CREATOR = new ParcelCreator3(5);

    public String question;
    public String answer;

    public DefinitionBlock(String question, String answer) {
        this(null, question, answer);
    }

    public DefinitionBlock(Integer position, String question, String answer) {
        super(position);
        this.question = question;
        this.answer = answer;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(question);
        dest.writeString(answer);
    }
}
