// Stand-in for the engine's SpriteBatch (short name): the batch the game creates (same type as t0.Batch).
package t0;

public class b_2 extends Batch {
}
