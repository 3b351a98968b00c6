/*
 * Exposes a StateFlowImpl through getValue only, so holders can read the value but not set it.
 */
package app.flow;

public final class ReadOnlyStateFlow<T> implements ValueSource<T> {
    public final ValueSource<T> delegate;

    @Override
    public final T getValue() {
        // Reads through on every call, so later setValue calls on the wrapped flow show here.
        return delegate.getValue();
    }

    public ReadOnlyStateFlow(StateFlowImpl flowImpl) {
        this.delegate = flowImpl;
    }
}
