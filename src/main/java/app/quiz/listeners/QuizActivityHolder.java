/*
 * Wraps a quiz activity as a DialogHost and exposes it through the final activity field.
 */
package app.quiz.listeners;

import app.quiz.util2.DialogHost;
import ru.evlero.country.quiz.ru.QuizActivity;

public class QuizActivityHolder implements DialogHost {
    public final QuizActivity activity;

    public QuizActivityHolder(QuizActivity quizActivity) {
        this.activity = quizActivity;
    }
}
