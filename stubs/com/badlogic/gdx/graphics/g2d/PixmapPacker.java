// Stand-in for the engine's PixmapPacker: holds page textures and hands out a region per page.
package com.badlogic.gdx.graphics.g2d;

import java.util.ArrayList;
import java.util.List;

import graphics.Frame;
import utils.ObjectList;

public class PixmapPacker {
	public final List<s0.Texture> pages = new ArrayList<>();

	/** Adds a region for each page the list lacks and sets the pages' filters. */
	public void X(ObjectList<Frame> regions, s0.Texture.TextureFilter minFilter, s0.Texture.TextureFilter magFilter, boolean mipMaps) {
		for (s0.Texture page : pages) page.L(minFilter, magFilter);
		while (regions.size < pages.size()) {
			s0.Texture page = pages.get(regions.size);
			regions.add(new Frame(page, 0, 0, page.width(), page.height(), "page", regions.size));
		}
	}
}
