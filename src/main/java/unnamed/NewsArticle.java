/*
 * Parcelable model for one news item's match data: reader-comment, preview and chronicle JSON
 * URLs, referee, authors and author photo, scorers, main news and comments. Setters fill it field
 * by field. mergeFrom fills gaps from a second instance, keeping this one's non-empty strings and
 * the longer of each author or comment list. equals and hashCode use the URLs, the author list and
 * the comments, and equals also checks the author name. A parcel round trip carries only seven
 * fields in a fixed order, so comments, main news and the author name come back null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NewsArticle implements Parcelable {
    public static final String COMENTARIOS = "comentarios";
    public static final String COMENTARIO = "comentario";

    public static final String REDACTOR_NOMBRE = "nombreRedactor";
    public static final String REDACTOR_FOTO = "fotoRedactor";

    public static final String ARBITRO = "arbitro";

    public static final String PREVIA_JSON_URL = "infoNoticiaOrigenPrevia";
    public static final String CRONICA_JSON_URL = "infoNoticiaOrigenCronica";

    public static final String COMENTARIO_LECTORES = "comentariosLectores";

    private String urlComentariosLectores;
    /**
     * These start as empty strings rather than null; mergeFrom treats empty and null alike through
     * TextUtils.isEmpty, but equals tells them apart.
     */
    private String urlPreviaJson = "";
    private String urlCronicaJson = "";
    private String nombreArbitro;
    private String nombreRedactor;
    private String urlFotoRedactor;

    private ArrayList<Object> comentarios;
    private ArrayList<PlayerEvent2> goleadores;
    private ArrayList<Object> principales;
    private List<Person> redactoresList ;

    /**
     * Must read in the same order writeToParcel writes: the three URLs, referee, the Person list,
     * photo URL, then the PlayerEvent2 list; a mismatch shifts every later value.
     */
    public NewsArticle(Parcel in) {
        urlComentariosLectores =  in.readString();
        urlPreviaJson = in.readString();
        urlCronicaJson = in.readString();
        nombreArbitro = in.readString();
        redactoresList = in.createTypedArrayList(Person.CREATOR);
        urlFotoRedactor =  in.readString();
        goleadores = in.createTypedArrayList(PlayerEvent2.CREATOR);
    }

    public NewsArticle() {
    }

    /**
     * A null data2 leaves everything as is. Each URL here is replaced only when it is empty, and
     * referee, scorers, main news and author name are never touched. Lists are taken by reference,
     * so afterwards both instances share the same list object.
     */
    public final void mergeFrom(NewsArticle data2) {
        if(data2 != null) {
            if(TextUtils.isEmpty(urlComentariosLectores)){
                urlComentariosLectores = data2.urlComentariosLectores;
            }
            if(TextUtils.isEmpty(urlPreviaJson)){
                urlPreviaJson = data2.urlPreviaJson;
            }
            if(TextUtils.isEmpty(urlCronicaJson)){
                urlCronicaJson = data2.urlCronicaJson;
            }
            // && binds tighter than ||: data2's list is taken when ours is null or empty, or when
            // both exist and data2's is longer, e.g. 2 authors here and 3 there; an empty list
            // here is replaced even by a null one.
            if(redactoresList == null || redactoresList.isEmpty()
                    || data2.redactoresList != null && redactoresList.size() < data2.redactoresList.size()){
                redactoresList = data2.redactoresList;
            }
            if(TextUtils.isEmpty(urlFotoRedactor)){
                urlFotoRedactor = data2.urlFotoRedactor;
            }
            if(comentarios == null || comentarios.isEmpty()
                    || data2.comentarios != null && comentarios.size() < data2.comentarios.size()){
                comentarios = data2.comentarios;
            }
        }

    }


    /**
     * The lists are returned as held, so a caller's changes to them affect this instance.
     */
    public final ArrayList getComments() {
        return comentarios;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object object) {
        // Compares the three JSON URLs, photo URL, author name, author list and comments; referee,
        // scorers and main news play no part.
        if (this != object) {
            if (object instanceof NewsArticle) {
                NewsArticle other = (NewsArticle) object;
                // Comments match only when both are null, or ours is non-null and equal by
                // ArrayList.equals, element by element in order.
                if (TextUtils.equals(this.urlComentariosLectores, other.urlComentariosLectores) && TextUtils.equals(this.urlFotoRedactor, other.urlFotoRedactor) && TextUtils.equals(this.nombreRedactor, other.nombreRedactor) && Objects.equals(this.redactoresList, other.redactoresList) && TextUtils.equals(this.urlPreviaJson, other.urlPreviaJson) && TextUtils.equals(this.urlCronicaJson, other.urlCronicaJson) && (this.comentarios == null && other.comentarios == null || this.comentarios != null && this.comentarios.equals(other.comentarios))) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public final ArrayList getScorers() {
        return this.goleadores;
    }

    public final String getReferee() {
        return this.nombreArbitro;
    }

    public final ArrayList getMainNews() {
        return this.principales;
    }

    /**
     * Uses the same fields as equals minus the author name, so equal objects still share a hash;
     * each null field contributes 0, and the running value is multiplied by 31 before the next
     * field is added.
     */
    @Override
    public final int hashCode() {
        String urlComentariosLectoresHash = this.urlComentariosLectores;
        int comentariosHash = 0;
        int lectoresHash = urlComentariosLectoresHash != null ? urlComentariosLectoresHash.hashCode() : 0;
        String url = this.urlPreviaJson;
        int previaHash = url != null ? url.hashCode() : 0;
        url = this.urlCronicaJson;
        int cronicaHash = url != null ? url.hashCode() : 0;
        List redactores = this.redactoresList;
        int redactoresHash = redactores != null ? redactores.hashCode() : 0;
        url = this.urlFotoRedactor;
        int fotoHash = url != null ? url.hashCode() : 0;
        ArrayList comentariosList = this.comentarios;
        if (comentariosList != null) {
            comentariosHash = comentariosList.hashCode();
        }

        return ((((((lectoresHash * 31 + previaHash) * 31 + cronicaHash) * 31 + redactoresHash) * 31 + fotoHash) * 31 + comentariosHash)) ;
    }

    public final List getAuthors() {
        return this.redactoresList;
    }

    public final String getReaderCommentsUrl() {
        return this.urlComentariosLectores;
    }

    public final String getChronicleJsonUrl() {
        return this.urlCronicaJson;
    }

    public final String getPreviewJsonUrl() {
        return this.urlPreviaJson;
    }

    public final void setComments(ArrayList comentarios) {
        this.comentarios = comentarios;
    }

    public final void setScorers(ArrayList goleadores) {
        this.goleadores = goleadores;
    }

    public final void setReferee(String nombreArbitro) {
        this.nombreArbitro = nombreArbitro;
    }

    public final void setAuthorName(String nombreRedactor) {
        // fromHtml drops markup and decodes entities, so "A &amp; B" becomes "A & B".
        this.nombreRedactor = Html.fromHtml(nombreRedactor).toString();
    }

    public final void setMainNews(ArrayList principales) {
        this.principales = principales;
    }

    public final void setAuthors(ArrayList redactoresList) {
        this.redactoresList = redactoresList;
    }

    public final void setReaderCommentsUrl(String urlComentariosLectores) {
        this.urlComentariosLectores = urlComentariosLectores;
    }

    public final void setChronicleJsonUrl(String urlCronicaJson) {
        this.urlCronicaJson = urlCronicaJson;
    }

    public final void setAuthorPhotoUrl(String urlFotoRedactor) {
        this.urlFotoRedactor = urlFotoRedactor;
    }

    public final void setPreviewJsonUrl(String urlPreviaJson) {
        this.urlPreviaJson = urlPreviaJson;
    }

    /**
     * writeTypedList accepts a null list and createTypedArrayList then returns null, so a missing
     * author or scorer list stays null after the round trip.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(urlComentariosLectores);
        parcel.writeString(urlPreviaJson);
        parcel.writeString(urlCronicaJson);
        parcel.writeString(nombreArbitro);
        parcel.writeTypedList(redactoresList);
        parcel.writeString(urlFotoRedactor);
        parcel.writeTypedList(goleadores);
    }

    public static final Parcelable.Creator<NewsArticle> CREATOR = new Parcelable.Creator<NewsArticle>() {
        @Override
        public NewsArticle createFromParcel(Parcel in) {
            return new NewsArticle(in);
        }

        @Override
        public NewsArticle[] newArray(int size) {
            return new NewsArticle[size];
        }
    };
}
