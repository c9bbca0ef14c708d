/*
 * Plain holder for a driver's extra race data on top of EstadisticasPiloto: each of its seven
 * fields is a String with a getter and a setter and no checks, so each value keeps whatever text
 * it was given and stays null until set.
 */
package unnamed;

import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.estadisticas.EstadisticasPiloto;

/**
 * A driver's result (EstadisticasPiloto: position, points, time) with what the race feeds add:
 * the qualifying times, pit stops, the lap or distance where the driver retired and the state.
 */
public class DriverStats extends EstadisticasPiloto {
    /**
     * The three qualifying times are kept as text rather than parsed into durations, so any
     * formatting or comparison is left to the caller.
     */
    private String timeQ1;
    private String timeQ2;
    private String timeQ3;
    private String pitStops;
    /**
     * The retirement lap and the retired distance are separate values; nothing here ties them to
     * each other or to status.
     */
    private String retirementLap;
    private String retiredDistance;
    private String status;

    public String getTimeQ1() {
        return timeQ1;
    }

    public void setTimeQ1(String timeQ1) {
        this.timeQ1 = timeQ1;
    }

    public String getTimeQ2() {
        return timeQ2;
    }

    public void setTimeQ2(String timeQ2) {
        this.timeQ2 = timeQ2;
    }

    public String getTimeQ3() {
        return timeQ3;
    }

    public void setTimeQ3(String timeQ3) {
        this.timeQ3 = timeQ3;
    }

    public String getPitStops() {
        return pitStops;
    }

    public void setPitStops(String pitStops) {
        this.pitStops = pitStops;
    }

    public String getRetirementLap() {
        return retirementLap;
    }

    public void setRetirementLap(String retirementLap) {
        this.retirementLap = retirementLap;
    }

    public String getRetiredDistance() {
        return retiredDistance;
    }

    public void setRetiredDistance(String retiredDistance) {
        this.retiredDistance = retiredDistance;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
