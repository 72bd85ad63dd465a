/*
 * Hosts the login navigation graph in a bare activity so tests can start at any destination.
 * onCreate adds a NavHostFragment to a generated container, inflates the graph, replaces its start
 * with the int extra start when nonzero, and passes the args bundle extra to that destination.
 * Tests use the public nav field once onCreate has run.
 */
package jp.co.norladex.elnolio.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import jp.co.norladex.elnolio.R;

/**
 * Test-only host for the login graph (R.navigation.login_navigation, as LoginActivity shows it),
 * started behind LaunchActivity's signing check at the destination the intent's "start" extra
 * names (the graph's own start, guidance 1, when none).
 */
public class LoginGraphHost extends AppCompatActivity {
    public NavController nav;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.Theme_Elnolio);
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        // The fragment transaction attaches the host by container id, so the root needs one.
        root.setId(View.generateViewId());
        setContentView(root);
        NavHostFragment host = new NavHostFragment();
        // commitNow makes the host's NavController usable on the next line; marking it primary
        // lets tests reach it through getPrimaryNavigationFragment.
        getSupportFragmentManager().beginTransaction().add(root.getId(), host).setPrimaryNavigationFragment(host).commitNow();
        nav = host.getNavController();
        NavGraph graph = nav.getNavInflater().inflate(R.navigation.login_navigation);
        // 0 means the extra is absent, since no resource id is 0, and the graph keeps its own
        // start.
        int start = getIntent().getIntExtra("start", 0);
        if (start != 0) graph.setStartDestination(start);
        nav.setGraph(graph, getIntent().getBundleExtra("args"));
    }
}
