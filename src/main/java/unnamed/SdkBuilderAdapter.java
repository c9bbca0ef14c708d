/*
 * Makes the protobuf lite message Builder constructible from a given message instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class SdkBuilderAdapter extends GeneratedMessageLite.Builder {
  public SdkBuilderAdapter(GeneratedMessageLite msg) {
    super(msg);
  }
}
