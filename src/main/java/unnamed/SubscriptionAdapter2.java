/*
 * Shows one row per subscription record: title, capitalised duration label, offer id, state, end
 * date and capitalised payment type. The state picks the colour and the cancel button: "Activo"
 * gets green text and a shown button, any other state red text and a hidden one, and a "No
 * renovable" renewal hides the button in every case. A click goes to an OnClickDispatcher built
 * with 8, this adapter and the item.
 */
package unnamed;

import com.gi.elmundo.main.util.Inflate;
import kotlin.text.StringsKt;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class SubscriptionAdapter2 extends RecyclerView.Adapter {
    public final MultiCaseInvoker callback;
    public final List items;

    public SubscriptionAdapter2(List list, MultiCaseInvoker multiCaseInvoker) {
        this.items = list;
        this.callback = multiCaseInvoker;
    }

    // Upper-cases the first letter of every word longer than three characters.
    public static String capitalizeWords(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        // Splitting on single spaces keeps empty pieces for repeated spaces, and rejoining with
        // one space per gap restores the original spacing.
        List words = StringsKt.split(text, new String[]{" "}, false, 0);
        int i = 0;
        for (String word : (List<String>) words) {
            // Only words of four or more characters change: "pago con tarjeta" becomes "Pago con
            // Tarjeta".
            if (word.length() > 3) {
                // Locale.ROOT keeps the result independent of the device language; only the first
                // character changes case.
                sb.append(StringsKt.take(word, 1).toUpperCase(Locale.ROOT));
                sb.append(word.substring(1));
            } else {
                sb.append(word);
            }
            // The separator goes between words only, so there is no trailing space.
            if (i != words.size() - 1) {
                sb.append(" ");
            }
            i++;
        }
        return sb.toString();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SubscriptionViewHolder subscriptionViewHolder = (SubscriptionViewHolder) viewHolder;
        TextView textView = subscriptionViewHolder.stateText;
        View view = subscriptionViewHolder.cancelButton;
        SubscriptionItem subscriptionItem = (SubscriptionItem) this.items.get(i);
        TextView titleView = subscriptionViewHolder.planText;
        if (titleView != null) {
            titleView.setText(subscriptionItem.title);
        }
        TextView descriptionView = subscriptionViewHolder.offerText;
        if (descriptionView != null) {
            descriptionView.setText(capitalizeWords(subscriptionItem.durationLabel));
        }
        TextView numberView = subscriptionViewHolder.numberText;
        if (numberView != null) {
            numberView.setText(subscriptionItem.offerId);
        }
        if (textView != null) {
            textView.setText(subscriptionItem.state);
        }
        String string = subscriptionItem.state;
        // TextUtils.equals accepts null, so a missing state counts as inactive; 8 and 0 below are
        // View.GONE and View.VISIBLE.
        if (!TextUtils.equals(string, "Activo")) {
            if (textView != null) {
                textView.setTextColor(subscriptionViewHolder.itemView.getContext().getColor(android.R.color.holo_red_dark));
            }
            if (view != null) {
                view.setVisibility(8);
            }
        } else {
            if (textView != null) {
                textView.setTextColor(subscriptionViewHolder.itemView.getContext().getColor(android.R.color.holo_green_dark));
            }
            if (view != null) {
                view.setVisibility(0);
            }
        }
        String str = subscriptionItem.renewal;
        // Runs after the state check so it can hide a button that "Activo" just made visible.
        if (str != null && str.equals("No renovable") && view != null) {
            view.setVisibility(8);
        }
        // The pattern gives day/month/year and 24-hour time, formatted in the default locale and
        // time zone; " GMT+1" is appended as plain text.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
        Date date = subscriptionItem.endDate;
        TextView dateView = subscriptionViewHolder.dateText;
        if (date != null) {
            if (dateView != null) {
                dateView.setText(simpleDateFormat.format(date) + " GMT+1");
            }
        } else if (dateView != null) {
            dateView.setText("-");
        }
        TextView methodView = subscriptionViewHolder.methodText;
        if (methodView != null) {
            methodView.setText(capitalizeWords(subscriptionItem.paymentType));
        }
        if (view != null) {
            // A new listener on each bind replaces the one left on a recycled holder, so a click
            // carries this row's item.
            view.setOnClickListener(new OnClickDispatcher(8, this, subscriptionItem));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // requireNonNull fails at once if inflation returns null.
        return new SubscriptionViewHolder(Objects.requireNonNull(Inflate.inflate(viewGroup.getContext(), R.layout.item_suscripcion, viewGroup)));
    }
}
