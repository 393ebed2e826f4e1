/*
 * Single-method callback that receives one string value and returns nothing.
 */
package app.callbacks;

public interface StringCallback {
    void accept(String code);
}
