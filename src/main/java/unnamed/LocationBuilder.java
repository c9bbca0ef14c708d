/*
 * Builds a location message of five doubles and an enabled flag, recording in bitField0_ which
 * fields have been set so that build and the message merge copy only those fields. The builder
 * keeps enabled at bit 0x80 because 0x20 and 0x40 mark the two list fields, while the built
 * message keeps enabled at 0x20. build remaps the bit, and the message merge reads it at 0x20. The
 * setters and both merges call onChanged.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.util.Objects;
import com.google.protobuf.InvalidProtocolBufferException;

public final class LocationBuilder
extends GeneratedMessageV3.Builder
implements MessageOrBuilder {
    public double latitude_;
    public double longitude_;
    public double altitude_;
    public double accuracy_;
    public double speed_;
    public boolean enabled_;
    /**
     * Bits 1, 2, 4, 8 and 0x10 mark latitude, longitude, altitude, accuracy and speed; 0x20 and
     * 0x40 mark the two list fields, and 0x80 marks enabled.
     */
    public int bitField0_;

    public LocationBuilder() {
        LocationMessage.emptyFirstList();
        LocationMessage.emptySecondList();
    }

    /**
     * Copies only the fields whose builder bit is set and rebuilds the message's presence bits
     * from zero, so an unset field keeps whatever value the new message starts with.
     */
    public final LocationMessage build() {
        LocationMessage locationMessage = new LocationMessage(this);
        int fromBits = this.bitField0_;
        int toBits = 0;
        if ((fromBits & 1) != 0) {
            locationMessage.latitude_ = this.latitude_;
            toBits = 1;
        }
        if ((fromBits & 2) != 0) {
            locationMessage.longitude_ = this.longitude_;
            toBits |= 2;
        }
        if ((fromBits & 4) != 0) {
            locationMessage.altitude_ = this.altitude_;
            toBits |= 4;
        }
        if ((fromBits & 8) != 0) {
            locationMessage.accuracy_ = this.accuracy_;
            toBits |= 8;
        }
        if ((fromBits & 0x10) != 0) {
            locationMessage.speed_ = this.speed_;
            toBits |= 0x10;
        }
        if ((fromBits & 0x20) != 0) {
            throw null;
        }
        if ((fromBits & 0x40) != 0) {
            throw null;
        }
        // enabled moves from builder bit 0x80 to message bit 0x20, so builder bits 0x83 (latitude,
        // longitude, enabled) become message bits 0x23.
        if ((fromBits & 0x80) != 0) {
            locationMessage.enabled_ = this.enabled_;
            toBits |= 0x20;
        }
        // This is stored after all the copies, so the message's presence bits name exactly the
        // fields copied above.
        locationMessage.bitField0_ = toBits;
        this.onBuilt();
        return locationMessage;
    }

    /**
     * The body runs only while bit 0x20 is clear, so later list entries skip it.
     */
    public final void ensureFirstSubField() {
        if ((this.bitField0_ & 0x20) == 0) {
            LocationMessage.mutableCopyFirstList(null);
            this.bitField0_ |= 0x20;
        }
    }

    /**
     * Uses the same once-only guard as ensureFirstSubField, with bit 0x40.
     */
    public final void ensureSecondSubField() {
        if ((this.bitField0_ & 0x40) == 0) {
            LocationMessage.mutableCopySecondList(null);
            this.bitField0_ |= 0x40;
        }
    }

    /**
     * Merging the shared default instance returns at once without calling onChanged. Otherwise
     * each field present in the other message overwrites this builder's value through its setter,
     * and absent fields are left alone.
     */
    public final void mergeFrom(LocationMessage locationMessage) {
        if (locationMessage == LocationMessage.DEFAULT_INSTANCE) {
            return;
        }
        if ((locationMessage.bitField0_ & 1) != 0) {
            this.setLatitude(locationMessage.latitude_);
        }
        if ((locationMessage.bitField0_ & 2) != 0) {
            this.setLongitude(locationMessage.longitude_);
        }
        if ((locationMessage.bitField0_ & 4) != 0) {
            this.setAltitude(locationMessage.altitude_);
        }
        if ((locationMessage.bitField0_ & 8) != 0) {
            this.setAccuracy(locationMessage.accuracy_);
        }
        if ((locationMessage.bitField0_ & 0x10) != 0) {
            this.setSpeed(locationMessage.speed_);
        }
        // The message keeps enabled at bit 0x20; setEnabled records it in this builder at 0x80.
        if ((locationMessage.bitField0_ & 0x20) != 0) {
            this.setEnabled(locationMessage.enabled_);
        }
        this.onChanged();
    }

    public final void mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            Objects.requireNonNull(extensionRegistryLite);
            int done = 0;
            while (done == 0) {
                try {
                    try {
                        int tag = codedInputStream.readTag();
                        // Tag 0 means the input is exhausted.
                        if (tag == 0) {
                            done = 1;
                            continue;
                        }
                        // Tags follow the protobuf rule tag = field number × 8 + wire type, so 9
                        // is field 1 as a fixed 64-bit value, read as a double.
                        if (tag == 9) {
                            this.latitude_ = codedInputStream.readDouble();
                            this.bitField0_ |= 1;
                            continue;
                        }
                        // Tags 17, 25, 33 and 41 are fields 2 to 5 in the same fixed 64-bit form.
                        if (tag == 17) {
                            this.longitude_ = codedInputStream.readDouble();
                            this.bitField0_ |= 2;
                            continue;
                        }
                        if (tag == 25) {
                            this.altitude_ = codedInputStream.readDouble();
                            this.bitField0_ |= 4;
                            continue;
                        }
                        if (tag == 33) {
                            this.accuracy_ = codedInputStream.readDouble();
                            this.bitField0_ |= 8;
                            continue;
                        }
                        if (tag == 41) {
                            this.speed_ = codedInputStream.readDouble();
                            this.bitField0_ |= 0x10;
                            continue;
                        }
                        // Tag 64 is field 8 as a varint, and its presence bit is the builder's
                        // 0x80.
                        if (tag == 64) {
                            this.enabled_ = codedInputStream.readBool();
                            this.bitField0_ |= 0x80;
                            continue;
                        }
                        // Tags 49 and 50 are field 6 in its two wire forms: a single fixed 64-bit
                        // value, or a length-delimited packed run.
                        if (tag == 49) {
                            codedInputStream.readDouble();
                            this.ensureFirstSubField();
                            throw null;
                        }
                        if (tag == 50) {
                            int limit = codedInputStream.pushLimit(codedInputStream.readRawVarint32());
                            this.ensureFirstSubField();
                            // pushLimit confines reads to the packed bytes; an empty run just
                            // restores the outer limit, and parsing goes on.
                            if (codedInputStream.getBytesUntilLimit() <= 0) {
                                codedInputStream.popLimit(limit);
                                continue;
                            }
                            codedInputStream.readDouble();
                            throw null;
                        }
                        // Tags 57 and 58 are field 7 in the same two forms.
                        if (tag == 57) {
                            codedInputStream.readDouble();
                            this.ensureSecondSubField();
                            throw null;
                        }
                        if (tag == 58) {
                            int limit = codedInputStream.pushLimit(codedInputStream.readRawVarint32());
                            this.ensureSecondSubField();
                            if (codedInputStream.getBytesUntilLimit() <= 0) {
                                codedInputStream.popLimit(limit);
                                continue;
                            }
                            codedInputStream.readDouble();
                            throw null;
                        }
                        // Other tags are kept as unknown fields; a false result, as for an
                        // end-group tag, stops the loop.
                        if (super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                            continue;
                        }
                        done = 1;
                    } catch (InvalidProtocolBufferException parseException) {
                        // Rethrows the wrapped IOException when there is one, so callers see the
                        // underlying I/O failure.
                        throw parseException.unwrapIOException();
                    }
                } catch (Throwable throwable) {
                    // Listeners still learn of the fields merged before the failure.
                    this.onChanged();
                    throw throwable;
                }
            }
            this.onChanged();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Each setter marks its bit before storing, so even 0.0 counts as set and is copied by build.
     */
    public final void setLatitude(double d) {
        this.bitField0_ |= 1;
        this.latitude_ = d;
        this.onChanged();
    }

    public final void setAccuracy(double d) {
        this.bitField0_ |= 8;
        this.accuracy_ = d;
        this.onChanged();
    }

    public final void setSpeed(double d) {
        this.bitField0_ |= 0x10;
        this.speed_ = d;
        this.onChanged();
    }

    public final void setEnabled(boolean bl) {
        this.bitField0_ |= 0x80;
        this.enabled_ = bl;
        this.onChanged();
    }

    public final void setLongitude(double d) {
        this.bitField0_ |= 2;
        this.longitude_ = d;
        this.onChanged();
    }

    public final void setAltitude(double d) {
        this.bitField0_ |= 4;
        this.altitude_ = d;
        this.onChanged();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
