/*
 * Hosts one fragment at a time in R.id.container and swaps it from the two buttons with replace
 * transactions, none of them added to the back stack.
 */
package com.expression.phrases;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.phrases.ui.FavoritesFragment;
import app.phrases.ui.HomeFragment;

/**
 * The start: opens on Home; the two buttons put a new Home or Favorites fragment in the container,
 * so the favorites are read afresh each time they are shown.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.homeButton).setOnClickListener(view -> show(new HomeFragment()));
        findViewById(R.id.favoritesButton).setOnClickListener(view -> show(new FavoritesFragment()));
        // After a recreation the fragment manager restores the shown fragment itself; a replace
        // here would swap it for a new Home.
        if (savedInstanceState == null) {
            show(new HomeFragment());
        }
    }

    private void show(Fragment fragment) {
        // commit() queues the transaction to run later on the main looper, not inside this call.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
