package app.core;

/**
 * A part an AppService is built from.
 */
public interface Executor {
}
