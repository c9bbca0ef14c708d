/*
 * Builds a PEM certificate chain in a single buffer from X509 certificates. buildChain returns the
 * existing chain of a lone PemCertificate. Otherwise it walks the array, copying the stored bytes
 * of each PemCertificate and passing the others to encodePem, which base64-encodes their DER form
 * between BEGIN and END CERTIFICATE lines. The first certificate allocates the output buffer, and
 * buildChain releases it if any step fails.
 */
package unnamed;

import java.nio.charset.Charset;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.util.Arrays;

public abstract class PemChainBuilder extends X509Certificate implements PemCertificate {
    /**
     * Encoded once with Charsets.DEFAULT; the footer begins with a newline that ends the last
     * base64 line.
     */
    public static final byte[] PEM_HEADER;
    public static final byte[] PEM_FOOTER;

    static {
        Charset charset = Charsets.DEFAULT;
        PEM_HEADER = "-----BEGIN CERTIFICATE-----\n".getBytes(charset);
        PEM_FOOTER = "\n-----END CERTIFICATE-----\n".getBytes(charset);
    }

    public static NettyByteBuf encodePem(FlagHolder flagHolder, X509Certificate x509Certificate, int number, NettyByteBuf output) throws CertificateEncodingException {
        // getEncoded gives the DER bytes, wrapped in a buffer so the outer finally can release
        // them.
        NettyByteBuf input = SslBuffer.wrap(x509Certificate.getEncoded());
        try {
            InternalLogger2 instance = LogHolder.INSTANCE;
            NettyByteBuf base64 = ContentUtils.encodeBase64(input, input.readerIndex(), input.readableBytes(), true, LineBreakMode.STANDARD, flagHolder);
            // Moving the reader index to the writer index marks every input byte as consumed.
            input.setReaderIndex(input.writerIndex());
            final byte[] footer = PemChainBuilder.PEM_FOOTER;
            byte[] header = PemChainBuilder.PEM_HEADER;
            try {
                // With no buffer yet, space for the whole chain is estimated by assuming each
                // certificate encodes to this size: a 1600-byte base64 body with the 28-byte
                // header, the 27-byte footer and number 3 requests 4965 bytes.
                if (output == null) {
                    output = ((BaseBufferAllocator) flagHolder).buffer((header.length + base64.readableBytes() + footer.length) * number, Integer.MAX_VALUE);
                }
                output.writeBytes(header);
                output.writeBuffer(base64);
                output.writeBytes(footer);
            } finally {
                // Released after copying whether or not the writes succeed; the outer finally
                // releases input, so both temporary buffers are freed on every path.
                base64.release();
            }
        } finally {
            input.release();
        }
        return output;
    }

    public static PemCertificate buildChain(FlagHolder flagHolder, X509Certificate... certificates) throws CertificateEncodingException {
        AppUtils.checkArrayNotEmpty("chain", certificates);
        // A lone PemCertificate already holds PEM bytes, so its own chain is returned without
        // copying.
        if (certificates.length == 1) {
            X509Certificate certificate = certificates[0];
            if (certificate instanceof PemCertificate) {
                return ((PemCertificate) certificate).asChain();
            }
        }
        NettyByteBuf output = null;
        try {
            for (X509Certificate x509Certificate : certificates) {
                if (x509Certificate == null) {
                    // Thrown from inside the try, so the catch below releases any output already
                    // allocated.
                    throw new IllegalArgumentException("Null element in chain: ".concat(Arrays.toString(certificates)));
                }
                if (x509Certificate instanceof PemCertificate) {
                    BufferHolder holder = (PemCertificate) x509Certificate;
                    NettyByteBuf primitive = holder.getPrimitive();
                    if (output == null) {
                        // The first PemCertificate sizes the output as its byte count times the
                        // number of certificates.
                        output = ((BaseBufferAllocator) flagHolder).buffer(primitive.readableBytes() * certificates.length, Integer.MAX_VALUE);
                    }
                    output.writeBuffer(primitive.asBuffer());
                } else {
                    // encodePem allocates output when it is still null, otherwise appends to it,
                    // and returns the buffer in use.
                    output = PemChainBuilder.encodePem(flagHolder, x509Certificate, certificates.length, output);
                }
            }
            // The output buffer is handed to the new PemChainImpl and is not released here.
            return new PemChainImpl(output, false);
        } catch (Throwable e) {
            // Output is released only if it was allocated, and then the original exception is
            // rethrown.
            if (output != null) {
                output.release();
            }
            throw e;
        }
    }
}
