// Stand-in for the engine's scene2d Actions factory under its plain name (same as s1.a_2).
package s1;

public class Actions extends a_2 {
}
