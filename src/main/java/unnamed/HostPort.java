/*
 * Pairs a host with a port, decoding punycode-style hosts to Unicode on construction and
 * formatting back to host:port text. Equality and hashing use a lowercased copy of the host, so
 * hosts differing only in case match.
 */
package unnamed;

import java.io.Serializable;
import java.net.IDN;
import java.util.Locale;

/** Host name and port number. */
public final class HostPort implements HostPortProvider, Serializable {
   
   public final String host;
   public final int port;
   public final String normalizedHost;
   
   public HostPort(String host, int port) {
      // Port -1 is allowed and, per the message, selects the scheme default; anything below -1 or
      // above 65535 is rejected.
      if (port < -1 || port > 65535) {
         // Reject ports outside [-1, 65535]
         ArgumentChecks.fail("%s: %d is out of range [%d, %d]",
               new Object[]{"Port number(Use -1 to specify the scheme default port)", port, -1, 65535});
         throw null;
      }
      // Hosts of at least four characters whose prefix is x or X, then n or N, then two hyphens go
      // through IDN.toUnicode; shorter or other hosts are kept as given.
      this.host = host.length() >= 4 ?
            (host.charAt(0) != 'x' && host.charAt(0) != 'X' ?
                  host :
                  (host.charAt(1) != 'n' && host.charAt(1) != 'N' ?
                        host :
                        (host.charAt(2) != '-' || host.charAt(3) != '-' ? host : IDN.toUnicode(host)))) :
                           host;
      this.port = port;
      // Lowercased host used for equality and hashing.
      this.normalizedHost = this.host != null ? this.host.toLowerCase(Locale.ROOT) : null;
   }
   
   /**
    * Append the address to {@code out} in host:port form. Surrounds IPv6
    * addresses with square braces '[' and ']'.
    */
   public static void appendHostPort(StringBuilder out, HostPortProvider policy) {
      String host = policy.host();
      if (AddressUtils.isIpv6Address(host)) {
         out.append('[');
         out.append(host);
         out.append(']');
      } else {
         // Check whether the host is all ASCII.
         int length = host.length();
         boolean asciiOnly = true;
         // Stops at the first character above 0x7f; only hosts containing such a character are
         // converted with IDN.toASCII.
         for (int i = 0; i < length; i++) {
            if (host.charAt(i) > 0x7f) {
               asciiOnly = false;
               break;
            }
         }
         if (asciiOnly) {
            out.append(host);
         } else {
            // Non-ASCII hosts are written in their ASCII form.
            String ascii = IDN.toASCII(host);
            out.append(ascii);
         }
      }
      // A port of -1 is omitted, so host example.com with port 443 gives example.com:443, but with
      // -1 gives just example.com.
      if (policy.port() != -1) {
         out.append(":");
         out.append(policy.port());
      }
   }
   @Override
   public final int port() {
      return port;
   }
   @Override
   public final String host() {
      return host;
   }
   
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (other instanceof HostPort) {
         boolean sameHost = normalizedHost.equals(((HostPort)other).normalizedHost);
         boolean samePort = port == ((HostPort)other).port;
         if (sameHost && samePort) {
            return true;
         }
      }
      return false;
   }
   @Override
   public final int hashCode() {
      // Combines the normalized host's hash with seed 17, then multiplies by 37 and adds the port.
      int normalizedHost = ClassRegistrar.hashCombine(17, this.normalizedHost);
      return (37 * normalizedHost) + port;
   }
   @Override
   public final String toString() {
      StringBuilder out = new StringBuilder();
      appendHostPort(out, this);
      return out.toString();
   }
}
