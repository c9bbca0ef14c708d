package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A player who competes alone (tennis): besides the id and name of Team2, the country, the
 * points of the current game and whether the player is serving.
 */
public class Player extends Team2 implements Parcelable {
    /**
     * The parcel holds the Team2 part, then pais, gameScore and serving.
     */
    public static final Creator<Player> CREATOR = new Creator<Player>() {

        @Override
        public Player createFromParcel(Parcel parcel) {
            return new Player(parcel);
        }

        @Override
        public Player[] newArray(int size) {
            return new Player[size];
        }
    };
    protected String pais;
    protected String gameScore;
    protected boolean serving;

    public Player(String id, String nombre) {
        super(id, nombre);
    }

    public Player(Parcel parcel) {
        super(parcel);
        this.pais = parcel.readString();
        this.gameScore = parcel.readString();
        this.serving = parcel.readByte() != 0;
    }

    public void setPais(String pais) {
        this.pais = pais;
    }

    /**
     * The points of the game being played, e.g. "15" or "AD".
     */
    public String getGameScore() {
        return gameScore;
    }

    public void setSkipNextDraw(String gameScore) {
        this.gameScore = gameScore;
    }

    public boolean isServing() {
        return serving;
    }

    public void setFieldStatus(boolean serving) {
        this.serving = serving;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(pais);
        dest.writeString(gameScore);
        dest.writeByte((byte) (serving ? 1 : 0));
    }
}
