// Stand-in for the engine's Gdx statics: the application (a), the input (d),
// the GL clear calls (g) and the graphics size and frame time (graphics).
package k0;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Gdx {
    public static App a = new App();
    public static Input d = new Input();
    public static GL g = new GL();
    public static Graphics graphics = new Graphics();

    /** The application: preferences by name and exit. */
    public static class App {
        private final Map<String, Preferences> preferences = new HashMap<>();
        private Runnable exitHandler;
        private boolean exited;

        /** Preferences kept in a file named after name. */
        public Preferences h(String name) {
            return preferences.computeIfAbsent(name, Preferences::new);
        }

        /** Asks the host to stop the application (runs once). */
        public void f() {
            if (exited) {
                return;
            }
            exited = true;
            if (exitHandler != null) {
                exitHandler.run();
            }
        }

        public void setExitHandler(Runnable handler) {
            exitHandler = handler;
            exited = false;
        }
    }

    /** Keys held, keys pressed since the last frame, the input processor and the caught keys. */
    public static class Input {
        private final Set<Integer> held = new HashSet<>();
        private final Set<Integer> pressedThisFrame = new HashSet<>();
        private final Set<Integer> caught = new HashSet<>();
        private InputProcessor processor;
        /** Milliseconds of vibration asked for so far (the desktop has no vibrator). */
        public int vibrated;

        public void vibrate(int milliseconds) {
            vibrated += milliseconds;
        }

        /** Catches (or releases) a key such as back (4) so the system does not act on it. */
        public void a(int keycode, boolean catchKey) {
            if (catchKey) {
                caught.add(keycode);
            } else {
                caught.remove(keycode);
            }
        }

        public boolean isCaught(int keycode) {
            return caught.contains(keycode);
        }

        /** Whether the key is down, or was pressed since the last frame ended. */
        public boolean b(int keycode) {
            return held.contains(keycode) || pressedThisFrame.contains(keycode);
        }

        /** Whether the key was pressed since the last frame ended. */
        public boolean isKeyJustPressed(int keycode) {
            return pressedThisFrame.contains(keycode);
        }

        public void c(InputProcessor processor) {
            this.processor = processor;
        }

        public void keyDown(int keycode) {
            held.add(keycode);
            pressedThisFrame.add(keycode);
            if (processor != null) {
                processor.keyDown(keycode);
            }
        }

        public void keyUp(int keycode) {
            held.remove(keycode);
            if (processor != null) {
                processor.keyUp(keycode);
            }
        }

        public void touchDown(int x, int y, int pointer, int button) {
            if (processor != null) {
                processor.touchDown(x, y, pointer, button);
            }
        }

        public void touchDragged(int x, int y, int pointer) {
            if (processor != null) {
                processor.touchDragged(x, y, pointer);
            }
        }

        public void touchUp(int x, int y, int pointer, int button) {
            if (processor != null) {
                processor.touchUp(x, y, pointer, button);
            }
        }

        /** Called by the host after each frame. */
        public void endFrame() {
            pressedThisFrame.clear();
        }
    }

    /** The clear colour and the clear call, drawn into the host's current target. */
    public static class GL {
        public static final int COLOR_BUFFER_BIT = 16384;
        private Color clearColor = Color.BLACK;
        private Graphics2D target;

        /** Sets the clear colour. */
        public void d(float r, float g, float b, float a) {
            clearColor = new Color(clamp(r), clamp(g), clamp(b), clamp(a));
        }

        /** Clears the buffers named by mask; only the colour buffer exists here. */
        public void f0(int mask) {
            if ((mask & COLOR_BUFFER_BIT) != 0 && target != null) {
                Graphics2D g2 = (Graphics2D) target.create();
                g2.setComposite(java.awt.AlphaComposite.Src);
                g2.setColor(clearColor);
                g2.fillRect(0, 0, graphics.getWidth(), graphics.getHeight());
                g2.dispose();
            }
        }

        public void setTarget(Graphics2D target) {
            this.target = target;
        }

        private static float clamp(float v) {
            return Math.max(0f, Math.min(1f, v));
        }
    }

    /** Screen size in pixels and the time of the current frame. */
    public static class Graphics {
        private int width = 800;
        private int height = 600;
        private float deltaTime;

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public float getDeltaTime() {
            return deltaTime;
        }

        public void setSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public void setDeltaTime(float deltaTime) {
            this.deltaTime = deltaTime;
        }
    }
}
