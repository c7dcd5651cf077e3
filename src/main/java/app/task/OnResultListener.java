/*
 * A callback interface that receives one b_2 value through onResult.
 */
package app.task;

import z2.b_2;

public interface OnResultListener {
    void onResult(b_2 result);
}
