/*
 * Protobuf builder for a message with five fixed64 values, two repeated fixed64 lists and one
 * bool. Each setter and each parsed field records presence in bitField. mergeFromStream and
 * mergeOther fill the builder from wire bytes or from another message. buildResult then copies
 * only the fields whose bits are set. The builder numbers presence bits differently from the
 * message: the builder keeps the bool at 0x80 and the lists at 0x20 and 0x40, while the message
 * keeps the bool at 0x20.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;

public final class MetricsBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    /**
     * Builder presence bits: 0x01 to 0x10 for the five longs in order, 0x20 and 0x40 for the two
     * lists, 0x80 for enabled.
     */
    public int bitField;
    public long firstValue;
    public long secondValue;
    public long thirdValue;
    public long fourthValue;
    public long fifthValue;
    public boolean enabled;

    public MetricsBuilder() {
        MetricsMessage.emptyListOne();
        MetricsMessage.emptyListTwo();
    }

    /**
     * Translates builder bits into message bits while copying set fields. For bitField 0x81,
     * firstValue and enabled are copied and the message gets bitField 0x21. Unset fields keep
     * whatever the MetricsMessage constructor gave them.
     */
    public final MetricsMessage buildResult() {
        MetricsMessage message = new MetricsMessage(this);
        int from = bitField;
        int to = 0;
        if ((from & 0x00000001) != 0) {
            message.firstValue = firstValue;
            to |= 0x00000001;
        }
        if ((from & 0x00000002) != 0) {
            message.secondValue = secondValue;
            to |= 0x00000002;
        }
        if ((from & 0x00000004) != 0) {
            message.thirdValue = thirdValue;
            to |= 0x00000004;
        }
        if ((from & 0x00000008) != 0) {
            message.fourthValue = fourthValue;
            to |= 0x00000008;
        }
        if ((from & 0x00000010) != 0) {
            message.fifthValue = fifthValue;
            to |= 0x00000010;
        }
        // bits 0x20 and 0x40 mark the two lists; building with either set fails
        if ((from & 0x00000020) != 0) {
            throw null;
        }
        if ((from & 0x00000040) != 0) {
            throw null;
        }
        // Builder bit 0x80 becomes message bit 0x20, matching how mergeOther reads the bool back.
        if ((from & 0x00000080) != 0) {
            message.enabled = enabled;
            to |= 0x00000020;
        }
        message.bitField = to;
        // onBuilt is called only after all fields and bits are stored in the message.
        onBuilt();
        return message;
    }

    /**
     * Sets the list-one presence bit once; later calls see the bit and do nothing. ensureListTwo
     * works the same way for bit 0x40.
     */
    public final void ensureListOne() {
        if ((bitField & 0x00000020) == 0) {
            MetricsMessage.copyListOne(null);
            bitField |= 0x00000020;
        }
    }

    public final void ensureListTwo() {
        if ((bitField & 0x00000040) == 0) {
            MetricsMessage.copyListTwo(null);
            bitField |= 0x00000040;
        }
    }

    /**
     * Returns at once for the shared default instance. Otherwise it copies each field the other
     * message marks present through its setter, so each copy also sets the builder bit and calls
     * onChanged. Message bit 0x20 is read as enabled, the reverse of the mapping in buildResult.
     */
    public final void mergeOther(MetricsMessage other) {
        if (other == MetricsMessage.DEFAULT_INSTANCE) return;
        if ((other.bitField & 0x00000001) != 0) {
            setFirstValue(other.firstValue);
        }
        if ((other.bitField & 0x00000002) != 0) {
            setSecondValue(other.secondValue);
        }
        if ((other.bitField & 0x00000004) != 0) {
            setThirdValue(other.thirdValue);
        }
        if ((other.bitField & 0x00000008) != 0) {
            setFourthValue(other.fourthValue);
        }
        if ((other.bitField & 0x00000010) != 0) {
            setFifthValue(other.fifthValue);
        }
        if ((other.bitField & 0x00000020) != 0) {
            setEnabled(other.enabled);
        }
    }

    /**
     * Reads tags until tag 0 (end of input) or an end-group tag. Each tag is field number shifted
     * left by three plus wire type: 9, 17, 25, 33 and 41 are fields 1 to 5 as fixed64; 64 is field
     * 8 as a varint bool. 49 and 57 are fields 6 and 7 unpacked, and 50 and 58 are the same fields
     * length-delimited. A later value for the same field overwrites an earlier one.
     */
    public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
            // A null registry throws NullPointerException before any byte is read; the outer catch
            // rethrows it unchanged.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            case 9: {
                                firstValue = input.readFixed64();
                                bitField |= 0x00000001;
                                break;
                            }
                            case 17: {
                                secondValue = input.readFixed64();
                                bitField |= 0x00000002;
                                break;
                            }
                            case 25: {
                                thirdValue = input.readFixed64();
                                bitField |= 0x00000004;
                                break;
                            }
                            case 33: {
                                fourthValue = input.readFixed64();
                                bitField |= 0x00000008;
                                break;
                            }
                            case 41: {
                                fifthValue = input.readFixed64();
                                bitField |= 0x00000010;
                                break;
                            }
                            case 64: {
                                enabled = input.readBool();
                                bitField |= 0x00000080;
                                break;
                            }
                            case 49: {
                                input.readFixed64();
                                ensureListOne();
                                throw null;
                            }
                            case 50: {
                                // pushLimit returns the previous limit, which popLimit restores
                                // once the field is finished. A zero-length packed field reads
                                // nothing but still marks the list present.
                                int length = input.pushLimit(input.readRawVarint32());
                                ensureListOne();
                                if (input.getBytesUntilLimit() > 0) {
                                    input.readFixed64();
                                    throw null;
                                }
                                input.popLimit(length);
                                break;
                            }
                            case 57: {
                                input.readFixed64();
                                ensureListTwo();
                                throw null;
                            }
                            case 58: {
                                int length = input.pushLimit(input.readRawVarint32());
                                ensureListTwo();
                                if (input.getBytesUntilLimit() > 0) {
                                    input.readFixed64();
                                    throw null;
                                }
                                input.popLimit(length);
                                break;
                            }
                            default: {
                                // parseUnknownField keeps unrecognised fields; false means an
                                // end-group tag was seen, which ends this message.
                                if (super.parseUnknownField(input, extensionRegistry, tag)) {
                                    // parsed successfully
                                } else {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // unwrapIOException turns a protobuf exception that wraps an IOException
                        // back into that IOException.
                        throw e.unwrapIOException();
                    }
                } catch (Throwable e) {
                    // Listeners are notified even on failure, since fields read before the error
                    // are already stored in the builder.
                    onChanged();
                    throw e;
                }
            }
            onChanged();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Each setter follows the same steps: set the presence bit, store the value, then call
     * onChanged. So a value set to 0 or false still counts as present and is copied by
     * buildResult.
     */
    public final void setFirstValue(long value) {
        bitField |= 0x00000001;
        firstValue = value;
        onChanged();
    }

    public final void setFourthValue(long value) {
        bitField |= 0x00000008;
        fourthValue = value;
        onChanged();
    }

    public final void setFifthValue(long value) {
        bitField |= 0x00000010;
        fifthValue = value;
        onChanged();
    }

    public final void setEnabled(boolean value) {
        bitField |= 0x00000080;
        enabled = value;
        onChanged();
    }

    public final void setSecondValue(long value) {
        bitField |= 0x00000002;
        secondValue = value;
        onChanged();
    }

    public final void setThirdValue(long value) {
        bitField |= 0x00000004;
        thirdValue = value;
        onChanged();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked at run time, so the original exception reaches the caller
        // with its type intact. The RuntimeException return type lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
