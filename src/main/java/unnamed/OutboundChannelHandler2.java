/*
 * Declares the outbound operations of a channel handler: connect, cipher update, write, close and
 * flush. Each takes a Sink2 context, and connect, write and close also take a RequestBuilder6
 * passed as promise.
 */
package unnamed;

import java.net.SocketAddress;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;

public interface OutboundChannelHandler2 extends ChannelEventHandler {
   void connectChannel(Sink2 context, SocketAddress remoteAddress, SocketAddress localAddress, RequestBuilder6 promise);

   /**
    * Implementors may throw the listed java.security and javax.crypto exceptions when the cipher
    * cannot be set up.
    */
   void updateCipher(Sink2 context) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, ShortBufferException;

   void writeMessage(Sink2 context, Object message, RequestBuilder6 promise);

   void closeContext(Sink2 context, RequestBuilder6 promise);

   void flushOutbound(Sink2 context);
}
