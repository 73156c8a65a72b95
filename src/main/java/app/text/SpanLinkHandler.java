/*
 * Declares an empty interface; implementing it adds no methods.
 */
package app.text;

public interface SpanLinkHandler {
}
