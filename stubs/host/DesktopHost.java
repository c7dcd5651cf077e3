// Stand-in for the engine's desktop backend: runs a game in a Swing window drawn with Java2D
// when a display exists, or headless (nothing opens, nothing is drawn) for tests, which step it
// with frame(), touch() and key().
package host;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.RenderingHints;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import k0.Game;
import k0.Gdx;
import com.badlogic.gdx.utils.Timer;

/**
 * Runs a Game in a Swing window that is repainted on a 16 ms timer and draws each frame with
 * Java2D into an offscreen image, or headless with no window when there is no display, where tests
 * step it through frame, touch and key; this differs from the engine's desktop backends, which
 * render with OpenGL.
 */
public class DesktopHost {
    public static final int BACK = 4;

    private final Game game;
    private final int width;
    private final int height;
    private boolean running;
    private JFrame window;

    public DesktopHost(Game game, int width, int height) {
        this.game = game;
        this.width = width;
        this.height = height;
    }

    /** Creates the game and opens the window, or stays headless when there is no display. */
    public void start() {
        Gdx.graphics.setSize(width, height);
        Gdx.a.setExitHandler(this::stop);
        running = true;
        game.e();
        game.d(width, height);
        if (!GraphicsEnvironment.isHeadless()) {
            SwingUtilities.invokeLater(this::openWindow);
        }
    }

    public boolean isRunning() {
        return running;
    }

    /** One headless frame of delta seconds. */
    public void frame(float delta) {
        frame(delta, null);
    }

    private void frame(float delta, Graphics2D target) {
        if (!running) {
            return;
        }
        Gdx.graphics.setDeltaTime(delta);
        Timer.step(delta);
        t0.Batch.setTarget(target);
        Gdx.g.setTarget(target);
        try {
            Gdx.g.f0(Gdx.GL.COLOR_BUFFER_BIT);
            game.f();
        } finally {
            t0.Batch.setTarget(null);
            Gdx.g.setTarget(null);
            Gdx.d.endFrame();
        }
    }

    /** A tap: down then up at the same pixel (y down from the top). */
    public void touch(int screenX, int screenY) {
        touchDown(screenX, screenY);
        touchUp(screenX, screenY);
    }

    public void touchDown(int screenX, int screenY) {
        Gdx.d.touchDown(screenX, screenY, 0, 0);
    }

    public void touchUp(int screenX, int screenY) {
        Gdx.d.touchUp(screenX, screenY, 0, 0);
    }

    public void key(int keycode) {
        keyDown(keycode);
        keyUp(keycode);
    }

    /** A key press; the back key closes the game unless the game catches it. */
    public void keyDown(int keycode) {
        if (keycode == BACK && !Gdx.d.isCaught(BACK)) {
            close();
            return;
        }
        Gdx.d.keyDown(keycode);
    }

    public void keyUp(int keycode) {
        Gdx.d.keyUp(keycode);
    }

    /** Pauses and disposes the game, then stops. */
    private void close() {
        game.a();
        game.dispose();
        stop();
    }

    /** Stops the loop (the game asked to exit, or the window closed). */
    private void stop() {
        running = false;
        if (window != null) {
            window.dispose();
            System.exit(0);
        }
    }

    /** The engine's key code for a desktop key, or -1. */
    static int keycode(int awtKey) {
        switch (awtKey) {
            case KeyEvent.VK_ESCAPE:
            case KeyEvent.VK_BACK_SPACE:
                return BACK;
            case KeyEvent.VK_UP:
                return 19;
            case KeyEvent.VK_DOWN:
                return 20;
            case KeyEvent.VK_LEFT:
                return 21;
            case KeyEvent.VK_RIGHT:
                return 22;
            case KeyEvent.VK_SPACE:
                return 62;
            case KeyEvent.VK_ENTER:
                return 66;
            default:
                return awtKey >= KeyEvent.VK_A && awtKey <= KeyEvent.VK_Z ? 29 + awtKey - KeyEvent.VK_A : -1;
        }
    }

    private void openWindow() {
        JPanel panel = new JPanel() {
            private long last = System.nanoTime();
            /** The frame is drawn here first: drawing antialiased shapes straight onto a window is slow. */
            private BufferedImage image;

            @Override
            protected void paintComponent(Graphics g) {
                long now = System.nanoTime();
                float delta = Math.min((now - last) / 1e9f, 0.1f);
                last = now;
                if (image == null || image.getWidth() != getWidth() || image.getHeight() != getHeight()) {
                    image = new BufferedImage(Math.max(1, getWidth()), Math.max(1, getHeight()), BufferedImage.TYPE_INT_RGB);
                }
                Graphics2D g2 = image.createGraphics();
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
                frame(delta, g2);
                g2.dispose();
                g.drawImage(image, 0, 0, null);
            }
        };
        panel.setPreferredSize(new Dimension(width, height));
        panel.setFocusable(true);
        MouseAdapter mouse = new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                panel.requestFocusInWindow();
                touchDown(e.getX(), e.getY());
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                touchUp(e.getX(), e.getY());
            }

            @Override
            public void mouseDragged(MouseEvent e) {
                Gdx.d.touchDragged(e.getX(), e.getY(), 0);
            }
        };
        panel.addMouseListener(mouse);
        panel.addMouseMotionListener(mouse);
        panel.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                int code = keycode(e.getKeyCode());
                if (code >= 0 && !Gdx.d.b(code)) {
                    keyDown(code);
                }
            }

            @Override
            public void keyReleased(KeyEvent e) {
                int code = keycode(e.getKeyCode());
                if (code >= 0) {
                    keyUp(code);
                }
            }
        });
        panel.addComponentListener(new ComponentAdapter() {
            @Override
            public void componentResized(ComponentEvent e) {
                Gdx.graphics.setSize(panel.getWidth(), panel.getHeight());
                game.d(panel.getWidth(), panel.getHeight());
            }
        });
        window = new JFrame();
        window.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        window.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                close();
            }
        });
        window.add(panel);
        window.pack();
        window.setLocationRelativeTo(null);
        window.setVisible(true);
        panel.requestFocusInWindow();
        new javax.swing.Timer(16, e -> panel.repaint()).start();
    }
}
