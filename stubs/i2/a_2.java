package i2;

/**
 * Stand-in for the billing library's setup listener (see README).
 */
public interface a_2 {
    void a(c_2 billingResult);
}
