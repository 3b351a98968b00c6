package p4;

import java.util.AbstractList;

/**
 * Stand-in for the billing library's immutable list type (see README).
 */
public abstract class k_2<E> extends AbstractList<E> {
}
