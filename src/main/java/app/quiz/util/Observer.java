package app.quiz.util;

/**
 * Interface that declares no methods and serves only as a type.
 */
public interface Observer {
}
