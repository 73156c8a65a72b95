// Stand-in for LitePal's @Column annotation (org.litepal.annotation.Column): the column options the
// app's entity classes set, read by the stand-in's table mapping (org.litepal.crud.Crud).
package org.litepal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    /** Value SQLite stores when an insert leaves the column out. */
    String defaultValue() default "";

    /** Adds a UNIQUE constraint to the column. */
    boolean unique() default false;

    /** The field is not stored at all. */
    boolean ignore() default false;
}
