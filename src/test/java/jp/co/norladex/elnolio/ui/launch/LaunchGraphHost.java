/*
 * Shows the launch layout in a plain AppCompatActivity, so the launch graph can run without
 * LaunchActivity.
 */
package jp.co.norladex.elnolio.ui.launch;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import jp.co.norladex.elnolio.R;

/**
 * Test-only host for the launch graph: shows R.layout.activity_launch (the NavHost whose graph
 * starts at SplashFragment) as LaunchActivity does once its signing check has passed. It is not a
 * LaunchActivity and makes no signing check, so runs and tests begin behind that check.
 */
public class LaunchGraphHost extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate, as it must be before any view is inflated from
        // the layout.
        setTheme(R.style.Theme_Elnolio);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
    }
}
