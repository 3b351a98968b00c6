package i2;

import java.util.ArrayList;

/**
 * Stand-in for the billing library's purchases-updated listener (see README).
 */
public interface g_2 {
    void a(c_2 billingResult, ArrayList purchases);
}
