/*
 * Decides whether a TLS handshake should be refused by hashing the public key of each peer
 * certificate with SHA-256 and looking the digest up in a fixed set of blocked fingerprints. The
 * set is built once, on first use of the object, and isBlocklisted keeps no state between calls.
 */
package okhttp3.internal.tls

import java.security.cert.X509Certificate

import okhttp3.CertificatePinner
import okhttp3.Handshake

import okio.ByteString
import okio.ByteString.Companion.decodeHex
import okio.ByteString.Companion.toByteString

/**
 * SHA-256 fingerprints of TLS certificates that are blocked.
 */
object CertificateBlocklist {
  /**
   * Each entry is a 32-byte digest decoded from hex, and lookup compares byte contents, so the
   * order of entries has no effect.
   */
  private val blockedCertificateSha256s: Set<ByteString> =
    setOf(
        "43bffa19d6ef651451f6841e019931e96f6f2eaeff28ab4b6f1ce4576de2717b".decodeHex(),
        "49dd353dc2b919a3770645117d0e60c16115e7d1bc259eefe734b00ea434fe5f".decodeHex(),
        "5c0660a2b164910d8ff589c18e14552e9e0ec237dcefe2cb736d41a4811f81a0".decodeHex(),
        "63ecefee431d49523bc1136c4e72d0206a477086caf606cd5cf025686c109cf8".decodeHex(),
        "92c063d67e8f14db71d288e11266ffdaf69cbf115f7bab14f3bc2f68d25e0e30".decodeHex(),
        "e0254c7fcdc265e2f0f8a428dabb75ab4ae039b4872d62f5ee57f0877d5a8a41".decodeHex(),
        "ebed6475c2c2d80fcb199f3fe8dd6e6b3ce60b77eb15d4e42c3dec0c6f5b5105".decodeHex(),
        "ec4ffa1ad0ac88081314b7aaffef6a91f97cd57291bb5ba686c5415f5eb4f6b6".decodeHex(),
    )

  fun isBlocklisted(handshake: Handshake): Boolean {
    val peerCertificates = handshake.peerCertificates
    // An empty chain has nothing to match, so it counts as not blocked.
    if (peerCertificates.isEmpty()) return false

    // Checks every certificate in the chain, not only the first, and returns true at the first
    // match.
    peerCertificates.forEach { certificate ->
      val sha256 = (certificate as X509Certificate).publicKey.encoded.toByteString().sha256()
      if (blockedCertificateSha256s.contains(sha256)) {
        return true
      }
    }

    return false
  }
}
