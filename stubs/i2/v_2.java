package i2;

/**
 * Stand-in for the billing library's consume time-out (see README); the app's consume listener
 * takes no result, so nothing is told.
 */
public final class v_2 implements Runnable {

    public final e_2 listener;
    public final d_2 params;

    public v_2(e_2 listener, int which, d_2 params) {
        this.listener = listener;
        this.params = params;
    }

    @Override
    public void run() {
    }
}
