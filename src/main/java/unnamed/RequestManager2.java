package unnamed;

import androidx.compose.animation.core.DecayAnimationSpec;
import androidx.compose.animation.FlingCalculator;

import androidx.compose.animation.core.AnimationVector;

import com.google.android.material.snackbar.Snackbar;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;

/**
 * The four untyped fields mean something different in each use: copied registry maps,
 * tree-building state, HTML ad context, key inputs, animation state, in-flight requests or paywall
 * callbacks.
 */
public final class RequestManager2 implements PaywallActionListener {
    public Object cache;
    public Object index;
    public Object tail;
    public Object queue;

    public static SortedTreeMap buildSortedMap(List keys, Map values, Comparator comparator) {
        RequestManager2 builder = new RequestManager2();
        builder.cache = keys;
        builder.index = values;
        // Sorts the caller's list in place.
        Collections.sort(keys, comparator);
        // The tree is assembled from the binary digits of the key count, highest digit first.
        BinaryDigits digits = new BinaryDigits(keys.size());
        int bit = digits.length - 1;
        int size = keys.size();
        // Keys are consumed backwards from the end of the sorted list. A clear bit adds one black
        // pennant of chunk keys. A set bit adds a black pennant and then a red one, using two
        // chunks.
        while (bit >= 0) {
            boolean bitClear = (1 << bit & digits.value) == 0L;
            int chunk = (int) Math.pow(2.0, bit);
            bit--;
            size -= chunk;
            if (bitClear) {
                builder.buildPennant(2, chunk, size);
                continue;
            }
            builder.buildPennant(2, chunk, size);
            size -= chunk;
            builder.buildPennant(1, chunk, size);
        }
        // tail is the first pennant built and becomes the root. If no pennant was built, the map
        // is empty.
        TreeNode root = (ValueNode) builder.tail;
        return new SortedTreeMap(root == null ? EmptyNode.INSTANCE : root, comparator);
    }

    public static RequestManager2 createHtmlContext(PartnerInfo partner, WebView webView, String customReferenceData) {
        // A null webView, or reference data over 256 characters, is logged and yields null. Null
        // reference data is accepted.
        if (webView != null) {
            if (customReferenceData != null && customReferenceData.length() > 256) {
                AdSessionLog.logError("CustomReferenceData is greater than 256 characters");
                return null;
            }
            RequestManager2 context = new RequestManager2();
            context.tail = new ArrayList<>();
            new HashMap<>();
            context.cache = partner;
            context.index = webView;
            context.queue = customReferenceData;
            return context;
        }
        AdSessionLog.logError("WebView is null");
        return null;
    }

    /**
     * Builds an all-black balanced subtree; correct only when size is 0 or one less than a power
     * of two. Example: size 7 gives half 3, with keys start to start+2 on the left, start+3 at the
     * root and start+4 to start+6 on the right.
     */
    public TreeNode buildBalancedTree(int start, int size) {
        Map values = (Map) this.index;
        List keys = (List) this.cache;
        if (size == 0) {
            return EmptyNode.INSTANCE;
        }
        if (size == 1) {
            Object key = keys.get(start);
            return new BlackNode(key, values.get(key), null, null);
        }
        int half = size / 2;
        int middle = start + half;
        TreeNode left = buildBalancedTree(start, half);
        TreeNode right = buildBalancedTree(middle + 1, half);
        Object key = keys.get(middle);
        return new BlackNode(key, values.get(key), left, right);
    }

    /**
     * A pennant is a node at start with an empty left side and a balanced right subtree of the
     * next size - 1 keys. tail keeps the first pennant and queue the latest, onto which the next
     * one is linked.
     */
    public void buildPennant(int color, int size, int start) {
        TreeNode right = buildBalancedTree(start + 1, size - 1);
        Object key = ((List) cache).get(start);
        Map values = (Map) this.index;
        ValueNode node;
        if (color == 1) {
            node = new RedNode(key, values.get(key), null, right);
        } else {
            node = new BlackNode(key, values.get(key), null, right);
        }
        if ((ValueNode) tail == null) {
            tail = node;
            queue = node;
            return;
        }
        ((ValueNode) queue).link(node);
        queue = node;
    }

    /**
     * A key mapped to null has one request in flight and no waiters. The first request for a key
     * returns false so the caller sends it; later ones wait under the key and return true.
     */
    public boolean holdIfInFlight(NetworkRequest request) {
        synchronized (this) {
            String cacheKey = request.getCacheKey();
            boolean containsKey = ((HashMap) this.cache).containsKey(cacheKey);
            HashMap inFlight = (HashMap) this.cache;
            if (containsKey) {
                List list = (List) inFlight.get(cacheKey);
                if (list == null) {
                    list = new ArrayList<>();
                }
                request.addMarker("waiting-for-response");
                list.add(request);
                ((HashMap) this.cache).put(cacheKey, list);
                if (RequestLog.enabled) {
                    RequestLog.verbose("Request for cacheKey=%s is in flight, putting on hold.", cacheKey);
                }
                return true;
            }
            inFlight.put(cacheKey, null);
            synchronized (request.lock) {
                request.listener = this;
            }
            if (RequestLog.enabled) {
                RequestLog.verbose("new request, sending to network %s", cacheKey);
            }
            return false;
        }
    }

    public synchronized void onRequestFinished(NetworkRequest request) {
        String cacheKey = request.getCacheKey();
        // Removing the key first frees it for the next new request when nobody is waiting.
        List list = (List) ((HashMap) cache).remove(cacheKey);
        if (list != null && !list.isEmpty()) {
            if (RequestLog.enabled) {
                RequestLog.debug("%d waiting requests for cacheKey=%s; resend to network", list.size(), cacheKey);
            }
            // Only the oldest waiter is sent. The remaining list, even if empty, is put back so
            // the key stays marked in flight.
            NetworkRequest next = (NetworkRequest) list.remove(0);
            ((HashMap) cache).put(cacheKey, list);
            synchronized (next.lock) {
                next.listener = this;
            }
            BlockingQueue requestQueue = (PriorityBlockingQueue) this.queue;
            try {
                requestQueue.put(next);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the dispatcher in tail is told to quit.
                RequestLog.error("Couldn't add request to queue. %s", e.toString());
                Thread.currentThread().interrupt();
                CacheDispatcher dispatcher = (CacheDispatcher) this.tail;
                dispatcher.quit = true;
                dispatcher.interrupt();
            }
        }
    }

    @Override
    public void onDismiss() {
        ((ResultSupplier) cache).invoke();
    }

    @Override
    public void onLoginRequested() {
        Context context = (Context) ((CompanyLoader) this.index).context;
        if (context instanceof AdsListener) {
            AdsListener listener = (AdsListener) context;
            CompanyType companyType = (CompanyType) this.tail;
            String source;
            // The index comes from the mapping array, not the ordinal; unmapped types fall back to
            // "paywall-estatico". Nothing happens unless the context implements AdsListener.
            switch (CompanyTypeMappings.$EnumSwitchMapping$0[companyType.ordinal()]) {
                case 1:
                    source = "login_especial_mejores_medicos";
                    break;
                case 2:
                    source = "login_especialuniversidades";
                    break;
                case 3:
                    source = "login_especialmasters";
                    break;
                case 4:
                    source = "login_especialcolegios";
                    break;
                case 5:
                    source = "login_especial_mejores_empresas";
                    break;
                case 6:
                    source = "login_especialricos";
                    break;
                case 7:
                    source = "login_paywallshown_piano";
                    break;
                case 8:
                    source = "login_menulateral";
                    break;
                case 9:
                    source = "login_paywallshown_manual";
                    break;
                case 10:
                    source = "login_consentmode";
                    break;
                case 11:
                    source = "login_header_piano";
                    break;
                case 12:
                    source = "login_cintillo";
                    break;
                case 13:
                    source = "login_juegos_piano";
                    break;
                case 14:
                    source = "login_modal";
                    break;
                default:
                    source = "paywall-estatico";
                    break;
            }
            listener.onLoginRequired(source, false);
        }
    }

    @Override
    public void onOptionSelected(PaywallOption option) {
        CompanyLoader companyLoader = (CompanyLoader) this.index;
        ResultSupplier onClick = companyLoader.onClick;
        Context context = (Context) companyLoader.context;
        // Runs before the lookup, whether or not the product is found.
        if (onClick != null) {
            onClick.invoke();
        }
        StoreProduct product = PurchaseFlowHelper.getInstance(context).findProduct(option.productId);
        if (product != null) {
            AnalyticsTracker.sendAddToCartEvent((Context) companyLoader.context, product, (NewsItem) queue, option.offerTag, null,
                    Utilities.copyList((List) companyLoader.items), (String) companyLoader.screenName,
                    (CompanyType) tail == CompanyType.PIANO_PROMO ? "sin especificar" : null);
            PurchaseFlowHelper.startPurchase(context, product, null, (ItemSource) companyLoader.source, 1);
            return;
        }
        RecyclerView.ViewHolder holder = (AdViewHolder) companyLoader.holder;
        if (holder != null) {
            View itemView = holder.itemView;
            if (itemView != null) {
                int[] styleAttrs = Snackbar.styleAttrs;
                Snackbar snackbar = Snackbar.make(itemView, itemView.getResources().getText(R.string.unabailable_product), -1);
                Utilities.styleSnackbar(snackbar, true);
                snackbar.show();
            }
        }
    }

    public RequestManager2() {}
}
