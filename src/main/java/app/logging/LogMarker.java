/*
 * Record wrapping a marker name; equality and hashing follow that name.
 */
package app.logging;

public record LogMarker(String name) {
}
