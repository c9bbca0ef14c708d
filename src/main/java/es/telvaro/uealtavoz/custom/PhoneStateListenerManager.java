/*
 * Logs telephony events and turns call-state transitions into two higher-level events for a
 * supplied OnCellStateChanged. The only state kept is wasCalling. It is set when the phone starts
 * ringing and cleared on the return to idle. So onCallIncoming fires once for each ringing spell,
 * and onCallFinished fires only when idle follows a ringing. With a null listener, call states are
 * only logged.
 */
package es.telvaro.uealtavoz.custom;

import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;
import android.util.Log;

public class PhoneStateListenerManager extends PhoneStateListener {

    public static String LOG_TAG = "PhoneStateListener";
    /**
     * True from the first RINGING until the next IDLE. OFFHOOK leaves it unchanged, so an answered
     * incoming call still ends with onCallFinished.
     */
    private boolean wasCalling = false;
    private OnCellStateChanged listener;

    public PhoneStateListenerManager(OnCellStateChanged listener) {
        this.listener = listener;
    }

    @Override
    public void onServiceStateChanged(ServiceState serviceState) {
        super.onServiceStateChanged(serviceState);
        // These service-state lines are logging only, and no listener callback depends on service
        // state.
        Log.i(LOG_TAG,"onServiceStateChanged: "+  serviceState.toString());
        Log.i(LOG_TAG,"onServiceStateChanged: getOperatorAlphaLong "+  serviceState.getOperatorAlphaLong());
        Log.i(LOG_TAG,"onServiceStateChanged: getOperatorAlphaShort "+  serviceState.getOperatorAlphaShort());
        Log.i(LOG_TAG,"onServiceStateChanged: getOperatorNumeric "+  serviceState.getOperatorNumeric());
        Log.i(LOG_TAG,"onServiceStateChanged: getIsManualSelection "+  serviceState.getIsManualSelection());
        Log.i(LOG_TAG,"onServiceStateChanged: getRoaming "+  serviceState.getRoaming());
        // Service states not listed below fall into the empty default and are not logged.
        switch (serviceState.getState())
        {
            case ServiceState.STATE_IN_SERVICE:
            {
                Log.i(LOG_TAG,"onServiceStateChanged: STATE_IN_SERVICE");
                break;
            }
            case ServiceState.STATE_OUT_OF_SERVICE:
            {
                Log.i(LOG_TAG,"onServiceStateChanged: STATE_OUT_OF_SERVICE");
                break;
            }
            case ServiceState.STATE_EMERGENCY_ONLY:
            {
                Log.i(LOG_TAG,"onServiceStateChanged: STATE_EMERGENCY_ONLY");
                break;
            }
            case ServiceState.STATE_POWER_OFF:
            {
                Log.i(LOG_TAG,"onServiceStateChanged: STATE_POWER_OFF");
                break;
            }
            default:
            {
            }
        }
    }


    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);
        switch (state) {
            case TelephonyManager.CALL_STATE_OFFHOOK:
            {
                Log.i(LOG_TAG,"onCallStateChanged: CALL_STATE_OFFHOOK");
                break;
            }
            case TelephonyManager.CALL_STATE_IDLE:
            {
                Log.i(LOG_TAG,"onCallStateChanged: CALL_STATE_IDLE");
                // Idle reached after a ringing, with or without OFFHOOK in between, reports a
                // finished call. Idle reached from an outgoing call, where RINGING never came,
                // reports nothing.
                if( wasCalling && listener != null)
                    listener.onCallFinished();
                wasCalling = false;
                break;
            }
            case TelephonyManager.CALL_STATE_RINGING:
            {
                Log.i(LOG_TAG,"onCallStateChanged: CALL_STATE_RINGING");
                // Repeated RINGING events while already ringing do not notify the listener again.
                if( wasCalling == false && listener != null)
                    listener.onCallIncoming();
                wasCalling = true;
                break;
            }
            default:{
                // The default branch logs the raw numeric state and leaves wasCalling as it was.
                Log.i(LOG_TAG,"UNKNOWN_STATE: " + state);
            }
        }
    }


    @Override
    public void onCallForwardingIndicatorChanged(boolean cfi) {
        super.onCallForwardingIndicatorChanged(cfi);
        Log.i(LOG_TAG,"onCallForwardingIndicatorChanged: "+cfi );
    }

    @Override
    public void onMessageWaitingIndicatorChanged(boolean mwi) {
        super.onMessageWaitingIndicatorChanged(mwi);
        Log.i(LOG_TAG,"onMessageWaitingIndicatorChanged: "+mwi );
    }

    /**
     * Receives the two call events derived from the call states. Neither callback carries the
     * number or the state.
     */
    public interface OnCellStateChanged {
        void onCallFinished();
        void onCallIncoming();
    }
}
