/*
 * Callback interface with one method that receives a single boolean value.
 */
package app.web.bridge;

public interface BooleanListener {

    void onChanged(boolean value);
}
