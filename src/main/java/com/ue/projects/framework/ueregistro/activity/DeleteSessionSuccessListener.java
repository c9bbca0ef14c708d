package com.ue.projects.framework.ueregistro.activity;

import com.gi.elmundo.main.asyncs.CoroutinesSimpleTask;
import com.ue.projects.framework.ueregistro.listener.OnSessionChangeInterface;
import com.ue.projects.framework.ueregistro.model.ActiveSessionUi;
import com.ue.projects.framework.ueregistro.model.UEResponse;
import com.ue.projects.framework.ueregistro.utils.UtilParser;

/**
 * Reply of a session delete request: the body is parsed off the main thread, then the loading
 * indicator opened for the request is hidden and the listener, if any, gets the parsed answer.
 */
public final class DeleteSessionSuccessListener implements CoroutinesSimpleTask.OnSuspendTaskListener<UEResponse> {

    private final UERegistroActivity activity;
    private final OnSessionChangeInterface listener;
    private final ActiveSessionUi session;

    public DeleteSessionSuccessListener(UERegistroActivity activity, OnSessionChangeInterface listener, ActiveSessionUi session) {
        this.activity = activity;
        this.listener = listener;
        this.session = session;
    }

    @Override
    public UEResponse doInBackground(String data) {
        return UtilParser.getUeResponse(data);
    }

    @Override
    public void onFinish(UEResponse result) {
        activity.dismissLoading();
        if (listener != null) {
            listener.onSessionDeleted(session, result);
        }
    }
}
