package keys;

/**
 * Stand-in for a crypto library type (see README): a key built from parsed parameters.
 */
public abstract class CryptoKey {
}
