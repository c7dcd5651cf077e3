/*
 * Acts as a presenter that holds a single model. bind stores the model and returns true only when
 * the subclass's accepts method approves it. Otherwise the current model is left unchanged.
 */
package ui.presenter;

import base.Presenter;

import model.Model;

public abstract class BasePresenter<D, T extends Model<D>> extends Presenter {
    protected T model;

    protected BasePresenter() {
    }

    public boolean bind(Model<?> model) {
        if (accepts(model)) {
            // The unchecked cast relies on accepts admitting only models of type T.
            this.model = (T) model;
            return true;
        }
        return false;
    }

    public abstract boolean accepts(Model<?> paramModel);
}
