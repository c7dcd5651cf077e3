package core.ranges;

/**
 * Progression of ints from first towards last by step; IntRange is the step-1 case.
 */
public class IntProgression {
    private final int first;
    private final int last;
    private final int step;

    public IntProgression(int start, int end, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.first = start;
        this.last = end;
        this.step = step;
    }

    public final int getFirst() {
        return first;
    }

    public final int getLast() {
        return last;
    }

    public boolean isEmpty() {
        return step > 0 ? first > last : first < last;
    }
}
