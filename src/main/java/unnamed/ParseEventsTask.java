/*
 * Background task that parses a JSON events response into CompetitionItem groups and passes the
 * sorted list to a DeliveryListener. doInBackground takes the response body as its first argument:
 * an empty body gives an empty list, and a JSON error gives null. onPostExecute turns null into an
 * empty list, so the callback never receives null. Groups are keyed by tournament id and ordered
 * against the caller's known groups, and each holds its parsed SportEvent2 items.
 */
package unnamed;

import kotlin.collections.EmptyList;
import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ParseEventsTask extends AsyncTaskBase3
{
	public final List events;

	public final DeliveryListener callback;

	public ParseEventsTask(Context context, List events, DeliveryListener callback)
	{
		super("ParseEventsTask");
		this.events = events;
		this.callback = callback;
	}

	@Override
	public final Object doInBackground(Object[] objArr) {
		String responseBody = (String) objArr[0];
		if (TextUtils.isEmpty(responseBody)) {
			return EmptyList.INSTANCE;
		}

		Object parsed = ParseEventsTask.parseSportEvents(responseBody, events);
		if (parsed == null) {
			return null;
		}
		// Sorting uses the items' natural ordering.
		Collections.sort((List) parsed);
		return parsed;
	}

	@Override
	public final void onPostExecute(Object obj) {
		List list = (List) obj;
		if (list == null) {
			list = EmptyList.INSTANCE;
		}
		callback.deliver(list);
	}

	private static List parseSportEvents(String response, List sportEventGroups) {
		List result = new ArrayList();

		if (!TextUtils.isEmpty(response)) {
			try {
				JSONObject jsonObject = new JSONObject(response);
				String status = jsonObject.optString("status");
				// Any status other than "success" yields an empty list rather than null.
				if (status.equals("success")) {
					JSONArray dataArray = jsonObject.getJSONArray("data");
					result = new ArrayList();

					for (int i = 0; i < dataArray.length(); i++) {
						JSONObject sportJson, categoryJson;
						JSONObject item = dataArray.optJSONObject(i);

						// Entries without a sport object are skipped, as are entries without a
						// tournament.
						if (item != null &&
								(sportJson = item.optJSONObject("sport")) != null) {
							categoryJson = item.optJSONObject("sportEvent");
							String sportId = sportJson.optString("id");
							String sportName = MediaUtil.getLocalizedName(sportJson);
							String parentTitle = MediaUtil.getLocalizedName(categoryJson);

							final JSONObject groupJson = item.optJSONObject("tournament");
							if (groupJson != null) {
								final String groupId = groupJson.optString("id");

								// Position of the group already collected for this tournament, or -1
								int index = -1;
								int current = 0;
								for (Object collected : result) {
									if (TextUtils.equals(((CompetitionItem) collected).getId(), groupId)) {
										index = current;
										break;
									}
									current++;
								}
								String groupName = MediaUtil.getLocalizedName(groupJson);

								CompetitionItem sportEventGroup;
								if (index != -1) {
									sportEventGroup = (CompetitionItem) result.get(index);
								} else {
									sportEventGroup = new CompetitionItem();
									sportEventGroup.setId(groupId);
									sportEventGroup.setName(groupName);
									sportEventGroup.setSportId(sportId);
									sportEventGroup.setSportName(sportName);
									sportEventGroup.setSportEvents(new ArrayList());

									// Position is the group's index in the caller's list when
									// found. Otherwise it is the index of the last known group
									// whose id starts with sportId, or the list size when none
									// does, and the id is then marked pinned. For example, with
									// known ids [a, b1, b2] and sportId "b", the position is 2.
									if (sportEventGroups != null) {
										int pos = sportEventGroups.indexOf(sportEventGroup);
										if (pos != -1) {
											sportEventGroup.setPosition(pos);
										} else {
											CompetitionItem parentGroup = null;
											for (Object group : sportEventGroups) {
												CompetitionItem parent = (CompetitionItem) group;
												if (parent.getId().startsWith(sportId)) {
													parentGroup = parent;
												}
											}

											int position = parentGroup == null ?
													sportEventGroups.size() : sportEventGroups.indexOf(parentGroup);
											sportEventGroup.setPosition(position);
											synchronized (PinnedEventsStore.Companion) {
											}
											PinnedEventsStore.instance.registry.markPinned(sportEventGroup.getId());
										}
									}
								}

								// A digits-only sport id is passed as an int ("12" gives 12); an
								// empty or non-numeric id gives -1.
								SportEvent2 event = CommonHelpers.parseSportEvent(item, !sportId.isEmpty() && android.text.TextUtils.isDigitsOnly(sportId) ? Integer.parseInt(sportId) : -1);
								if (event != null) {
									JSONObject editorialInfo = item.optJSONObject("editorialInfo");

									if (editorialInfo != null) {
										event.setUrlWeb(editorialInfo.optString("url"));

										JSONArray otherUrls = editorialInfo.optJSONArray("otherUrls");
										if (otherUrls != null && otherUrls.length() > 0) {
											for (int j = 0; j < otherUrls.length(); j++) {
												JSONObject data = otherUrls.optJSONObject(j);
												if (data != null) {
													// Only the "cronica" and "previa" tags are used;
													// other entries are ignored.
													if (data.optString("tag").equals("cronica")) {
														event.setEditorialInfoUrlCronica(data.optString("url"));
													} else if (data.optString("tag").equals("previa")) {
														event.setEditorialInfoUrlPrevia(data.optString("url"));
													}
												}
											}
										}
									}

									event.setId(item.optString("id"));
									// The event is named from the sportEvent object, not from the
									// item.
									event.setName(parentTitle);
									event.setSportName(sportName);

									List currentSportEvents = sportEventGroup.getSportEvents();
									currentSportEvents.add(event);

									// A new group joins result only once it gets its first parsed
									// event, so a tournament with no parsed events leaves no
									// group.
									if (index != -1) {
										((CompetitionItem) result.get(index)).setSportEvents(currentSportEvents);
									} else {
										sportEventGroup.setSportEvents(currentSportEvents);
										result.add(sportEventGroup);
									}
								}
							}
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				result = null;
			}
		}

		return result;
	}
}
