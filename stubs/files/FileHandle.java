// Stand-in for the engine's FileHandle: a file on disk; internal paths resolve under the folder
// named by system property assets.dir (default "assets").
package files;

import java.io.File;

public class FileHandle {
    private final File file;

    public FileHandle(File file) {
        this.file = file;
    }

    /** An asset file, by its path inside the assets folder. */
    public static FileHandle internal(String path) {
        return new FileHandle(new File(System.getProperty("assets.dir", "assets"), path));
    }

    public File file() {
        return file;
    }

    public String getExtension() {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    public String nameWithoutExtension() {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    /** The file of that name in the same folder. */
    public FileHandle sibling(String name) {
        return new FileHandle(new File(file.getParentFile(), name));
    }
}
