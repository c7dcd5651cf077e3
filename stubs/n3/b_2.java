// Stand-in for the services library's binder stub base, the same as the ads one.
package n3;

import com.google.android.gms.internal.ads.fq;

public abstract class b_2 extends fq {
    protected b_2(String descriptor) {
        super(descriptor);
    }
}
