/*
 * Interface with no methods, usable only as a type.
 */
package app.quiz.util;

public interface Marker {
}
