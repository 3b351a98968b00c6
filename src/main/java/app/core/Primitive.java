package app.core;

/**
 * A cryptographic primitive made from a key template.
 */
public interface Primitive {
}
