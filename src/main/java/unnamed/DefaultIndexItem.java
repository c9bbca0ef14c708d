/*
 * A Parcelable value of two nullable strings. It is written to and read from a parcel in the same
 * order, and compared and hashed field by field, where a null field counts as equal to another
 * null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * One market index shown by default ("default_index" of the master config): the instrument code
 * (cod_instrumento) and its name (nombre). ParcelableFactory (case 23) reads it back in the same
 * order.
 */
public final class DefaultIndexItem implements Parcelable {

    public static final Parcelable.Creator<DefaultIndexItem> CREATOR = new Parcelable.Creator<DefaultIndexItem>() {
        @Override
        public DefaultIndexItem createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the first string read becomes the code
            // and the second the name, matching the order writeToParcel uses; swapping these reads
            // would exchange the fields.
            return new DefaultIndexItem(source.readString(), source.readString());
        }

        @Override
        public DefaultIndexItem[] newArray(int size) {
            return new DefaultIndexItem[size];
        }
    };

    private final String codInstrumento;
    private final String nombre;

    public DefaultIndexItem(String codInstrumento, String nombre) {
        this.codInstrumento = codInstrumento;
        this.nombre = nombre;
    }

    public String getCodInstrumento() {
        return codInstrumento;
    }

    public String getNombre() {
        return nombre;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(codInstrumento);
        dest.writeString(nombre);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DefaultIndexItem)) {
            return false;
        }
        DefaultIndexItem that = (DefaultIndexItem) other;
        // TextUtils.equals treats two nulls as equal, so two items whose fields are both null
        // compare equal.
        return TextUtils.equals(codInstrumento, that.codInstrumento) && TextUtils.equals(nombre, that.nombre);
    }

    @Override
    public int hashCode() {
        // A null field counts as 0, so code "a" (hash 97) with name "b" (hash 98) gives 97 * 31 +
        // 98 = 3105.
        return (codInstrumento == null ? 0 : codInstrumento.hashCode()) * 31 + (nombre == null ? 0 : nombre.hashCode());
    }

    @Override
    public String toString() {
        return "DefaultIndexItem(codInstrumento=" + codInstrumento + ", nombre=" + nombre + ")";
    }
}
