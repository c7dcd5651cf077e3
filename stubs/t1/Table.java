// Stand-in for the engine's scene2d Table: a group laying its children out in
// rows of cells, with an optional background drawable. W0(actor) adds a cell, V0() an empty one,
// n1() starts a row, o1(drawable) sets the background, E0() removes every cell.
package t1;

import java.util.ArrayList;
import java.util.List;

public class Table extends r1.Group {
	private final List<Cell> cells = new ArrayList<>();
	private int row, column;
	protected u1.Drawable background;

	public Table() {
		touchable = r1.Touchable.childrenOnly;
	}

	public Cell W0(r1.Actor actor) {
		Cell cell = V0();
		cell.actor = actor;
		addActor(actor);
		return cell;
	}

	public Cell V0() {
		Cell cell = new Cell(this);
		cell.row = row;
		cell.column = column++;
		cells.add(cell);
		return cell;
	}

	public void n1() {
		if (column > 0) {
			row++;
			column = 0;
		}
	}

	public void o1(u1.Drawable background) {
		this.background = background;
	}

	public void E0() {
		clearChildren();
		cells.clear();
		row = column = 0;
	}

	@Override
	public void u() {
		super.u();
		E0();
	}

	@Override
	public boolean removeActor(r1.Actor actor) {
		for (Cell cell : cells) {
			if (cell.actor == actor) cell.actor = null;
		}
		return super.removeActor(actor);
	}

	/** Preferred width: the cells' or the background's, whichever is larger. */
	public float c() {
		return Math.max(sizes(true, null), background == null ? 0 : background.c());
	}

	/** Preferred height. */
	public float a() {
		return Math.max(sizes(false, null), background == null ? 0 : background.a());
	}

	float prefOf(r1.Actor actor, boolean width) {
		if (actor instanceof Table) return width ? ((Table) actor).c() : ((Table) actor).a();
		if (actor instanceof Widget) return width ? ((Widget) actor).prefWidth() : ((Widget) actor).prefHeight();
		return width ? actor.width : actor.height;
	}

	/** Column widths (or row heights) into out when given; returns their sum. */
	private float sizes(boolean width, float[] out) {
		float[] size = out != null ? out : new float[count(width)];
		for (int pass = 0; pass < 2; pass++) {
			for (Cell cell : cells) {
				int start = width ? cell.column : cell.row, span = width ? cell.colspan : 1;
				if ((span == 1) != (pass == 0)) continue;
				float need = width ? cell.prefWidth() : cell.prefHeight(), have = 0;
				for (int i = start; i < start + span; i++) have += size[i];
				// A spanning cell shares what it lacks equally among its columns.
				for (int i = start; i < start + span && need > have; i++) size[i] += (need - have) / span;
			}
		}
		float sum = 0;
		for (float s : size) sum += s;
		return sum;
	}

	private int count(boolean width) {
		int count = 0;
		for (Cell cell : cells) count = Math.max(count, width ? cell.column + cell.colspan : cell.row + 1);
		return count;
	}

	/** Places every cell's actor anew when its place changed: extra room goes to expanding columns and rows, else the content is centred. */
	public void layout() {
		float[] cols = new float[count(true)], rows = new float[count(false)];
		float extraX = width - sizes(true, cols), extraY = height - sizes(false, rows);
		extraX = grow(cols, extraX, true);
		extraY = grow(rows, extraY, false);
		for (Cell cell : cells) {
			if (cell.actor == null) continue;
			float cx = extraX / 2, top = height - extraY / 2, cw = 0;
			for (int i = 0; i < cell.column; i++) cx += cols[i];
			for (int i = cell.column; i < cell.column + cell.colspan; i++) cw += cols[i];
			for (int i = 0; i < cell.row; i++) top -= rows[i];
			float w = cw - cell.padLeft - cell.padRight, h = rows[cell.row] - cell.padTop - cell.padBottom;
			float aw = cell.width >= 0 ? cell.width : prefOf(cell.actor, true);
			float ah = cell.height >= 0 ? cell.height : prefOf(cell.actor, false);
			float ax = cx + cell.padLeft + ((cell.align & Cell.LEFT) != 0 ? 0 : (cell.align & Cell.RIGHT) != 0 ? w - aw : (w - aw) / 2);
			float bottom = top - cell.padTop - h;
			float ay = bottom + ((cell.align & Cell.BOTTOM) != 0 ? 0 : (cell.align & Cell.TOP) != 0 ? h - ah : (h - ah) / 2);
			// As the engine's, an unchanged layout leaves an actor where its actions moved it.
			float[] at = {ax, ay, aw, ah};
			if (!java.util.Arrays.equals(at, cell.placed)) {
				cell.placed = at;
				cell.actor.m0(ax, ay);
				cell.actor.q0(aw, ah);
			}
			if (cell.actor instanceof Table) ((Table) cell.actor).layout();
		}
	}

	/** Shares positive extra among the expanding columns (or rows); returns what is left over. */
	private float grow(float[] size, float extra, boolean width) {
		boolean[] expand = new boolean[size.length];
		int n = 0;
		for (Cell cell : cells) {
			int start = width ? cell.column : cell.row, span = width ? cell.colspan : 1;
			for (int i = start; i < start + span; i++) {
				if ((width ? cell.expandX : cell.expandY) && !expand[i]) {
					expand[i] = true;
					n++;
				}
			}
		}
		if (extra <= 0 || n == 0) return extra;
		for (int i = 0; i < size.length; i++) {
			if (expand[i]) size[i] += extra / n;
		}
		return 0;
	}

	@Override
	public void draw(t0.Batch batch, float parentAlpha) {
		layout();
		drawBackground(batch, parentAlpha);
		super.draw(batch, parentAlpha);
	}

	protected void drawBackground(t0.Batch batch, float parentAlpha) {
		u1.Drawable drawable = backgroundNow();
		if (drawable == null) return;
		tint(batch, parentAlpha);
		drawable.draw(batch, x, y, width, height);
	}

	protected u1.Drawable backgroundNow() {
		return background;
	}

	@Override
	public r1.Actor hit(float x, float y) {
		layout();
		return super.hit(x, y);
	}
}
