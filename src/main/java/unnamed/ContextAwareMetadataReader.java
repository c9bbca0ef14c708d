/*
 * Reads a JSON metadata file from a fixed path under the user's home directory and parses it as a
 * MetadataConfig, keeping no result. A missing file or a security error ends the call quietly. An
 * interruption is reported before returning, and any other failure is rethrown unchecked.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

public final class ContextAwareMetadataReader {
   /**
    * Resolved once at class load from the user.home system property. If that property is unset,
    * string concatenation makes the path begin with the text null.
    */
   public static final String METADATA_PATH = System.getProperty("user.home") + "/.secureConnect/context_aware_metadata.json";
   public final String metadataPath;

   public ContextAwareMetadataReader() {
      this.metadataPath = METADATA_PATH;
   }

   public final void readMetadata() {
      try {
         // The try-with-resources closes the stream before any of its catch clauses run.
         try (FileInputStream metadata = new FileInputStream(this.metadataPath)) {
            // keep the checked catch clauses below valid
            if (false) {
               throw (InterruptedException) null;
            }
            if (false) {
               throw (GeneralSecurityException) null;
            }
            // UTF-8 is fixed, so parsing does not depend on the platform's default charset.
            if (new JsonParserFactory(24).createParser(new InputStreamReader(metadata, StandardCharsets.UTF_8)).parse(MetadataConfig.class, false) == null) {
               throw null;
            }
         } catch (InterruptedException e) {
            Assertions.report("Interrupted executing certificate provider command", e);
            return;
         } catch (GeneralSecurityException | FileNotFoundException e) {
            return;
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
