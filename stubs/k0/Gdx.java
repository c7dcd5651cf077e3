// Stand-in for the engine's Gdx statics under the plain name (same as k0.i_2).
package k0;

public class Gdx extends i_2 {
}
