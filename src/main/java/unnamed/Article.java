/*
 * Plain data holder for one article record. Every field is a String that starts as null, is filled
 * through a setter and is read back through a getter, with no parsing, validation or derived
 * values. Instances share no state and need no particular call order.
 */
package unnamed;

public class Article {
    private String antetitulo;
    private String cintillo;
    private String entradilla;
    private String firma;
    /**
     * The timestamp fields hold raw text, so comparing or sorting them depends on whatever string
     * format the caller supplies.
     */
    private String firstPublishedAt;
    private String id;
    private String image;
    private String link;
    private String model;
    private String publishedAt;
    private String sectionId;
    private String sectionName;
    private String titulo;
    private String type;

    /**
     * Accessors are final, so a subclass cannot change how a value is read or stored.
     */
    public final String getAntetitulo() {
        return this.antetitulo;
    }

    public final String getCintillo() {
        return this.cintillo;
    }

    public final String getEntradilla() {
        return this.entradilla;
    }

    public final String getFirma() {
        return this.firma;
    }

    /**
     * A getter returns null for any field whose setter was never called.
     */
    public final String getId() {
        return this.id;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getLink() {
        return this.link;
    }

    public final String getModel() {
        return this.model;
    }

    public final String getPublishedAt() {
        return this.publishedAt;
    }

    public final String getSectionId() {
        return this.sectionId;
    }

    public final String getSectionName() {
        return this.sectionName;
    }

    public final String getTitulo() {
        return this.titulo;
    }

    public final String getType() {
        return this.type;
    }

    /**
     * Each setter stores the given reference as is: null is accepted and the string is not
     * trimmed.
     */
    public final void setAntetitulo(String str) {
        this.antetitulo = str;
    }

    public final void setCintillo(String str) {
        this.cintillo = str;
    }

    public final void setEntradilla(String str) {
        this.entradilla = str;
    }

    public final void setFirma(String str) {
        this.firma = str;
    }

    public final void setFirstPublishedAt(String str) {
        this.firstPublishedAt = str;
    }

    public final void setId(String str) {
        this.id = str;
    }

    public final void setImage(String str) {
        this.image = str;
    }

    public final void setLink(String str) {
        this.link = str;
    }

    public final void setModel(String str) {
        this.model = str;
    }

    public final void setSectionId(String str) {
        this.sectionId = str;
    }

    public final void setSectionName(String str) {
        this.sectionName = str;
    }

    public final void setTitulo(String str) {
        this.titulo = str;
    }

    public final void setType(String str) {
        this.type = str;
    }
}
