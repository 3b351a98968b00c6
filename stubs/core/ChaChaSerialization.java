package core;

import app.core.OutputPrefixType;

import com.google.crypto.tink.aead.ChaCha20Poly1305Parameters;

import java.security.GeneralSecurityException;

/**
 * Stand-in for a crypto library type (see README): the ChaCha20-Poly1305 serialization and its
 * output prefix types, handing on to Tink's variants.
 */
public final class ChaChaSerialization {

  public static final SerializationId SERIALIZATION_ID =
      new SerializationId("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key");

  private ChaChaSerialization() {
  }

  public static ChaCha20Poly1305Parameters.Variant toVariant(OutputPrefixType type) throws GeneralSecurityException {
    if (type == OutputPrefixType.TINK) {
      return ChaCha20Poly1305Parameters.Variant.TINK;
    }
    if (type == OutputPrefixType.CRUNCHY || type == OutputPrefixType.LEGACY) {
      return ChaCha20Poly1305Parameters.Variant.CRUNCHY;
    }
    if (type == OutputPrefixType.NO_PREFIX) {
      return ChaCha20Poly1305Parameters.Variant.NO_PREFIX;
    }
    throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + type);
  }
}
