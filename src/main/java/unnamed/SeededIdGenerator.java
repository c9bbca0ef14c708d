/*
 * Produces 64-bit values from a 48-bit linear congruential state held in an AtomicLong. A static
 * singleton seeds it once from SecureRandom and a random UUID, and compareAndSet lets threads
 * share the state without locks.
 */
package unnamed;

import android.os.StrictMode;

import java.security.SecureRandom;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class SeededIdGenerator {
   public static final SeededIdGenerator INSTANCE;
   public final UUID uuid;
   public final AtomicLong seed;

   static {
      // Disk reads are allowed around seeding, and the previous policy is restored in finally even
      // if seeding throws.
      StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
      try {
         INSTANCE = new SeededIdGenerator(UUID.randomUUID(), new SecureRandom().nextLong());
      } finally {
         StrictMode.setThreadPolicy(threadPolicy);
      }
   }

   public SeededIdGenerator(UUID uuid, long n) {
      this.uuid = uuid;
      // As in java.util.Random, the seed is XORed with the multiplier 0x5DEECE66D and masked to
      // its low 48 bits.
      this.seed = new AtomicLong((n ^ 0x5DEECE66DL) & 0xffffffffffffL);
   }

   // Two linear congruential steps, each contributing 32 bits of the result.
   public final long nextLong() {
      AtomicLong seed;
      long value;
      long n2;
      long n3;
      do {
         seed = this.seed;
         value = seed.get();
         // Each step computes state × 25214903917 + 11 mod 2^48; 25214903917 is 0x5DEECE66D.
         n2 = value * 25214903917L + 11L & 0xffffffffffffL;
         n3 = 25214903917L * n2 + 11L & 0xffffffffffffL;
      } while (!seed.compareAndSet(value, n3));
      // The high half comes from n2's top 32 bits and the low half from n3's. The int cast
      // sign-extends the low half, so a negative one borrows from the high half, as in
      // Random.nextLong.
      return ((long) (int) (n2 >>> 16) << 32) + (int) (n3 >>> 16);
   }
}
