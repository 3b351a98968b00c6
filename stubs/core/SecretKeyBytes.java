package core;

import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.util.SecretBytes;

/**
 * Stand-in for a crypto library type (see README): secret key bytes, kept by Tink.
 */
public final class SecretKeyBytes {

  public final SecretBytes bytes;

  private SecretKeyBytes(SecretBytes bytes) {
    this.bytes = bytes;
  }

  public static SecretKeyBytes fromBytes(byte[] value) {
    return new SecretKeyBytes(SecretBytes.copyFrom(value, InsecureSecretKeyAccess.get()));
  }
}
