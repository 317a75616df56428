/*
 * An empty marker type; CircleDrawView casts its instance to QuizActivityHolder before use.
 */
package app.quiz.util2;

public interface DialogHost {}
