package core;

import com.google.crypto.tink.aead.ChaCha20Poly1305Key;
import com.google.crypto.tink.aead.ChaCha20Poly1305Parameters;

import java.security.GeneralSecurityException;

/**
 * Stand-in for a crypto library type (see README): a ChaCha20-Poly1305 key, built and checked by
 * Tink.
 */
public final class ChaChaKey extends keys.CryptoKey {

  public final ChaCha20Poly1305Key key;

  private ChaChaKey(ChaCha20Poly1305Key key) {
    this.key = key;
  }

  public static ChaChaKey create(ChaCha20Poly1305Parameters.Variant variant, SecretKeyBytes keyBytes,
      Integer idRequirement) throws GeneralSecurityException {
    return new ChaChaKey(ChaCha20Poly1305Key.create(variant, keyBytes.bytes, idRequirement));
  }
}
