package com.ue.projects.framework.uecoreeditorial.datatype;

/**
 * An app of the publisher listed in "our apps": its name, category, image (and the image for the
 * dark theme), description, price text and store url.
 */
public class UEAppItem {

    private final String nombre;
    private final String categoria;
    private final String imagen;
    private final String imagen_dark;
    private final String descripcion;
    private final String precio;
    private final String url;

    public UEAppItem(String nombre, String categoria, String imagen, String imagen_dark, String descripcion, String precio, String url) {
        this.nombre = nombre;
        this.categoria = categoria;
        this.imagen = imagen;
        this.imagen_dark = imagen_dark;
        this.descripcion = descripcion;
        this.precio = precio;
        this.url = url;
    }

    public String getNombre() {
        return nombre;
    }

    public String getImagen() {
        return imagen;
    }

    public String getImagen_dark() {
        return imagen_dark;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public String getPrecio() {
        return precio;
    }

    public String getUrl() {
        return url;
    }
}
