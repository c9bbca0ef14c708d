/*
 * Holds a message count per read. Variant 1 stores the value unchecked, any other variant first
 * passes it through AppUtils.checkPositive, and the no-argument constructor leaves it 0.
 */
package unnamed;

public final class ReadLimit {
    public int maxMessagesPerRead;

    public ReadLimit(int maxMessagesPerRead, int variant) {
        switch (variant) {
            case 1:
                this.maxMessagesPerRead = maxMessagesPerRead;
                return;
            default:
                AppUtils.checkPositive(maxMessagesPerRead, "defaultMaxMessagesPerRead");
                this.maxMessagesPerRead = maxMessagesPerRead;
                return;
        }
    }

    public ReadLimit() {
    }
}
