// Stand-in for the engine's scene2d Table under its plain name (same as t1.o_2).
package t1;

public class Table extends o_2 {
}
