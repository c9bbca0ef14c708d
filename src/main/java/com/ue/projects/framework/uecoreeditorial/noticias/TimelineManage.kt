/*
 * Decides which CMS items get a live timeline, fetches and parses their timeline comments, and
 * sets up a RecyclerView to show them. checkTimeLines walks a list and asks the listener for each
 * qualifying item's url. It passes that url to getTimelineData, which either completes at once
 * with an empty list or sends a string request whose body goes through parseResponse into
 * ParseTimelineAsyncTask. Both paths end in the same callback, which stores the comments on the
 * item, marks its status FINISHED and notifies the listener. checkLoadTimeline uses the same
 * qualifying test to decide whether the list is shown.
 */
package com.ue.projects.framework.uecoreeditorial.noticias

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem
import com.ue.projects.framework.uecmsparser.datatypes.CMSList
import com.ue.projects.framework.uecmsparser.datatypes.TimeLineStatus
import com.ue.projects.framework.uecmsparser.datatypes.noticia.TimelineComment
import com.ue.projects.framework.uecoreeditorial.UECoreManager
import com.ue.projects.framework.uecoreeditorial.asyntask.ParseTimelineAsyncTask
import com.ue.projects.framework.uecoreeditorial.interfaces.ConnectionsInterface

class TimelineManage {

    companion object {

        /**
         * Elvis binds tighter than &&, so this reads as (showTimeLine ?: false) && isLive(type); a
         * null item or a null flag gives false whatever the type.
         */
        private fun shouldShowTimeLive(cmsItem: CMSItem?): Boolean {
            return cmsItem?.showTimeLine ?: false && isLive(cmsItem?.type)
        }

        /**
         * Exact, case-sensitive match against the two live type strings; null or any other value
         * is not live.
         */
        fun isLive(newType: String?): Boolean {
            return newType == "directo" || newType == "directoeditorial"
        }

        fun checkTimeLines(cmsList: CMSList?, timelineListener: UECMSListFragment.TimelineListener?) {
            cmsList?.listItems?.forEach { cmsItem ->
                if (cmsItem != null && shouldShowTimeLive(cmsItem)) {
                    // A missing listener or a null url stays null, so getTimelineData completes
                    // the item with an empty timeline instead of issuing a request.
                    val url = timelineListener?.getTimelineUrl(cmsItem)
                    // The callback can run later, after the request and parsing finish, so the
                    // item is changed and the listener told asynchronously.
                    getTimelineData(cmsItem, url) { pair ->
                        cmsItem.timeLine = pair.second
                        cmsItem.timelineStatus = TimeLineStatus.FINISHED
                        timelineListener?.onTimelineReceived(cmsItem)
                    }
                }
            }
        }

        private fun getTimelineData(cmsItem : CMSItem, url: String?, onSuccess: (result: Pair<String, List<TimelineComment>>) -> Unit) {
            // With a null url the callback runs synchronously, before this method returns;
            // otherwise it runs only once a non-null body has arrived and been parsed.
            if(url != null) {
                UECoreManager.getInstance().connectionsDataInterface.getStringRequest(url, true, object : ConnectionsInterface {
                    private fun onReceivedData(data: String) {
                        parseResponse(cmsItem, data, onSuccess)
                    }

                    override fun onSuccess(data: String?) {
                        // A null body is dropped here, so the callback is not invoked for that
                        // response.
                        data?.let { onReceivedData(it) }
                    }

                    override fun onError(error: String?) {
                    }
                })
            }
            else {
                onSuccess.invoke(Pair(cmsItem.id ?: "", emptyList()))
            }
        }

        private fun parseResponse(cmsItem: CMSItem, json: String, onSuccess: (result: Pair<String, List<TimelineComment>>) -> Unit) {
            ParseTimelineAsyncTask(json) { timeline ->
                onSuccess.invoke(Pair(cmsItem.id ?: "", timeline))
            }.execute()
        }

        /**
         * The return inside let exits checkLoadTimeline itself, so a new adapter is returned only
         * when the item qualifies and the view is non-null; a qualifying item with a null view, or
         * an item that does not qualify, yields null.
         */
        fun checkLoadTimeline(cmsItem: CMSItem?, timelineRecyclerView: RecyclerView?): UETimelineAdapter? {
            if (shouldShowTimeLive(cmsItem)) {
                timelineRecyclerView?.apply {
                    visibility = View.VISIBLE
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    cmsItem?.let {
                        val timelineAdapter = UETimelineAdapter(it)
                        adapter = timelineAdapter
                        return timelineAdapter
                    }
                }
            }
            else {
                timelineRecyclerView?.visibility = View.GONE
            }
            return null
        }
    }
}
