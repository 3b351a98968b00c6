package i2;

/**
 * Stand-in for the billing library's result (see README): a response code and a debug message.
 */
public final class c_2 {

    public int a;
    public String b;
}
