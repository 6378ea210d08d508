/*
 * A scan view model for the home header that keeps its ScanRepository and exposes it through
 * getRepository.
 */
package app.cleanup.home.ui;

import app.scan.common.data.ScanRepository;
import app.scan.common.viewmodel.ScanBaseViewModel;

public final class ScanViewModel extends ScanBaseViewModel {
    public final ScanRepository repository;

    public ScanViewModel(ScanRepository repository) {
        super(repository);
        // Assigned before initialize() runs, but during super(...) getRepository() still returns
        // null.
        this.repository = repository;
        initialize();
    }

    @Override
    public ScanRepository getRepository() {
        return this.repository;
    }
}
