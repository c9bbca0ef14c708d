package com.gi.elmundo.main.notifications;

/**
 * The data a push brings for a news notification: its id (reported as "notificaciones/<id>"), the
 * message shown, the url of the item the tap opens and the image of the big picture style.
 */
public class DatosAdjuntosNotification {

    private String id;
    private String mensaje;
    private String url;
    private String imagen;

    public DatosAdjuntosNotification(String id, String mensaje, String url, String imagen) {
        this.id = id;
        this.mensaje = mensaje;
        this.url = url;
        this.imagen = imagen;
    }

    public String getId() {
        return id;
    }

    public String getMensaje() {
        return mensaje;
    }

    public String getUrl() {
        return url;
    }

    public String getImagen() {
        return imagen;
    }
}
