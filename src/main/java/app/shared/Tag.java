/*
 * Empty marker interface; it declares no methods for implementers to supply.
 */
package app.shared;

public interface Tag {
}
