package y2;

/**
 * Stand-in for the ad SDK's ad request (not rebuilt here): it carries nothing, since no ad network
 * exists on this host.
 */
public final class e_2 {

    public e_2(a_2 builder) {
    }

    /** The request's builder. */
    public static final class a_2 {
    }
}
