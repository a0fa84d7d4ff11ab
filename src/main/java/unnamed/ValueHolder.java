/*
 * Adds a mutable long value to HolderBase and passes kind through to the base constructor.
 */
package unnamed;

public class ValueHolder extends HolderBase {
   public long value;

   public ValueHolder(int kind) {
      super(kind);
   }
}
