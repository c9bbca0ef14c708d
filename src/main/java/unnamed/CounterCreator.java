/*
 * Rebuilds objects from parcels for six kinds (4, 7, 8, 11, 14 and 15). createFromParcel and
 * newArray switch on the same final kind, and both throw IllegalArgumentException for any other
 * value. Kinds 4 and 14 hand the parcel to the type's own constructor. Kinds 7 and 8 read their
 * fields inline, and kind 11 walks a SafeParcelReader object header. Kind 15 goes through
 * readArticle, which uses readNullableList for lists whose elements each carry a presence int.
 */
package unnamed;

import com.gi.elmundo.main.guiatv.datatypes.EmisionItem;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.Tag;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.TreeMap;

/**
 * One creator serves several parcelable types, chosen by the kind passed to the constructor. Each
 * kind reads the fields in exactly the order the matching type's writeToParcel writes them, and
 * newArray returns an array of the same type.
 */
public final class CounterCreator implements Parcelable.Creator {
    /**
     * Set once in the constructor; it picks the branch in both createFromParcel and newArray, so
     * the two switches must list the same cases.
     */
    public final int kind;

    public CounterCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        switch (this.kind) {
            case 4:
                return new NamedCounter(source);
            case 7: {
                // CountedName: the count as a presence int and value, then the name.
                Integer count = source.readInt() == 0 ? null : Integer.valueOf(source.readInt());
                // The name is the first constructor argument, and Java evaluates arguments left to
                // right. So the count has to be read into a local first, or the name would be
                // taken off the parcel before the count.
                return new CountedName(source.readString(), count);
            }
            case 8: {
                ParcelableRecord record = new ParcelableRecord();
                record.name = source.readString();
                record.code = source.readString();
                record.label = source.readString();
                record.url = source.readString();
                record.token = source.readString();
                // Only the programs are written, in key order; each is keyed again by its end
                // time ("hf"), the key the channel parser gives it.
                ArrayList values = source.readArrayList(ParcelableRecord.class.getClassLoader());
                // The TreeMap keeps programs sorted by end time. Two programs with the same end
                // time end up as one entry, with the later one kept.
                TreeMap params = new TreeMap();
                // A null list leaves params empty rather than null.
                if (values != null) {
                    for (Object value : values) {
                        params.put(((EmisionItem) value).getHoraFin(), value);
                    }
                }
                record.params = params;
                return record;
            }
            case 11: {
                // The returned value is the parcel position where this object ends; fields are
                // read until the position reaches it.
                int end = SafeParcelReader.validateObjectHeader(source);
                Bundle bundle = null;
                while (source.dataPosition() < end) {
                    int header = source.readInt();
                    // Casting to char keeps the low 16 bits of the header, which hold the field
                    // id. Id 1 is the bundle; any other field is skipped by its length, so unknown
                    // fields do not break reading.
                    if ((char) header == 1) {
                        bundle = SafeParcelReader.createBundle(source, header);
                    } else {
                        SafeParcelReader.skipUnknownField(source, header);
                    }
                }
                // Throws if reading stopped anywhere other than the recorded end.
                SafeParcelReader.ensureAtEnd(source, end);
                // The bundle stays null if the parcel had no field 1.
                return new BundleParcelable3(bundle);
            }
            case 14:
                return new LatLng(source);
            case 15:
                return readArticle(source);
            default:
                throw new IllegalArgumentException("No parcel reader for kind " + this.kind);
        }
    }

    /**
     * Reads an Article2 in the order Article2.writeToParcel writes it, which is also the order of
     * its constructor's parameters.
     */
    private static Article2 readArticle(Parcel source) {
        // The reads must stay in this exact order. Moving one shifts every later field onto the
        // wrong bytes.
        String id = source.readString();
        String titulo = source.readString();
        String type = source.readString();
        String accessType = source.readString();
        String cintillo = source.readString();
        String entradilla = source.readString();
        String publishedAt = source.readString();
        String firstPublishedAt = source.readString();
        String sectionId = source.readString();
        String sectionName = source.readString();
        // 0 gives null; otherwise the next int is the value.
        Boolean showTimeLine = source.readInt() == 0 ? null : Boolean.valueOf(source.readInt() != 0);
        String idApiSportEvent = source.readString();
        String assignedBlock = source.readString();
        String typeBlock = source.readString();
        NamedScore rating = (NamedScore) source.readParcelable(Article2.class.getClassLoader());
        String patrocinio = source.readString();
        boolean isPremium = source.readInt() != 0;
        boolean isSpecial = source.readInt() != 0;
        boolean isPreview = source.readInt() != 0;
        boolean isOmitirCursiva = source.readInt() != 0;
        String model = source.readString();
        ArrayList tags = null;
        // A presence int comes first, then the count. The next index comes back from
        // ParcelUtils2.readIntoList, and the loop ends when it equals count, so a count of 0 reads
        // nothing.
        if (source.readInt() != 0) {
            int count = source.readInt();
            tags = new ArrayList(count);
            for (int i = 0; i != count; i = ParcelUtils2.readIntoList(Tag.CREATOR, source, tags, i, 1)) {
            }
        }
        ArrayList hiddenTags = null;
        if (source.readInt() != 0) {
            int count = source.readInt();
            hiddenTags = new ArrayList(count);
            for (int i = 0; i != count; i = ParcelUtils2.readIntoList(Tag.CREATOR, source, hiddenTags, i, 1)) {
            }
        }
        ArrayList iabTaxonomies = source.createStringArrayList();
        boolean isRedireccion = source.readInt() != 0;
        boolean isTipoWeb = source.readInt() != 0;
        ArrayList firmas = null;
        // Same layout as tags, with Signature2 elements.
        if (source.readInt() != 0) {
            int count = source.readInt();
            firmas = new ArrayList(count);
            for (int i = 0; i != count; i = ParcelUtils2.readIntoList(Signature2.CREATOR, source, firmas, i, 1)) {
            }
        }
        boolean isLiteVersion = source.readInt() != 0;
        String link = source.readString();
        String linkRedireccion = source.readString();
        LinkedHashMap multimedia = null;
        if (source.readInt() != 0) {
            int size = source.readInt();
            // LinkedHashMap keeps the entries in parcel order. The key string is read before its
            // parcelable because put evaluates its arguments left to right.
            multimedia = new LinkedHashMap(size);
            for (int i = 0; i != size; i++) {
                multimedia.put(source.readString(), source.readParcelable(Article2.class.getClassLoader()));
            }
        }
        String thumbnailKey = source.readString();
        String antetitulo = source.readString();
        String codeComments = source.readString();
        // Same presence-int-then-value scheme as showTimeLine.
        Integer ttlComments = source.readInt() == 0 ? null : Integer.valueOf(source.readInt());
        // The lists below carry a presence int before each element, so they may hold nulls.
        ArrayList texto = readNullableList(source, ContentBlock.CREATOR);
        ArrayList ads = readNullableList(source, Ad2.CREATOR);
        ArrayList ademas = readNullableList(source, RelatedLink.CREATOR);
        ArrayList apoyos = readNullableList(source, AppoyoLink.CREATOR);
        ArrayList subtitulos = readNullableList(source, Subtitle.CREATOR);
        ArrayList sumarios = readNullableList(source, Summary.CREATOR);
        ArrayList multimediaPrincipales = source.createStringArrayList();
        boolean hasVideo = source.readInt() != 0;
        HashMap paragraphs = null;
        if (source.readInt() != 0) {
            int size = source.readInt();
            // Each entry is two ints, key first and then value.
            paragraphs = new HashMap(size);
            for (int i = 0; i != size; i++) {
                paragraphs.put(source.readInt(), source.readInt());
            }
        }
        String viewClass = source.readString();
        // A presence int, then the list in the layout ContentList writes.
        ContentList relatedNews = source.readInt() == 0 ? null : ContentList.CREATOR.createFromParcel(source);
        boolean favAvailable = source.readInt() != 0;
        String urlMostViewed = source.readString();
        String urlPlayList = source.readString();
        // The arguments follow the constructor's parameter order, which is also the read order
        // above.
        return new Article2(id, titulo, type, accessType, cintillo, entradilla, publishedAt, firstPublishedAt, sectionId, sectionName, showTimeLine, idApiSportEvent, assignedBlock, typeBlock, rating, patrocinio, isPremium, isSpecial, isPreview, isOmitirCursiva, model, tags, hiddenTags, iabTaxonomies, isRedireccion, isTipoWeb, firmas, isLiteVersion, link, linkRedireccion, multimedia, thumbnailKey, antetitulo, codeComments, ttlComments, texto, ads, ademas, apoyos, subtitulos, sumarios, multimediaPrincipales, hasVideo, paragraphs, viewClass, relatedNews, favAvailable, urlMostViewed, urlPlayList);
    }

    /**
     * Layout is a presence int for the whole list (0 gives null), then the count, then for each
     * element a presence int followed by the element when it is nonzero. Example: the ints 1, 2,
     * 0, 1 followed by one element give a two-item list [null, element].
     */
    private static ArrayList readNullableList(Parcel source, Parcelable.Creator creator) {
        if (source.readInt() == 0) {
            return null;
        }
        int count = source.readInt();
        ArrayList list = new ArrayList(count);
        for (int i = 0; i != count; i++) {
            list.add(source.readInt() == 0 ? null : creator.createFromParcel(source));
        }
        return list;
    }

    @Override
    public final Object[] newArray(int size) {
        // Must cover the same kinds as createFromParcel, so arrays match the objects it returns.
        switch (this.kind) {
            case 4:
                return new NamedCounter[size];
            case 7:
                return new CountedName[size];
            case 8:
                return new ParcelableRecord[size];
            case 11:
                return new BundleParcelable3[size];
            case 14:
                return new LatLng[size];
            case 15:
                return new Article2[size];
            default:
                throw new IllegalArgumentException("No parcel reader for kind " + this.kind);
        }
    }
}
