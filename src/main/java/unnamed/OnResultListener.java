/*
 * Callback interface that receives a single result payload through onResult.
 */
package unnamed;

public interface OnResultListener {
    void onResult(ResultPayload resultPayload);
}
