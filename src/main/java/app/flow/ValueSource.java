/*
 * The read side of a flow: a single getValue that returns the current value.
 */
package app.flow;

public interface ValueSource<T> {
    T getValue();
}
