package com.sankuai.ngboss.baselibrary.record;

/**
 * One state of a voice recording (0 press, 1 volume, 2 speech begins, 3 speech ends, 4 error,
 * 5 text recognized, 6 moved outside, 7 recognizing, 8 release, 9 reset, 10 cancel), with the
 * volume or the recognized text where the state has one.
 */
public class RecordStateEvent {
    public int state;
    public double value;
    public String text;

    public RecordStateEvent(int state) {
        this.state = state;
    }
}
