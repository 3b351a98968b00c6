package i2;

import java.util.ArrayList;

/**
 * Stand-in for the billing library's product details listener (see README).
 */
public interface h_2 {
    void a(c_2 billingResult, ArrayList skuDetails);
}
