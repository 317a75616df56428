package app.country.ui.network;

import e.a.b.q;

import ru.evlero.country.activites.MainActivity;

/**
 * holds no fields, so every instance behaves the same
 */
public class ErrorListener implements q.a {

    public ErrorListener(MainActivity mainActivity) {
    }
}
