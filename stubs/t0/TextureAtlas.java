// Stand-in for the engine's TextureAtlas: regions by name read from libGDX-style .atlas text,
// numbered frames ordered by index; the one loaders create.
package t0;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.badlogic.gdx.utils.Array;

import s0.Texture;

/**
 * Keeps only each region's name, its xy and size (or bounds), its index, and each page's filter. A
 * region's rotate, offset and orig values are read but dropped, so rotated or whitespace-stripped
 * regions are cut and drawn as plain rectangles, unlike libGDX's atlas, which honours them.
 */
public class TextureAtlas {
	/** A named region of an atlas page; index numbers the frames of an animation (-1: none). */
	public static class AtlasRegion extends TextureRegion {
		public final String name;
		public final int index;

		public AtlasRegion(Texture texture, int x, int y, int width, int height, String name, int index) {
			super(texture, x, y, width, height);
			this.name = name;
			this.index = index;
		}
	}

	private final List<AtlasRegion> regions = new ArrayList<>();
	private final List<Texture> pages = new ArrayList<>();

	public TextureAtlas(files.FileHandle file) {
		File atlas = file.file();
		List<String> lines;
		try {
			lines = Files.readAllLines(atlas.toPath(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new RuntimeException("Can not read atlas " + atlas, e);
		}
		Texture page = null;
		boolean newPage = true;
		String name = null;
		Map<String, String> values = new HashMap<>();
		for (String raw : lines) {
			String line = raw.trim();
			if (line.isEmpty()) {
				addRegion(page, name, values);
				name = null;
				newPage = true;
			} else if (line.indexOf(':') >= 0) {
				String[] kv = line.split(":", 2);
				if (name != null) values.put(kv[0].trim(), kv[1].trim());
				else if (page != null && kv[0].trim().equals("filter")) {
					String[] f = kv[1].split(",");
					page.L(Texture.TextureFilter.valueOf(f[0].trim()), Texture.TextureFilter.valueOf(f[f.length - 1].trim()));
				}
			} else if (newPage) {
				page = new Texture(new File(atlas.getParentFile(), line));
				pages.add(page);
				newPage = false;
			} else {
				addRegion(page, name, values);
				name = line;
			}
		}
		addRegion(page, name, values);
	}

	private void addRegion(Texture page, String name, Map<String, String> values) {
		if (name == null) return;
		int[] xy = ints(values.get("xy")), size = ints(values.get("size"));
		int[] bounds = ints(values.get("bounds"));
		if (bounds.length == 4) {
			xy = new int[] {bounds[0], bounds[1]};
			size = new int[] {bounds[2], bounds[3]};
		}
		String index = values.get("index");
		regions.add(new graphics.Frame(page, xy[0], xy[1], size[0], size[1], name,
				index == null ? -1 : Integer.parseInt(index)));
		values.clear();
	}

	private static int[] ints(String text) {
		if (text == null) return new int[0];
		String[] parts = text.split(",");
		int[] result = new int[parts.length];
		for (int i = 0; i < parts.length; i++) result[i] = Integer.parseInt(parts[i].trim());
		return result;
	}

	/** The first region with this name, or null. */
	public AtlasRegion q(String name) {
		for (AtlasRegion region : regions) if (region.name.equals(name)) return region;
		return null;
	}

	/** All regions with this name, ordered by index. */
	public Array<AtlasRegion> s(String name) {
		return named(name);
	}

	public Array<graphics.Frame> getRegions(String name) {
		return named(name);
	}

	public Array<? extends graphics.Frame> findRegions(String name) {
		return named(name);
	}

	/** All regions with this name, ordered by index. */
	public Array<graphics.Frame> getFrames(String name) {
		return named(name);
	}

	@SuppressWarnings("unchecked")
	private <T> Array<T> named(String name) {
		List<AtlasRegion> found = new ArrayList<>();
		for (AtlasRegion region : regions) if (region.name.equals(name)) found.add(region);
		found.sort((l, r) -> Integer.compare(l.index, r.index));
		Array<T> result = new Array<>();
		for (AtlasRegion region : found) result.add((T) region);
		return result;
	}

	/** Disposes the page textures. */
	public void dispose() {
		for (Texture page : pages) page.b();
	}
}
