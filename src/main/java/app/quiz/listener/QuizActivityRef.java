/*
 * Holds a QuizActivity for an Observer and declares nothing beyond its constructor.
 */
package app.quiz.listener;

import ru.evlero.country.quiz.en.QuizActivity;

import app.quiz.util.Observer;

public class QuizActivityRef implements Observer {

    public final QuizActivity activity;

    public QuizActivityRef(QuizActivity activity) {
        this.activity = activity;
    }
}
