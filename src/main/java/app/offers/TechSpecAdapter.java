/*
 * Shows a product's technical specifications as a list of icon-and-title cells.
 * ProductDetailAdapter replaces techSpecs and notifies this adapter, and the item count follows
 * the list size. Each bind sets the localized title and has Glide load the icon URL into the
 * cell's image view.
 */
package app.offers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.tormevan.instabook.R;
import com.tormevan.instabook.model.db.ProductTechSpec;

import app.binding.ImageCellBinding;

import java.util.ArrayList;

public final class TechSpecAdapter extends RecyclerView.Adapter<TechSpecAdapter.TechSpecViewHolder> {

    /**
     * Mutated in place by the owning section holder, which must notify after changing it, since
     * the reported count is read straight from this list.
     */
    public final ArrayList<ProductTechSpec> techSpecs = new ArrayList<>();

    @NonNull
    @Override
    public TechSpecViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.layout_tech_spec_item, parent, false);
        // missingId is advanced before each lookup, so the exception names the first of
        // imgTechSpec or tvTechSpecDesc that the layout lacks.
        int missingId = R.id.imgTechSpec;
        AppCompatImageView imgTechSpec = ViewBindings.findChildViewById(view, R.id.imgTechSpec);
        if (imgTechSpec != null) {
            missingId = R.id.tvTechSpecDesc;
            TextView tvTechSpecDesc = ViewBindings.findChildViewById(view, R.id.tvTechSpecDesc);
            if (tvTechSpecDesc != null) {
                return new TechSpecViewHolder(new ImageCellBinding((ConstraintLayout) view, imgTechSpec, tvTechSpecDesc, 1));
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(@NonNull TechSpecViewHolder holder, int position) {
        // Positions index the list directly, with no wrap-around as in the image slider. They stay
        // in range only while the list matches the count last reported to RecyclerView.
        ProductTechSpec techSpec = techSpecs.get(position);
        holder.binding.tvText.setText(techSpec.getLocalizedTitle());
        // The same placeholder covers both loading and failure, so a missing or broken icon URL
        // still shows a fixed image instead of a blank cell.
        Glide.with(holder.itemView.getContext())
                .load(techSpec.getIconUrl())
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .into(holder.binding.imgView);
    }

    @Override
    public int getItemCount() {
        return techSpecs.size();
    }

    public final class TechSpecViewHolder extends RecyclerView.ViewHolder {

        public final ImageCellBinding binding;

        public TechSpecViewHolder(@NonNull ImageCellBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
