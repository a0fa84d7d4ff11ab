/*
 * Holds one shared DefaultValue built with 0, created at class initialization.
 */
package unnamed;

public abstract class DefaultHolder {
   public static final DefaultValue DEFAULT_INSTANCE = new DefaultValue(0);
}
