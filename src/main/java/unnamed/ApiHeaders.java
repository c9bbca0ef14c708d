/*
 * Static header settings: a dynamic-headers holder with an empty map as its default, a
 * request-params header named x-goog-request-params backed by the default cache, and a
 * metadata-handler holder with no default.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public abstract class ApiHeaders {
   public static final TaggedHolder dynamicHeaders;
   public static final RequestParamsHeader requestParamsHeader;
   public static final TaggedHolder metadataHandler;

   static {
	   Map emptyHeaders = Collections.EMPTY_MAP;
      dynamicHeaders = new TaggedHolder(1, "gax_dynamic_headers", emptyHeaders);
      BoundedCache defaultCache = Disposable.DEFAULT;
      requestParamsHeader = new RequestParamsHeader("x-goog-request-params", defaultCache);
      metadataHandler = new TaggedHolder(1, "gax_metadata_handler", null);
   }
}
