package ru.evlero.country;

import android.content.Intent;
import android.os.Bundle;

import d.b.c.h_2;

public class SplashActivity extends h_2 {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Goes straight to the menu. finish() takes the splash off the back stack, so Back from
        // the menu does not return here.
        Intent intent = new Intent(SplashActivity.this, MenuActivity.class);
        startActivity(intent);
        finish();
    }
}
