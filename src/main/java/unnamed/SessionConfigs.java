/*
 * Immutable kotlinx-serialization holder for session settings: an enabled flag, sampling rate,
 * session timeout, cache duration and the cache's last update time, all nullable. The constructor
 * that takes seenFields is the deserializer path. Its bit mask must have all five low bits set,
 * otherwise the missing fields are reported. equals, hashCode and toString cover all five fields.
 */
package unnamed;

@ClassSpec
public final class SessionConfigs {
   public static final SessionConfigsCompanion Companion = new SessionConfigsCompanion();
   public final Boolean sessionsEnabled;
   public final Double sessionSamplingRate;
   public final Integer sessionTimeoutSeconds;
   public final Integer cacheDurationSeconds;
   public final Long cacheUpdatedTimeSeconds;

   public SessionConfigs(int seenFields, Boolean sessionsEnabled, Double sessionSamplingRate, Integer sessionTimeoutSeconds, Integer cacheDurationSeconds, Long cacheUpdatedTimeSeconds) {
      // All five low bits must be set, while bits above them are ignored. For example, 15 & 31 =
      // 15 differs from 31, so a field is reported missing, while 63 & 31 = 31 passes.
      if (31 != (seenFields & 31)) {
         kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenFields, 31, SessionConfigsSerializer.INSTANCE.getDescriptor());
         // Not reached in practice, because the helper throws.
         throw null;
      } else {
         this.sessionsEnabled = sessionsEnabled;
         this.sessionSamplingRate = sessionSamplingRate;
         this.sessionTimeoutSeconds = sessionTimeoutSeconds;
         this.cacheDurationSeconds = cacheDurationSeconds;
         this.cacheUpdatedTimeSeconds = cacheUpdatedTimeSeconds;
      }
   }

   public SessionConfigs(Boolean sessionsEnabled, Double sessionSamplingRate, Integer sessionTimeoutSeconds, Integer cacheDurationSeconds, Long cacheUpdatedTimeSeconds) {
      this.sessionsEnabled = sessionsEnabled;
      this.sessionSamplingRate = sessionSamplingRate;
      this.sessionTimeoutSeconds = sessionTimeoutSeconds;
      this.cacheDurationSeconds = cacheDurationSeconds;
      this.cacheUpdatedTimeSeconds = cacheUpdatedTimeSeconds;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SessionConfigs)) {
         return false;
      } else {
         SessionConfigs configs = (SessionConfigs)other;
         if (!StringUtils3.areEqual(this.sessionsEnabled, configs.sessionsEnabled)) {
            return false;
         } else if (!StringUtils3.areEqual(this.sessionSamplingRate, configs.sessionSamplingRate)) {
            return false;
         } else if (!StringUtils3.areEqual(this.sessionTimeoutSeconds, configs.sessionTimeoutSeconds)) {
            return false;
         } else if (!StringUtils3.areEqual(this.cacheDurationSeconds, configs.cacheDurationSeconds)) {
            return false;
         } else {
            return StringUtils3.areEqual(this.cacheUpdatedTimeSeconds, configs.cacheUpdatedTimeSeconds);
         }
      }
   }

   @Override
   public final int hashCode() {
      Boolean sessionsEnabled = this.sessionsEnabled;
      // Uses the usual 31-multiplier chain, with null fields contributing 0. If all fields are
      // null the hash is 0. If only sessionsEnabled = true is set, the hash is 1231 × 31⁴ =
      // 1136854351, which still fits in an int.
      int result = (sessionsEnabled == null ? 0 : sessionsEnabled.hashCode()) * 31;
      Double sessionSamplingRate = this.sessionSamplingRate;
      result = (result + (sessionSamplingRate == null ? 0 : sessionSamplingRate.hashCode())) * 31;
      Integer sessionTimeoutSeconds = this.sessionTimeoutSeconds;
      result = (result + (sessionTimeoutSeconds == null ? 0 : sessionTimeoutSeconds.hashCode())) * 31;
      Integer cacheDurationSeconds = this.cacheDurationSeconds;
      result = (result + (cacheDurationSeconds == null ? 0 : cacheDurationSeconds.hashCode())) * 31;
      Long cacheUpdatedTimeSeconds = this.cacheUpdatedTimeSeconds;
      // The last field is added without a further multiply, so a config with only
      // cacheUpdatedTimeSeconds = 5 hashes to 5.
      return result + (cacheUpdatedTimeSeconds != null ? cacheUpdatedTimeSeconds.hashCode() : 0);
   }

   @Override
   public final String toString() {
      return "SessionConfigs(sessionsEnabled=" + this.sessionsEnabled + ", sessionSamplingRate=" + this.sessionSamplingRate + ", sessionTimeoutSeconds=" + this.sessionTimeoutSeconds + ", cacheDurationSeconds=" + this.cacheDurationSeconds + ", cacheUpdatedTimeSeconds=" + this.cacheUpdatedTimeSeconds + ")";
   }
}
