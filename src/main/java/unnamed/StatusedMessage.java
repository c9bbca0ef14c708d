/*
 * Versioned header message that also carries a response status; equality, hashing and printing
 * combine that status with the base class's data.
 */
package unnamed;

import com.google.android.gms.fido.u2f.api.common.ProtocolVersion;

public class StatusedMessage extends VersionedHeadersBase implements InfoProvider {
    
    public ResponseStatus status;
    
    /**
     * status is required here, but the HeaderMap constructor below sets none, so status stays null
     * for messages built that way.
     */
    public StatusedMessage(ProtocolVersion version, ResponseStatus status, boolean validate) {
        super(version, validate);
        AppUtils.requireNotNull(status, "status");
        this.status = status;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof StatusedMessage)) {
            return false;
        }
        
        StatusedMessage other = (StatusedMessage) obj;
        return status.equals(other.status) && super.equals(obj);
    }
    
    @Override
    public int hashCode() {
        // For example, status code 200 and a base hash of 5 give 31 * 231 + 5 = 7166.
        return 31 * (31 + status.code) + super.hashCode();
    }
    
    @Override
    public final ResponseStatus getInfo() {
        return status;
    }
    
    @Override
    public String toString() {
        // Prints the intro, then the version and status on one line, then the headers, with the
        // trailing newline removed.
        StringBuilder builder = new StringBuilder(256);
        DateFormatHelper.appendIntro(builder, this);
        builder.append(getVersion());
        builder.append(' ');
        builder.append(getInfo());
        builder.append(StringConstants.NEWLINE);
        DateFormatHelper.appendHeaders(builder, headers);
        DateFormatHelper.trimTrailingNewline(builder);
        return builder.toString();
    }
    
    public StatusedMessage(ProtocolVersion version, HeaderMap headers) {
        super(version, headers);
    }
}
