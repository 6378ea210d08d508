/*
 * Forwards the header's actions to the AutoScanManager singleton, which keeps the scan state
 * beyond the life of this view model. initialize must run before a scan, so that the manager has a
 * repository to scan through. The class also checks for and asks for write access to external
 * storage, and opens the junk detail screen.
 */
package app.scan.common.viewmodel;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;

import app.autoscan.core.manager.AutoScanManager;
import app.cleanup.home.ui.JunkDetailActivity;
import app.scan.common.data.ScanRepository;

/** Starts, stops and cleans the scans that AutoScanManager runs, and asks for storage access. */
public abstract class ScanBaseViewModel extends ViewModel {
    /**
     * The request code sent with the permission request, used to match its result.
     */
    public static final int PERMISSION_REQUEST = 1;
    private final ScanRepository repository;

    public ScanBaseViewModel(ScanRepository repository) {
        this.repository = repository;
    }

    public ScanRepository getRepository() {
        return repository;
    }

    /** Hands the repository to AutoScanManager, which scans through it. */
    public void initialize() {
        // Sets the repository on the shared manager, so the last view model to initialize decides
        // the repository that every scan uses.
        AutoScanManager.getInstance().setRepository(getRepository());
    }

    public boolean hasPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermission(FragmentActivity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST);
    }

    public void startScan(long delay) {
        AutoScanManager.getInstance().startScan(delay);
    }

    /**
     * With no delay, state 1 is set at once and the scan thread starts walking at once.
     */
    public void startScan() {
        startScan(0L);
    }

    public void stopScan() {
        AutoScanManager.getInstance().stopScan();
    }

    /**
     * Through the manager, deletes the junk from the last finished scan and sets the state back to
     * idle.
     */
    public void startClean(Context context, int type) {
        AutoScanManager.getInstance().clean();
    }

    public void startClean(Context context) {
        startClean(context, 0);
    }

    public void openJunkDetail(Context context) {
        // The intent carries no extras; the detail screen reads the junk list from the manager.
        context.startActivity(new Intent(context, JunkDetailActivity.class));
    }
}
