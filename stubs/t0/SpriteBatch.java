// Stand-in for the engine's SpriteBatch: the batch the game creates (a t0.Batch).
package t0;

public class SpriteBatch extends Batch {
}
