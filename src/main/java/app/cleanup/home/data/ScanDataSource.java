package app.cleanup.home.data;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** Finds junk files under a folder, and deletes them. */
public final class ScanDataSource {
    /**
     * Junk is a file inside a folder named cache, or a file whose name ends in .tmp or .log. Each
     * one is handed to onJunk as it is found; an interrupt of the calling thread ends the walk.
     */
    public List<File> findJunk(File root, Consumer<File> onJunk) {
        List<File> junk = new ArrayList<>();
        walk(root, false, junk, onJunk);
        return junk;
    }

    private void walk(File dir, boolean inCache, List<File> junk, Consumer<File> onJunk) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (Thread.currentThread().isInterrupted()) {
                return;
            }
            String name = child.getName();
            if (child.isDirectory()) {
                walk(child, inCache || name.equals("cache"), junk, onJunk);
            } else if (inCache || name.endsWith(".tmp") || name.endsWith(".log")) {
                junk.add(child);
                onJunk.accept(child);
            }
        }
    }

    public void delete(List<File> files) {
        for (File file : files) {
            file.delete();
        }
    }
}
