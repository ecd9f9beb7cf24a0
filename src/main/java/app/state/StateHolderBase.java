package app.state;

public abstract class StateHolderBase {
    /**
     * Each instance gets its own lock, and depth starts at zero.
     */
    public final b2.o_2 lock = new b2.o_2();
    public int depth;
}
