package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The open sessions of the account when a login reaches the limit of devices ("sesionesUsuario"):
 * the sessions, newest first with this device on top, the maximum the account allows and, in
 * {@link #url}, the token the sessions service gives for closing them. Same data as the framework's
 * ActiveSessionsData.
 */
public class UserSession implements Parcelable {

    public List<ActiveSessionUi> sessions = new ArrayList<>();
    public int maxSessions;
    public String url;

    public UserSession() {
    }

    protected UserSession(Parcel in) {
        sessions = in.createTypedArrayList(ActiveSessionUi.CREATOR);
        maxSessions = in.readInt();
        url = in.readString();
    }

    public static final Creator<UserSession> CREATOR = new Creator<UserSession>() {
        @Override
        public UserSession createFromParcel(Parcel in) {
            return new UserSession(in);
        }

        @Override
        public UserSession[] newArray(int size) {
            return new UserSession[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(sessions);
        dest.writeInt(maxSessions);
        dest.writeString(url);
    }
}
