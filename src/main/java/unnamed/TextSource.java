package unnamed;

public final class TextSource extends AbstractTask {
    public Future2 value;

    @Override // unnamed.AbstractTask
    public final String getText() {
        Future2 future2 = this.value;
        if (future2 == null) {
            return "";
        }
        return future2.toString();
    }

    @Override // unnamed.AbstractTask
    public final void clearText() {
        this.value = null;
    }
}
