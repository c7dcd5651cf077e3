/*
 * Checks that BasePresenter.bind keeps a model only when accepts approves it and returns whether
 * it did. The two small models differ only in data type, and TextPresenter accepts only TextModel.
 */
package ui.presenter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import model.Model;
import org.junit.Test;

public class BasePresenterTest {
    static final class TextModel implements Model<String> {
        public String getData() {
            return "text";
        }
    }

    static final class NumberModel implements Model<Integer> {
        public Integer getData() {
            return 1;
        }
    }

    static final class TextPresenter extends BasePresenter<String, TextModel> {
        @Override
        public boolean accepts(Model<?> model) {
            return model instanceof TextModel;
        }
    }

    @Test
    public void bindKeepsAcceptedModelAndRefusesOthers() {
        TextPresenter presenter = new TextPresenter();
        TextModel accepted = new TextModel();
        assertTrue(presenter.bind(accepted));
        // A refused bind returns false and leaves the earlier accepted model in place.
        assertFalse(presenter.bind(new NumberModel()));
        assertSame(accepted, presenter.model);
    }
}
