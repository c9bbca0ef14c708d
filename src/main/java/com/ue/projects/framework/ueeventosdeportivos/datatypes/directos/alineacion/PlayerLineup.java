/*
 * Holds one lineup entry as mutable fields, plus getCurrentAge, the only method that computes
 * anything. It parses dateOfBirth and compares it with the device's current date. The player links
 * to a SubstitutePlayerLineup for the change and to a MatchPlayerStats for the figures, and both
 * stay null until set. titular starts as false.
 */
package com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.alineacion;

import android.text.TextUtils;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A player of a team lineup: shirt, position and place in the formation, personal data, whether he
 * started, the change he was part of and his match statistics.
 */
public class PlayerLineup {

    private String id;
    private String name;
    private String position;
    private String shirtNumber;
    private String formationPlace;
    private String nationality;
    private String dateOfBirth;
    private String weight;
    private String height;
    private boolean titular;
    /**
     * Null until setChangeTo is called. Readers must check it before using the reason or the other
     * player of the change.
     */
    private SubstitutePlayerLineup changeTo;
    private MatchPlayerStats matchPlayerStats;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getShirtNumber() {
        return shirtNumber;
    }

    public void setShirtNumber(String shirtNumber) {
        this.shirtNumber = shirtNumber;
    }

    public String getFormationPlace() {
        return formationPlace;
    }

    public void setFormationPlace(String formationPlace) {
        this.formationPlace = formationPlace;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public boolean isTitular() {
        return titular;
    }

    public void setTitular(boolean titular) {
        this.titular = titular;
    }

    public SubstitutePlayerLineup getChangeTo() {
        return changeTo;
    }

    public void setChangeTo(SubstitutePlayerLineup changeTo) {
        this.changeTo = changeTo;
    }

    public MatchPlayerStats getMatchPlayerStats() {
        return matchPlayerStats;
    }

    public void setMatchPlayerStats(MatchPlayerStats matchPlayerStats) {
        this.matchPlayerStats = matchPlayerStats;
    }

    /**
     * Age in years from dateOfBirth ("yyyy-MM-dd"); 0 when it is missing or cannot be read.
     */
    public int getCurrentAge() {
        if (!TextUtils.isEmpty(dateOfBirth)) {
            // A new formatter is built on each call with the default locale. SimpleDateFormat is
            // not thread-safe, so a per-call instance keeps concurrent calls apart.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            try {
                // The formatter is lenient by default, so a month of 13 rolls over into the next
                // year instead of being rejected. Text that does not start with the pattern throws
                // ParseException.
                Date date = dateFormat.parse(dateOfBirth);
                Calendar dob = Calendar.getInstance();
                dob.setTime(date);
                Calendar today = Calendar.getInstance();
                // Starts from the difference of years and takes one off when this year's birthday
                // has not come yet. Example: born on day 15 of a month, checked on day 10 of the
                // same month 24 years later: same month, 10 < 15, so 24 - 1 gives 23.
                int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
                // An earlier month means the birthday is still ahead this year.
                if (today.get(Calendar.MONTH) < dob.get(Calendar.MONTH)) {
                    age--;
                } else if (today.get(Calendar.MONTH) == dob.get(Calendar.MONTH)
                        && today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH)) {
                    age--;
                }
                // A date of birth later than today gives zero or a negative value; nothing here
                // clamps it.
                return age;
            } catch (ParseException e) {
                // The error is only printed. Control then reaches the return of 0, the same result
                // as an empty date, so callers cannot tell the two cases apart.
                e.printStackTrace();
            }
        }
        return 0;
    }
}
