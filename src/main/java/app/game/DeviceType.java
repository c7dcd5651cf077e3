/*
 * Lists the two device kinds the game distinguishes: mobile and tablet.
 */
package app.game;

public enum DeviceType
{
  MOBILE,
  TABLET;
}
