package i2;

/**
 * Stand-in for the billing library's purchases query time-out (see README): answers "timed out"
 * with no purchases.
 */
public final class w_2 implements Runnable {

    public final f_2 listener;

    public w_2(int which, f_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(m_2.j, p4.n_2.s);
    }
}
