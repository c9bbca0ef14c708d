/*
 * Sends a new device volume to every session in the playback state's volume group. The value is
 * stored on the state first, then each session's WebView gets a setDeviceVolume script call
 * carrying the volume and that holder's id.
 */
package unnamed;

import android.webkit.WebView;

import java.util.Collections;
import java.util.Iterator;

public final class VolumeUpdateTask implements Runnable {
    public final TaskRunnable6 owner;
    public final float volume;

    public VolumeUpdateTask(TaskRunnable6 owner, float volume) {
        this.owner = owner;
        this.volume = volume;
    }

    @Override
    public final void run() {
        PlaybackState playbackState = ((PlaybackHost) this.owner.target).state;
        playbackState.volume = this.volume;
        VolumeGroup volumeGroup = playbackState.group;
        // A state with no group is given the shared VolumeGroup.INSTANCE, and storing it lets
        // later runs reuse it.
        if (volumeGroup == null) {
            volumeGroup = VolumeGroup.INSTANCE;
            playbackState.group = volumeGroup;
        }
        Iterator group = Collections.unmodifiableCollection(volumeGroup.sessions).iterator();

        while(group.hasNext()) {
            ValueProvider2 videoSlotHandler = (ValueProvider2)group.next();
            WebViewHolder webViewWrapper = videoSlotHandler.holder;
            ConfigurableAdapter adapter = ConfigurableAdapter.instance;
            WebView view = webViewWrapper.getWebView();
            adapter.callFunction(view, "setDeviceVolume", new Object[]{this.volume, webViewWrapper.id});
        }
    }

}
