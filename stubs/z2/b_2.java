// Stand-in for the services library's connection result: a result code.
package z2;

public final class b_2 {
    public final int code;

    public b_2(int code) {
        this.code = code;
    }
}
