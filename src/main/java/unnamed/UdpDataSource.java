/*
 * A media data source that reads UDP datagrams from the host and port in a DataSpec URI. open
 * resolves the host, binds a socket to that address (joining the group if it is multicast) and
 * applies the read timeout. read hands out one received datagram at a time from a shared 2000-byte
 * buffer, with packetRemaining tracking the unread bytes. close leaves the group, closes the
 * socket and resets that state. Transfer start, byte counts and end are reported to the base class
 * listeners.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.SocketTimeoutException;
import com.google.android.exoplayer2.upstream.DataSpec;

public final class UdpDataSource extends AbstractTransferTracker2 {
    public final int socketTimeoutMillis;
    /**
     * One buffer serves every packet; DatagramPacket cuts any datagram longer than 2000 bytes to
     * the buffer length.
     */
    public final byte[] packetBuffer;
    public final DatagramPacket packet;
    public Uri uri;
    public DatagramSocket socket;
    public MulticastSocket multicastSocket;
    public InetAddress address;
    public boolean opened;
    /**
     * Unread bytes of the current datagram; 0 means the next read must receive a new one.
     */
    public int packetRemaining;

    public UdpDataSource(int socketTimeoutMillis) {
        super(true);
        this.socketTimeoutMillis = socketTimeoutMillis;
        byte[] bArr = new byte[2000];
        this.packetBuffer = bArr;
        this.packet = new DatagramPacket(bArr, 0, 2000);
    }

    @Override
    public final void close() {
        this.uri = null;
        MulticastSocket multicastSocket = this.multicastSocket;
        if (multicastSocket != null) {
            try {
                InetAddress inetAddress = this.address;
                inetAddress.getClass();
                // A failure to leave the group is ignored, so the socket below is still closed.
                multicastSocket.leaveGroup(inetAddress);
            } catch (IOException unused) {
            }
            this.multicastSocket = null;
        }
        DatagramSocket datagramSocket = this.socket;
        if (datagramSocket != null) {
            datagramSocket.close();
            this.socket = null;
        }
        this.address = null;
        this.packetRemaining = 0;
        // transferEnded fires only after a successful open, so closing a source that was never
        // opened reports nothing.
        if (this.opened) {
            this.opened = false;
            transferEnded();
        }
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final long open(DataSpec dataSpec) throws WrappedException9 {
        Uri uri = dataSpec.uri;
        this.uri = uri;
        String host = uri.getHost();
        host.getClass();
        int port = this.uri.getPort();
        validateListeners();
        try {
            this.address = InetAddress.getByName(host);
            InetSocketAddress inetSocketAddress = new InetSocketAddress(this.address, port);
            if (this.address.isMulticastAddress()) {
                this.multicastSocket = new MulticastSocket(inetSocketAddress);
                this.multicastSocket.joinGroup(this.address);
                // socket refers to the same object as multicastSocket, so closing socket in
                // close() also closes the multicast socket.
                this.socket = this.multicastSocket;
            } else {
                this.socket = new DatagramSocket(inetSocketAddress);
            }
            // With the timeout set, receive throws SocketTimeoutException instead of blocking
            // forever, and read wraps that with its own code.
            this.socket.setSoTimeout(this.socketTimeoutMillis);
        } catch (SecurityException e) {
            throw new WrappedException9(2006, e);
        } catch (IOException e2) {
            throw new WrappedException9(2001, e2);
        }
        this.opened = true;
        transferStarted(dataSpec);
        // The length is returned as -1, since a datagram stream has no known end.
        return -1L;
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) {
        try {
            // A zero-length request returns 0 without receiving anything.
            if (i2 == 0) {
                return 0;
            }
            int i3 = this.packetRemaining;
            DatagramPacket datagramPacket = this.packet;
            if (i3 == 0) {
                try {
                    DatagramSocket datagramSocket = this.socket;
                    datagramSocket.getClass();
                    // Blocks until a datagram arrives or the socket timeout runs out.
                    datagramSocket.receive(datagramPacket);
                } catch (SocketTimeoutException e) {
                    throw new WrappedException9(2002, e);
                } catch (IOException e2) {
                    throw new WrappedException9(2001, e2);
                }
                int length = datagramPacket.getLength();
                this.packetRemaining = length;
                bytesTransferred(length);
            }
            int length2 = datagramPacket.getLength();
            int i4 = this.packetRemaining;
            int iMin = Math.min(i4, i2);
            // Copies from where the last read stopped. For example, a 1500-byte packet read with
            // length 1000 yields 1000 bytes from offset 0. The next read yields the remaining 500
            // bytes from offset 1000 without receiving.
            System.arraycopy(this.packetBuffer, length2 - i4, bArr, i, iMin);
            this.packetRemaining -= iMin;
            return iMin;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Rethrows without wrapping; the generic cast lets checked exceptions such as
     * WrappedException9 leave read, which doesn't declare them.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
