package app.core;

import java.security.GeneralSecurityException;

import app.keys.KeyTemplate;

/**
 * A factory for primitives.
 */
public interface PrimitiveFactory {

  /**
   * Creates a primitive from {@code keyTemplate}.
   */
  Primitive createPrimitive(KeyTemplate keyTemplate)
      throws GeneralSecurityException;
}
