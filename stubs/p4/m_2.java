package p4;

/**
 * Stand-in for the billing library's list constants (see README).
 */
public final class m_2 {

    public static final k_2 q = n_2.s;

    private m_2() {
    }
}
