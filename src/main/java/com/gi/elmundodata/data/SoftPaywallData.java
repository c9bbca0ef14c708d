/*
 * Keeps read limits per user kind, anonymous or registered, each as a Behaviour that counts the
 * reads left in a day, week or month measured from a start date, plus a general paywall switch.
 * setBehaviour or the per-kind setters build a fresh Behaviour with a full counter, and
 * getBehaviour returns it; callers then check hasReadLeft before calling decreaseReads.
 */
package com.gi.elmundodata.data;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class SoftPaywallData {

    private static final String TAG = SoftPaywallData.class.getSimpleName();

    public enum Type {
        type_day, type_week, type_month
    }

    public enum User {
        anonymous_user, registered_user
    }

    /**
     * Inner non-static class, so each instance is bound to the SoftPaywallData that creates it;
     * left starts equal to value, and only hasReadLeft restores it.
     */
    public class Behaviour {
        Type type;
        int value;
        int left;
        Date startDate;

        public Behaviour(Type type, int value, Date startDate) {
            this.type = type;
            this.value = value;
            this.left = value;
            this.startDate = startDate;
        }



        /**
         * Sets the counter back to value when currentDate falls in a later period than startDate,
         * then reports whether any reads remain.
         */
        public boolean hasReadLeft(Date currentDate){
            boolean result = true;

            //is current year equal to start year?
            Calendar aux = new GregorianCalendar();
            aux.setTime(startDate);
            Calendar now = new GregorianCalendar();
            now.setTime(currentDate);
            // A different calendar year, earlier or later, resets the counter whatever the type,
            // because day, week and month numbers start over each year.
            if(aux.get(Calendar.YEAR) == now.get(Calendar.YEAR)){
                //case Type.week ---> is week equal from start to now
                //if week number from start is equal to week number from now, means same week, then control the counter
                //if week number from start is less to week number from now, means now is the new week, so reset counter
                switch(type){
                    case type_day:  int daystart = aux.get(Calendar.DAY_OF_YEAR);
                        int daynow = now.get(Calendar.DAY_OF_YEAR);
                        // For example, a start on day 40 and a check on day 41 set left back to
                        // value, while a check on day 40 keeps the current count.
                        if(daynow > daystart){
                            resetCounter();
                        }
                        break;
                    case type_week: int weekstart = aux.get(Calendar.WEEK_OF_YEAR);
                        int weeknow = now.get(Calendar.WEEK_OF_YEAR);
                        // WEEK_OF_YEAR follows the default locale's first day of the week, so
                        // where a week ends can vary between devices.
                        if(weeknow > weekstart){
                            resetCounter();
                        }
                        break;
                    case type_month: int monthstart = aux.get(Calendar.MONTH);
                        int monthnow = now.get(Calendar.MONTH);
                        if(monthnow > monthstart){
                            resetCounter();
                        }
                        break;
                    default:
                }
            } else {
                resetCounter();
            }
            // result is never changed above, so this returns true exactly when left is above zero.
            return (left <= 0)? false:result;
        }

        /**
         * Has no lower bound, so calls made without checking hasReadLeft can take left below zero,
         * and hasReadLeft then reports no reads left.
         */
        public void decreaseReads(){
            this.left = this.left - 1;
        }
        private void resetCounter(){
            this.left = this.value;
        }

        public Type getType() {
            return type;
        }

        public int getValue() {
            return value;
        }

        public int getLeft() {
            return left;
        }

    }

    private boolean generalPaywall;
    private Behaviour anonyousUser;
    private Behaviour registeredUser;


    /**
     * Replaces any earlier Behaviour for that user kind, dropping its remaining count.
     */
    public void setBehaviour(User user, Type type, int count, Date startDate) {
        switch (user) {
            case anonymous_user:
                setAnonyousUser(type, count, startDate);
                break;
            case registered_user:
                setRegisteredUser(type, count, startDate);
                break;
        }
    }

    /**
     * Returns null for a user kind whose behaviour was never set.
     */
    public Behaviour getBehaviour(User user) {
        Behaviour result = null;

        switch (user) {
            case anonymous_user:
                result = anonyousUser;
                break;
            case registered_user:
                result = registeredUser;
                break;
        }

        return result;
    }

    public Behaviour getAnonyousUser() {
        return this.anonyousUser;
    }

    public void setAnonyousUser(Type type, int count, Date startDate) {
        anonyousUser = new Behaviour(type, count, startDate);
    }

    public Behaviour getRegisteredUser() {
        return this.registeredUser;
    }

    public void setRegisteredUser(Type type, int count, Date startDate) {
        registeredUser = new Behaviour(type, count, startDate);
    }

    public boolean getGeneralPaywall(){
        return generalPaywall;
    }

    public void setGeneralPaywall(boolean generalPaywall){
        this.generalPaywall = generalPaywall;
    }
}
