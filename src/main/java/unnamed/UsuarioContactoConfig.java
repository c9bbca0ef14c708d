package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * Where the users write to, from the master config (the Parcelable version kept by UeConfig):
 * customer service and its copy address, the mobile team and the FAQ page. Same fields as the
 * framework's UEUsuarioContactoConfig. The contact mail goes to the mobile team (getEmail) with
 * the customer-service copy address (getSubject), as Utils.requestContact does.
 */
public final class UsuarioContactoConfig implements Parcelable {

    public static final Parcelable.Creator<UsuarioContactoConfig> CREATOR = new Parcelable.Creator<UsuarioContactoConfig>() {
        @Override
        public UsuarioContactoConfig createFromParcel(Parcel source) {
            return new UsuarioContactoConfig(source.readString(), source.readString(), source.readString(), source.readString());
        }

        @Override
        public UsuarioContactoConfig[] newArray(int size) {
            return new UsuarioContactoConfig[size];
        }
    };

    private final String atencionCliente;
    private final String atencionClienteCC;
    private final String equipoMoviles;
    private final String faqUrl;

    public UsuarioContactoConfig(String atencionCliente, String atencionClienteCC, String equipoMoviles, String faqUrl) {
        this.atencionCliente = atencionCliente;
        this.atencionClienteCC = atencionClienteCC;
        this.equipoMoviles = equipoMoviles;
        this.faqUrl = faqUrl;
    }

    /**
     * The address of the contact mail: the mobile team's.
     */
    public String getEmail() {
        return equipoMoviles;
    }

    /**
     * The copy address of the contact mail: customer service's copy address.
     */
    public String getSubject() {
        return atencionClienteCC;
    }

    public String getAtencionCliente() {
        return atencionCliente;
    }

    public String getFaqUrl() {
        return faqUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(atencionCliente);
        dest.writeString(atencionClienteCC);
        dest.writeString(equipoMoviles);
        dest.writeString(faqUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UsuarioContactoConfig)) {
            return false;
        }
        UsuarioContactoConfig that = (UsuarioContactoConfig) o;
        return TextUtils.equals(atencionCliente, that.atencionCliente) && TextUtils.equals(atencionClienteCC, that.atencionClienteCC)
                && TextUtils.equals(equipoMoviles, that.equipoMoviles) && TextUtils.equals(faqUrl, that.faqUrl);
    }

    @Override
    public int hashCode() {
        int result = atencionCliente == null ? 0 : atencionCliente.hashCode();
        result = result * 31 + (atencionClienteCC == null ? 0 : atencionClienteCC.hashCode());
        result = result * 31 + (equipoMoviles == null ? 0 : equipoMoviles.hashCode());
        return result * 31 + (faqUrl == null ? 0 : faqUrl.hashCode());
    }

    @Override
    public String toString() {
        return "UsuarioContactoConfig(atencionCliente=" + atencionCliente + ", atencionClienteCC=" + atencionClienteCC
                + ", equipoMoviles=" + equipoMoviles + ", faqUrl=" + faqUrl + ")";
    }
}
