package unnamed;

import java.util.List;

/**
 * Hands the groups ParseEventsTask parsed from the calendar response to the results calendar
 * (ViewHolderAdapter's default onSuccess); the list is never null (an empty list on failure).
 */
public final class CalendarEventsDelivery implements DeliveryListener {
    public final ResultsCalendarFragment fragment;

    public CalendarEventsDelivery(ResultsCalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void deliver(Object result) {
        fragment.setEvents((List) result);
    }
}
