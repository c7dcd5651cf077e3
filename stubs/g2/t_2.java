// Stand-in for the ads SDK's client singleton, fetched before each size conversion.
package g2;

public final class t_2 {
    private static final t_2 INSTANCE = new t_2();

    public static t_2 b() {
        return INSTANCE;
    }
}
