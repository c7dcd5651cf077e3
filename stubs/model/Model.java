// Stand-in for the UI library's Model: a holder of data of type D.
package model;

public interface Model<D> {
    D getData();
}
