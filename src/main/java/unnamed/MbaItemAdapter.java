package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.utils.UEImageLoader;

/**
 * Row of the MBA masters ranking (layout rating_masters_mba_item): name, small photo and the
 * gradient shown above the premium cell. Port of the named RatingMasterMBAViewHolder; the tap
 * goes through ClickHandler2 case 8 to itemListener.
 */
public final class MbaItemAdapter extends RecyclerView.ViewHolder {
    public final MbaItemListener itemListener;
    public final TextView nameView;
    public final ImageView photoView;
    public final View gradientView;

    public MbaItemAdapter(View itemView, MbaItemListener itemListener) {
        super(itemView);
        this.itemListener = itemListener;
        this.nameView = itemView.findViewById(R.id.mba_item__lb__title);
        this.photoView = itemView.findViewById(R.id.mba_item__img__photo);
        this.gradientView = itemView.findViewById(R.id.mba_item__v__gradient);
    }

    public static MbaItemAdapter create(ViewGroup parent, MbaItemListener itemListener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rating_masters_mba_item, parent, false);
        return new MbaItemAdapter(view, itemListener);
    }

    public void bind(MasterMbaItem item, boolean showGradient) {
        if (nameView != null) {
            String name = item != null ? item.getName() : null;
            nameView.setText(name != null ? name : "");
        }
        if (photoView != null) {
            ImageSizes images = item != null ? item.getImages() : null;
            UEImageLoader.loadImage(itemView.getContext(), images != null ? images.getSmall() : null, photoView, R.drawable.placeholder);
        }
        if (gradientView != null) {
            gradientView.setVisibility(showGradient ? View.VISIBLE : View.GONE);
        }
        // Set on every bind so a recycled row reports its current item.
        itemView.setOnClickListener(new ClickHandler2(8, this, item));
    }
}
