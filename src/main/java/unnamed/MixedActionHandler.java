package unnamed;

import com.google.android.exoplayer2.util.ListenerSet;

import com.android.volley.VolleyError;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.ComentariosDetailActivity;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.HttpsURLConnection;

/**
 * One object serves several unrelated roles, chosen by kind; source, extra and holder mean
 * different things per kind, and each method casts them to the types its own constructor stored,
 * so calling a method meant for another kind fails with ClassCastException.
 */
public final class MixedActionHandler implements LoadListener, ErrorListener, ValueMerger, NodeSelector, RequestCallback {
    public final int kind;

    public Object source;

    public Object extra;

    public Object holder;

    public MixedActionHandler() {this.kind = 0; }

    public static final KindHandler HELPER = new KindHandler(18);

    /**
     * Only values are URL-encoded, keys go in as given, and a null value gives "key=". Order
     * follows HashMap iteration. Example: url "a?x=1" with {b: "c d"} gives "a?x=1&b=c+d"; an
     * empty map returns url unchanged.
     */
    public static String buildQueryUrl(String url, HashMap<String, String> queryParams) throws UnsupportedEncodingException {
        StringBuilder queryBuilder = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = queryParams.entrySet().iterator();
        // The first element won't have the "&" at the beggining
        if (iterator.hasNext()) {
            Map.Entry<String, String> param = iterator.next();
            queryBuilder.append(param.getKey()).append("=").append(param.getValue() != null ? URLEncoder.encode(param.getValue(), "UTF-8") : "");
        }
        while (iterator.hasNext()) {
            Map.Entry<String, String> param = iterator.next();
            queryBuilder.append("&").append(param.getKey()).append("=").append(param.getValue() != null ? URLEncoder.encode(param.getValue(), "UTF-8") : "");
        }
        String query = queryBuilder.toString();
        if (query.isEmpty()) {
            return url;
        }
        // A url already ending in "&" gets no second separator.
        if (url.contains("?")) {
            return url.concat(url.endsWith("&") ? query : "&".concat(query));
        }
        return url + "?" + query;
    }
    /**
     * Layers are applied in list order, so a later layer wins over an earlier one at the same
     * place. A layer at or below path lands at its relative position; a layer above path
     * contributes only the part under path.
     */
    public static CompoundChange resolveLayers(ArrayList layers, Predicate3 filter, Caller path) {
        CompoundChange result = CompoundChange.EMPTY;
        Iterator it = layers.iterator();

        while(it.hasNext()) {
            WriteRecord layer = (WriteRecord)it.next();
            if (filter.accepts(layer)) {
                Caller current = layer.path;
                if (layer.isMerge()) {
                    if (path.contains(current)) {
                        Caller relativePath = Caller.relative(path, current);
                        result = result.mergeAt(relativePath, layer.getMerge());
                    } else if (current.contains(path)) {
                        Caller relativePath = Caller.relative(current, path);
                        result = result.mergeAt(Caller.EMPTY, layer.getMerge().childChange(relativePath));
                    }
                } else {
                    if (path.contains(current)) {
                        Caller relativePath = Caller.relative(path, current);
                        result = result.putAt(relativePath, layer.getOverwrite());
                    } else if (current.contains(path)) {
                        Caller relativePath = Caller.relative(current, path);
                        // An overwrite exactly at path replaces everything gathered so far; one
                        // above path adds its child only when that child exists.
                        if (relativePath.isEmpty()) {
                            result = result.putAt(Caller.EMPTY, layer.getOverwrite());
                        } else {
                            Identifier value = layer.getOverwrite().getChild(relativePath);
                            if (value != null) {
                                result = result.mergeAt(Caller.EMPTY, value);
                            }
                        }
                    }
                }
            }
        }

        return result;
    }

    /**
     * Builds a chain of kind-11 views, one per path segment, each holding its parent in extra. A
     * missing child gets a fresh ChildNode that is never put into the tree, so descending leaves
     * the tree unchanged.
     */
    public MixedActionHandler descend(Caller path) {
        MixedActionHandler child = this;
        NodeType next = path.front();
        while((next = (NodeType) next) != null) {
            ChildNode holderCopy = (ChildNode) child.holder;
            ChildNode map = holderCopy.children.containsKey(next)?(ChildNode) holderCopy.children.get(next):new ChildNode();
            child = new MixedActionHandler(11, next, child, map);
            path = path.popFront();
            next = path.front();
        }
        return child;
    }

    @Override
    public Object getEntry() {
        return ((Pair2)this.source);
    }

    @Override
    public void loadAvatar() {
        CotosFichaPerfilFragment fragment = ((CotosFichaPerfilFragment) this.holder);
        ImageView imageView = ((ImageView) this.source);
        imageView.setVisibility(View.INVISIBLE);
        CotosPerfil cotosPerfil = ((CotosPerfil) this.extra);
        if (cotosPerfil.getAvatar() != null) {
            String image = String.valueOf(cotosPerfil.getAvatar());
            ImageLoader.loadImageWithDefault(fragment.getContext(), image, imageView, null, new HolderObject(1, imageView, fragment));
        } else {
            Drawable drawable = Objects.requireNonNull(fragment.getContext()).getDrawable(R.drawable.cotos_circle_red);
            imageView.setImageDrawable(drawable);
        }
    }

    @Override
    public Object merge(Object existing, Object update) {
        Pair2 current = (Pair2)existing;
        Pair2 addend = (Pair2)update;
        return new Pair2(((ReducerFactory)this.extra).reducer().combine(current.first, addend.first), ((ReducerFactory)this.holder).reducer().combine(current.second, addend.second));
    }

    /**
     * With excluded writes or the flag set, the result is rebuilt from the layers minus those
     * writes; otherwise the precomputed layers are used. Both paths return target unchanged when
     * no layer touches path, and null when there is neither target nor a complete node.
     */
    public Identifier resolve(Caller path, Identifier target, List writes, boolean useClientTimeIfMissing) {
        Identifier conflictValue;
        if (!writes.isEmpty() || useClientTimeIfMissing) {
            CompoundChange withClientLayers = ((CompoundChange)this.source).childAt(path);
            if (!useClientTimeIfMissing && withClientLayers.entries.isEmpty()) {
                return target;
            }

            if (!useClientTimeIfMissing && target == null && withClientLayers.completeNodeAt(Caller.EMPTY) == null) {
                return null;
            }

            WriteFilter filter = new WriteFilter();
            filter.excludedWriteIds = writes;
            filter.path = path;
            // Default.EMPTY stands in for a missing target so the layers have something to apply
            // to.
            conflictValue = target == null ? Default.EMPTY : target;
            return resolveLayers((ArrayList) this.extra, filter, path).applyTo(conflictValue);
        }

        // A complete node from the layers takes precedence over target entirely.
        conflictValue = ((CompoundChange)this.source).completeNodeAt(path);
        if (conflictValue != null) {
            return conflictValue;
        }

        CompoundChange withClientLayers = ((CompoundChange)this.source).childAt(path);
        if (withClientLayers.entries.isEmpty()) {
            return target;
        }

        if (target == null && withClientLayers.completeNodeAt(Caller.EMPTY) == null) {
            return null;
        }

        conflictValue = target == null ? Default.EMPTY : target;
        return withClientLayers.applyTo(conflictValue);
    }

    @Override
    public void onFailure2(VolleyError callback){
        switch (kind) {
            case 6:
                Fragment mAvisameGolFragment = ((AvisameGolController) this.holder).fragment;
                Utils.openExternally(mAvisameGolFragment.requireActivity(), ((String) this.extra), null);
                break;
            default:
                Intent intent = ((Intent) this.source);
                EventEntry sportEvent = ((EventEntry) this.extra);
                intent.putExtra("arg_title", "error-sin-titulo" + "-" + sportEvent.id);
                StringUtils3.startDetailActivity(((Context) this.holder), intent, sportEvent.id);
        }
    }

    @Override
    public NamedNode selectBest(Ordering comparator, NamedNode companion, boolean compareValues) {
        Identifier key = (this.holder == null ? ((CacheSnapshot)this.extra).getNode() : (Identifier)this.holder);
        DispatchHolder treeRef = (DispatchHolder)this.source;
        MixedActionHandler node = (MixedActionHandler) treeRef.handler;
        Caller path = (Caller) treeRef.path;
        CompoundChange layers = ((CompoundChange)node.source).childAt(path);
        Iterable children = layers.completeNodeAt(Caller.EMPTY);

        if (children == null && key == null) {
            return null;
        }

        if (children == null) {
            // No complete node at the root, so apply the layered writes to the fallback node
            children = layers.applyTo(key);
        }

        NamedNode best = null;
        for(NamedNode node2: (Iterable<NamedNode>) children) {
            int c = compareValues ? comparator.compare(companion, node2) : comparator.compare(node2, companion);
            if (c > 0) {
                if (best == null || (compareValues ? comparator.compare(best, node2) : comparator.compare(node2, best)) < 0) {
                    best = node2;
                }
            }
        }
        return best;
    }

    /**
     * Does nothing without a listener or with an empty key. The listener set for a key is created
     * on first use under the map's lock, and a listener is kept once per key.
     */
    public void registerListener() {
        if ((this.source) != null && !TextUtils.isEmpty((((String)this.extra)))) {
            Set<ChangeListener> callbackSet;
            synchronized (((Repository)this.holder).listeners) {
                if (((Repository)this.holder).listeners.containsKey((((String)this.extra)))) {
                    callbackSet = (Set<ChangeListener>) ((Repository)this.holder).listeners.get((((String)this.extra)));
                } else {
                    callbackSet = new HashSet<>();
                    ((Repository)this.holder).listeners.put((((String)this.extra)), callbackSet);
                }
                if (!callbackSet.contains(((ChangeListener)this.source))) {
                    callbackSet.add(((ChangeListener)this.source));
                }
            }
        }
    }

    /**
     * Children are always visited with isRoot true, so the whole subtree below is visited in
     * pre-order. The entries are copied first so the visitor can change the children map without
     * breaking the loop.
     */
    public void dispatch(TreeWalk evaluationContext, boolean isRoot) {
        if(isRoot) {
            WriteTree writeTree = (WriteTree) evaluationContext.writeTree;
            writeTree.visit(this);
        }

        ChildNode holderCopy = ((ChildNode)this.holder);
        Object[] entries = holderCopy.children.entrySet().toArray();
        for (Object e: entries) {
            Map.Entry<NodeType, ChildNode> child = (Map.Entry<NodeType, ChildNode>)e;
            MixedActionHandler childSnapshot = new MixedActionHandler(11, child.getKey(), this, child.getValue());
            childSnapshot.dispatch(evaluationContext, true);
        }
    }

    /**
     * Recurses once per ancestor. The root may be unnamed, which gives EMPTY; every other node
     * must have a name, or checkArgument fails.
     */
    public Caller getPath() {
        MixedActionHandler parent = ((MixedActionHandler)this.extra);
        NodeType name = ((NodeType)this.source);
        if (parent != null) {
            BaseUtils.checkArgument(name != null);
            return parent.getPath().child(name);
        } else {
            return name != null ? new Caller(name) : Caller.EMPTY;
        }
    }

    @Override
    public void onError(String errorMessage) {
        RegistroActivity mRegistroActivity = (RegistroActivity)this.source;
        mRegistroActivity.hideLoading();
        String title = mRegistroActivity.getResources().getString(R.string.mensaje_titulo_error_generico);
        String message = mRegistroActivity.getResources().getString(R.string.mensaje_error_generico);
        ModalDialog dialog = new ModalDialog(mRegistroActivity);
        dialog.setHeader(title);
        dialog.setBody(message);
        dialog.show();
    }

    @Override
    public void onSuccess(String source){
        switch (kind) {
            case 6:
                Fragment mAvisameGolFragment = ((AvisameGolController) this.holder).fragment;
                String[] urlStringArray = source.split("data-commentId=\"");
                if (urlStringArray.length > 1) {
                    String pageurl = urlStringArray[1];
                    String[] commentIdArray = pageurl.split("\"");
                    String commentId = commentIdArray[0];
                    if (mAvisameGolFragment.getActivity() != null) {
                        if (!TextUtils.isEmpty(commentId)) {
                            SportEvent2 sportEvent = (SportEvent2) this.source;
                            Intent intentDetail = new Intent(mAvisameGolFragment.getActivity(), ComentariosDetailActivity.class);
                            if (sportEvent instanceof MatchDetails) {
                                MatchDetails matchDetails = (MatchDetails) sportEvent;
                                // The subtitle is "Home - Away" only when both teams are present;
                                // otherwise none is set.
                                if (matchDetails.getHomeTeam() != null && matchDetails.getAwayTeam() != null) {
                                    String subTitle = matchDetails.getHomeTeam().getName() + " - " + matchDetails.getAwayTeam().getName();
                                    intentDetail.putExtra("toolbar_subtitle_key", subTitle);
                                }
                            } else {
                                intentDetail.putExtra("toolbar_subtitle_key", ((SportEvent2) this.source).getSportName());
                            }
                            intentDetail.putExtra("comments_id_key", commentId);
                            mAvisameGolFragment.startActivity(intentDetail);
                        } else {
                            Utils.openExternally(mAvisameGolFragment.getActivity(), ((String) this.extra), null);
                        }
                    }
                }
                break;
            case 12:
                MultiTypeHandler4 task = new MultiTypeHandler4(13, new ConnectionHandler((RegistroActivity) this.source, (ResultCallback) this.extra, (ActiveSessionUi) this.holder));
                task.launchRequest(source);
                break;
            default:
                RankingHelper rankingTask = new RankingHelper(new ActionHandler(12, this));
                rankingTask.execute(new String[]{ source });
        }
    }

    public void addHeader(String key, String value) {
        ((HashMap) this.holder).put(key, value);
    }

    @Override
    public String toString(){
        // Kind 11 prints the node name, or "<anon>", followed by the subtree indented with tabs.
        switch (kind) {
            case 11:
                return ((NodeType)this.source == null ? "<anon>" : ((NodeType)this.source).name) + "\n" + ((ChildNode)this.holder).describe("\t");
            default:
                return super.toString();
        }
    }

    public MixedActionHandler(int kind, Object source, Object extra, Object holder) {this.kind = kind; this.source = source; this.extra = extra; this.holder = holder;}

    /**
     * Argument order differs from the fields: o2 goes to holder, o1 to source.
     */
    public MixedActionHandler(Object o2, Comparable o1, Serializable serializable, int k) {this.kind = k; this.holder = o2; this.source = o1; this.extra = serializable;}

    public MixedActionHandler(String url, HashMap queryParams) {this.kind = 4; this.source = url; this.extra = queryParams; this.holder = new HashMap();}

    @Override
    public void onSuccess(){
        ((ImageView) this.source).setVisibility(View.VISIBLE);
    }


    /**
     * Kind 3: only holder is set, so registerListener returns early because source is null.
     */
    public MixedActionHandler(Repository repository, Caller2 caller) {
        this.holder = repository;
        this.kind = 3;}
}
