/*
 * Builds a ScanViewModel over a ScanRepository backed by a ScanDataSource, for
 * HomeHeaderFragment's activity-scoped provider.
 */
package app.cleanup.home.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.cleanup.home.data.ScanDataSource;
import app.scan.common.data.ScanRepository;

public final class ScanViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Passes for ScanViewModel or any type it can be assigned to; any other class throws.
        if (!modelClass.isAssignableFrom(ScanViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        return (T) new ScanViewModel(new ScanRepository(new ScanDataSource()));
    }
}
