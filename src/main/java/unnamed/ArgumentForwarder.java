/*
 * Builder that edits a DeviceInfo2 held in this.instance. Each setter or clearer first calls
 * copyOnWrite, and only then passes the cast instance to the matching static DeviceInfo2 method.
 */
package unnamed;

public final class ArgumentForwarder extends AbstractMessageBuilder2 {
    public final void setFirstIntValue(int i) {
        copyOnWrite();
        // The cast assumes instance is a DeviceInfo2. Any other type throws ClassCastException
        // here, in this and every other mutator.
        DeviceInfo2.setFirstIntValue((DeviceInfo2) this.instance, i);
    }

    public final void setSecondIntValue(int i) {
        copyOnWrite();
        DeviceInfo2.setSecondIntValue((DeviceInfo2) this.instance, i);
    }

    public final void setLongValue(long j) {
        copyOnWrite();
        DeviceInfo2.setLongValue((DeviceInfo2) this.instance, j);
    }

    public final void clearFirstValue() {
        copyOnWrite();
        DeviceInfo2.clearFirstValue((DeviceInfo2) this.instance);
    }

    public final void setStringValue(String str) {
        copyOnWrite();
        DeviceInfo2.setStringValue((DeviceInfo2) this.instance, str);
    }

    public final void clearSecondValue() {
        copyOnWrite();
        DeviceInfo2.clearSecondValue((DeviceInfo2) this.instance);
    }

    public ArgumentForwarder(BaseMessage defaultInstance) {
        super(defaultInstance);
    }
}
