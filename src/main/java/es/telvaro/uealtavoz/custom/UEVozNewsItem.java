/*
 * Holds thirteen string fields, each read and written through a plain getter and setter with no
 * checks or conversion, so any of them may be null when the stored item lacks it.
 */
package es.telvaro.uealtavoz.custom;

/**
 * A favourite news item as stored in the preferences (a JSON list written with Gson). Only the
 * fields the read-aloud screens show are kept; the image is the URL of the first image.
 */
public class UEVozNewsItem {

    /**
     * Gson reads and writes the fields themselves, not the accessors, so the keys in the stored
     * JSON are these field names; renaming a field makes items saved earlier load with that field
     * null.
     */
    private String id;
    private String titulo;
    private String antetitulo;
    private String type;
    private String cintillo;
    private String entradilla;
    private String publishedAt;
    private String sectionId;
    private String sectionName;
    private String model;
    private String firma;
    private String link;
    private String image;

    /**
     * The id is an arbitrary string, and nothing here makes it unique among the stored favourites.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getAntetitulo() {
        return antetitulo;
    }

    public void setAntetitulo(String antetitulo) {
        this.antetitulo = antetitulo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCintillo() {
        return cintillo;
    }

    public void setCintillo(String cintillo) {
        this.cintillo = cintillo;
    }

    public String getEntradilla() {
        return entradilla;
    }

    public void setEntradilla(String entradilla) {
        this.entradilla = entradilla;
    }

    /**
     * Returns the date text as stored, with no parsing.
     */
    public String getPublishedAt() {
        return publishedAt;
    }

    /**
     * The date kept is that of the first publication of the news.
     */
    public void setFirstPublishedAt(String firstPublishedAt) {
        // The setter's name differs from the field's, but because Gson uses the field, the key in
        // the stored JSON stays publishedAt.
        this.publishedAt = firstPublishedAt;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getFirma() {
        return firma;
    }

    public void setFirma(String firma) {
        this.firma = firma;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
