// Stand-in for the engine's InputProcessor: receives touches and keys from the host's input.
package k0;

public interface InputProcessor {
    boolean touchDown(int screenX, int screenY, int pointer, int button);

    boolean touchUp(int screenX, int screenY, int pointer, int button);

    boolean touchDragged(int screenX, int screenY, int pointer);

    boolean keyDown(int keycode);

    boolean keyUp(int keycode);
}
