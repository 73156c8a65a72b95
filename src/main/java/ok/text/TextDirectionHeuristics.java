/*
 * Four shared DirectionHeuristic constants: ANY_LTR and ANY_RTL carry no algorithm, while
 * FIRST_STRONG_LTR and FIRST_STRONG_RTL use TextDirectionAlgorithm.LTR. The boolean flag is false
 * for the LTR names and true for the RTL ones, and BidiFormatter reads these.
 */
package ok.text;

import bidi.DirectionHeuristic;

public abstract class TextDirectionHeuristics {
    public static final DirectionHeuristic ANY_LTR = new DirectionHeuristic((TextDirectionAlgorithm) null, false);
    public static final DirectionHeuristic ANY_RTL = new DirectionHeuristic((TextDirectionAlgorithm) null, true);
    public static final DirectionHeuristic FIRST_STRONG_LTR;
    public static final DirectionHeuristic FIRST_STRONG_RTL;

    static {
        TextDirectionAlgorithm textDirectionAlgorithm = TextDirectionAlgorithm.LTR;
        FIRST_STRONG_LTR = new DirectionHeuristic(textDirectionAlgorithm, false);
        FIRST_STRONG_RTL = new DirectionHeuristic(textDirectionAlgorithm, true);
    }
}
