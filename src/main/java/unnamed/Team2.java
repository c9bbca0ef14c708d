package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

/**
 * A team (or competitor) of a sports feed: its id and its name. Sport-specific teams extend it and
 * read their own statistics from the feed's key/value map.
 */
public class Team2 implements Parcelable {
    public static final String ID = "id";
    public static final String NOMBRE = "name";
    /**
     * The parcel holds id, nombre, shortName, imageUrl, sham and imageLogoUrl; subclasses write their own fields after these.
     */
    public static final Creator<Team2> CREATOR = new Creator<Team2>() {

        @Override
        public Team2 createFromParcel(Parcel parcel) {
            return new Team2(parcel);
        }

        @Override
        public Team2[] newArray(int size) {
            return new Team2[size];
        }
    };
    protected String id;
    protected String nombre;
    protected String shortName;
    protected String imageUrl;
    // The club logo (or national flag) chosen by the results feed; readers fall back to imageUrl.
    protected String imageLogoUrl;
    // A placeholder team (one still to be determined), not a real one.
    protected boolean sham;

    public Team2() {
    }

    public Team2(String id, String nombre) {
        this.id = id;
        this.nombre = nombre;
    }

    public Team2(Parcel parcel) {
        this.id = parcel.readString();
        this.nombre = parcel.readString();
        this.shortName = parcel.readString();
        this.imageUrl = parcel.readString();
        this.sham = parcel.readByte() != 0;
        this.imageLogoUrl = parcel.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return nombre;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageLogoUrl() {
        return imageLogoUrl;
    }

    public void setImageLogoUrl(String imageLogoUrl) {
        this.imageLogoUrl = imageLogoUrl;
    }

    /**
     * The image chosen for the team: the flag of a national team, the logo of any other.
     */
    public String getFlagUrl() {
        if (imageLogoUrl != null && !imageLogoUrl.isEmpty()) {
            return imageLogoUrl;
        }
        return imageUrl;
    }

    /**
     * The shield (crest) of a club: the same image as getImageUrl.
     */
    public String getEscudo() {
        return imageUrl;
    }

    public void setEscudo(String escudo) {
        this.imageUrl = escudo;
    }

    public String getShield() {
        return imageUrl;
    }

    public void setShield(String shield) {
        this.imageUrl = shield;
    }

    public boolean getSham() {
        return sham;
    }

    public void setSham(boolean sham) {
        this.sham = sham;
    }

    public Boolean getToBeDetermined() {
        return sham;
    }

    /**
     * Takes the id and the name from the feed's map when it holds them.
     */
    public void updateFromMap(HashMap map) {
        if (map.containsKey(ID)) {
            id = (String) map.get(ID);
        }
        if (map.containsKey(NOMBRE)) {
            nombre = (String) map.get(NOMBRE);
        }
    }

    public void loadFromMap(HashMap map) {
        updateFromMap(map);
    }

    public void fillFromMap(HashMap map) {
        updateFromMap(map);
    }

    public void populate(HashMap map) {
        updateFromMap(map);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(nombre);
        dest.writeString(shortName);
        dest.writeString(imageUrl);
        dest.writeByte((byte) (sham ? 1 : 0));
        dest.writeString(imageLogoUrl);
    }
}
