/*
 * Builds the list in code: it puts one single_text row per file in the manager's junk list into a
 * vertical LinearLayout, inside a ScrollView.
 */
package app.cleanup.home.ui;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.FragmentActivity;

import java.io.File;

import app.autoscan.core.manager.AutoScanManager;
import app.cleanup.home.R;
import app.cleanup.home.binding.SingleTextBinding;
import lib.common.utils.SizeFormatter;

/** Lists the junk files that the last scan found, one line each with its path and size. */
public final class JunkDetailActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        SizeFormatter formatter = SizeFormatter.INSTANCE;
        // Reads the singleton's list, so the screen is empty when no scan has finished or right
        // after a clean.
        for (File file : AutoScanManager.getInstance().getJunkFiles()) {
            // The row is inflated against list but not attached to it, so it keeps its layout
            // params and addView attaches it.
            SingleTextBinding binding = new SingleTextBinding(null, getLayoutInflater().inflate(R.layout.single_text, list, false));
            // The size is read when the screen opens, so a 1536-byte file shows as "path  1.5 KB".
            long size = file.length();
            binding.textView.setText(file.getPath() + "  " + formatter.formatSize(size) + " " + formatter.formatUnit(size));
            list.addView(binding.getRoot());
        }
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(list);
        setContentView(scrollView);
    }
}
