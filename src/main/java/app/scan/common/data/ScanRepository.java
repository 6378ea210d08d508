package app.scan.common.data;

import java.io.File;
import java.util.List;
import java.util.function.Consumer;

import app.cleanup.home.data.ScanDataSource;

/** Hands the scan's finding and deleting of junk on to its data source. */
public final class ScanRepository {
    private final ScanDataSource dataSource;

    public ScanRepository(ScanDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public List<File> findJunk(File root, Consumer<File> onJunk) {
        return dataSource.findJunk(root, onJunk);
    }

    public void delete(List<File> files) {
        dataSource.delete(files);
    }
}
