/*
 * A Parcelable question-and-answer pair that is compared and hashed by both strings. The
 * constructor takes the question first, and writeToParcel writes it first, so any reordering must
 * change the writer and CREATOR together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FaqItem implements Parcelable {
    // Reads the fields in the order writeToParcel writes them (as the shared creator's FaqItem case).
    public static final Parcelable.Creator<FaqItem> CREATOR = new Parcelable.Creator<FaqItem>() {
        @Override
        public FaqItem createFromParcel(Parcel parcel) {
            return new FaqItem(parcel.readString(), parcel.readString());
        }

        @Override
        public FaqItem[] newArray(int size) {
            return new FaqItem[size];
        }
    };
    public final String answer;
    public final String question;

    public FaqItem(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    @Override
    public final int describeContents() {
        // A value of 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FaqItem)) {
            return false;
        }
        FaqItem other = (FaqItem) obj;
        // Two items are equal only when both question and answer match by StringUtils3.areEqual,
        // which is consistent with the two fields used by hashCode.
        if (!StringUtils3.areEqual(this.question, other.question) || !StringUtils3.areEqual(this.answer, other.answer)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.question;
        int i = 0;
        // Nulls hash as 0 and the question is weighted by 31. For example, a null question with
        // answer "a" gives 0 * 31 + 97 = 97.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.answer;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return "UEFaqItem(question=" + this.question + ", answer=" + this.answer + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.question);
        parcel.writeString(this.answer);
    }
}
