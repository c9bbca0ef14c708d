/*
 * RecyclerView adapter that works in one of two modes, fixed at construction: a list of active
 * login sessions, or the items of a live feed. The mode field, not the view type RecyclerView
 * passes in, decides the item count, which holder is inflated and how each row is bound. Session
 * rows show the device name, a GMT+1 date and a logout button for devices other than the current
 * one. Feed rows show a colour-coded uppercase category and a title, and forward taps to the
 * listener.
 */
package unnamed;

import com.gi.elmundo.main.util.Inflate;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public final class MultiTypeAdapter2 extends RecyclerView.Adapter {
    /**
     * 0 means data is a List of ActiveSessionUi. Any other value means data is a LiveFeed and
     * listener is an ItemClickListener2.
     */
    public final int viewType;
    public final Object data;
    public final Object listener;

    public MultiTypeAdapter2(int viewType, Object data, Object listener) {
        this.viewType = viewType;
        this.data = data;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return ((List)this.data).size();
            default:
                ArrayList items = ((com.gi.elmundo.main.utils.LiveFeed)this.data).getItemLiveList();
                // A LiveFeed whose item list is null shows no rows.
                return items != null ? items.size() : 0;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0:
                final ActiveSessionViewHolder holderActive = (ActiveSessionViewHolder)holder;
                // Despite its local name, this is the logout button.
                View errorLayoutActive = holderActive.logoutButton;
                final ActiveSessionUi s = (ActiveSessionUi)((List)this.data).get(position);
                TextView textView = holderActive.deviceText;
                if (textView != null) {
                    textView.setText(s.deviceName);
                }

                if (errorLayoutActive != null) {
                    // The logout button and the current-device layout are mutually exclusive:
                    // other devices can be logged out, while the current device only gets its
                    // marker layout.
                    errorLayoutActive.setVisibility(s.isCurrentDevice ? View.GONE : View.VISIBLE);
                }

                View layout = holderActive.currentDeviceLayout;
                if (layout != null) {
                    layout.setVisibility(s.isCurrentDevice ? View.VISIBLE : View.GONE);
                }

                TextView dateActive = holderActive.dateText;
                if (dateActive != null) {
                    // Uses a fixed GMT+1 offset, not a zone with daylight saving. s.date is read
                    // as epoch milliseconds. With an English default locale, 0 becomes "1 JAN
                    // 1970, 01:00 GMT+1" after uppercasing and adding the suffix.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM yyyy, HH:mm", Locale.getDefault());
                    dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+1"));
                    String date = dateFormat.format(new Date(s.date)).toUpperCase(Locale.ROOT);
                    dateActive.setText(date + " GMT+1");
                }

                if (errorLayoutActive != null) {
                    // The click handler gets the adapter and the bound session, so a logout acts
                    // on that exact row.
                    errorLayoutActive.setOnClickListener(new ClickHandler4(0, this, s));
                }
                return;
            default:
                LiveFeedViewHolder holderLive = (LiveFeedViewHolder)holder;
                int colorRes;
                com.gi.elmundo.main.utils.LiveFeedItem found;
                ArrayList items = ((com.gi.elmundo.main.utils.LiveFeed)this.data).getItemLiveList();
                // A position past the end of the feed binds nothing, so the recycled views keep
                // their earlier content.
                if ((items != null ? items.size() : 0) > position) {
                    if (items != null) {
                        found = (com.gi.elmundo.main.utils.LiveFeedItem)items.get(position);
                    } else {
                        found = null;
                    }

                    final com.gi.elmundo.main.utils.LiveFeedItem entry = found;
                    final ItemClickListener2 lClickLive = (ItemClickListener2)this.listener;
                    TextView categoryText = holderLive.categoryText;
                    if (categoryText != null) {
                        String text = null;
                        String category;
                        if (entry != null) {
                            category = entry.getCategoria();
                        } else {
                            category = null;
                        }

                        if (category != null) {
                            text = category.toUpperCase(Locale.ROOT);
                        }

                        // A null category sets null text, which clears the view instead of leaving
                        // recycled text behind.
                        categoryText.setText(text);
                    }

                    if (categoryText != null) {
                        Context ctx = holderLive.itemView.getContext();
                        String category;
                        if (entry != null) {
                            category = entry.getCategoria();
                        } else {
                            category = null;
                        }

                        // Live categories, "directo" or "Última hora" in any letter case, use the
                        // timeline_bullet colour. All other categories, including a null one, use
                        // antetitle_label. Colour is applied only when the category view exists.
                        if (category != null && category.equalsIgnoreCase("directo")) {
                            colorRes = R.color.timeline_bullet;
                        } else {
                            if (entry != null) {
                                category = entry.getCategoria();
                            } else {
                                category = null;
                            }

                            if (category != null && category.equalsIgnoreCase("Última hora")) {
                                colorRes = R.color.timeline_bullet;
                            } else {
                                colorRes = R.color.antetitle_label;
                            }
                        }

                        categoryText.setTextColor(ctx.getColor(colorRes));
                    }

                    TextView titleLiveText = holderLive.titleText;
                    if (titleLiveText != null) {
                        String title;
                        if (entry != null) {
                            title = entry.getTitulo();
                        } else {
                            title = null;
                        }

                        if (title == null) {
                            // A missing title is shown as empty text so that recycled rows never
                            // show a stale title.
                            title = "";
                        }

                        titleLiveText.setText(title);
                    }

                    View textContent = holderLive.contentView;
                    if (textContent != null) {
                        // Binds the entry, which may be null, and the listener into the click
                        // handler under kind 3.
                        textContent.setOnClickListener(new ClickHandler5(3, entry, lClickLive));
                    }
                }

                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0:
                View activeView = Inflate.inflate(parent.getContext(), R.layout.active_session_item, parent);
                // requireNonNull throws a NullPointerException if inflation produced no view,
                // before any lookups run.
                ActiveSessionViewHolder holderActive = new ActiveSessionViewHolder(Objects.requireNonNull(activeView));
                holderActive.deviceText = (TextView)activeView.findViewById(R.id.device_active_session);
                holderActive.logoutButton = (Button)activeView.findViewById(R.id.logout_button_active_session);
                holderActive.currentDeviceLayout = (LinearLayout)activeView.findViewById(R.id.ly_current_device_active_session);
                holderActive.dateText = (TextView)activeView.findViewById(R.id.date_active_session);
                return holderActive;
            default:
                // Feed rows only inflate their layout here; onBindViewHolder reads the field views
                // from the LiveFeedViewHolder.
                View itemView = Inflate.inflate(parent.getContext(), R.layout.live_feed_item, parent);
                return new LiveFeedViewHolder(itemView);
        }
    }
}
