/*
 * Contract for turning bridge JSON messages into typed results, plus two small value classes for
 * those results. UrlResult pairs a click's target URL with an optional organic-recommendation URL.
 * EventResult pairs an event name with its data object. Both classes compare and hash every field:
 * url, name and data are required, and orgUrl may be null.
 */
package tv.melsadex.sdk.internal;

import org.json.JSONObject;

import unnamed.CommonHelpers2;
import unnamed.StringUtils3;

public interface BridgeParser {

    /** The click of a bridge message ("url", "type", "orgUrl"). */
    UrlResult parseUrlResult(JSONObject message) throws org.json.JSONException;

    /** The error text of a bridge message ("errorMsg"). */
    String parseError(JSONObject message);

    /** A string-valued "event" with its "payload"; null without an event name. */
    EventResult parseEvent(JSONObject message);

    /** An object-valued "event" whose "name" is the event name; null without one. */
    EventResult parseNamedEvent(JSONObject message);

    /**
     * Click target. url must be non-null because equals and hashCode dereference it, while orgUrl
     * may be null.
     */
    final class UrlResult {
        public final String url;
        public final String orgUrl;

        public UrlResult(String url, String orgUrl) {
            this.url = url;
            this.orgUrl = orgUrl;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof UrlResult) {
                    UrlResult other = (UrlResult) o;
                    if (url.equals(other.url) && StringUtils3.equalsNullable(orgUrl, other.orgUrl)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Multiplies url's hash by 31 and adds orgUrl's hash. A null orgUrl adds 0, so the
            // result is url.hashCode() * 31.
            int result = url.hashCode() * 31;
            return result + (orgUrl == null ? 0 : orgUrl.hashCode());
        }

        @Override
        public String toString() {
            return CommonHelpers2.appendStringAndChar(
                    new StringBuilder("UrlResult(url=").append(url).append(", orgUrl="), orgUrl, ')');
        }
    }

    /**
     * Named event with its data object. Both fields are dereferenced in equals and hashCode, so
     * neither may be null.
     */
    final class EventResult {
        public final String name;
        public final JSONObject data;

        public EventResult(String name, JSONObject data) {
            this.name = name;
            this.data = data;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof EventResult) {
                    EventResult other = (EventResult) o;
                    if (name.equals(other.name) && data.equals(other.data)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Uses the same scheme as UrlResult: name's hash times 31, plus data's hash.
            int result = name.hashCode() * 31;
            return data.hashCode() + result;
        }

        @Override
        public String toString() {
            return "EventResult(name=" + name + ", data=" + data + ")";
        }
    }
}
