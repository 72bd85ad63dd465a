package jp.co.norladex.elnolio;

import com.mikepenz.aboutlibraries.ui.LibsActivity;

// Open-source license page.
public final class LicenseActivity extends LibsActivity {
}
