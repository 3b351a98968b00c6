package i2;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Stand-in for the billing library's purchases query listener (see README).
 */
public interface f_2 {
    void a(c_2 billingResult, List<Purchase> purchases);
}
