package core;

/**
 * Stand-in for a crypto library type (see README): a serialized key or parameters.
 */
public abstract class Serialization {
}
