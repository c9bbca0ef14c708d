/*
 * Keeps four untyped slots that each group of methods casts to its own types, so a slot filled for
 * one use fails its cast in another. The cipher setters and build methods treat first to fourth as
 * key size, IV size, tag size and variant. The fling methods read first and second as scroll
 * nodes. The synchronized bridge methods invoke named methods on the object in first by reflection
 * and report some timings and errors to the reporter in fourth. findEntry scans the list in first,
 * and collectSignal turns all four slots into an orientation code.
 */
package unnamed

import android.content.Context
import android.util.Base64
import android.view.MotionEvent

import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

/**
 * Shared holder whose four slots are used differently depending on [kind]: cipher parameter
 * sizes and variant, scroll nodes, a reflectively driven target with its latency reporter,
 * or the sources of the phone orientation signal.
 */
class AesGcmParamsBuilder : SignalProvider {
  /**
   * Fixed at construction: 3 from the ScanContext constructor, 4 from the no-argument one,
   * otherwise whatever the caller passes.
   */
  val kind: Int
  var first: Any? = null
  var second: Any? = null
  var third: Any? = null
  var fourth: Any? = null

  /**
   * Prepares the slots findEntry reads: the context in fourth and an empty entry list in first,
   * plus an empty set in third; second stays null.
   */
  constructor(context: ScanContext) {
    kind = 3
    this.fourth = context
    first = ArrayList<Any?>()
    third = HashSet<Any?>()
  }

  constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
    this.kind = kind
    this.first = first
    this.second = second
    this.third = third
    this.fourth = fourth
  }

  constructor() {
    kind = 4
    // third receives a BoundTask created with id 9 that holds a reference back to this instance.
    third = BoundTask(9, this)
  }

  /**
   * Leaves all four slots null, so a build method called before the setters logs the first missing
   * value and returns null.
   */
  constructor(kind: Int) {
    this.kind = kind
  }

  /**
   * Checks the slots in the order key, IV, variant, tag and logs only the first one missing; e.g.
   * with only the key set it reports the IV size and returns null.
   */
  fun buildLegacyParameters(): LegacyCipherParams? {
    val keySize = first as Int?
    if (keySize == null) {
      Logs.reportMissing("Key size is not set")
      return null
    }
    if ((second as Int?) == null) {
      Logs.reportMissing("IV size is not set")
      return null
    }
    if ((fourth as PrefixVariant?) == null) {
      Logs.reportMissing("Variant is not set")
      return null
    }
    if ((third as Int?) == null) {
      Logs.reportMissing("Tag size is not set")
      return null
    }
    return LegacyCipherParams(keySize, second as Int, third as Int, fourth as PrefixVariant)
  }

  /**
   * Same checks as buildLegacyParameters, but the variant is checked before the IV size, so with
   * only a key set this one reports the missing variant instead.
   */
  fun buildParameters(): CipherParams? {
    val keySize = first as Int?
    if (keySize == null) {
      Logs.reportMissing("Key size is not set")
      return null
    }
    if ((fourth as PrefixVariant?) == null) {
      Logs.reportMissing("Variant is not set")
      return null
    }
    if ((second as Int?) == null) {
      Logs.reportMissing("IV size is not set")
      return null
    }
    if ((third as Int?) == null) {
      Logs.reportMissing("Tag size is not set")
      return null
    }
    return CipherParams(keySize, second as Int, third as Int, fourth as PrefixVariant)
  }

  /** Forwards a post-fling to the attached parent node, or to the own node when there is no parent. */
  suspend fun dispatchPostFling(consumed: Long, available: Long): FlingVelocity {
    // A parent is looked up only for an attached node; a missing or detached node falls back to
    // the node in second.
    val node = first as ScrollNode?
    val parent = if (node != null && node.isAttached) NodeTree.findParent(node) as ScrollNode? else null
    // Stays 0 when there is neither an attached parent nor a node in second.
    var velocity = 0L
    if (parent == null) {
      val own = second as ScrollNode?
      if (own != null) {
        velocity = own.postFling(consumed, available).packed
      }
    } else {
      val node1 = first as ScrollNode?
      val parent1 = if (node1 != null && node1.isAttached) NodeTree.findParent(node1) as ScrollNode? else null
      if (parent1 != null) {
        velocity = parent1.postFling(consumed, available).packed
      }
    }
    return FlingVelocity(velocity)
  }

  override fun signalKey(): ads_mobile_sdk.z21 {
    return ads_mobile_sdk.z21.PHONE_ORIENTATION
  }

  /** Forwards a pre-fling to the attached parent node, if any. */
  suspend fun dispatchPreFling(available: Long): FlingVelocity {
    // Unlike the post-fling path there is no fallback to second: without an attached parent the
    // result is a zero velocity.
    var parent: ScrollNode? = null
    val node = first as ScrollNode?
    if (node != null && node.isAttached) {
      parent = NodeTree.findParent(node) as ScrollNode?
    }
    val velocity = if (parent == null) {
      0L
    } else {
      parent.preFling(available).packed
    }
    return FlingVelocity(velocity)
  }

  /**
   * Returns null for a null s, for a context store with no matching entry, or when the thread is
   * interrupted mid-scan; otherwise returns the newest entry named s.
   */
  fun findEntry(s: String?): NamedEntry? {
    val context = fourth as ScanContext
    if (s != null) {
      val entries = first as ArrayList<*>
      // Starting the iterator at size makes hasPrevious and previous walk from the last element
      // back to the first.
      val iterator = entries.listIterator(entries.size)
      // The definition is looked up once before the loop; when it is null the alias check is
      // skipped and only an exact name can end the search.
      val definition = (context.store as StoreHolder).index.lookup(s)
      // The interrupt check lets a cancelled thread stop a long scan, which then ends as if
      // nothing matched.
      while (iterator.hasPrevious() && !Thread.currentThread().isInterrupted) {
        // Throws ClassCastException if the list holds anything other than NamedEntry.
        val entry = iterator.previous() as NamedEntry
        if (s == entry.name) {
          return entry
        }
        if (definition != null) {
          val name = entry.name
          for (alias in definition.aliases) {
            // an entry listed as alias of the looked-up definition ends the search
            if (name == alias as String) {
              return null
            }
          }
        }
      }
      return null
    }
    return null
  }

  /**
   * Sets the IV size to 12 bytes directly, bypassing the check that setIvSize applies.
   */
  fun useDefaultIvSize() {
    this.second = FIPS_IV_SIZE_IN_BYTES
  }

  /** Sets the IV size in bytes (has to be 12 or 16). */
  @Throws(GeneralSecurityException::class)
  fun setIvSize(ivSize: Int) {
    if (ivSize != FIPS_IV_SIZE_IN_BYTES && ivSize != 16) {
      throw GeneralSecurityException(
        String.format(
            "Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes",
            ivSize
        )
      )
    }
    this.second = ivSize
  }

  /** Sets the key size in bytes (has to be 16, 24 or 32). */
  @Throws(InvalidAlgorithmParameterException::class)
  fun setKeySize(keySize: Int) {
    if (keySize != 16 && keySize != 24 && keySize != 32) {
      throw InvalidAlgorithmParameterException(
        String.format(
            "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
            keySize
        )
      )
    }
    this.first = keySize
  }

  /**
   * Unlike the key and IV sizes, the tag size has no validating setter here; this stores the
   * 16-byte default.
   */
  fun setDefaultTagSize() {
    this.third = FIPS_TAG_SIZE_IN_BYTES
  }

  /**
   * Passes the target's "he" method a map holding a fresh Throwable, a null "aid" and the event,
   * then records the elapsed time under 3003.
   */
  @Synchronized
  @Throws(BridgeException::class)
  fun reportMotionEvent(event: MotionEvent?) {
    try {
      val currentTimeMillis = System.currentTimeMillis()
      val map = HashMap<String, Any?>()
      map["t"] = Throwable()
      map["aid"] = null
      map["evt"] = event
      val target = first!!
      target.javaClass.getDeclaredMethod("he", Map::class.java).invoke(target, map)
      (fourth as LatencyReporter).recordDuration(3003, System.currentTimeMillis() - currentTimeMillis)
    } catch (e: Exception) {
      // Any failure, including a null target or a missing method, surfaces as BridgeException
      // 2005, and no duration is recorded for it.
      throw BridgeException(2005, e)
    }
  }

  /**
   * Returns whatever the target's "init" returns; a non-Boolean result fails the cast and, like
   * any other failure, becomes BridgeException 2001.
   */
  @Synchronized
  @Throws(BridgeException::class)
  fun initialize(): Boolean {
    try {
      val target = first!!
      return target.javaClass.getDeclaredMethod("init").invoke(target) as Boolean
    } catch (e: Exception) {
      throw BridgeException(2001, e)
    }
  }

  /**
   * Records the duration under 3001 only when "close" succeeds; failures become BridgeException
   * 2003.
   */
  @Synchronized
  @Throws(BridgeException::class)
  fun close() {
    try {
      val currentTimeMillis = System.currentTimeMillis()
      val target = first!!
      target.javaClass.getDeclaredMethod("close").invoke(target)
      (fourth as LatencyReporter).recordDuration(3001, System.currentTimeMillis() - currentTimeMillis)
    } catch (e: Exception) {
      throw BridgeException(2003, e)
    }
  }

  /**
   * Returns the Int from the target's "lcs"; failures become BridgeException 2006.
   */
  @Synchronized
  @Throws(BridgeException::class)
  fun readStatus(): Int {
    try {
      val target = first!!
      return target.javaClass.getDeclaredMethod("lcs").invoke(target) as Int
    } catch (e: Exception) {
      throw BridgeException(2006, e)
    }
  }

  /**
   * Unlike the other bridge calls this one does not throw its failures: they are recorded with
   * their elapsed time under 2007 and yield null.
   */
  @Synchronized
  fun collectBytes(map: HashMap<*, *>?): ByteArray? {
    val currentTimeMillis = System.currentTimeMillis()
    try {
      val target = first!!
      // The first map argument passed to "xss" is null.
      return target.javaClass.getDeclaredMethod("xss", Map::class.java, Map::class.java)
        .invoke(target, null, map) as ByteArray?
    } catch (e: Exception) {
      (fourth as LatencyReporter).recordError(2007, System.currentTimeMillis() - currentTimeMillis, e)
      return null
    }
  }

  /**
   * Returns code 1 unless the enabled flag reads true and the blocker check returns false; only
   * then does the device orientation decide the code.
   */
  override suspend fun collectSignal(): Any? {
    val flags = third as ads_mobile_sdk.ey0
    if (flags.a("gads:phone_orientation:enabled", false, ads_mobile_sdk.ur.a) as Boolean) {
      val blocker = fourth as ads_mobile_sdk.rj3
      val blocked = ads_mobile_sdk.rj3.b(blocker) as Boolean
      if (!blocked) {
        // portrait maps to 2, landscape to 3, anything else to 1
        var orientationCode = 1
        // Configuration.orientation uses 1 for portrait and 2 for landscape, so a landscape device
        // yields code 3.
        val orientation = (second as ads_mobile_sdk.xo0).d(first as Context).resources.configuration.orientation
        if (orientation != 1) {
          if (orientation == 2) {
            orientationCode = 3
          }
        } else {
          orientationCode = 2
        }
        return ads_mobile_sdk.q11(ads_mobile_sdk.tp2(orientationCode))
      }
    }
    return ads_mobile_sdk.q11(ads_mobile_sdk.tp2(1))
  }

  companion object {
    private const val FIPS_IV_SIZE_IN_BYTES = 12

    private const val FIPS_TAG_SIZE_IN_BYTES = 16

    /** Wraps [bytes] in a type 5 payload and returns it as URL-safe Base64 without padding or line breaks. */
    @JvmStatic
    fun encode(bytes: ByteArray?): String? {
      if (bytes == null) {
        return null
      }
      val builder = TypedPayload.newBuilder()
      builder.copyOnWrite()
      (builder.instance as TypedPayload).setType(5)
      // The range 0 to bytes.size covers the whole input array.
      val data = ByteChunk.ofRange(0, bytes.size, bytes)
      builder.copyOnWrite()
      (builder.instance as TypedPayload).setData(data)
      return Base64.encodeToString((builder.build() as TypedPayload).toByteArray(), 11)
    }
  }
}
