package com.ue.projects.framework.ueregistro.conectividad;

import android.os.AsyncTask;

import com.ue.projects.framework.ueregistro.activity.RegistroActivity;
import com.ue.projects.framework.ueregistro.model.UEResponse;
import com.ue.projects.framework.ueregistro.utils.UtilUERegistro;

/**
 * Base de las tareas que hacen peticiones al servicio de registro desde las pantallas de
 * RegistroActivity: muestra la carga de la actividad mientras la peticion esta en curso y la oculta
 * al llegar la respuesta. Cada peticion termina con una respuesta: la de error cuando no obtuvo
 * ninguna.
 */
public abstract class AbstractTareaComunicacion extends AsyncTask<String, Void, UEResponse> {

    /** La actividad que realiza la peticion. */
    protected final RegistroActivity activity;

    public AbstractTareaComunicacion(RegistroActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.showLoading();
    }

    /**
     * Oculta la carga; las tareas lo llaman primero al recibir la respuesta.
     */
    @Override
    protected void onPostExecute(UEResponse response) {
        super.onPostExecute(response);
        activity.hideLoading();
    }

    /**
     * La respuesta de una peticion llamada con otros parametros que los esperados (NOK, codigo -1).
     */
    protected UEResponse getRespuestaErrorParametros() {
        return UtilUERegistro.getRespuestaErrorParametros();
    }

    /**
     * La respuesta de la peticion o, si no obtuvo ninguna, la de error que distingue un error de
     * servidor (-2) de la falta de conexion (-3).
     */
    protected UEResponse getRespuestaIfNotExists(UEResponse respuesta) {
        return UtilUERegistro.getRespuestaIfNotExists(respuesta, activity);
    }
}
