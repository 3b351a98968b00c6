package i2;

/**
 * Stand-in for the billing library's consume listener (see README); the app acts on no consume
 * result.
 */
public interface e_2 {
}
