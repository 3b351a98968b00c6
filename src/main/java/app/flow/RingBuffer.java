/*
 * Array storage for a buffer whose slots are found by masking an index with the array length minus
 * one. resize swaps in a new array and moves elements over. getSize returns the smaller of tail
 * and head.
 */
package app.flow;

import app.channels.OverflowPolicy;

public final class RingBuffer<T> {
    public Object[] buffer;
    public final int capacity;
    public long head;
    public int count;
    public long tail;

    /**
     * Throws IllegalStateException when newCapacity is zero or less. It copies tail elements
     * starting at index getSize(), masking each index by its own array's length. With start 5,
     * tail 2, old length 4 and new length 8, old[1] goes to new[5] and old[2] to new[6].
     */
    public final Object[] resize(int tail, int newCapacity, Object[] oldBuffer) {
        if (newCapacity > 0) {
            Object[] newBuffer = new Object[newCapacity];
            this.buffer = newBuffer;
            if (oldBuffer == null) {
                return newBuffer;
            }
            long head = getSize();
            // Copy the live elements over; both capacities are masked as powers of two
            for (int i = 0; i < tail; i++) {
                int index = (int) (i + head);
                int mask = newCapacity - 1;
                int oldMask = oldBuffer.length - 1;
                newBuffer[index & mask] = oldBuffer[index & oldMask];
            }
            return newBuffer;
        }
        throw new IllegalStateException("Buffer size overflow".toString());
    }

    public RingBuffer(int capacity, int extraCapacity, OverflowPolicy overflowPolicy) {
        this.capacity = capacity;
    }

    public final long getSize() {
        return Math.min(this.tail, this.head);
    }
}
