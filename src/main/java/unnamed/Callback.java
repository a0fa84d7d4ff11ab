/*
 * Single-method callback that receives one value and returns nothing.
 */
package unnamed;

public interface Callback {
    void invoke(Object value);
}
