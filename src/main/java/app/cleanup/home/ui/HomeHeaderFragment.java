/*
 * Drives the home header from the auto-scan state. An observer on AutoScanManager's scan state
 * shows the scanning view for state 1, the finished view for state 2 and the idle view for
 * anything else. One click listener, shared by four views, reads the same state at click time, so
 * a tap stops a scan, starts cleaning or starts a scan to match what is on screen. The view model
 * is scoped to the activity, and a lazily built StatsRepository is attached from the idle and
 * finished views.
 */
package app.cleanup.home.ui;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;

import app.autoscan.core.manager.AutoScanManager;
import app.autoscan.model.ScanStatus;
import app.base.mvvm.fragment.BaseVmFragment;
import app.base.util.ColorUtils;
import app.cleanup.home.R;
import app.cleanup.home.binding.HomeHeaderBinding;
import app.common.ext.ClickExtKt;
import app.scan.common.stats.ScanTracker;
import app.scan.common.viewmodel.ScanBaseViewModel;
import app.stats.repo.StatsRepository;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import lib.common.utils.SizeFormatter;

public final class HomeHeaderFragment extends BaseVmFragment<HomeHeaderBinding, ScanViewModel> {
    /**
     * Passed to StatsRepository.attach; showIdleState sets it back to null right after attaching.
     */
    public View lastRootView;
    /**
     * A lazy without a mode is synchronized, so one StatsRepository is created on the first
     * getStatsRepository call and then reused.
     */
    public final Lazy<StatsRepository> statsLazy = LazyKt.lazy(HeaderStatsFactory.INSTANCE);
    /**
     * A single instance, so all four views wired in initListener take the same action for the same
     * state.
     */
    public final View.OnClickListener clickListener = new ScanClickAction();

    public final class ScanClickAction implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            // Reads the live value at click time; if it is null, the click does nothing.
            ScanStatus status = AutoScanManager.getInstance().getScanState().getValue();
            if (status != null) {
                int state = status.getState();
                if (state != 1) {
                    if (state != 2) {
                        // Only contentSmartBtn and scanningLayout are reported. A tap on
                        // contentSmartBtnNormal or scanLayout in any state other than 1 or 2 skips
                        // the tracker but still starts the scan or the permission request.
                        if (view == getMBinding().contentSmartBtn) {
                            ScanTracker.INSTANCE.reportScanButtonClick();
                        } else if (view == getMBinding().scanningLayout) {
                            ScanTracker.INSTANCE.reportScanLayoutClick();
                        }
                        ScanBaseViewModel viewModel = getMViewModel();
                        Context context = HomeHeaderFragment.this.requireContext();
                        // Without permission, no scan starts here; the request goes through the
                        // host activity instead.
                        if (viewModel.hasPermission(context)) {
                            viewModel.startScan();
                        } else {
                            ScanBaseViewModel viewModel2 = getMViewModel();
                            FragmentActivity activity = HomeHeaderFragment.this.requireActivity();
                            viewModel2.requestPermission(activity);
                        }
                    } else {
                        // State 2 is the finished state, so the same views now report clean clicks
                        // and start cleaning.
                        if (view == getMBinding().contentSmartBtn) {
                            ScanTracker.INSTANCE.reportCleanButtonClick();
                        } else if (view == getMBinding().scanningLayout) {
                            ScanTracker.INSTANCE.reportCleanLayoutClick();
                        }
                        ScanViewModel viewModel = getMViewModel();
                        Context context = HomeHeaderFragment.this.requireContext();
                        viewModel.startClean(context);
                    }
                } else {
                    // State 1 is scanning, so a tap on any of the four views stops it.
                    getMViewModel().stopScan();
                }
            }
        }
    }

    /**
     * A function of one View, used with setOnSafeClick on the scanning description text to open
     * the junk detail.
     */
    public final class DescriptionClickAction extends Lambda<Unit> implements Function1<View, Unit> {
        public DescriptionClickAction() {
            super(1);
        }

        @Override
        public Unit invoke(View it) {
            ScanBaseViewModel viewModel = getMViewModel();
            Context context = HomeHeaderFragment.this.requireContext();
            viewModel.openJunkDetail(context);
            return Unit.INSTANCE;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.cleanup_fragment_home_header;
    }

    @Override
    public void observeData() {
        super.observeData();
        // Tied to the view lifecycle owner, so updates stop when the view is destroyed and a new
        // view receives the latest value.
        AutoScanManager.getInstance().getScanState().observe(getViewLifecycleOwner(), new Observer<ScanStatus>() {
            @Override
            public final void onChanged(ScanStatus status) {
                int state = status.getState();
                if (state != 1) {
                    if (state != 2) {
                        showIdleState(status);
                    } else {
                        showFinishedState(status);
                    }
                } else {
                    showScanningState(status);
                }
            }
        });
    }

    public final StatsRepository getStatsRepository() {
        return this.statsLazy.getValue();
    }

    @Override
    public ScanViewModel createViewModel() {
        // Keyed to the activity, so the factory runs once per activity and the fragments in it
        // share one ScanViewModel.
        return new ViewModelProvider(requireActivity(), new ScanViewModelFactory()).get(ScanViewModel.class);
    }

    /**
     * Idle state: swaps the layouts, attaches the stats view, then loads and plays the
     * scan_normal_blue animation.
     */
    public final void showIdleState(ScanStatus status) {
        View view = getMBinding().scanLayout;
        // Idle shows scanLayout, and the other states show scanningLayout.
        view.setVisibility(View.VISIBLE);
        View view2 = getMBinding().scanningLayout;
        view2.setVisibility(View.GONE);
        // Attaches whatever lastRootView holds, then drops the reference.
        getStatsRepository().attach(this.lastRootView);
        this.lastRootView = null;
        HomeHeaderBinding binding = getMBinding();
        binding.contentIv.setAnimation(R.raw.scan_normal_blue);
        LottieAnimationView lottieAnimationView = binding.contentIv;
        // The image folder is set alongside the animation so that Lottie can find the animation's
        // image assets.
        lottieAnimationView.setImageAssetsFolder("scan_normal_blue/images");
        binding.contentIv.playAnimation();
    }

    /**
     * Finished state: shows the junk size and the clean action in the clean colour with the
     * scan_grabage_red animation, then attaches the stats view once contentSmartBtn has a layout.
     */
    public final void showFinishedState(ScanStatus status) {
        View view = getMBinding().scanLayout;
        view.setVisibility(View.GONE);
        View view2 = getMBinding().scanningLayout;
        view2.setVisibility(View.VISIBLE);
        HomeHeaderBinding binding = getMBinding();
        Button button = binding.contentSmartBtn;
        button.setText("一键清理");
        TextView textView = binding.scanningDescTv;
        textView.setText("查看垃圾详情>");
        TextView textView2 = binding.scanningSizeTv;
        SizeFormatter formatter = SizeFormatter.INSTANCE;
        // The size and its unit come from the same junk size in two calls, so the number and the
        // unit sit in separate TextViews.
        textView2.setText(formatter.formatSize(status.getJunkSize()));
        TextView textView3 = binding.scanningUnitTv;
        textView3.setText(formatter.formatUnit(status.getJunkSize()));
        TextView textView4 = binding.scanningThingTv;
        textView4.setText("待清理");
        Button button2 = binding.contentSmartBtn;
        ColorUtils colors = ColorUtils.INSTANCE;
        int cleanBtnColor = R.color.cleanBtnColor;
        p.b.a.c.d(button2, colors.getColor(cleanBtnColor));
        int cleanColor = colors.getColor(cleanBtnColor);
        TextView textView5 = binding.scanningSizeTv;
        p.b.a.c.d(textView5, cleanColor);
        TextView textView6 = binding.scanningUnitTv;
        p.b.a.c.d(textView6, cleanColor);
        binding.contentIv.setAnimation(R.raw.scan_grabage_red);
        LottieAnimationView lottieAnimationView = binding.contentIv;
        lottieAnimationView.setImageAssetsFolder("scan_grabage_red/images");
        binding.contentIv.playAnimation();
        View button3 = getMBinding().contentSmartBtn;
        // Run once the button has been laid out
        if (ViewCompat.isLaidOut(button3) && !button3.isLayoutRequested()) {
            getStatsRepository().attach(this.lastRootView);
        } else {
            button3.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Removed on the first callback so that attach runs once and not on every
                    // later layout change.
                    view.removeOnLayoutChangeListener(this);
                    getStatsRepository().attach(lastRootView);
                }
            });
        }
    }

    /**
     * Scanning state: updates the labels, the running junk size and the text colours, but leaves
     * the animation and the stats view as they were.
     */
    public final void showScanningState(ScanStatus status) {
        View view = getMBinding().scanLayout;
        view.setVisibility(View.GONE);
        View view2 = getMBinding().scanningLayout;
        view2.setVisibility(View.VISIBLE);
        HomeHeaderBinding binding = getMBinding();
        Button button = binding.contentSmartBtn;
        button.setText("停止扫描");
        TextView textView = binding.scanningDescTv;
        textView.setText("正在扫描中...");
        TextView textView2 = binding.scanningSizeTv;
        SizeFormatter formatter = SizeFormatter.INSTANCE;
        textView2.setText(formatter.formatSize(status.getJunkSize()));
        TextView textView3 = binding.scanningUnitTv;
        textView3.setText(formatter.formatUnit(status.getJunkSize()));
        int cleanTextColor = ColorUtils.INSTANCE.getColor(R.color.cleanTextColor);
        TextView textView4 = binding.scanningSizeTv;
        p.b.a.c.d(textView4, cleanTextColor);
        TextView textView5 = binding.scanningUnitTv;
        p.b.a.c.d(textView5, cleanTextColor);
        Button button2 = binding.contentSmartBtn;
        p.b.a.c.d(button2, cleanTextColor);
    }

    @Override
    public void initData() {
        ScanTracker.INSTANCE.reportHeaderShow();
    }

    @Override
    public void initListener() {
        // The description text opens the junk detail. The other four views share clickListener, so
        // their action depends on the scan state at the time of the tap.
        TextView textView = getMBinding().scanningDescTv;
        ClickExtKt.setOnSafeClick(textView, new DescriptionClickAction());
        Button button = getMBinding().contentSmartBtn;
        ClickExtKt.setOnSafeClickListener(button, this.clickListener);
        ConstraintLayout constraintLayout = getMBinding().scanningLayout;
        ClickExtKt.setOnSafeClickListener(constraintLayout, this.clickListener);
        Button button2 = getMBinding().contentSmartBtnNormal;
        ClickExtKt.setOnSafeClickListener(button2, this.clickListener);
        ConstraintLayout constraintLayout2 = getMBinding().scanLayout;
        ClickExtKt.setOnSafeClickListener(constraintLayout2, this.clickListener);
    }
}
