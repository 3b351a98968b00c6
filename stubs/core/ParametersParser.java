package core;

import java.security.GeneralSecurityException;

/**
 * Stand-in for a crypto library type (see README): turns a serialization into a key.
 */
public interface ParametersParser {
  keys.CryptoKey parseParameters(Serialization serialization) throws GeneralSecurityException;
}
