package i2;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

/**
 * Stand-in for the billing library's purchase flow parameters (see README).
 */
public final class b_2 {

    public boolean a;
    public String b;
    public String c;
    public String d;
    public int e;
    public ArrayList<SkuDetails> f;
    public boolean g;
}
