/*
 * Extends the team model with player statistics, a serving flag and a current score string, and
 * moves all three through a Parcel after the superclass data. The Parcel constructor must read in
 * exactly the order writeToParcel writes: superclass fields, statistics, one byte for the flag,
 * then the score. Equality depends only on the statistics object. The string constants are keys
 * for data fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class StatsParcelable extends Team2 implements Parcelable {

	
	protected PlayerStats estadisticas;
	protected boolean isAtService;
	protected String currentPoints;
	
	public final static String NACIONALIDAD = "pais";
	public final static String NACIONALIDAD_LOCAL = "paislocal";
	public final static String NACIONALIDAD_VISITANTE = "paisvisitante";
	public final static String JUGADORES = "datos";
	public final static String RANKING = "Ranking";
	
	
	public StatsParcelable(String clasificaCopa, String phase) {
		super(clasificaCopa, phase);
		// Statistics start as an empty object here, but can be null after unparceling if null was
		// written.
		estadisticas = new PlayerStats();
	}
	
	public StatsParcelable(Parcel in) {
		super(in);
		estadisticas = (PlayerStats) in.readParcelable(PlayerStats.class.getClassLoader());
		// The flag travels as one byte, with 1 for true and 0 for false.
		isAtService = in.readByte() != 0;
		currentPoints = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean equals(Object obj) {
		boolean estado = false;

		if (this == obj) {
			estado = true;
		} else if (obj instanceof StatsParcelable){
			// Two objects whose statistics are both null are unequal unless they are the same
			// instance; the other fields are ignored.
			if(estadisticas != null && estadisticas.equals(((StatsParcelable) obj).estadisticas)) estado=true;
		}
		
		return estado;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeParcelable(estadisticas, flags);
		dest.writeByte((byte) (this.isAtService ? 1 : 0));
		dest.writeString(currentPoints);
	}
	
    /**
     * Rebuilds instances through the Parcel constructor, so the read order there must track
     * writeToParcel.
     */
    public static final Parcelable.Creator<StatsParcelable> CREATOR = new Parcelable.Creator() {
    	@Override
        public StatsParcelable createFromParcel(Parcel in) {
            return new StatsParcelable(in); 
            }
            
        @Override
        public StatsParcelable[] newArray(int size) {
            return new StatsParcelable[size];
        }
    };

}
