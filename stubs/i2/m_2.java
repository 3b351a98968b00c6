package i2;

/**
 * Stand-in for the billing library's fixed results (see README), with its response codes.
 */
public final class m_2 {

    public static final c_2 b = of(3, "Billing service unavailable on device.");
    public static final c_2 c = of(5, "Client is already in the process of connecting to billing service.");
    public static final c_2 d = of(5, "Invalid SKU type.");
    public static final c_2 e = of(-2, "Client does not support extra params.");
    public static final c_2 f = of(-2, "Client does not support offer id token.");
    public static final c_2 h = of(0, "Service connection is valid.");
    public static final c_2 i = of(-1, "Service not connected.");
    public static final c_2 j = of(-3, "Timeout communicating with service.");
    public static final c_2 k = of(-2, "Client does not support subscriptions.");
    public static final c_2 l = of(-2, "Client does not support multi-item purchases.");

    private m_2() {
    }

    private static c_2 of(int code, String message) {
        c_2 result = new c_2();
        result.a = code;
        result.b = message;
        return result;
    }
}
