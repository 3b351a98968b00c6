package androidx.activity.result;

/**
 * Stand-in for an empty base class that the library's flow classes share (see README); nothing of
 * it is called.
 */
public abstract class c_2 {
}
