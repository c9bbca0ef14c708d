/*
 * Decodes incoming Binder transactions for the IAdShieldClient interface by transaction code and
 * writes each result to the reply parcel. For each code it reads the arguments in order, checks
 * the data parcel, runs the operation and replies. Codes 2 and 5 store a host, a path and a
 * comma-separated suffix list in the shared urlConfig holder, and codes 3 and 4 test an incoming
 * Uri against those stored values. Other codes unwrap a Context or View that arrives wrapped in a
 * binder and forward it to the signals collector or to AdShieldClient methods. Most cases cast
 * this to AdShieldClient, so that must be the concrete subclass.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.view.View;

public abstract class AdShieldClientStub extends BinderBase implements SignalService {

    public AdShieldClientStub() {
        super("com.google.android.gms.ads.adshield.internal.IAdShieldClient", 11);
    }

    /**
     * Returns true when the code was handled and a reply was written, and false for an unhandled
     * code. Arguments are read in the exact order the caller wrote them, so reordering the reads
     * would misparse every later argument.
     */
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        switch (code) {
            // Replies with an empty string and reads nothing from the data parcel.
            case 1:
                reply.writeNoException();
                reply.writeString("");
                return true;
            case 2:
                String readString = data.readString();
                String readString2 = data.readString();
                // Runs after all arguments have been read, so whatever it checks covers the whole
                // request.
                ParcelHelper.enforceNoDataAvail(data);
                // The host goes into first and the path into second, and case 3 compares an
                // incoming Uri against exactly these two values.
                Holder4 h = ((AdShieldClient) this).urlConfig;
                h.first = readString;
                h.second = readString2;
                reply.writeNoException();
                return true;
            case 3:
                SignalPayload uriWrapper = Bundle2.asInterface(data.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(data);
                AdShieldClient client = (AdShieldClient) this;
                Uri uri = (Uri) Bundle2.unwrap(uriWrapper);
                Holder4 holder4 = client.urlConfig;
                // These getClass calls dereference the holder and the Uri before the try block, so
                // a null there throws NullPointerException out of the method instead of producing
                // a 0 reply.
                holder4.getClass();
                uri.getClass();
                int hostAndPathMatch = 0;
                try {
                    // Both parts must be exactly equal. With host h and path /p configured, a Uri
                    // with host h and path /p gives 1, and the same host with path /q gives 0.
                    if (uri.getHost().equals((String) holder4.first) && uri.getPath().equals((String) holder4.second)) {
                        hostAndPathMatch = 1;
                    }
                } catch (NullPointerException ignored) {
                    // a missing host, path or configuration counts as no match
                }
                reply.writeNoException();
                reply.writeInt(hostAndPathMatch);
                return true;
            case 4:
                SignalPayload uriWrapper2 = Bundle2.asInterface(data.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(data);
                AdShieldClient client2 = (AdShieldClient) this;
                Uri uri2 = (Uri) Bundle2.unwrap(uriWrapper2);
                Holder4 h4 = client2.urlConfig;
                h4.getClass();
                uri2.getClass();
                int suffixMatch = 0;
                try {
                    // Matching compares plain suffix text, so suffix b.c matches both host a.b.c
                    // and host b.c. If case 5 never set a list, iterating the null array is caught
                    // and the reply is 0.
                    String host = uri2.getHost();
                    String[] suffixes = (String[]) h4.third;
                    for (String suffix : suffixes) {
                        if (host.endsWith(suffix)) {
                            suffixMatch = 1;
                            break;
                        }
                    }
                } catch (NullPointerException ignored) {
                    // a missing host or suffix list counts as no match
                }
                reply.writeNoException();
                reply.writeInt(suffixMatch);
                return true;
            case 5:
                String readString3 = data.readString();
                ParcelHelper.enforceNoDataAvail(data);
                AdShieldClient client3 = (AdShieldClient) this;
                // Replaces the suffix list that case 4 uses, so "x,y" becomes [x, y]. An empty
                // argument yields one empty suffix, and every host ends with the empty string.
                client3.urlConfig.third = readString3.split(",");
                reply.writeNoException();
                return true;
            case 6:
                SignalPayload first = Bundle2.asInterface(data.readStrongBinder());
                SignalPayload second = Bundle2.asInterface(data.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(data);
                // Cases 6 and 10 both call wrapObjects and differ only in the boolean they pass.
                Bundle2 wrapped = ((AdShieldClient) this).wrapObjects(first, second, true);
                reply.writeNoException();
                ParcelHelper.writeStrongInterface(reply, wrapped);
                return true;
            case 7:
                SignalPayload contextWrapper = Bundle2.asInterface(data.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(data);
                AdShieldClient client4 = (AdShieldClient) this;
                Context context = (Context) Bundle2.unwrap(contextWrapper);
                // The Context arrives wrapped in a binder and is unwrapped in this process before
                // the collector reads signals from it.
                String h2 = client4.signals.getSignals(context);
                reply.writeNoException();
                reply.writeString(h2);
                return true;
            case 8:
                SignalPayload contextWrapper2 = Bundle2.asInterface(data.readStrongBinder());
                String readString4 = data.readString();
                ParcelHelper.enforceNoDataAvail(data);
                AdShieldClient client5 = (AdShieldClient) this;
                Context context2 = (Context) Bundle2.unwrap(contextWrapper2);
                // Only the Context and one string are forwarded, and the last two parameters are
                // passed as null.
                String e = client5.signals.getClickSignals(context2, readString4, null, null);
                reply.writeNoException();
                reply.writeString(e);
                return true;
            case 9:
                SignalPayload Y4 = Bundle2.asInterface(data.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(data);
                ((AdShieldClient) this).initialize(Y4);
                reply.writeNoException();
                return true;
            case 10:
                SignalPayload Y5 = Bundle2.asInterface(data.readStrongBinder());
                SignalPayload Y5b = Bundle2.asInterface(data.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(data);
                Bundle2 Y6 = ((AdShieldClient) this).wrapObjects(Y5, Y5b, false);
                reply.writeNoException();
                ParcelHelper.writeStrongInterface(reply, Y6);
                return true;
            case 11:
                // The string and the int are read so the parcel is fully consumed, then discarded,
                // and the reply is always 0.
                data.readString();
                data.readInt();
                ParcelHelper.enforceNoDataAvail(data);
                reply.writeNoException();
                reply.writeInt(0);
                return true;
            case 12:
                SignalPayload contextWrapper3 = Bundle2.asInterface(data.readStrongBinder());
                // The byte array is read and dropped, so apart from that extra argument this case
                // behaves like case 7.
                data.createByteArray();
                ParcelHelper.enforceNoDataAvail(data);
                AdShieldClient client7 = (AdShieldClient) this;
                Context context3 = (Context) Bundle2.unwrap(contextWrapper3);
                String h3 = client7.signals.getSignals(context3);
                reply.writeNoException();
                reply.writeString(h3);
                return true;
            case 13:
                SignalPayload w = Bundle2.asInterface(data.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(data);
                String p = ((AdShieldClient) this).collectSignals(w);
                reply.writeNoException();
                reply.writeString(p);
                return true;
            case 14:
                SignalPayload h5 = Bundle2.asInterface(data.readStrongBinder());
                SignalPayload Y7 = Bundle2.asInterface(data.readStrongBinder());
                SignalPayload Y8 = Bundle2.asInterface(data.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(data);
                String B = ((AdShieldClient) this).collectClickSignals(h5, Y7, Y8);
                reply.writeNoException();
                reply.writeString(B);
                return true;
            case 15:
                SignalPayload viewWrapper = Bundle2.asInterface(data.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(data);
                AdShieldClient client10 = (AdShieldClient) this;
                View view = (View) Bundle2.unwrap(viewWrapper);
                client10.signals.setView(view);
                reply.writeNoException();
                return true;
            // Code 16 shares the default branch, so it is reported as unhandled.
            case 16:
            default:
                return false;
            case 17:
                SignalPayload Y9 = Bundle2.asInterface(data.readStrongBinder());
                SignalPayload Y10 = Bundle2.asInterface(data.readStrongBinder());
                SignalPayload Y11 = Bundle2.asInterface(data.readStrongBinder());
                SignalPayload Y12 = Bundle2.asInterface(data.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(data);
                String I2 = ((AdShieldClient) this).collectViewSignals(Y9, Y10, Y11, Y12);
                reply.writeNoException();
                reply.writeString(I2);
                return true;
            case 18:
                // Cases 18 and 19 send their booleans as ints, 1 for true and 0 for false.
                boolean t = ((AdShieldClient) this).signals.isAvailable();
                reply.writeNoException();
                reply.writeInt(t ? 1 : 0);
                return true;
            case 19:
                boolean u = ((AdShieldClient) this).signals.isReady();
                reply.writeNoException();
                reply.writeInt(u ? 1 : 0);
                return true;
            case 20:
                AdShieldClient client11 = (AdShieldClient) this;
                // -1 when no collector is present, otherwise the kind of the current source
                int sourceKind = -1;
                SignalCollector collector = client11.signals;
                if (collector != null) {
                    // This is the only case that checks the collector for null. A current source
                    // that is neither of the two listed types, or no source at all, leaves the
                    // reply at -1.
                    SignalSource source = (SignalSource) collector.current.get();
                    if (source instanceof PrimarySignalSource) {
                        sourceKind = 1;
                    } else if (source instanceof SecondarySignalSource) {
                        sourceKind = 2;
                    }
                }
                reply.writeNoException();
                reply.writeInt(sourceKind);
                return true;
        }
    }
}
