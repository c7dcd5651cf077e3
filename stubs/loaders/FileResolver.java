// Stand-in for the engine's FileHandleResolver: turns an asset name into a file.
package loaders;

public interface FileResolver {
	files.FileHandle resolve(String fileName);
}
