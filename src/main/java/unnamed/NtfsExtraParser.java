/*
 * Handles one attribute of an NTFS extra block in a zip entry, given its tag and size. Tag 1 must
 * appear once and be 24 bytes long, and the reader then yields mtime, atime and ctime in that
 * order into the shared holders. A repeated tag 1 or a wrong size logs an error and returns null,
 * while other tags are ignored and get the normal return value.
 */
package unnamed;

public final class NtfsExtraParser implements kotlin.jvm.functions.Function2 {

    public final ValueHolder15 mtime;

    public final ValueHolder15 atime;

    public final ValueHolder15 ctime;

    public final f3c reader;

    public NtfsExtraParser(f3c reader, ValueHolder15 mtime, ValueHolder15 atime, ValueHolder15 ctime) {
        this.mtime = mtime;
        this.reader = reader;
        this.atime = atime;
        this.ctime = ctime;
    }

    @Override
    public final Object invoke(Object tag, Object size) {
        int tagValue = (Integer) tag;
        long sizeValue = (Long) size;
        if (tagValue == 1) {
            ValueHolder15 mtime = this.mtime;
            // A value already in mtime means tag 1 was seen before for this entry.
            if (mtime.value != null) {
                Log2.error("bad zip: NTFS extra attribute tag 0x0001 repeated");
                return null;
            }

            // 24 bytes is three 8-byte timestamps, one for each holder.
            if (sizeValue != 24L) {
                Log2.error("bad zip: NTFS extra attribute tag 0x0001 size != 24");
                return null;
            }

            f3c reader = this.reader;
            // Read order matters, since the reader moves forward: the first value is mtime, then
            // atime, then ctime.
            mtime.value = reader.e();
            Long atimeValue = reader.e();
            atime.value = atimeValue;
            Long ctimeValue = reader.e();
            ctime.value = ctimeValue;
        }

        return xzf.a;
    }
}
