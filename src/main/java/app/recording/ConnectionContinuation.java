/*
 * Stores the locals of LoggerViewModel.joinBoardWifi across a suspension. l keeps the resumed
 * result, sets the sign bit of labelBits and calls joinBoardWifi(owner, false, this) again.
 */
package app.recording;

public final class ConnectionContinuation extends y1.c_2 {

    public boolean savedFlag;
    public String savedName;
    public String savedAddress;
    public LoggerViewModel savedOwner;
    public Object result;
    public int labelBits;
    public final LoggerViewModel owner;

    public ConnectionContinuation(LoggerViewModel owner, y1.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object l(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return LoggerViewModel.joinBoardWifi(this.owner, false, this);
    }
}
