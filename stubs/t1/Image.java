// Stand-in for the engine's scene2d Image under its plain name (same as t1.d_2).
package t1;

public class Image extends d_2 {
	public Image(t0.p_2 region) {
		super(region);
	}
}
