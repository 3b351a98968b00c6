package i2;

/**
 * Stand-in for the billing library's product id holder (see README).
 */
public final class o_2 {

    public final String a;

    public o_2(String sku) {
        this.a = sku;
    }
}
