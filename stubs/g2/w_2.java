// Stand-in for the ads SDK's flag store: answers a flag's set value, else its default.
package g2;

import com.google.android.gms.internal.ads.ux;

import java.util.HashMap;
import java.util.Map;

public final class w_2 {
    private static final w_2 INSTANCE = new w_2();
    private final Map<ux, Object> values = new HashMap<>();

    public static w_2 c() {
        return INSTANCE;
    }

    public Object a(ux flag) {
        return values.containsKey(flag) ? values.get(flag) : flag.defaultValue;
    }

    public void b(ux flag, Object value) {
        if (value == null) {
            values.remove(flag);
        } else {
            values.put(flag, value);
        }
    }
}
