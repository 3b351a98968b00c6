package i2;

/**
 * Stand-in for the billing library's consume parameters (see README): the purchase token.
 */
public final class d_2 {

    public String a;
}
