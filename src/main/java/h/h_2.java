/*
 * Activity base type whose q() returns the support fragment manager by calling
 * getSupportFragmentManager(), so code holding an h_2 reaches its fragments through it.
 */
package h;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

/**
 * androidx.appcompat.app.AppCompatActivity under its shrunk name. Each member hands straight to
 * the real one.
 */
public class h_2 extends AppCompatActivity {

    /** getSupportFragmentManager() */
    public final FragmentManager q() {
        return getSupportFragmentManager();
    }
}
