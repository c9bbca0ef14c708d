/*
 * Reads xDS feature switches once, when the class loads, mostly from environment variables, and
 * helps unpack Any messages whose type URL needs renaming. Subclasses describe a config type by
 * its name, protocol, bootstrap key, type name and message class, and turn raw messages into
 * config objects.
 */
package unnamed;

import com.google.common.base.Strings;
import com.google.protobuf.Any;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.util.HashSet;

public abstract class XdsFeatureFlags {

  public static final boolean FAULT_INJECTION_ENABLED = readEnvFlag(
      "GRPC_XDS_EXPERIMENTAL_FAULT_INJECTION", true);

  public static final boolean RETRY_ENABLED = readEnvFlag(
      "GRPC_XDS_EXPERIMENTAL_ENABLE_RETRY", true);

  public static final boolean RBAC_ENABLED = readEnvFlag(
      "GRPC_XDS_EXPERIMENTAL_RBAC", true);

  public static final boolean RLS_LB_ENABLED =
      readEnvFlag("GRPC_EXPERIMENTAL_XDS_RLS_LB", false);

  /**
   * Unlike the other flags, this falls back to a system property when the variable is unset or
   * empty; with neither set, parseBoolean(null) gives false.
   */
  public static final boolean LEAST_REQUEST_ENABLED =
      !Strings.isNullOrEmpty(System.getenv("GRPC_EXPERIMENTAL_ENABLE_LEAST_REQUEST"))
          ? Boolean.parseBoolean(System.getenv("GRPC_EXPERIMENTAL_ENABLE_LEAST_REQUEST"))
          : Boolean.parseBoolean(
              System.getProperty("io.grpc.xds.experimentalEnableLeastRequest"));

  public static final boolean CUSTOM_LB_CONFIG_ENABLED =
      readEnvFlag("GRPC_EXPERIMENTAL_XDS_CUSTOM_LB_CONFIG", true);

  public static final boolean OUTLIER_DETECTION_ENABLED =
      readEnvFlag("GRPC_EXPERIMENTAL_ENABLE_OUTLIER_DETECTION", true);

  public static boolean readEnvFlag(String envVar, boolean defaultValue) {
    String s = System.getenv(envVar);
    // With a true default, an unset or empty variable keeps the feature on and only another value,
    // such as no, turns it off; with a false default, only true in any letter case turns it on.
    if (defaultValue) {
      return Strings.isNullOrEmpty(s) || Boolean.parseBoolean(s);
    } else {
      return !Strings.isNullOrEmpty(s) && Boolean.parseBoolean(s);
    }
  }

  public static Message unpackWithTypeUrlReplaced(
      Any any, Class clazz, String newTypeUrl, String  oldTypeUrl) throws InvalidProtocolBufferException {
    // Only an exact match of the old type URL is rewritten so that unpack checks against the new
    // one; other Any values are unpacked as they are and throw if their type does not match clazz.
    if (any.getTypeUrl().equals(oldTypeUrl)) {
      Any.Builder anyBuilder = any.toBuilder();
      int i = Any.TYPE_URL_FIELD_NUMBER;
      anyBuilder.setTypeUrl(newTypeUrl);
      any = anyBuilder.build();
    }
    return any.unpack(clazz);
  }

  public abstract ValueObject buildConfig(ConfigContext context, Message rawConfig,
                                          HashSet visited, boolean activelyUse);

  public abstract String getConfigName(Message rawConfig);

  public abstract String getProtocolName();

  public abstract String getBootstrapKey();

  public abstract String getTypeName();

  public abstract Class getMessageClass();

  public abstract XdsFeatureFlags withDefaults();

}
