/*
 * Pairs a name with a no-argument factory function. It stores both and never calls the factory.
 */
package app.task;

import kotlin.jvm.functions.Function0;

public final class NamedLazyProvider {
    public final String name;
    public final Function0 factory;

    public NamedLazyProvider(String name, Function0 factory) {
        this.name = name;
        this.factory = factory;
    }
}
