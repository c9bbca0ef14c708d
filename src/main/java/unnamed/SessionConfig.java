package unnamed;

/**
 * What a data channel hands out for the interleaved data of its session: the controller files it
 * under the channel's key with the client's receivers. Callers use it only as that handle.
 */
public interface SessionConfig {
}
