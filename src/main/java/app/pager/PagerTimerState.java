/*
 * Three states in declared order, IDLE, COUNTING and ACTIVE, with ordinals 0 to 2.
 */
package app.pager;

public enum PagerTimerState {
    IDLE,
    COUNTING,
    ACTIVE
}
