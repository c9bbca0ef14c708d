package unnamed;

import android.os.Parcel;

/**
 * Defines four named instances, each with kind 0, whose name is their string form and the text
 * sent in a remote call. writeTo casts the request to RemoteClient, gets a versioned Parcel from
 * its service, writes a binder wrapping the completion source and then the name, and passes the
 * parcel to transactSwitch with 5.
 */
public final class PrefixVariant implements Dispatcher3 {
    public static final PrefixVariant TINK = new PrefixVariant("TINK", 0);
    public static final PrefixVariant CRUNCHY = new PrefixVariant("CRUNCHY", 0);
    public static final PrefixVariant LEGACY = new PrefixVariant("LEGACY", 0);
    public static final PrefixVariant NO_PREFIX = new PrefixVariant("NO_PREFIX", 0);
    public final String name;
    public final int kind;

    public PrefixVariant(String str, int i) {
        this.kind = i;
        this.name = str;
    }

    @Override
    public String toString() {
        int kind = this.kind;
        String name = this.name;
        // TINK with kind 0 prints as "TINK", with kind 1 as "<TINK>", and any other kind falls
        // back to Object.toString.
        switch (kind) {
            case 0:
                return name;
            case 1:
                return StringBuilderUtils.appendAndClose(new StringBuilder("<"), name, '>');
            default:
                return super.toString();
        }
    }

    @Override
    public void writeTo(RemoteRequest request, com.google.android.gms.tasks.TaskCompletionSource progress) {
        try {
            RemoteClient client = (RemoteClient) request;
            int version = ClientConstants.apiVersion;
            CallbackBinder callbackBinder = new CallbackBinder(progress);
            RemoteService service = (RemoteService) client.getService();
            Parcel parcelObtainVersionedParcel = service.obtainVersionedParcel();
            // The binder goes in before the name, so whatever reads the parcel must read them in
            // that same order.
            ParcelWriter.writeBinder(parcelObtainVersionedParcel, callbackBinder);
            parcelObtainVersionedParcel.writeString(this.name);
            service.transactSwitch(parcelObtainVersionedParcel, 5);
        } catch (Throwable thrown) {
            // Any failure, checked or not, is rethrown unchanged, even though writeTo declares no
            // checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked generic cast lets a checked Throwable be thrown without a throws clause; it
     * never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
