/*
 * Reads the processor count once, when the class first initializes.
 */
package app.coroutine;

public abstract class ProcessorInfo {
    public static final int N = Runtime.getRuntime().availableProcessors();
}
