package com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.alineacion;

/**
 * The change of a player in a lineup: the other player of the change and why it happened.
 */
public class SubstitutePlayerLineup {

    private String substitutionId;
    private String substitutionName;
    private Reason reason;

    public String getSubstitutionId() {
        return substitutionId;
    }

    public void setSubstitutionId(String substitutionId) {
        this.substitutionId = substitutionId;
    }

    public String getSubstitutionName() {
        return substitutionName;
    }

    public void setSubstitutionName(String substitutionName) {
        this.substitutionName = substitutionName;
    }

    public Reason getReason() {
        return reason;
    }

    public void setReason(Reason reason) {
        this.reason = reason;
    }

    /**
     * Why a player was changed.
     */
    public enum Reason {
        TACTICAL, INJURY, OTHER;

        /**
         * The reason of a feed value ("Injury", "Tactical", ...); unknown values are OTHER.
         */
        public static Reason fromValue(String value) {
            if (value != null) {
                for (Reason reason : values()) {
                    if (reason.name().equalsIgnoreCase(value.trim())) {
                        return reason;
                    }
                }
            }
            return OTHER;
        }
    }
}
