// Stand-in for the UI library's Presenter base: BasePresenter only extends it.
package base;

public abstract class Presenter {
}
