/*
 * Shares one static colour constant: black with alpha 0.7.
 */
package app.game;

import com.badlogic.gdx.graphics.Color;

public class OverlayStyle
{
  public static final Color dimColor = new Color(0f, 0f, 0f, 0.7f);
}
