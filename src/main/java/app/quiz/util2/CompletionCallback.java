/*
 * A single no-argument callback that DialogCallbackClickListener runs after its dialog closes.
 */
package app.quiz.util2;

public interface CompletionCallback {
    void onComplete();
}
