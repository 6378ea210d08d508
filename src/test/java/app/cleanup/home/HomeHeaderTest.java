/*
 * Drives the home header through its states under Robolectric: idle, then scanning after a tap
 * with storage allowed, then finished with the junk size, and back to idle on a stop or a clean.
 * Each test builds HomeActivity and writes files under the external storage root. The scan runs on
 * its own thread while the test feeds the posted updates to the main looper by hand. The
 * AutoScanManager singleton lasts across tests, so each one first stops any scan.
 */
package app.cleanup.home;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.io.*;
import java.time.Duration;
import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import app.autoscan.core.manager.AutoScanManager;
import app.base.util.ColorUtils;
import app.cleanup.home.binding.HomeHeaderBinding;
import app.cleanup.home.ui.*;
import app.common.ext.ClickExtKt;
import app.scan.common.stats.ScanTracker;

@RunWith(RobolectricTestRunner.class)
public class HomeHeaderTest {
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    private ActivityController<HomeActivity> controller;
    private HomeActivity activity;
    private HomeHeaderFragment fragment;
    private HomeHeaderBinding binding;
    private File root;

    @Before
    public void startApp() {
        // The manager is the app's one, so it still holds the state that an earlier test left.
        AutoScanManager.getInstance().stopScan();
        // setup runs create, start and resume, so the fragment's view and binding exist when the
        // fields are read.
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        activity = controller.get();
        fragment = (HomeHeaderFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        binding = fragment.getMBinding();
        root = Environment.getExternalStorageDirectory();
    }

    @After
    public void closeApp() {
        // Takes the activity through pause, stop and destroy after each test.
        controller.pause().stop().destroy();
    }

    @Test
    public void startShowsTheIdleHeader() throws Exception {
        // The Lottie composition loads off the main thread, so this polls up to 500 times, 10 ms
        // apart, idling the looper each time so it can deliver the result.
        for (int i = 0; i < 500 && binding.contentIv.getComposition() == null; i++) {
            Thread.sleep(10);
            looper.idle();
        }
        assertIdle();
        assertEquals("scan_normal_blue/images", binding.contentIv.getImageAssetsFolder());
        // The animation is either still playing or has moved forward, which shows it was started.
        assertTrue(binding.contentIv.isAnimating() || binding.contentIv.getProgress() > 0);
        assertEquals(1, logs(ScanTracker.TAG, "header_show"));
    }

    @Test
    public void factoryMakesOneScanViewModelPerActivityAndRefusesOtherClasses() {
        // Asking the activity's provider for ScanViewModel must return the fragment's instance:
        // one per activity.
        assertSame(fragment.getMViewModel(), new ViewModelProvider(activity, new ScanViewModelFactory()).get(ScanViewModel.class));
        // Any other class must be refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new ScanViewModelFactory().create(AndroidViewModel.class));
    }

    @Test
    public void tapScansThenShowsTheJunkFound() throws Exception {
        startScan(binding.contentSmartBtnNormal);
        assertEquals(View.GONE, binding.scanLayout.getVisibility());
        // Right after the tap, state 1 shows the stop label, the scanning description and 0 B,
        // before any file is found.
        assertTexts("停止扫描", "正在扫描中...", "0", "B");
        int scanning = ColorUtils.INSTANCE.getColor(R.color.cleanTextColor);
        assertEquals(scanning, binding.scanningSizeTv.getCurrentTextColor());
        // Counts the attaches logged so far, since earlier layouts logged some; exactly one more
        // must follow the finish.
        int attaches = logs("home_header", "attach null");

        Set<String> shownWhileScanning = awaitFinished();
        // More than one size must have shown, so the running totals reached the screen, not just
        // the final one.
        assertTrue(shownWhileScanning.toString(), shownWhileScanning.size() > 1);
        // 1024 + 300 + 212 = 1536 bytes, which shows as 1.5 KB.
        assertTexts("一键清理", "查看垃圾详情>", "1.5", "KB");
        assertEquals("待清理", binding.scanningThingTv.getText().toString());
        int finished = ColorUtils.INSTANCE.getColor(R.color.cleanBtnColor);
        assertEquals(finished, binding.scanningUnitTv.getCurrentTextColor());
        assertEquals("scan_grabage_red/images", binding.contentIv.getImageAssetsFolder());
        assertEquals(attaches + 1, logs("home_header", "attach null"));
    }

    @Test
    public void tapWithoutPermissionAsksForIt() {
        // No permission was granted in this test, so the tap asks for it and no scan starts.
        binding.scanLayout.performClick();
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertIdle();
    }

    @Test
    public void tapWhileScanningStops() throws Exception {
        startScan(binding.scanLayout);
        // The scan posts what it finds, which the main looper runs only after the stop: it is dropped.
        Thread.sleep(200);
        // Tapping the scanning layout while in state 1 stops the scan.
        binding.scanningLayout.performClick();
        // Runs the updates the scan thread posted; post drops them because the stop cleared the
        // manager's thread field.
        looper.idle();
        assertIdle();
    }

    @Test
    public void tapWhenFinishedDeletesTheJunkOnly() throws Exception {
        List<File> kept = startScan(binding.scanLayout);
        awaitFinished();
        List<File> junk = AutoScanManager.getInstance().getJunkFiles();
        // The junk is a.bin in cache, plus b.tmp and c.log.
        assertEquals(3, junk.size());
        binding.contentSmartBtn.performClick();
        assertEquals(1, logs(ScanTracker.TAG, "clean_button_click"));
        // The scan's files are gone, while the kept ones remain, even those whose names contain
        // cache or .log.
        assertTrue(junk.stream().noneMatch(File::exists));
        assertTrue(kept.stream().allMatch(File::exists));
        assertIdle();
    }

    @Test
    public void descriptionOpensTheJunkDetailOncePerSafeInterval() throws Exception {
        startScan(binding.scanLayout);
        awaitFinished();
        binding.scanningDescTv.performClick();
        // The second tap comes within SAFE_INTERVAL, so only one activity start is recorded.
        binding.scanningDescTv.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNull(shadowOf(activity).getNextStartedActivity());

        JunkDetailActivity detail = Robolectric.buildActivity(JunkDetailActivity.class, intent).setup().get();
        // The content view's child is the ScrollView, and its child is the LinearLayout that holds
        // the rows.
        ViewGroup list = (ViewGroup) ((ViewGroup) ((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        Set<String> lines = new HashSet<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            lines.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        // listFiles gives no fixed order, so the lines are compared as a set.
        assertEquals(Set.of(root + "/cache/a.bin  1.0 KB", root + "/sub/b.tmp  300 B", root + "/c.log  212 B"), lines);

        // Moves the clock forward by the interval so the next tap passes the click guard.
        looper.idleFor(Duration.ofMillis(ClickExtKt.SAFE_INTERVAL));
        binding.scanningDescTv.performClick();
        assertEquals(JunkDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Makes three junk files of 1536 bytes in all, allows storage and taps view; returns the files that are not junk. */
    private List<File> startScan(View view) throws IOException {
        write("cache/a.bin", 1024);
        write("sub/b.tmp", 300);
        write("c.log", 212);
        // Each of these has one byte and none is junk: cache.txt is a file, not a folder named
        // cache, and c.log.bak does not end in .log.
        List<File> kept = List.of(write("keep.txt", 1), write("sub/cache.txt", 1), write("c.log.bak", 1));
        shadowOf(activity.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        view.performClick();
        // The tap sets state 1 on the main thread before the scan thread runs.
        assertEquals(1, state());
        return kept;
    }

    private File write(String path, int size) throws IOException {
        File file = new File(root, path);
        // Creates folders such as cache and sub under the storage root.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    private int state() {
        return AutoScanManager.getInstance().getScanState().getValue().getState();
    }

    /** Runs the main looper's tasks one at a time until the scan ends; returns the sizes shown while it ran. */
    private Set<String> awaitFinished() throws InterruptedException {
        Set<String> shown = new HashSet<>();
        // Takes up to 1000 steps. It sleeps when nothing is queued so the scan thread can post;
        // otherwise it runs one task, so each running size can be seen before the next one
        // overwrites it.
        for (int i = 0; i < 1000 && state() != 2; i++) {
            if (looper.isIdle()) {
                Thread.sleep(10);
            } else {
                looper.runOneTask();
            }
            // Records the text shown after each task while the scan is still running.
            if (state() == 1) {
                shown.add(binding.scanningSizeTv.getText() + " " + binding.scanningUnitTv.getText());
            }
        }
        assertEquals(2, state());
        // A layout pass, after which the stats attach.
        looper.idleFor(Duration.ofMillis(100));
        return shown;
    }

    private void assertTexts(String button, String description, String size, String unit) {
        assertEquals(button, binding.contentSmartBtn.getText().toString());
        assertEquals(description, binding.scanningDescTv.getText().toString());
        assertEquals(size, binding.scanningSizeTv.getText().toString());
        assertEquals(unit, binding.scanningUnitTv.getText().toString());
    }

    private void assertIdle() {
        // Idle means state 0, the scan layout shown and the scanning layout gone.
        assertEquals(0, state());
        assertEquals(View.VISIBLE, binding.scanLayout.getVisibility());
        assertEquals(View.GONE, binding.scanningLayout.getVisibility());
    }

    private static int logs(String tag, String message) {
        // Counts the log lines under the tag whose message matches exactly.
        return (int) ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.equals(message)).count();
    }
}
