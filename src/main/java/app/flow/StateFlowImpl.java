/*
 * Holds one current value in a volatile field, with a sequence counter that marks updates. Null is
 * stored as the FlowSymbols.NULL marker, and getValue turns it back into null.
 */
package app.flow;

import app.core.FlowSymbols;
import app.internal.Marker;
import app.util.Checks;

public final class StateFlowImpl<T> implements MutableStateFlow<T> {
    private volatile Object _state;
    public int sequence;

    @Override
    public final void setValue(Cloneable value) {
        Object state = value;
        if (value == null) {
            state = FlowSymbols.NULL;
        }
        int curSequence;
        int newSequence;
        // An odd sequence marks an update in progress; a concurrent update only bumps it by two
        synchronized (this) {
            // Setting an equal value changes nothing, not even the sequence.
            if (Checks.areEqual(this._state, state)) {
                return;
            }
            this._state = state;
            curSequence = this.sequence;
            if ((curSequence & 1) == 0) {
                newSequence = curSequence + 1;
                this.sequence = newSequence;
            } else {
                newSequence = curSequence + 2;
                this.sequence = newSequence;
                return;
            }
        }
        // The updating thread loops until no other update has bumped the sequence, then makes the
        // sequence even again. For example, starting from 0, this thread sets 1. A concurrent
        // setValue sees 1 and sets 3. This loop then finds 3 instead of 1, takes 3, and on the
        // next pass sets 4.
        do {
            synchronized (this) {
                if (newSequence == this.sequence) {
                    this.sequence = newSequence + 1;
                    return;
                }
                newSequence = this.sequence;
            }
        } while (true);
    }

    @Override
    public final T getValue() {
        Marker value = FlowSymbols.NULL;
        Object state = _state;
        return state == value ? null : (T) state;
    }

    public StateFlowImpl(Object state) {
        _state = state;
    }
}
