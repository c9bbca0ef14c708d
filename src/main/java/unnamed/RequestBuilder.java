/*
 * Mutable builder that collects an executor, tasks and a concurrency value into an ApiCallRequest.
 * build requires an executor and, unless serial is set, recomputes parallel: it is true only when
 * tasks are present and every task is supported.
 */
package unnamed;

public final class RequestBuilder {
    public BaseProxy executor;
    public int concurrency;
    public ApiDescriptor[] tasks;
    public boolean parallel;
    public boolean serial;

    public final ApiCallRequest build() {
        boolean z = true;
        MediaUtil.checkArgument(this.executor != null, "execute parameter required");
        // When serial is true, parallel keeps whatever value was assigned directly, which is false
        // if it was never set.
        if (!this.serial) {
            ApiDescriptor[] tasks = this.tasks;
            if (tasks != null && tasks.length != 0) {
                int length = tasks.length;
                for (int i = 0; i < length; i++) {
                    if (!tasks[i].supported) {
                        z = false;
                        break;
                    }
                }
            } else {
                // Null or empty tasks force parallel to false.
                z = false;
            }
            this.parallel = z;
        }
        return new ApiCallRequest(this, this.tasks, this.parallel, this.concurrency);
    }
}
