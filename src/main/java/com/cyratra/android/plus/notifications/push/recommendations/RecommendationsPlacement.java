/*
 * One placement: its name, its item list and its event URLs. parse reads only the first.
 */
package com.cyratra.android.plus.notifications.push.recommendations;

import java.util.List;

public class RecommendationsPlacement {
    public String id;
    public String ui;
    public String name;
    public List<RecommendationsItem> list;
    public RecommendationsPlacementEvents events;
}
