/*
 * Accumulates the fields of an AltsConfig protobuf message and produces AltsConfig instances from
 * them. Values arrive through setters, through mergeFrom from another AltsConfig, or through
 * mergeFromStream from wire-format bytes. buildPartialMessage copies every field into a new
 * message, and buildMessage adds the initialization check on top. The three list fields share a
 * copy-on-write scheme driven by bitField, so a built message and this builder can hold the same
 * list until the builder next changes it. Each nested message field is held either as a plain
 * message or, once its field builder is requested, only inside that builder, and readers check the
 * builder first.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

/**
 * Builder for {@link AltsConfig}.
 */
public final class AltsConfigBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    /**
     * Ownership bits: 1 is for rpcProtocols, 2 for rekeyProtocols and 4 for targetIdentities. A
     * set bit means that list is a private mutable copy that may be edited in place. A clear bit
     * means the list may be shared (with EMPTY, another message or a built message) and must be
     * copied before any change.
     */
    public int bitField;
    /**
     * Once non-null, this builder holds the target identities and targetIdentities is set to null,
     * so later reads, adds and builds go through it.
     */
    public RepeatedFieldBuilderV3 targetIdentitiesBuilder;
    public Identity localIdentity;
    /**
     * Lazy builder for localIdentity; once it exists, localIdentity is null and this builder is
     * the only holder of the value. The same pairing applies to the other message and builder
     * field pairs below.
     */
    public SingleFieldBuilderV3 localIdentityBuilder;
    public RpcProtocolVersions localRpcVersions;
    public SingleFieldBuilderV3 localRpcVersionsBuilder;
    public RpcProtocolVersions remoteRpcVersions;
    public SingleFieldBuilderV3 remoteRpcVersionsBuilder;
    public PeerInfo peerInfo;
    public SingleFieldBuilderV3 peerInfoBuilder;
    /**
     * Read from the wire as an unsigned varint under tag 80; mergeFrom treats zero as unset and
     * does not copy it.
     */
    public int maxFrameSize;
    public int handshakeProtocol = 0;
    public ProtoStringList rpcProtocols;
    /**
     * Both lists start as the shared EMPTY instance with their ownership bits clear, so the first
     * add copies it through ensureRpcProtocolsIsMutable or ensureRekeyProtocolsIsMutable instead
     * of changing the shared empty list.
     */
    public ProtoStringList rekeyProtocols = rpcProtocols = ProtoStringArrayList.EMPTY;
    /**
     * Starts as the immutable Collections.EMPTY_LIST with bit 4 clear; any code that adds to it
     * first copies it into an ArrayList.
     */
    public List targetIdentities = Collections.EMPTY_LIST;
    /**
     * Holds either a String or a ByteString; mergeFrom decodes a ByteString coming from the other
     * message as UTF-8.
     */
    public Object targetName = "";

    /**
     * Throws NullPointerException for null before touching any state, so a failed call leaves the
     * previous name in place.
     */
    public final void setTargetName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.targetName = value;
        onChanged();
    }

    /**
     * Each call appends another "grpc" entry without filtering duplicates, so calling it twice
     * yields ["grpc", "grpc"].
     */
    public final void addGrpcRpcProtocol() {
        ensureRpcProtocolsIsMutable();
        rpcProtocols.add("grpc");
        onChanged();
    }

    /**
     * Appends the fixed rekey protocol name once the list is owned by this builder; repeated calls
     * append duplicates.
     */
    public final void addAltsRekeyProtocol() {
        ensureRekeyProtocolsIsMutable();
        rekeyProtocols.add("ALTSRP_GCM_AES128_REKEY");
        onChanged();
    }

    /**
     * Switches the identities field to builder mode if it is not already in it, appends a new
     * element seeded from Identity.DEFAULT_INSTANCE and returns that element's builder, so edits
     * to it show up in the next build.
     */
    public final IdentityBuilder addTargetIdentityBuilder() {
        return (IdentityBuilder) (Object) getTargetIdentitiesFieldBuilder().addBuilder(Identity.DEFAULT_INSTANCE);
    }

    /**
     * Builds through buildPartialMessage, then reads the memoized initialization flag: 1 returns
     * at once, 0 throws the uninitialized-message exception, and any other value is recorded as 1
     * and the message is returned.
     */
    public final AltsConfig buildMessage() {
        AltsConfig r = buildPartialMessage();
        byte initialized = r.memoizedIsInitialized;
        if (initialized == 1) {
            return r;
        }
        if (initialized == 0) {
            throw newUninitializedMessageException(r);
        }
        r.memoizedIsInitialized = 1;
        return r;
    }

    /**
     * Copies every field into a new AltsConfig without checking initialization. List fields are
     * handed over by reference, so their ownership bits are cleared first: a later edit in this
     * builder then copies the list, and the built message keeps the entries it had.
     */
    public final AltsConfig buildPartialMessage() {
        AltsConfig r = new AltsConfig(this);
        int bitField = this.bitField;
        r.handshakeProtocol = handshakeProtocol;
        // Example: after two addGrpcRpcProtocol calls bit 1 is set. Here the list is replaced by
        // its unmodifiable view and bit 1 is cleared, so a third add copies that view before
        // appending and this message keeps two entries.
        if ((bitField & 1) != 0) {
            rpcProtocols = rpcProtocols.getUnmodifiableView();
            bitField = this.bitField & ~1;
            this.bitField = bitField;
        }
        r.rpcProtocols = rpcProtocols;
        if ((bitField & 2) != 0) {
            rekeyProtocols = rekeyProtocols.getUnmodifiableView();
            bitField = this.bitField & ~2;
            this.bitField = bitField;
        }
        r.rekeyProtocols = rekeyProtocols;
        // In builder mode the repeated field builder produces the list; otherwise the plain list
        // is wrapped with Collections.unmodifiableList when this builder owned it.
        RepeatedFieldBuilderV3 targetIdentitiesBuilder = this.targetIdentitiesBuilder;
        if (targetIdentitiesBuilder == null) {
            if ((bitField & 4) != 0) {
                targetIdentities = Collections.unmodifiableList(targetIdentities);
                this.bitField &= ~4;
            }
            r.targetIdentities = targetIdentities;
        } else {
            r.targetIdentities = targetIdentitiesBuilder.build();
        }
        SingleFieldBuilderV3 localIdentityBuilder = this.localIdentityBuilder;
        if (localIdentityBuilder == null) {
            r.localIdentity = localIdentity;
        } else {
            r.localIdentity = (Identity) localIdentityBuilder.build();
        }
        SingleFieldBuilderV3 localRpcVersionsBuilder = this.localRpcVersionsBuilder;
        if (localRpcVersionsBuilder == null) {
            r.localRpcVersions = localRpcVersions;
        } else {
            r.localRpcVersions = (RpcProtocolVersions) localRpcVersionsBuilder.build();
        }
        SingleFieldBuilderV3 remoteRpcVersionsBuilder = this.remoteRpcVersionsBuilder;
        if (remoteRpcVersionsBuilder == null) {
            r.remoteRpcVersions = remoteRpcVersions;
        } else {
            r.remoteRpcVersions = (RpcProtocolVersions) remoteRpcVersionsBuilder.build();
        }
        r.targetName = targetName;
        SingleFieldBuilderV3 peerInfoBuilder = this.peerInfoBuilder;
        if (peerInfoBuilder == null) {
            r.peerInfo = peerInfo;
        } else {
            r.peerInfo = (PeerInfo) peerInfoBuilder.build();
        }
        r.maxFrameSize = maxFrameSize;
        onBuilt();
        return r;
    }

    /**
     * Copy-on-write step that copies only while bit 1 is clear, so a run of adds copies at most
     * once until the next build or merge clears the bit again.
     */
    public final void ensureRpcProtocolsIsMutable() {
        if ((bitField & 1) == 0) {
            rpcProtocols = new ProtoStringArrayList(rpcProtocols);
            bitField |= 1;
        }
    }

    /**
     * Same copy-on-write rule as ensureRpcProtocolsIsMutable, using bit 2.
     */
    public final void ensureRekeyProtocolsIsMutable() {
        if ((bitField & 2) == 0) {
            rekeyProtocols = new ProtoStringArrayList(rekeyProtocols);
            bitField |= 2;
        }
    }

    /**
     * Never returns null: with no builder and no stored value it falls back to
     * RpcProtocolVersions.DEFAULT_INSTANCE.
     */
    public final RpcProtocolVersions getLocalRpcVersions() {
        SingleFieldBuilderV3 localRpcVersionsBuilder = this.localRpcVersionsBuilder;
        if (localRpcVersionsBuilder == null) {
            RpcProtocolVersions localRpcVersions = this.localRpcVersions;
            return localRpcVersions == null ? RpcProtocolVersions.DEFAULT_INSTANCE : localRpcVersions;
        }
        return (RpcProtocolVersions) localRpcVersionsBuilder.getMessage();
    }

    /**
     * Lazily creates the field builder seeded with the current value, or the default if unset,
     * then nulls localRpcVersions so only one of the two holds the value. mergeFromStream goes
     * through here to edit the nested message in place.
     */
    public final SingleFieldBuilderV3 getLocalRpcVersionsFieldBuilder() {
        SingleFieldBuilderV3 localRpcVersionsBuilder = this.localRpcVersionsBuilder;
        if (localRpcVersionsBuilder == null) {
            localRpcVersionsBuilder = new SingleFieldBuilderV3(getLocalRpcVersions(), getParentForChildren(), isClean());
            this.localRpcVersionsBuilder = localRpcVersionsBuilder;
            localRpcVersions = null;
        }
        return localRpcVersionsBuilder;
    }

    public final Identity getLocalIdentity() {
        SingleFieldBuilderV3 localIdentityBuilder = this.localIdentityBuilder;
        if (localIdentityBuilder == null) {
            Identity localIdentity = this.localIdentity;
            return localIdentity == null ? Identity.DEFAULT_INSTANCE : localIdentity;
        }
        return (Identity) localIdentityBuilder.getMessage();
    }

    public final SingleFieldBuilderV3 getLocalIdentityFieldBuilder() {
        SingleFieldBuilderV3 localIdentityBuilder = this.localIdentityBuilder;
        if (localIdentityBuilder == null) {
            localIdentityBuilder = new SingleFieldBuilderV3(getLocalIdentity(), getParentForChildren(), isClean());
            this.localIdentityBuilder = localIdentityBuilder;
            localIdentity = null;
        }
        return localIdentityBuilder;
    }

    public final RpcProtocolVersions getRemoteRpcVersions() {
        SingleFieldBuilderV3 remoteRpcVersionsBuilder = this.remoteRpcVersionsBuilder;
        if (remoteRpcVersionsBuilder == null) {
            RpcProtocolVersions remoteRpcVersions = this.remoteRpcVersions;
            return remoteRpcVersions == null ? RpcProtocolVersions.DEFAULT_INSTANCE : remoteRpcVersions;
        }
        return (RpcProtocolVersions) remoteRpcVersionsBuilder.getMessage();
    }

    public final SingleFieldBuilderV3 getRemoteRpcVersionsFieldBuilder() {
        SingleFieldBuilderV3 remoteRpcVersionsBuilder = this.remoteRpcVersionsBuilder;
        if (remoteRpcVersionsBuilder == null) {
            remoteRpcVersionsBuilder = new SingleFieldBuilderV3(getRemoteRpcVersions(), getParentForChildren(), isClean());
            this.remoteRpcVersionsBuilder = remoteRpcVersionsBuilder;
            remoteRpcVersions = null;
        }
        return remoteRpcVersionsBuilder;
    }

    public final PeerInfo getPeerInfo() {
        SingleFieldBuilderV3 peerInfoBuilder = this.peerInfoBuilder;
        if (peerInfoBuilder == null) {
            PeerInfo peerInfo = this.peerInfo;
            return peerInfo == null ? PeerInfo.DEFAULT_INSTANCE : peerInfo;
        }
        return (PeerInfo) peerInfoBuilder.getMessage();
    }

    public final SingleFieldBuilderV3 getPeerInfoFieldBuilder() {
        SingleFieldBuilderV3 peerInfoBuilder = this.peerInfoBuilder;
        if (peerInfoBuilder == null) {
            peerInfoBuilder = new SingleFieldBuilderV3(getPeerInfo(), getParentForChildren(), isClean());
            this.peerInfoBuilder = peerInfoBuilder;
            peerInfo = null;
        }
        return peerInfoBuilder;
    }

    /**
     * Same switch for the repeated field: the builder takes over the current list, is told through
     * bit 4 whether that list is already a private mutable copy, and targetIdentities is nulled.
     */
    public final RepeatedFieldBuilderV3 getTargetIdentitiesFieldBuilder() {
        RepeatedFieldBuilderV3 targetIdentitiesBuilder = this.targetIdentitiesBuilder;
        if (targetIdentitiesBuilder == null) {
            targetIdentitiesBuilder = new RepeatedFieldBuilderV3(targetIdentities, (bitField & 4) != 0,
                    getParentForChildren(), isClean());
            this.targetIdentitiesBuilder = targetIdentitiesBuilder;
            targetIdentities = null;
        }
        return targetIdentitiesBuilder;
    }

    /**
     * Scalars and the name overwrite only when other's value is non-default, lists append, and
     * message fields merge recursively. Merging the default instance does nothing, not even a
     * change notification.
     */
    public final void mergeFrom(AltsConfig other) {
        if (other == AltsConfig.DEFAULT_INSTANCE) {
            return;
        }
        int otherHandshakeProtocol = other.handshakeProtocol;
        // An enum value of 0 counts as unset and leaves the current protocol unchanged.
        if (otherHandshakeProtocol != 0) {
            setHandshakeProtocolValue(otherHandshakeProtocol);
        }
        if (!other.rpcProtocols.isEmpty()) {
            // When this list is empty, other's list is adopted without copying and bit 1 is
            // cleared, so the next add here copies it first and other stays unchanged; otherwise
            // other's entries are appended in order.
            if (rpcProtocols.isEmpty()) {
                rpcProtocols = other.rpcProtocols;
                this.bitField &= ~1;
            } else {
                ensureRpcProtocolsIsMutable();
                rpcProtocols.addAll(other.rpcProtocols);
            }
            onChanged();
        }
        if (!other.rekeyProtocols.isEmpty()) {
            if (this.rekeyProtocols.isEmpty()) {
                this.rekeyProtocols = other.rekeyProtocols;
                this.bitField &= ~2;
            } else {
                ensureRekeyProtocolsIsMutable();
                this.rekeyProtocols.addAll(other.rekeyProtocols);
            }
            onChanged();
        }
        // Two paths depending on whether the repeated field builder exists; in both, an empty
        // local list adopts other's list and a non-empty one appends to it.
        RepeatedFieldBuilderV3 targetIdentitiesBuilder = this.targetIdentitiesBuilder;
        List otherTargetIdentities = other.targetIdentities;
        if (targetIdentitiesBuilder == null) {
            if (!otherTargetIdentities.isEmpty()) {
                if (this.targetIdentities.isEmpty()) {
                    this.targetIdentities = other.targetIdentities;
                    this.bitField &= ~4;
                } else {
                    if ((this.bitField & 4) == 0) {
                        this.targetIdentities = new ArrayList<>(this.targetIdentities);
                        this.bitField |= 4;
                    }
                    this.targetIdentities.addAll(other.targetIdentities);
                }
                onChanged();
            }
        } else if (!otherTargetIdentities.isEmpty()) {
            boolean empty = this.targetIdentitiesBuilder.isEmpty();
            RepeatedFieldBuilderV3 currentBuilder = this.targetIdentitiesBuilder;
            // An empty builder is disposed and replaced by other's list with bit 4 clear; a new
            // builder wrapping that list is created at once only when
            // AltsConfig.alwaysUseFieldBuilders() returns true.
            if (empty) {
                currentBuilder.dispose();
                this.targetIdentitiesBuilder = null;
                this.targetIdentities = other.targetIdentities;
                this.bitField &= ~4;
                this.targetIdentitiesBuilder = AltsConfig.alwaysUseFieldBuilders() ? getTargetIdentitiesFieldBuilder() : null;
            } else {
                currentBuilder.addAllMessages(other.targetIdentities);
            }
        }
        Identity otherLocalIdentity = other.localIdentity;
        if (otherLocalIdentity != null) {
            mergeLocalIdentity(otherLocalIdentity == null ? Identity.DEFAULT_INSTANCE : otherLocalIdentity);
        }
        RpcProtocolVersions otherLocalRpcVersions = other.localRpcVersions;
        if (otherLocalRpcVersions != null) {
            mergeLocalRpcVersions(otherLocalRpcVersions == null ? RpcProtocolVersions.DEFAULT_INSTANCE : otherLocalRpcVersions);
        }
        RpcProtocolVersions otherRemoteRpcVersions = other.remoteRpcVersions;
        if (otherRemoteRpcVersions != null) {
            mergeRemoteRpcVersions(otherRemoteRpcVersions == null ? RpcProtocolVersions.DEFAULT_INSTANCE : otherRemoteRpcVersions);
        }
        // Other's name may still be a ByteString; it is decoded as UTF-8 once and the String is
        // stored back into other, so later reads skip the decode. An empty name does not overwrite
        // the current one.
        Object otherTargetName = other.targetName;
        String s;
        if (otherTargetName instanceof String) {
            s = (String) otherTargetName;
        } else {
            s = ((ByteString) otherTargetName).toStringUtf8();
            other.targetName = s;
        }
        if (!s.isEmpty()) {
            targetName = other.targetName;
            onChanged();
        }
        PeerInfo otherPeerInfo = other.peerInfo;
        if (otherPeerInfo != null) {
            mergePeerInfo(otherPeerInfo == null ? PeerInfo.DEFAULT_INSTANCE : otherPeerInfo);
        }
        int otherMaxFrameSize = other.maxFrameSize;
        if (otherMaxFrameSize != 0) {
            setMaxFrameSize(otherMaxFrameSize);
        }
        // Unknown fields carried by other are merged into this builder's unknown field set last.
        AltsConfigBuilder r = (AltsConfigBuilder) super.mergeUnknownFields(other.unknownFields());
        onChanged();
    }

    /**
     * Reads fields from the stream until the end tag or an unparsable unknown field.
     */
    public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
            // Throws NullPointerException at once when extensionRegistry is null.
            extensionRegistry.getClass();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // Each tag is (field number << 3) | wire type. For example, 18 = (2 << 3)
                        // | 2 is field 2 as a length-delimited string, and 80 = (10 << 3) | 0 is
                        // field 10 as a varint. Tag 0 marks the end of input.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                break;
                            // The enum number is stored as read, without checking it against known
                            // values.
                            case 8:
                                handshakeProtocol = input.readEnum();
                                continue;
                            case 18:
                                {
                                    String s = input.readStringRequireUtf8();
                                    ensureRpcProtocolsIsMutable();
                                    this.rpcProtocols.add(s);
                                    continue;
                                }
                            case 26:
                                {
                                    String s = input.readStringRequireUtf8();
                                    ensureRekeyProtocolsIsMutable();
                                    rekeyProtocols.add(s);
                                    continue;
                                }
                            // Each identity is parsed as a whole message and appended, after
                            // copying the list if bit 4 is clear, or added through the repeated
                            // field builder when one exists.
                            case 34:
                                {
                                    Identity m = (Identity) (Object) input.readMessage(Identity.PARSER, extensionRegistry);
                                    RepeatedFieldBuilderV3 targetIdentitiesBuilder = this.targetIdentitiesBuilder;
                                    if (targetIdentitiesBuilder == null) {
                                        if ((bitField & 4) == 0) {
                                            this.targetIdentities = new ArrayList<>(this.targetIdentities);
                                            bitField |= 4;
                                        }
                                        this.targetIdentities.add(m);
                                        continue;
                                    }
                                    targetIdentitiesBuilder.addMessage(m);
                                    continue;
                                }
                            // Nested messages are merged into the field builder's own builder, so
                            // a field that appears twice in the stream is merged rather than
                            // replaced.
                            case 42:
                                input.readMessage((MessageLite.Builder) (Object) getLocalIdentityFieldBuilder().getBuilder(), extensionRegistry);
                                continue;
                            case 50:
                                input.readMessage((MessageLite.Builder) (Object) getLocalRpcVersionsFieldBuilder().getBuilder(), extensionRegistry);
                                continue;
                            case 58:
                                input.readMessage((MessageLite.Builder) (Object) getRemoteRpcVersionsFieldBuilder().getBuilder(), extensionRegistry);
                                continue;
                            case 66:
                                targetName = input.readStringRequireUtf8();
                                continue;
                            case 74:
                                input.readMessage((MessageLite.Builder) (Object) getPeerInfoFieldBuilder().getBuilder(), extensionRegistry);
                                continue;
                            case 80:
                                maxFrameSize = input.readUInt32();
                                continue;
                            default:
                                // Unrecognized fields are kept as unknown fields; when
                                // parseUnknownField returns false, the loop stops just as it does
                                // for tag 0.
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    break;
                                }
                                continue;
                        }
                        // Reached only by breaking out of the switch, on tag 0 or when an unknown
                        // field ends parsing.
                        done = true;
                    } catch (InvalidProtocolBufferException e10) {
                        // If the parse exception wraps an IOException, that underlying exception
                        // is rethrown instead.
                        throw e10.unwrapIOException();
                    }
                } catch (Throwable t) {
                    // On any failure, fields read so far stay in the builder and listeners are
                    // notified before the exception propagates.
                    onChanged();
                    throw t;
                }
            }
            onChanged();
        } catch (Throwable thr) {
            // Lets checked exceptions such as IOException escape without this method declaring
            // them.
            throw sneakyThrow(thr);
        }
    }

    /**
     * Without a field builder, any stored value and then value are merged into a fresh
     * RpcProtocolVersionsBuilder so that value's set fields win, and the partial result is stored;
     * with nothing stored, value is adopted as is. With a field builder, the merge is delegated to
     * it.
     */
    public final void mergeLocalRpcVersions(RpcProtocolVersions value) {
        SingleFieldBuilderV3 localRpcVersionsBuilder = this.localRpcVersionsBuilder;
        if (localRpcVersionsBuilder == null) {
            RpcProtocolVersions current = this.localRpcVersions;
            if (current != null) {
                RpcProtocolVersionsBuilder b = new RpcProtocolVersionsBuilder();
                b.mergeFrom(current);
                b.mergeFrom(value);
                this.localRpcVersions = b.buildPartialMessage();
            } else {
                this.localRpcVersions = value;
            }
            onChanged();
            return;
        }
        localRpcVersionsBuilder.mergeFrom(value);
    }

    /**
     * Same merge rule as mergeLocalRpcVersions, applied to localIdentity.
     */
    public final void mergeLocalIdentity(Identity value) {
        SingleFieldBuilderV3 localIdentityBuilder = this.localIdentityBuilder;
        if (localIdentityBuilder == null) {
            Identity current = this.localIdentity;
            if (current != null) {
                IdentityBuilder b = new IdentityBuilder();
                b.mergeFrom(current);
                b.mergeFrom(value);
                this.localIdentity = b.buildPartialMessage();
            } else {
                this.localIdentity = value;
            }
            onChanged();
            return;
        }
        localIdentityBuilder.mergeFrom(value);
    }

    public final void mergeRemoteRpcVersions(RpcProtocolVersions value) {
        SingleFieldBuilderV3 remoteRpcVersionsBuilder = this.remoteRpcVersionsBuilder;
        if (remoteRpcVersionsBuilder == null) {
            RpcProtocolVersions current = this.remoteRpcVersions;
            if (current != null) {
                RpcProtocolVersionsBuilder b = new RpcProtocolVersionsBuilder();
                b.mergeFrom(current);
                b.mergeFrom(value);
                this.remoteRpcVersions = b.buildPartialMessage();
            } else {
                this.remoteRpcVersions = value;
            }
            onChanged();
            return;
        }
        remoteRpcVersionsBuilder.mergeFrom(value);
    }

    /**
     * Same merge rule; the temporary builder comes from PeerInfo.DEFAULT_INSTANCE.copyBuilder().
     */
    public final void mergePeerInfo(PeerInfo value) {
        SingleFieldBuilderV3 peerInfoBuilder = this.peerInfoBuilder;
        if (peerInfoBuilder == null) {
            PeerInfo current = this.peerInfo;
            if (current != null) {
                PeerInfoBuilder b = PeerInfo.DEFAULT_INSTANCE.copyBuilder();
                b.mergeFrom(current);
                b.mergeFrom(value);
                this.peerInfo = b.buildPartialMessage();
            } else {
                this.peerInfo = value;
            }
            onChanged();
            return;
        }
        peerInfoBuilder.mergeFrom(value);
    }

    public final void useDefaultMode() {
        handshakeProtocol = 2;
        onChanged();
    }

    /**
     * Stores the raw enum number; 0 is accepted here, although mergeFrom treats it as unset.
     */
    public final void setHandshakeProtocolValue(int value) {
        this.handshakeProtocol = value;
        onChanged();
    }

    public final void setMaxFrameSize(int value) {
        this.maxFrameSize = value;
        onChanged();
    }

    /**
     * The null check runs only when no field builder exists; with a builder, the value is handed
     * to its setMessage.
     */
    public final void setPeerInfo(PeerInfo value) {
        SingleFieldBuilderV3 peerInfoBuilder = this.peerInfoBuilder;
        if (peerInfoBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.peerInfo = value;
            onChanged();
            return;
        }
        peerInfoBuilder.setMessage(value);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime and T is inferred as unchecked at the call site, so a
        // checked exception escapes undeclared; the method never returns normally.
        throw (T) thrown;
    }
}
