/*
 * Creates a CryptoPrimitive from an HtmlSerializer, signalling failure with
 * GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory {
    CryptoPrimitive create(HtmlSerializer htmlSerializer) throws GeneralSecurityException;
}
