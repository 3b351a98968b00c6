package p4;

/**
 * Stand-in for the billing library's empty immutable list (see README).
 */
public final class n_2<E> extends k_2<E> {

    public static final n_2 s = new n_2();

    @Override
    public E get(int index) {
        throw new IndexOutOfBoundsException("Index: " + index);
    }

    @Override
    public int size() {
        return 0;
    }
}
