// Stand-in for the engine's scene2d table Cell: one actor (or none) in a table row, with its size,
// column span, expansion, alignment and padding. Setters return the cell for chaining.
package t1;

public class Cell {
	static final int CENTER = 0, LEFT = 1, RIGHT = 2, TOP = 4, BOTTOM = 8;
	r1.Actor actor;
	int row, column, colspan = 1, align = CENTER;
	float width = -1, height = -1, padTop, padLeft, padBottom, padRight;
	boolean expandX, expandY;
	/** Where the last layout put the actor (x, y, width, height). */
	float[] placed;
	private final Table table;

	Cell(Table table) {
		this.table = table;
	}

	float prefWidth() {
		return (width >= 0 ? width : actor == null ? 0 : table.prefOf(actor, true)) + padLeft + padRight;
	}

	float prefHeight() {
		return (height >= 0 ? height : actor == null ? 0 : table.prefOf(actor, false)) + padTop + padBottom;
	}

	public Cell b() {
		align = align & ~TOP | BOTTOM;
		return this;
	}

	public Cell d(int colspan) {
		this.colspan = colspan;
		return this;
	}

	public Cell g() {
		expandX = true;
		return this;
	}

	public Cell h() {
		expandY = true;
		return this;
	}

	public Cell j(float height) {
		this.height = height;
		return this;
	}

	public Cell l() {
		align = align & ~RIGHT | LEFT;
		return this;
	}

	public Cell n(float padBottom) {
		this.padBottom = padBottom;
		return this;
	}

	public Cell o(float padLeft) {
		this.padLeft = padLeft;
		return this;
	}

	public Cell p(float padRight) {
		this.padRight = padRight;
		return this;
	}

	public Cell q(float padTop) {
		this.padTop = padTop;
		return this;
	}

	public Cell r() {
		align = align & ~LEFT | RIGHT;
		return this;
	}

	/** Ends the table's row after this cell. */
	public void s() {
		table.n1();
	}

	public Cell v() {
		align = align & ~BOTTOM | TOP;
		return this;
	}

	public Cell w(float width) {
		this.width = width;
		return this;
	}
}
