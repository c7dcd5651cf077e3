// Stand-in for the services library's call status: a status code, 0 meaning success.
package com.google.android.gms.common.api;

public final class Status {
    public final int code;

    public Status(int code) {
        this.code = code;
    }

    public boolean g() {
        return code == 0;
    }
}
