/*
 * Shows the home header fragment as the whole content of the launcher screen.
 */
package app.cleanup.home.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/** The launcher activity: hosts the home header. */
public final class HomeActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a recreate the fragment manager restores the fragment itself, so adding it again
        // would stack a second header.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeHeaderFragment()).commit();
        }
    }
}
