package unnamed;

import java.util.List;

/**
 * Supplies a list of items together with its metadata.
 */
public interface ItemSource {
   List getItems();

   SourceMetadata getMetadata();
}
