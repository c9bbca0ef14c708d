/*
 * One class serves many unrelated callback interfaces; the int kind fixed at construction and the
 * untyped target decide what each callback does. Each method casts target to the type it needs, so
 * a holder must only be passed where its kind and target match: a wrong pairing fails with
 * ClassCastException on the first call. Some kinds forward image, push and network results to
 * views, fragments or wrapped callbacks. One kind acts as a non-limiting filter over indexed
 * nodes, reporting added, removed and changed children to an accumulator. Other members query
 * media thumbnails through a ContentResolver target and build 16-character time-based ids.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.CMSSingleDetailActivity;
import com.gi.elmundo.main.activities.MainContainerActivity;
import com.beltara.hoood.BeltaraHoood;
import com.beltara.hoood.BeltaraPrefManager;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;

import io.grpc.Status;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLException;

public final class TaggedCallbackHolder implements Factory, ResultCallback12, EventCallback2, BitmapListener, Source3, ThumbnailQuery, ResultCallback6, PushCallback, ChildFilter, com.gi.elmundo.main.asyncs.GetChannelsListAsyncTask.OnGetChannelsListListener {
    // Bradford matrix; toString() reports this instance as "Bradford"
    public static final TaggedCallbackHolder BRADFORD = new TaggedCallbackHolder(0,
            new float[]{0.8951F, -0.7502F, 0.0389F, 0.2664F, 1.7135F, -0.0685F, -0.1614F, 0.0367F, 1.0296F});
    /**
     * Single-column projection used by query, so each returned row carries only the thumbnail's
     * file path column.
     */
    public static final String[] dataProjection = {"_data"};
    /**
     * Fixed for the holder's lifetime. onCancel, onSuccess, onFailure, onResponse and toString
     * branch on it, and it also tells which type target must hold.
     */
    public final int kind;
    /**
     * Untyped owner or delegate; it is only cast, never checked, so it must match the callbacks
     * this instance is used for.
     */
    public Object target;

    @Override
    public boolean isAvailable() {
        return false;
    }

    private final void reset() {
    }

    /**
     * Sets only the kind; target stays null until assigned, so any callback that dereferences it
     * would throw.
     */
    public TaggedCallbackHolder(int i, boolean flag) {
        this.kind = i;
    }

    public TaggedCallbackHolder(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Kind 23 gets a ParsableByteArray of 10 (Id3Peeker scratch); every other kind gets an empty HashMap.
     */
    public TaggedCallbackHolder(int i) {
        this.kind = i;
        switch (i) {
            case 23 :
                this.target = new com.google.android.exoplayer2.util.ParsableByteArray(10);
                return;
            default :
                this.target = new HashMap();
                return;
        }
    }

    @Override
    public final void openRegistration() {
        // Target must be the consent fragment; its progress bar is hidden first so it is not left
        // showing when the registration activity covers the screen.
        DidomiConsentFragment handler = (DidomiConsentFragment) this.target;
        View view = handler.progressBar;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        Intent intent = new Intent(handler.getActivity(), RegistroActivity.class);
        // Registration parameters are added to the intent before it is started, so the
        // registration screen receives them on launch.
        com.gi.elmundo.main.utils.Utils.addParamsRegisterIntent(handler.getActivity(), intent);
        handler.startActivity(intent);
    }

    @Override
    public final NodeIndex getIndex() {
        return (NodeIndex) this.target;
    }

    @Override
    public final void onCancel() {
        // Kinds 4 and 7 update view holders, 14 forwards to a wrapped source, and 20 does nothing.
        // Every other kind treats target as the main container activity.
        switch (this.kind) {
            case 4:
                ((CmsListItemViewHolder) this.target).imageView.setVisibility(View.GONE);
                return;
            case 7:
                InputCellHolder holder = (InputCellHolder) this.target;
                ImageView imageContainer = holder.avatarView;
                imageContainer.setVisibility(View.VISIBLE);
                // On cancel the avatar stays visible but is reset to the letter-circle placeholder
                // drawable.
                imageContainer.setImageResource(R.drawable.ue_avatar_letter_circle);
                return;
            case 14:
                ((Source3) this.target).onCancel();
                return;
            case 20:
                break;
            default:
                int now = MainContainerActivity.INITIAL_STATE;
                ((MainContainerActivity) this.target).initConsentSdk(false);
                break;
        }
    }

    @Override
    public final void onDone() {
        // Target must be the detail activity; ads are refreshed before the navigation bar update
        // is signalled.
        CMSSingleDetailActivity activity = (CMSSingleDetailActivity) this.target;
        AdManager.refresh(activity);
        activity.onNavBarUpdated();
    }

    @Override
    public final void onError2(int i) {
    }

    @Override
    public final void onEvent(String s) {
    }

    @Override
    public final void onFailure(Exception exc) {
        // Kind 28 treats a failure as non-fatal and still starts the SDK. Every other kind
        // forwards to the wrapped push callback when one is present, then prints the stack trace.
        int i = this.kind;
        if (i != 28) {
            Objects.toString(exc);
            PushCallback context = (PushCallback) this.target;
            if (context != null) {
                context.onFailure(exc);
            }
            exc.printStackTrace();
            return;
        }
        String localizedMessage = BeltaraHoood.TAG;
        exc.getLocalizedMessage();
        ((BeltaraHoood) this.target).initSdk();
    }

    @Override
    public final void onItemsReady(ArrayList arrayList) {
        BaseActivity activity = (MainContainerActivity) this.target;
        // The list argument is ignored; the purchase flow starts with the activity's metadata, and
        // a kind-25 adapter wrapping this holder receives its result.
        PurchaseFlowHelper.getInstance(activity).startFlow(activity, activity.getMetadata(), new CallbackAdapter(25, this));
    }

    /**
     * Kind 22 (GuiaTvProgramsGridFragment's channel list load): the loaded channels go to the fragment,
     * which shows its error view for a null list. Start and cancellation need nothing.
     */
    @Override
    public final void preExecute() {
    }

    @Override
    public final void postExecute(ArrayList channels) {
        ((GuiaTvProgramsGridFragment) this.target).showChannels(channels);
    }

    @Override
    public final void cancelled() {
    }

    @Override
    public final void onResponse(int i, String str) {
        // For kinds other than 28, any 2xx status sets the push-init flag and resets the next
        // allowed user send time to 0. For example, 204 does this and 500 does not. Both still
        // reach the wrapped callback. After forwarding, the shared instance's push callback is
        // cleared, so later responses go nowhere.
        int i3 = this.kind;
        if (i3 != 28) {
            if (200 <= i && i < 300) {
                SharedPreferences pref = BeltaraPrefManager.getPreferences();
                if (pref != null) {
                    ErrorLogger2.putFlag(pref, "beltara_push_init", true);
                }
                BeltaraPrefManager.setUserSendNextAllowedAt(0L);
            }
            PushCallback callback = (PushCallback) this.target;
            if (callback != null) {
                callback.onResponse(i, str);
                BeltaraHoood beltara = BeltaraHoood.getInstance();
                beltara.setPushCallback(null);
            }
        } else {
            BeltaraHoood beltara = (BeltaraHoood) this.target;
            String tag = BeltaraHoood.TAG;
            String tag2 = BeltaraHoood.TAG;
            // Kind 28 handles a remote config fetch. Status 200 applies the response body as
            // config. Any other status stores the current time as the fetch time and applies the
            // cached config string, or "" when preferences are missing. Either way initSdk runs
            // last.
            if (i != 200) {
                SharedPreferences pref = BeltaraPrefManager.getPreferences();
                if (pref != null) {
                    pref.edit().putLong("beltara_remote_config_fetch_time", System.currentTimeMillis()).apply();
                }
                if (beltara.mConfig != null) {
                    RemoteConfig config2 = beltara.mConfig;
                    SharedPreferences pref2 = BeltaraPrefManager.getPreferences();
                    String configRemote = "";
                    if (pref2 != null) {
                        configRemote = pref2.getString("beltara_remote_config", "");
                    }
                    config2.applyRemoteConfig(configRemote);
                }
            } else if (beltara.mConfig != null) {
                beltara.mConfig.applyRemoteConfig(str);
            }
            beltara.initSdk();
        }
    }

    @Override
    public final void onSuccess() {
        // The default branch covers every kind but 4, 7 and 14, so target must then be the profile
        // fragment.
        switch (this.kind) {
            case 4: {
                CmsListItemViewHolder cmsListItemViewHolder = (CmsListItemViewHolder) this.target;
                ImageView imageIconView = cmsListItemViewHolder.imageIconView;
                if (imageIconView != null) {
                    imageIconView.setVisibility(View.VISIBLE);
                }
                cmsListItemViewHolder.imageView.setVisibility(View.VISIBLE);
                return;
            }
            case 7:
                ((InputCellHolder) this.target).avatarView.setVisibility(View.VISIBLE);
                return;
            case 14:
                ((Source3) this.target).onSuccess();
                return;
            default:
                ((ProfileDataFragment) this.target).avatarImg.setVisibility(View.VISIBLE);
                return;
        }
    }

    @Override
    public final Value2 updateValue(Value2 value2, Identifier s) {
        // An empty node keeps the value as is; otherwise a new value is built with the node
        // re-prioritised, reusing the existing index and entries.
        if (value2.node.isEmpty()) {
            return value2;
        }
        return new Value2(value2.node.withPriority(s), value2.index, value2.entries);
    }

    @Override
    public final TaggedCallbackHolder getFilter() {
        // The holder is its own filter, and filtersNodes false marks it as one that lets every
        // child through.
        return this;
    }

    @Override
    public final boolean filtersNodes() {
        return false;
    }

    @Override
    public final Value2 updateChild(Value2 value2, NodeType childKey, Identifier newChild, Caller affectedPath, CompleteChildSource source, ChangeAccumulator accumulator) {
        NodeIndex index2 = (NodeIndex) this.target;
        boolean cond = value2.index == index2;
        // The index is compared by reference, so an equal but distinct index object fails this
        // check.
        Decryptor.check("The index must match the filter", cond);
        Identifier node = value2.node;
        Identifier oldChild = node.getChild(childKey);
        // Returns early only when both the data at affectedPath and the emptiness are unchanged.
        // An empty child replaced by another empty one counts as unchanged.
        if (oldChild.getChildAt(affectedPath).equals(newChild.getChildAt(affectedPath))) {
            if (oldChild.isEmpty() == newChild.isEmpty()) {
                return value2;
            }
        }
        // With an accumulator, a vanishing child yields a code-1 event with the old child. A child
        // where there was none yields code 2 with the new child. Any other change yields code 4
        // with both new and previous. Each uses PriorityOrder rather than the filter's index.
        if (accumulator != null) {
            boolean isEmpty = newChild.isEmpty();
            PriorityOrder binary = PriorityOrder.INSTANCE;
            if (isEmpty) {
                if (node.hasChild(childKey)) {
                    Value2 removed = new Value2(oldChild, binary);
                    accumulator.add(new ConfigChange(1, removed, childKey, (Value2) null));
                } else {
                    boolean leaf = node.isLeaf();
                    Decryptor.check("A child remove without an old child only makes sense on a leaf node", leaf);
                }
            } else if (oldChild.isEmpty()) {
                Value2 added = new Value2(newChild, binary);
                accumulator.add(new ConfigChange(2, added, childKey, (Value2) null));
            } else {
                Value2 changed = new Value2(newChild, binary);
                Value2 previous = new Value2(oldChild, binary);
                accumulator.add(new ConfigChange(4, changed, childKey, previous));
            }
        }
        // Writing an empty child into a leaf leaves the value unchanged; every other case goes
        // through withChild.
        if (node.isLeaf()) {
            if (newChild.isEmpty()) {
                return value2;
            }
        }
        return value2.withChild(childKey, newChild);
    }

    @Override
    public final BitmapSource loadImage(ComplexTransform transform) {
        return null;
    }

    @Override
    public final Cursor query(Uri uri) {
        // The selection asks for thumbnails of kind 1 whose image_id is the last path segment, so
        // a uri ending in 42 matches image 42. Target must be a ContentResolver.
        String[] selectionArgs = {uri.getLastPathSegment()};
        return ((ContentResolver) this.target).query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, dataProjection, "kind = 1 AND image_id = ?", selectionArgs, null);
    }

    @Override
    public final Value2 updateAll(Value2 oldValue, Value2 newValue, ChangeAccumulator accumulator) {
        NodeIndex index = (NodeIndex) this.target;
        boolean cond = newValue.index == index;
        // Old and new values are not checked against each other; only the new one must carry this
        // filter's index.
        Decryptor.check("Can't use IndexedNode that doesn't have filter's index", cond);
        if (accumulator != null) {
            Identifier node = oldValue.node;
            Iterator it = node.iterator();
            PriorityOrder binary = PriorityOrder.INSTANCE;
            boolean hasNext = it.hasNext();
            // First pass: every old child whose name is missing from the new node is reported with
            // code 1.
            while (hasNext) {
                NamedNode namedNode = (NamedNode) it.next();
                boolean nodeA = newValue.node.hasChild(namedNode.name);
                if (!nodeA) {
                    Value2 removed = new Value2(namedNode.node, binary);
                    accumulator.add(new ConfigChange(1, removed, namedNode.name, (Value2) null));
                }
                hasNext = it.hasNext();
            }
            Identifier node2 = newValue.node;
            // A leaf new node contributes no additions or changes. Otherwise each new child is
            // reported with code 4 if it existed with different content, or code 2 if it is new.
            if (!node2.isLeaf()) {
                Iterator it2 = node2.iterator();
                boolean hasNext2 = it2.hasNext();
                while (hasNext2) {
                    NamedNode namedNode2 = (NamedNode) it2.next();
                    boolean nodeA2 = node.hasChild(namedNode2.name);
                    if (nodeA2) {
                        Identifier oldChild = node.getChild(namedNode2.name);
                        Identifier newChild = namedNode2.node;
                        boolean equals = oldChild.equals(newChild);
                        if (!equals) {
                            Value2 changed = new Value2(newChild, binary);
                            Value2 previous = new Value2(oldChild, binary);
                            accumulator.add(new ConfigChange(4, changed, namedNode2.name, previous));
                        }
                    } else {
                        Value2 added = new Value2(namedNode2.node, binary);
                        accumulator.add(new ConfigChange(2, added, namedNode2.name, (Value2) null));
                    }
                    hasNext2 = it2.hasNext();
                }
            }
        }
        // The new value is returned whether or not events were reported; this filter never alters
        // data.
        return newValue;
    }

    /**
     * Starts with the date's milliseconds in base 36, e.g. 8 digits for a count near 1.7e12.
     * Random base-36 numbers of 1 to 6 digits are appended until at least 16 characters exist,
     * then the result is cut to exactly 16. A null date throws at getTime.
     */
    public final String formatTimestampId(Date date) {
        StringBuilder sb = new StringBuilder();
        long time = date.getTime();
        kotlin.text.CharsKt.checkRadix(36);
        sb.append(Long.toString(time, 36));
        while (sb.length() < 16) {
            kotlin.random.Random random = kotlin.random.Random.Default;
            int next = random.nextInt(Integer.MAX_VALUE);
            kotlin.text.CharsKt.checkRadix(36);
            sb.append(Integer.toString(next, 36));
        }
        return StringsKt.take(sb.toString(), 16);
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "Bradford";
            default:
                return super.toString();
        }
    }
}
