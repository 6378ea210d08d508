package app.autoscan.core.manager;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.util.Collections;
import java.util.List;

import app.autoscan.model.ScanStatus;
import app.scan.common.data.ScanRepository;

/** Holds the scan state, scans the external storage on a worker thread, and keeps the junk found. */
public final class AutoScanManager {
    private static final AutoScanManager INSTANCE = new AutoScanManager();

    private final MutableLiveData<ScanStatus> scanState = new MutableLiveData<>(new ScanStatus(0, 0L));
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ScanRepository repository;
    private Thread scanThread;
    private List<File> junkFiles = Collections.emptyList();

    public static AutoScanManager getInstance() {
        return INSTANCE;
    }

    public LiveData<ScanStatus> getScanState() {
        return scanState;
    }

    public List<File> getJunkFiles() {
        return junkFiles;
    }

    public void setRepository(ScanRepository repository) {
        this.repository = repository;
    }

    /** State 1 at once; after delay ms, the junk size found so far; at the end, state 2 with the total. */
    public void startScan(long delay) {
        cancelScan();
        scanState.setValue(new ScanStatus(1, 0L));
        ScanRepository scanRepository = repository;
        Thread thread = new Thread(() -> {
            try {
                Thread.sleep(delay);
            } catch (InterruptedException e) {
                return;
            }
            long[] total = {0L};
            List<File> found = scanRepository.findJunk(Environment.getExternalStorageDirectory(), file -> {
                total[0] += file.length();
                post(1, total[0], null);
            });
            post(2, total[0], found);
        }, "junk-scan");
        scanThread = thread;
        thread.start();
    }

    /** Updates the state on the main thread, unless the scan that posts it was stopped. */
    private void post(int state, long size, List<File> found) {
        Thread thread = Thread.currentThread();
        mainHandler.post(() -> {
            if (scanThread == thread) {
                if (found != null) {
                    junkFiles = found;
                    scanThread = null;
                }
                scanState.setValue(new ScanStatus(state, size));
            }
        });
    }

    /** Ends a running scan and goes idle. */
    public void stopScan() {
        cancelScan();
        scanState.setValue(new ScanStatus(0, 0L));
    }

    private void cancelScan() {
        if (scanThread != null) {
            scanThread.interrupt();
            scanThread = null;
        }
    }

    /** Deletes the junk that the last scan found, and no other file, then goes idle. */
    public void clean() {
        repository.delete(junkFiles);
        junkFiles = Collections.emptyList();
        stopScan();
    }
}
