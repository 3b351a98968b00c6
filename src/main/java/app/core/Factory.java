package app.core;

/**
 * Makes a new object on each get.
 */
public interface Factory extends Provider {
}
