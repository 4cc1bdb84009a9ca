/*
 * Checked exception that carries only a message and adds no state.
 */
package app.device.model;

public final class DeviceException extends Exception implements l1.d_2 {
    public DeviceException(String message) {
        super(message);
    }
}
