/*
 * Keeps pending events in a bounded first-in-first-out list and saves it to SharedPrefUtil after
 * each add or pop, so events survive a restart. loadQueue rebuilds the list from the saved JSON
 * array, recreating only entries whose eventType is "mobile". The size limit lives in a static
 * field, so setMaxSize on one instance changes the limit for every instance. addEvent,
 * popFirstEvent and toString synchronize on the queue; the other inherited LinkedList methods do
 * not.
 */
package com.cyratra.androidinternal.global_components.eventsmanager;

import android.content.Context;
import android.text.TextUtils;

import com.cyratra.androidinternal.global_components.eventsmanager.events.TaboolaEvent;
import com.cyratra.androidinternal.global_components.eventsmanager.events.TaboolaMobileEvent;
import com.cyratra.androidinternal.utils.Logger;
import com.cyratra.androidinternal.utils.SharedPrefUtil;

import java.util.LinkedList;
import java.util.NoSuchElementException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventQueue extends LinkedList<TaboolaEvent> {

    private static final String TAG = EventQueue.class.getSimpleName();

    private static final String JSON_KEY_EVENT_TYPE = "eventType";
    private static final String EVENT_TYPE_MOBILE_EVENT = "mobile";

    /**
     * Static, so every EventQueue shares this limit; it starts at 100 until setMaxSize changes it.
     */
    private static int sQueueMaxSize = 100;
    private Context mContext;

    public EventQueue(Context context) {
        mContext = context;
    }

    public int getMaxSize() {
        return sQueueMaxSize;
    }

    /**
     * Each recognized event goes through addEvent, so the size limit applies while loading and the
     * queue is saved again after every entry. A JSON error stops loading at that entry but keeps
     * the entries already added.
     */
    public void loadQueue() {
        String persistedJson = SharedPrefUtil.loadEventsQueue(mContext);
        if (TextUtils.isEmpty(persistedJson)) {
            return;
        }

        try {
            JSONArray eventsArray = new JSONArray(persistedJson);
            for (int index = 0; index < eventsArray.length(); index++) {
                JSONObject jsonEvent = eventsArray.getJSONObject(index);
                String eventType = jsonEvent.getString(JSON_KEY_EVENT_TYPE);
                switch (eventType) {
                    case EVENT_TYPE_MOBILE_EVENT:
                        TaboolaMobileEvent mobileEvent = (TaboolaMobileEvent) new TaboolaMobileEvent(null).fromJson(jsonEvent);
                        addEvent(mobileEvent);
                        break;
                    default:
                        Logger.e(TAG, "Issue loading queue, event type unrecognizable" +
                                " (" + eventType + ").");
                        break;
                }
            }
        } catch (JSONException jsone) {
            Logger.e(TAG, "Failed loading queue, exception: " + jsone.getLocalizedMessage());
        }
    }

    public void setMaxSize(int maxSize) {
        sQueueMaxSize = maxSize;
    }

    /**
     * Produces the text that saveQueue stores: elements joined by ", " inside square brackets, or
     * an empty string for an empty queue, which loadQueue then skips.
     */
    @Override
    public synchronized String toString() {
        String returnString = "";

        try {
            if (isEmpty()) {
                return "";
            }

            StringBuilder queueString = new StringBuilder();
            queueString.append("[");
            for (TaboolaEvent event : this) {
                if (queueString.length() > 1) {
                    queueString.append(", ");
                }
                queueString.append(event.toString());
            }
            queueString.append("]");
            returnString = queueString.toString();
        } catch (OutOfMemoryError | StringIndexOutOfBoundsException error) {

        }

        return returnString;
    }

    /**
     * Evicts first, then appends in argument order, then saves; with no arguments it only saves
     * the current contents.
     */
    public synchronized void addEvent(TaboolaEvent ... events) {
        makeRoomIfNeeded(events);

        for (TaboolaEvent event : events) {
            addLast(event);
        }

        saveQueue();
    }

    /**
     * Returns null instead of throwing when the queue is empty, and saves the shortened queue.
     */
    public synchronized TaboolaEvent popFirstEvent() {
        try {
            TaboolaEvent firstEvent = pop();
            saveQueue();
            return firstEvent;
        } catch (NoSuchElementException e) {
            // Shouldn't really get here since the place the invokes this
            // already checks the queue size first.
            return null;
        }
    }

    /**
     * When the new events would exceed the limit, removes as many of the oldest events as are
     * being added, not just the overflow. Example: limit 100, size 99, adding 2: 99 > 98, so two
     * are popped and the size ends at 99.
     */
    private void makeRoomIfNeeded(TaboolaEvent[] eventsToAdd) {
        int numOfEventsToAdd = eventsToAdd.length;
        if (size() > (sQueueMaxSize - numOfEventsToAdd)) {
            for (int i=0; i<numOfEventsToAdd; i++) {
                try {
                    pop();
                } catch (NoSuchElementException e) {
                    Logger.e(TAG, "EventsQueue reached max size (" + sQueueMaxSize + ") but can't" +
                            " remove oldest event.");
                }
            }
        }
    }

    private void saveQueue() {
        String stringToSave = toString();
        if (stringToSave.length() < Integer.MAX_VALUE) {
            SharedPrefUtil.saveEventsQueue(mContext, stringToSave);
        } else {
            Logger.w(TAG, "Warning: SDK events queue is fully, not persisting new events" +
                    " (they still exist in memory).");
        }
    }
}
