/*
 * Holds one team's lineup data (ids, names, formation, colours, coach and four player lists) and
 * passes it between Android components as a Parcelable. writeToParcel and the parcel constructor
 * must use the same order: seven strings (id, formation, name, short name, main colour, second
 * colour, coach), then the actual lineup, actual substitutes, initial lineup and initial
 * substitutes. Any field may be null, and id and shortName have setters but no getters.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TeamLineup implements Parcelable {
   /**
    * Android uses this creator to rebuild instances from a parcel and to size arrays of them.
    */
   public static final Parcelable.Creator<TeamLineup> CREATOR = new Parcelable.Creator() {
      @Override
      public final Object createFromParcel(Parcel parcel) {
         return new TeamLineup(parcel);
      }

      @Override
      public final Object[] newArray(int size) {
         return new TeamLineup[size];
      }
   };
   private List<MatchPlayer> actualLineUp;
   private String couchtName;
   private String formation;
   private String id;
   private List<MatchPlayer> initialLineUp;
   private String mainColor;
   private String name;
   private String secondColor;
   private String shortName;
   private List<MatchPlayer> substitutesActualLineup;
   private List<MatchPlayer> substitutesInicialLineup;

   /**
    * Reads fields in exactly the order writeToParcel writes them; a shifted read would put values
    * into the wrong fields.
    */
   public TeamLineup(Parcel parcel) {
      this.id = parcel.readString();
      this.formation = parcel.readString();
      this.name = parcel.readString();
      this.shortName = parcel.readString();
      this.mainColor = parcel.readString();
      this.secondColor = parcel.readString();
      this.couchtName = parcel.readString();
      // One creator serves all four lists because each holds MatchPlayer entries.
      Parcelable.Creator<MatchPlayer> creator = MatchPlayer.CREATOR;
      // A list written as null comes back as null, and an empty list comes back as an empty
      // ArrayList.
      this.actualLineUp = parcel.createTypedArrayList(creator);
      this.substitutesActualLineup = parcel.createTypedArrayList(creator);
      this.initialLineUp = parcel.createTypedArrayList(creator);
      this.substitutesInicialLineup = parcel.createTypedArrayList(creator);
   }

   @Override
   public final int describeContents() {
      // 0 means the parcel carries no file descriptors.
      return 0;
   }

   public final List<MatchPlayer> getActualLineUp() {
      return this.actualLineUp;
   }

   /**
    * The coach name is kept in the couchtName field.
    */
   public final String getCoachName() {
      return this.couchtName;
   }

   public final String getFormation() {
      return this.formation;
   }

   public final List<MatchPlayer> getInitialLineUp() {
      return this.initialLineUp;
   }

   public final String getMainColor() {
      return this.mainColor;
   }

   public final String getName() {
      return this.name;
   }

   public final String getSecondColor() {
      return this.secondColor;
   }

   public final List<MatchPlayer> getSubstitutesActualLineup() {
      return this.substitutesActualLineup;
   }

   public final List<MatchPlayer> getSubstitutesInitialLineup() {
      return this.substitutesInicialLineup;
   }

   public final void setActualLineUp(List<MatchPlayer> actualLineUp) {
      this.actualLineUp = actualLineUp;
   }

   public final void setCoachName(String couchtName) {
      this.couchtName = couchtName;
   }

   public final void setFormation(String formation) {
      this.formation = formation;
   }

   public final void setId(String id) {
      this.id = id;
   }

   /**
    * Setters for the initial and substitute lists take an ArrayList, although the fields are
    * declared as List.
    */
   public final void setInitialLineUp(ArrayList<MatchPlayer> initialLineUp) {
      this.initialLineUp = initialLineUp;
   }

   public final void setMainColor(String mainColor) {
      this.mainColor = mainColor;
   }

   public final void setName(String name) {
      this.name = name;
   }

   public final void setSecondColor(String secondColor) {
      this.secondColor = secondColor;
   }

   public final void setShortName(String shortName) {
      this.shortName = shortName;
   }

   public final void setSubstitutesActualLineup(ArrayList<MatchPlayer> substitutesActualLineup) {
      this.substitutesActualLineup = substitutesActualLineup;
   }

   public final void setSubstitutesInitialLineup(ArrayList<MatchPlayer> substitutesInicialLineup) {
      this.substitutesInicialLineup = substitutesInicialLineup;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // Strings first, in the same order the parcel constructor reads them.
      parcel.writeString(this.id);
      parcel.writeString(this.formation);
      parcel.writeString(this.name);
      parcel.writeString(this.shortName);
      parcel.writeString(this.mainColor);
      parcel.writeString(this.secondColor);
      parcel.writeString(this.couchtName);
      // writeTypedList records a null list so that createTypedArrayList returns null on the
      // reading side.
      parcel.writeTypedList(this.actualLineUp);
      parcel.writeTypedList(this.substitutesActualLineup);
      parcel.writeTypedList(this.initialLineUp);
      parcel.writeTypedList(this.substitutesInicialLineup);
   }

   /**
    * Leaves every field null until the setters fill them.
    */
   public TeamLineup() {
   }
}
