package flags;

import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.aead.ChaCha20Poly1305Parameters;

import java.security.GeneralSecurityException;

/**
 * Stand-in for a crypto library type (see README): the default ChaCha20-Poly1305 key template
 * (with the TINK output prefix), made by Tink.
 */
public final class FlagDefaults {

  public static final FlagDefaults INSTANCE = new FlagDefaults();

  /** The default in force. */
  public static final class Value {
    public KeyTemplate getValue() {
      try {
        return KeyTemplate.createFrom(ChaCha20Poly1305Parameters.create(ChaCha20Poly1305Parameters.Variant.TINK));
      } catch (GeneralSecurityException e) {
        throw new IllegalStateException(e);
      }
    }
  }

  public Value get() {
    return new Value();
  }
}
