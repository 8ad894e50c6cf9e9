package com.telriren.android.core.state;

// Where the config request stands: 0 done, 1 due, 2 due for a refresh.
public class FetchState {
    private static final FetchState instance = new FetchState();
    private volatile int state = 0;
    private volatile boolean fresh = false;

    public static FetchState getInstance() {
        return instance;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isIn(int first, int second) {
        return state == first || state == second;
    }

    public boolean isDone() {
        return state == 0;
    }

    // Whether the token in hand came from the server in this run.
    public boolean isFresh() {
        return fresh;
    }

    public void setFresh(boolean fresh) {
        this.fresh = fresh;
    }

    public byte[] snapshot() {
        return new byte[]{(byte) state, (byte) (fresh ? 1 : 0)};
    }

    public void clear() {
        state = 0;
        fresh = false;
    }
}
