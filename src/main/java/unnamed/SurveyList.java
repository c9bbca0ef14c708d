package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.ue.projects.framework.uecoreeditorial.datatype.master.UESurvey;

import java.util.List;

/**
 * The surveys of the master config, each offered in some sections (the framework's
 * UESurveyUserZoom).
 */
public final class SurveyList implements Parcelable {

    public static final Parcelable.Creator<SurveyList> CREATOR = new Parcelable.Creator<SurveyList>() {
        @Override
        public SurveyList createFromParcel(Parcel source) {
            return new SurveyList(source.createTypedArrayList(UESurvey.CREATOR));
        }

        @Override
        public SurveyList[] newArray(int size) {
            return new SurveyList[size];
        }
    };

    private final List<UESurvey> surveys;

    public SurveyList(List<UESurvey> surveys) {
        this.surveys = surveys;
    }

    public List<UESurvey> getSurveys() {
        return surveys;
    }

    /**
     * The first survey of the section that the user has not been shown yet, or null.
     */
    public UESurvey getSurvey(Context context, String section) {
        if (surveys == null) {
            return null;
        }
        for (UESurvey survey : surveys) {
            if (survey.matchesSection(section) && !survey.isShown(context)) {
                return survey;
            }
        }
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as absent and read back as null.
        dest.writeTypedList(surveys);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SurveyList)) {
            return false;
        }
        SurveyList that = (SurveyList) other;
        return surveys == null ? that.surveys == null : surveys.equals(that.surveys);
    }

    @Override
    public int hashCode() {
        return surveys == null ? 0 : surveys.hashCode();
    }

    @Override
    public String toString() {
        return "SurveyList(surveys=" + surveys + ")";
    }
}
