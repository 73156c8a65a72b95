/*
 * Plain holder of two mutable reflection Field references, both initially null.
 */
package ok;

import java.lang.reflect.Field;

public final class FieldPair {
    public Field primaryField;
    public Field secondaryField;
}
