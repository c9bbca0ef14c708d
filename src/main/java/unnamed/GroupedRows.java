/*
 * Holds an array of row groups with shared metadata and builds filtered copies of it. copy takes
 * selection keys, each naming a group index and a track index. It calls copy on each touched group
 * with just the selected formats and carries the metadata and options over unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class GroupedRows implements KeyFilterable {
    public final GroupOptions options;
    public final RowGroup[] groups;
    public final boolean enabled;
    public final int type;
    public final int source;
    public final long minTime;
    public final long maxTime;
    public final int count;

    public GroupedRows(int type, int source, long minTime, long maxTime, int count, boolean enabled, GroupOptions options, RowGroup[] groups) {
        this.type = type;
        this.source = source;
        this.minTime = minTime;
        this.maxTime = maxTime;
        this.count = count;
        this.enabled = enabled;
        this.options = options;
        this.groups = groups;
    }

    @Override
    public final Object copy(List keys) {
        // The caller's list is copied before sorting, so it is not reordered.
        List sortedKeys = new ArrayList(keys);
        Collections.sort(sortedKeys);
        List copiedGroups = new ArrayList();
        List selectedFormats = new ArrayList();
        RowGroup currentGroup = null;

        // Consecutive keys of the same group are collected into one copied group.
        SelectionKey key;
        // currentGroup is set in the loop's update step, so during the check below it still names
        // the previous key's group.
        for (Iterator iterator = sortedKeys.iterator(); iterator.hasNext(); currentGroup = groups[key.groupIndex]) {
            key = (SelectionKey) iterator.next();
            // A change of group flushes the gathered formats into a copy of the previous group,
            // and the null check skips this for the first key. Only keys adjacent in sorted order
            // share a copy, so keys (0,1),(0,2),(1,0) give group 0 with formats 1 and 2, then
            // group 1 with format 0.
            if (groups[key.groupIndex] != currentGroup && currentGroup != null) {
                copiedGroups.add(currentGroup.copy((Format4[]) selectedFormats.toArray(new Format4[0])));
                selectedFormats.clear();
            }

            selectedFormats.add(groups[key.groupIndex].formats[key.trackIndex]);
        }

        // Flushes the last run. With no keys, currentGroup stays null and the result has no
        // groups.
        if (currentGroup != null) {
            copiedGroups.add(currentGroup.copy((Format4[]) selectedFormats.toArray(new Format4[0])));
        }

        RowGroup[] copied = (RowGroup[]) copiedGroups.toArray(new RowGroup[0]);
        boolean isEnabled = enabled;
        GroupOptions groupOptions = options;
        return new GroupedRows(type, source, minTime, maxTime, count, isEnabled, groupOptions, copied);
    }
}
