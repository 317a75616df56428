/*
 * Interface with a single onFinished method that implementers call when their work ends.
 */
package app.quiz.util;

public interface Callback {

    void onFinished();
}
