package app.core;

/**
 * Supplies the module kept in its holder.
 */
public final class ModuleHolder implements Provider {

  /** The slot the module is kept in. */
  public static final class Holder {
    public Module module;
  }

  public final Holder holder;

  public ModuleHolder(Holder holder) {
    this.holder = holder;
  }

  @Override
  public Object get() {
    return holder.module;
  }
}
