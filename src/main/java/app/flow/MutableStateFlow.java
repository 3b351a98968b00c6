/*
 * A value source whose value can also be replaced through setValue.
 */
package app.flow;

public interface MutableStateFlow<T> extends ValueSource<T> {
    void setValue(Cloneable value);
}
