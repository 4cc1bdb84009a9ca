/*
 * Holds the state of LoggerViewModel.runSession between suspensions: an iterator, two counters,
 * the current BoardInfo, CanalInfo and ConfigCanal, the label, and the last resumed value.
 */
package app.recording;

import app.device.model.BoardInfo;
import app.device.model.CanalInfo;
import java.util.Iterator;
import java.util.List;

public final class LoadFilesContinuation extends y1.c_2 {

    public LoggerViewModel viewModel;
    public Iterator iterator;
    public Object lastValue;
    public Object result;
    public BoardInfo currentItem;
    public CanalInfo currentEntry;
    public ConfigCanal currentRecord;
    public int label;
    public int count;
    public int index;
    public boolean hasResult;
    /**
     * This final field is the view model whose runSession is re-entered; it is separate from the
     * mutable viewModel field.
     */
    public final LoggerViewModel viewModel2;

    public LoadFilesContinuation(LoggerViewModel loggerViewModel, y1.c_2 continuation) {
        super(continuation);
        this.viewModel2 = loggerViewModel;
    }

    @Override
    public final Object l(Object value) {
        this.lastValue = value;
        // On resumption the value is recorded and the top bit of label is set before runSession is
        // called with null arguments and this object.
        this.label |= Integer.MIN_VALUE;
        List steps = LoggerViewModel.stepNames;
        return this.viewModel2.runSession(null, null, this);
    }
}
