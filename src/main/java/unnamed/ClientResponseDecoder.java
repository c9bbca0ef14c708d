package unnamed;

import java.util.ArrayDeque;
import java.util.List;
import java.util.regex.Pattern;

public final class ClientResponseDecoder extends HttpMessageReader {
    public static final StatusCode UNKNOWN_STATUS = new StatusCode("Unknown", false, 999);
    public final ClientCodec state;

    public ClientResponseDecoder(ClientCodec codec) {
        this.state = codec;
    }

    @Override
    public final boolean handleFrame(MessageHead message) {
        ArrayDeque arrayDeque = this.state.sentMethods;
        RequestMethod method = (RequestMethod) arrayDeque.poll();
        int code = ((ResponseHead) message).status().code;
        if (code < 100 || code >= 200) {
            char charAt;
            if (method != null) {
                charAt = method.name.toString().charAt(0);
                ClientCodec codec;
                if (charAt != 'C') {
                    if (charAt == 'H' && RequestMethod.HEAD.equals(method)) {
                        return true;
                    }
                } else if (code == 200 && RequestMethod.CONNECT.equals(method)) {
                    codec = this.state;
                    codec.done = true;
                    arrayDeque.clear();
                    return true;
                }
            }
            return super.handleFrame(message);
        }
        return super.handleFrame(message);
    }

    public final StatusedMessage parseStatusLine(String[] parts) {
        String str = parts[0];
        Pattern pattern = HttpProtocol.VERSION_PATTERN;
        AppUtils.requireNotNull(str, "text");
        str = str.trim();
        StatusCode status = null;
        if (str.isEmpty()) {
            Failures.illegalArgument("text is empty (possibly HTTP/0.9)");
            return null;
        }
        HttpProtocol protocol;
        if ("HTTP/1.1".equals(str)) {
            protocol = HttpProtocol.HTTP_1_1;
        } else if ("HTTP/1.0".equals(str)) {
            protocol = HttpProtocol.HTTP_1_0;
        } else {
            protocol = null;
        }
        HttpProtocol version;
        if (protocol == null) {
            version = new HttpProtocol(str);
        } else {
            version = protocol;
        }
        str = parts[1];
        int parseInt = Integer.parseInt(str);
        str = parts[2];
        if (parseInt != 307) {
            if (parseInt != 308) {
                if (parseInt != 428) {
                    if (parseInt != 429) {
                        if (parseInt != 431) {
                            if (parseInt != 510) {
                                if (parseInt != 511) {
                                    switch (parseInt) {
                                        case 100:
                                            status = StatusCode.CONTINUE;
                                            break;
                                        case 101:
                                            status = StatusCode.SWITCHING_PROTOCOLS;
                                            break;
                                        case 102:
                                            status = StatusCode.PROCESSING;
                                            break;
                                        default:
                                            switch (parseInt) {
                                                case 200:
                                                    status = StatusCode.OK;
                                                    break;
                                                case 201:
                                                    status = StatusCode.CREATED;
                                                    break;
                                                case 202:
                                                    status = StatusCode.ACCEPTED;
                                                    break;
                                                case 203:
                                                    status = StatusCode.NON_AUTHORITATIVE_INFORMATION;
                                                    break;
                                                case 204:
                                                    status = StatusCode.NO_CONTENT;
                                                    break;
                                                case 205:
                                                    status = StatusCode.RESET_CONTENT;
                                                    break;
                                                case 206:
                                                    status = StatusCode.PARTIAL_CONTENT;
                                                    break;
                                                case 207:
                                                    status = StatusCode.MULTI_STATUS;
                                                    break;
                                                default:
                                                    switch (parseInt) {
                                                        case 300:
                                                            status = StatusCode.MULTIPLE_CHOICES;
                                                            break;
                                                        case 301:
                                                            status = StatusCode.MOVED_PERMANENTLY;
                                                            break;
                                                        case 302:
                                                            status = StatusCode.FOUND;
                                                            break;
                                                        case 303:
                                                            status = StatusCode.SEE_OTHER;
                                                            break;
                                                        case 304:
                                                            status = StatusCode.NOT_MODIFIED;
                                                            break;
                                                        case 305:
                                                            status = StatusCode.USE_PROXY;
                                                            break;
                                                        default:
                                                            switch (parseInt) {
                                                                case 400:
                                                                    status = StatusCode.BAD_REQUEST;
                                                                    break;
                                                                case 401:
                                                                    status = StatusCode.UNAUTHORIZED;
                                                                    break;
                                                                case 402:
                                                                    status = StatusCode.PAYMENT_REQUIRED;
                                                                    break;
                                                                case 403:
                                                                    status = StatusCode.FORBIDDEN;
                                                                    break;
                                                                case 404:
                                                                    status = StatusCode.NOT_FOUND;
                                                                    break;
                                                                case 405:
                                                                    status = StatusCode.METHOD_NOT_ALLOWED;
                                                                    break;
                                                                case 406:
                                                                    status = StatusCode.NOT_ACCEPTABLE;
                                                                    break;
                                                                case 407:
                                                                    status = StatusCode.PROXY_AUTHENTICATION_REQUIRED;
                                                                    break;
                                                                case 408:
                                                                    status = StatusCode.REQUEST_TIMEOUT;
                                                                    break;
                                                                case 409:
                                                                    status = StatusCode.CONFLICT;
                                                                    break;
                                                                case 410:
                                                                    status = StatusCode.GONE;
                                                                    break;
                                                                case 411:
                                                                    status = StatusCode.LENGTH_REQUIRED;
                                                                    break;
                                                                case 412:
                                                                    status = StatusCode.PRECONDITION_FAILED;
                                                                    break;
                                                                case 413:
                                                                    status = StatusCode.REQUEST_ENTITY_TOO_LARGE;
                                                                    break;
                                                                case 414:
                                                                    status = StatusCode.REQUEST_URI_TOO_LONG;
                                                                    break;
                                                                case 415:
                                                                    status = StatusCode.UNSUPPORTED_MEDIA_TYPE;
                                                                    break;
                                                                case 416:
                                                                    status = StatusCode.REQUESTED_RANGE_NOT_SATISFIABLE;
                                                                    break;
                                                                case 417:
                                                                    status = StatusCode.EXPECTATION_FAILED;
                                                                    break;
                                                                default:
                                                                    switch (parseInt) {
                                                                        case 421:
                                                                            status = StatusCode.MISDIRECTED_REQUEST;
                                                                            break;
                                                                        case 422:
                                                                            status = StatusCode.UNPROCESSABLE_ENTITY;
                                                                            break;
                                                                        case 423:
                                                                            status = StatusCode.LOCKED;
                                                                            break;
                                                                        case 424:
                                                                            status = StatusCode.FAILED_DEPENDENCY;
                                                                            break;
                                                                        case 425:
                                                                            status = StatusCode.UNORDERED_COLLECTION;
                                                                            break;
                                                                        case 426:
                                                                            status = StatusCode.UPGRADE_REQUIRED;
                                                                            break;
                                                                        default:
                                                                            switch (parseInt) {
                                                                                case 500:
                                                                                    status = StatusCode.INTERNAL_SERVER_ERROR;
                                                                                    break;
                                                                                case 501:
                                                                                    status = StatusCode.NOT_IMPLEMENTED;
                                                                                    break;
                                                                                case 502:
                                                                                    status = StatusCode.BAD_GATEWAY;
                                                                                    break;
                                                                                case 503:
                                                                                    status = StatusCode.SERVICE_UNAVAILABLE;
                                                                                    break;
                                                                                case 504:
                                                                                    status = StatusCode.GATEWAY_TIMEOUT;
                                                                                    break;
                                                                                case 505:
                                                                                    status = StatusCode.HTTP_VERSION_NOT_SUPPORTED;
                                                                                    break;
                                                                                case 506:
                                                                                    status = StatusCode.VARIANT_ALSO_NEGOTIATES;
                                                                                    break;
                                                                                case 507:
                                                                                    status = StatusCode.INSUFFICIENT_STORAGE;
                                                                                    break;
                                                                                default:
                                                                                    break;
                                                                            }
                                                                    }
                                                            }
                                                    }
                                            }
                                    }
                                } else {
                                    status = StatusCode.NETWORK_AUTHENTICATION_REQUIRED;
                                }
                            } else {
                                status = StatusCode.NOT_EXTENDED;
                            }
                        } else {
                            status = StatusCode.REQUEST_HEADER_FIELDS_TOO_LARGE;
                        }
                    } else {
                        status = StatusCode.TOO_MANY_REQUESTS;
                    }
                } else {
                    status = StatusCode.PRECONDITION_REQUIRED;
                }
            } else {
                status = StatusCode.PERMANENT_REDIRECT;
            }
        } else {
            status = StatusCode.TEMPORARY_REDIRECT;
        }
        if (status == null || !status.reasonPhrase.contentEquals(str)) {
            status = new StatusCode(str, false, parseInt);
        }
        boolean z = this.validateHeaders;
        return new StatusedMessage(version, status, z);
    }

    @Override
    public final void decode(HandlerContext context, InputBuffer buffer, List st) {
        if (this.state.done) {
            // the connection was taken over (CONNECT accepted): pass the raw bytes through
            InputBuffer cumulated = this.cumulation;
            int readable = (cumulated == null ? Buffers.EMPTY : cumulated).readableBytes();
            if (readable != 0) {
                st.add(buffer.readBytes(readable));
            }
            return;
        }
        st.size();
        EmptyLastContent emptyLastContent = LastContent.EMPTY_LAST_CONTENT;
        if (resetRequested) {
            resetNow();
        }
        switch (ErrorLogger2.ordinalOf(currentState)) {
            case 0:
            case 1:
                try {
                    LineBuffer line = lineParser.parse(buffer);
                    if (line == null) {
                        return;
                    }
                    int versionStart = HttpMessageReader.skipWhitespace(line, 0);
                    int versionEnd = versionStart;
                    while (true) {
                        int length = line.length;
                        if (versionEnd >= length) {
                            versionEnd = length;
                            break;
                        }
                        char c = line.chars[versionEnd];
                        if (c == ' ' || c == '\t' || c == '\u000b' || c == '\f' || c == '\r') {
                            break;
                        }
                        versionEnd++;
                    }
                    int codeStart = HttpMessageReader.skipWhitespace(line, versionEnd);
                    int codeEnd = codeStart;
                    while (true) {
                        int length = line.length;
                        if (codeEnd >= length) {
                            codeEnd = length;
                            break;
                        }
                        char c = line.chars[codeEnd];
                        if (c == ' ' || c == '\t' || c == '\u000b' || c == '\f' || c == '\r') {
                            break;
                        }
                        codeEnd++;
                    }
                    int reasonStart = HttpMessageReader.skipWhitespace(line, codeEnd);
                    int reasonEnd = line.length - 1;
                    while (true) {
                        if (reasonEnd <= 0) {
                            reasonEnd = 0;
                            break;
                        }
                        if (!Character.isWhitespace(line.chars[reasonEnd])) {
                            reasonEnd++;
                            break;
                        }
                        reasonEnd--;
                    }
                    this.message = parseStatusLine(new String[]{new String(line.chars, versionStart, versionEnd - versionStart), new String(line.chars, codeStart, codeEnd - codeStart),
                            reasonStart < reasonEnd ? new String(line.chars, reasonStart, reasonEnd - reasonStart) : ""});
                    currentState = 3;
                } catch (Exception e) {
                    st.add(invalidMessage(buffer, e));
                    return;
                }
                // fall through: read the headers
            case 2:
                try {
                    int nextState = readHeaders(buffer);
                    if (nextState == 0) {
                        return;
                    }
                    currentState = nextState;
                    int ordinal = ErrorLogger2.ordinalOf(nextState);
                    if (ordinal == 0) {
                        st.add(this.message);
                        st.add(emptyLastContent);
                        resetNow();
                        return;
                    }
                    if (ordinal == 5) {
                        if (!this.chunkedSupported) {
                            throw new IllegalArgumentException("Chunked messages not supported");
                        }
                        st.add(this.message);
                        return;
                    }
                    long contentLength = contentLength();
                    StatusedMessage message = this.message;
                    if (contentLength != 0L) {
                        st.add(message);
                        if (nextState == 5) {
                            this.chunkSize = contentLength;
                        }
                        return;
                    }
                    st.add(message);
                    st.add(emptyLastContent);
                    resetNow();
                    return;
                } catch (Exception e) {
                    st.add(invalidMessage(buffer, e));
                    return;
                }
            case 3: {
                int toRead = Math.min(buffer.readableBytes(), maxChunkSize);
                if (toRead > 0) {
                    st.add(new ContentChunk(buffer.readSlice(toRead)));
                }
                return;
            }
            case 4: {
                int readable = buffer.readableBytes();
                if (readable == 0) {
                    return;
                }
                int toRead = Math.min(readable, maxChunkSize);
                long remaining = this.chunkSize;
                if (toRead > remaining) {
                    toRead = (int) remaining;
                }
                InputBuffer content = buffer.readSlice(toRead);
                if ((this.chunkSize -= (long) toRead) == 0L) {
                    st.add(new HeaderList(content, this.validateHeaders));
                    resetNow();
                    return;
                }
                st.add(new ContentChunk(content));
                return;
            }
            case 5:
                try {
                    LineBuffer line = lineParser.parse(buffer);
                    if (line == null) {
                        return;
                    }
                    String trim = line.toString().trim();
                    for (int i = 0; i < trim.length(); i++) {
                        char charAt = trim.charAt(i);
                        if (charAt == ';' || Character.isWhitespace(charAt) || Character.isISOControl(charAt)) {
                            trim = trim.substring(0, i);
                            break;
                        }
                    }
                    int size = Integer.parseInt(trim, 16);
                    this.chunkSize = size;
                    if (size == 0) {
                        currentState = 9;
                        return;
                    }
                    currentState = 7;
                } catch (Exception e) {
                    st.add(invalidChunk(buffer, e));
                    return;
                }
                // fall through: read the chunk content
            case 6: {
                int toRead = Math.min((int) this.chunkSize, maxChunkSize);
                if (!allowPartialChunks && buffer.readableBytes() < toRead) {
                    return;
                }
                toRead = Math.min(toRead, buffer.readableBytes());
                if (toRead == 0) {
                    return;
                }
                ContentChunk chunk = new ContentChunk(buffer.readSlice(toRead));
                this.chunkSize -= (long) toRead;
                st.add(chunk);
                if (this.chunkSize != 0L) {
                    return;
                }
                currentState = 8;
            }
                // fall through: skip the chunk delimiter
            case 7: {
                // skip up to and including the next line feed
                int writerIndex = buffer.writerIndex();
                int readerIndex;
                int next;
                for (readerIndex = buffer.readerIndex(); writerIndex > readerIndex; readerIndex = next) {
                    next = readerIndex + 1;
                    if (buffer.getByte(readerIndex) == 10) {
                        currentState = 6;
                        readerIndex = next;
                        break;
                    }
                }
                buffer.setReaderIndex(readerIndex);
                return;
            }
            case 8:
                try {
                    LastContent trailer = readTrailingHeaders(buffer);
                    if (trailer == null) {
                        return;
                    }
                    st.add(trailer);
                    resetNow();
                    return;
                } catch (Exception e) {
                    st.add(invalidChunk(buffer, e));
                    return;
                }
            case 9:
                buffer.skipBytes(buffer.readableBytes());
                return;
            case 10: {
                int readable = buffer.readableBytes();
                if (readable > 0) {
                    st.add(buffer.readBytes(readable));
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onEof(HandlerContext context) {
        decodeLast(context, true);
    }
}
