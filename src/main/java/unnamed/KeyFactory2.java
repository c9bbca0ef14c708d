/*
 * Creates keys in one of two ways chosen by the variant number. Variant 0 reads a key proto from
 * the parameters, checks that the registry allows new keys for its type URL, rebuilds it from the
 * registered template, creates and serializes a key for that, and wraps the result with the
 * original prefix type and id requirement; any other variant delegates to AES-GCM key creation.
 */
package unnamed;

import java.security.GeneralSecurityException;

/**
 * Crea claves según la variante: 0 a partir de la plantilla de los parámetros, otra como clave AES-GCM.
 */
public final class KeyFactory2 implements KeyFactory {
   
   public final int variant;
   
   public KeyFactory2(int outerCompressedParamsLength) {
      variant = outerCompressedParamsLength;
   }
   @Override
   public final NumberUtils createKey(FeatureGate parameters, Integer idRequirement) throws GeneralSecurityException {
      switch (variant) {
         case 0:
            KeyProto keyProto = (KeyProto) (((ParametersHolder)parameters).wrapper).keyProto;
            String keyTypeName = keyProto.getTypeUrl();
            KeyRegistry keyRegistry = KeyRegistry.instance;
            RegisteredKeyType keyType = keyRegistry.getTemplate(keyTypeName);
            String typeUrl = keyProto.getTypeUrl();
            // Map.get returns null for a type URL absent from newKeyAllowedMap, and unboxing that
            // null throws NullPointerException.
            Object mapValue = keyRegistry.newKeyAllowedMap.get(typeUrl);
            if(((Boolean)mapValue).booleanValue()) {
               ByteInput keyValue = keyProto.getValue();
               KeyProtoBuilder newBuilder = KeyProto.newBuilder();
               String templateTypeUrl = keyType.typeUrl;
               newBuilder.setTypeUrl(templateTypeUrl);
               newBuilder.setValue(keyValue);
               // The intermediate template uses a RAW prefix and the key created from it gets a
               // null id requirement; the caller's prefix type and idRequirement are applied only
               // at the end.
               newBuilder.setOutputPrefixType(OutputPrefixType.RAW);
               KeyProto newKeyProto = (KeyProto)newBuilder.build();
               String newTypeUrl = newKeyProto.getTypeUrl();
               HtmlSerializer serializedParameters = new HtmlSerializer(0, newKeyProto, TypeUrlUtil.getKeyTypeName(newTypeUrl));
               SerializationRegistry serializationRegistry = SerializationRegistry.instance;
               FeatureGate rawParameters = serializationRegistry.parseParameters(serializedParameters);
               KeySerialization serialization = (KeySerialization) serializationRegistry.serializeKey(
                     KeyCreationRegistry.instance.createKey(rawParameters, null));
               KeyDataBuilder keyDataBuilder = KeyDataMessage.newBuilder();
               String serializedTypeUrl = serialization.typeUrl;
               // copyOnWrite is called before each setter so the builder's instance is writable
               // before it is changed.
               keyDataBuilder.copyOnWrite();
               ((KeyDataMessage) keyDataBuilder.instance).setTypeUrl(serializedTypeUrl);
               ByteInput serializedValue = serialization.value;
               keyDataBuilder.copyOnWrite();
               ((KeyDataMessage) keyDataBuilder.instance).setValue(serializedValue);
               KeyMaterialType materialType = serialization.keyMaterialType;
               keyDataBuilder.copyOnWrite();
               ((KeyDataMessage) keyDataBuilder.instance).setKeyMaterialType(materialType);
               KeyDataMessage keyData = (KeyDataMessage) keyDataBuilder.build();
               // La clave conserva el tipo de prefijo de la plantilla original
               KeySerialization keySerialization = KeySerialization.create(
                     keyData.getTypeUrl(),
                     keyData.getValue(),
                     keyData.getKeyMaterialType(),
                     keyProto.getOutputPrefixType(),
                     idRequirement);
               return new ProtoKey(keySerialization);
            } else {
               Logs.warn("Creating new keys is not allowed.");
               // When creating keys is disallowed for the type, a warning is logged and null is
               // returned instead of throwing.
               return null;
            }
         

         default:
            // Any variant other than 0 casts the parameters to AesGcmParameters, so other
            // parameter types fail here with ClassCastException.
            return AesGcmFactory.createKey((AesGcmParameters) parameters, TaggedDelegate.forCode(32), idRequirement);
      }
   }
}
