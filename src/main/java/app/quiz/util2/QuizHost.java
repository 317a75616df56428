package app.quiz.util2;

/**
 * Marker type; the dialog listeners cast it to QuizActivity, so an implementation of any other
 * class fails with ClassCastException.
 */
public interface QuizHost {}
