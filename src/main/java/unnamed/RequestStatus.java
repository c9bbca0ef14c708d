/*
 * Two request outcomes: success, or expiry of the request.
 */
package unnamed;

public enum RequestStatus {
    Success,
    Expired
}
