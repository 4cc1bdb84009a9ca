/*
 * Resumption frame for WifiNetworks.waitUntilBound: l saves the incoming result, sets the sign bit
 * of label, then re-enters that method passing this frame.
 */
package app.recorder;

public final class ConnectStep extends y1.c_2 {
    public Object result;
    public int label;
    public final WifiNetworks owner;

    public ConnectStep(WifiNetworks owner, y1.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object l(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.waitUntilBound(this);
    }
}
