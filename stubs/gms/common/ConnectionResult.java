// Stand-in for Play services' connection result: the error code of a connection step, 0 meaning
// success.
package gms.common;

public final class ConnectionResult {
    public static final ConnectionResult SUCCESS = new ConnectionResult(0);
    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public boolean isSuccess() {
        return errorCode == 0;
    }
}
