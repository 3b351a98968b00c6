/*
 * Callback contract receiving a boxed Boolean sticky flag, which can be null.
 */
package app.storage;

public interface StickyFlagSetter {

  void setSticky(Boolean sticky);

}
