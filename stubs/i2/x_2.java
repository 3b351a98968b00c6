package i2;

/**
 * Stand-in for the billing library's product details time-out (see README): answers "timed out"
 * with no details.
 */
public final class x_2 implements Runnable {

    public final h_2 listener;

    public x_2(int which, h_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(m_2.j, null);
    }
}
