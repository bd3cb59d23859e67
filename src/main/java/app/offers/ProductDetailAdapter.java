/*
 * Builds a product detail screen as a fixed three-row list: a header with an image slider, title,
 * prices and info button, a collapsible technical specification card, and a footer. Each position
 * doubles as its view type, so creation and binding switch on the same values 0, 1 and 2. The
 * header and spec holders each create a nested adapter once. Binding copies the matching lists
 * from the shared ProductDetail into those adapters and notifies them. Localized labels come from
 * AppSession.appContent when it is set.
 */
package app.offers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.viewbinding.ViewBindings;

import com.tormevan.instabook.R;
import com.tormevan.instabook.model.AppContent;
import com.tormevan.instabook.model.db.Offer;
import com.tormevan.instabook.model.db.ProductDetail;
import com.tormevan.instabook.model.db.ProductImage;
import com.tormevan.instabook.model.db.ProductTechSpec;
import com.tormevan.instabook.ui.productdetail.ProductDetailActivity;

import app.binding.CardBinding;
import app.binding.FooterBinding;
import app.binding.HeaderBinding;

import app.session.AppSession;
import app.ui.PageIndicatorDecoration;
import productui.OfferSelectionListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ProductDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Returning the position gives each row its own type: 0 matches VIEW_TYPE_HEADER, 1 matches
     * VIEW_TYPE_TECH_SPEC_SECTION, and 2 falls to the footer default.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // Always three rows, whatever the product data; empty image or spec lists still get their
        // rows.
        return 3;
    }

    public final ProductDetail productDetail;
    /**
     * Receives onDismiss from the header's info button; null is accepted, and the click then does
     * nothing.
     */
    public final OfferSelectionListener listener;
    /**
     * The ProductDetail is read both when holders are built (layout variant, indicator count,
     * start position) and on every bind.
     */
    public ProductDetailAdapter(@NonNull ProductDetail productDetail, @Nullable ProductDetailActivity listener) {
        this.productDetail = productDetail;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Because viewType equals the position, any value other than 0 or 1, in practice 2,
        // creates the footer.
        switch (viewType) {
            case HeaderViewHolder.VIEW_TYPE_HEADER: {
                View view = inflater.inflate(R.layout.layout_product_detail_header, parent, false);
                // Each lookup first records its ID in missingId, so when the nesting stops,
                // missingId names the first required view that was not found. clProductPrice,
                // llPriceLay and spacer are only checked for presence and are not passed to
                // HeaderBinding.
                int missingId = R.id.btnInfo;
                AppCompatImageButton btnInfo = ViewBindings.findChildViewById(view, R.id.btnInfo);
                if (btnInfo != null) {
                    missingId = R.id.clProductPrice;
                    if (ViewBindings.findChildViewById(view, R.id.clProductPrice) != null) {
                        missingId = R.id.llPriceLay;
                        if (ViewBindings.findChildViewById(view, R.id.llPriceLay) != null) {
                            missingId = R.id.priceCutView;
                            View priceCutView = ViewBindings.findChildViewById(view, R.id.priceCutView);
                            if (priceCutView != null) {
                                missingId = R.id.rvSlider;
                                RecyclerView rvSlider = ViewBindings.findChildViewById(view, R.id.rvSlider);
                                if (rvSlider != null) {
                                    missingId = R.id.spacer;
                                    if (ViewBindings.findChildViewById(view, R.id.spacer) != null) {
                                        missingId = R.id.tvProductDesc;
                                        TextView tvProductDesc = ViewBindings.findChildViewById(view, R.id.tvProductDesc);
                                        if (tvProductDesc != null) {
                                            missingId = R.id.tvProductPrice;
                                            TextView tvProductPrice = ViewBindings.findChildViewById(view, R.id.tvProductPrice);
                                            if (tvProductPrice != null) {
                                                missingId = R.id.tvProductPriceAfter;
                                                TextView tvProductPriceAfter = ViewBindings.findChildViewById(view, R.id.tvProductPriceAfter);
                                                if (tvProductPriceAfter != null) {
                                                    missingId = R.id.tvProductPricePrefix;
                                                    TextView tvProductPricePrefix = ViewBindings.findChildViewById(view, R.id.tvProductPricePrefix);
                                                    if (tvProductPricePrefix != null) {
                                                        missingId = R.id.tvProductTitle;
                                                        TextView tvProductTitle = ViewBindings.findChildViewById(view, R.id.tvProductTitle);
                                                        if (tvProductTitle != null) {
                                                            return new HeaderViewHolder(new HeaderBinding((ConstraintLayout) view, btnInfo,
                                                                    priceCutView, rvSlider, tvProductDesc, tvProductPrice,
                                                                    tvProductPriceAfter, tvProductPricePrefix, tvProductTitle));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName turns the ID into its package:type/entry form for the exception
                // message.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            case TechSpecSectionViewHolder.VIEW_TYPE_TECH_SPEC_SECTION: {
                View view = inflater.inflate(R.layout.layout_product_detail_techspec, parent, false);
                // Same first-missing-ID scheme as the header, covering the toggle image, spec list
                // and title.
                int missingId = R.id.imgToggle;
                AppCompatImageView imgToggle = ViewBindings.findChildViewById(view, R.id.imgToggle);
                if (imgToggle != null) {
                    missingId = R.id.rvTechSpec;
                    RecyclerView rvTechSpec = ViewBindings.findChildViewById(view, R.id.rvTechSpec);
                    if (rvTechSpec != null) {
                        missingId = R.id.tvTechSpec;
                        TextView tvTechSpec = ViewBindings.findChildViewById(view, R.id.tvTechSpec);
                        if (tvTechSpec != null) {
                            return new TechSpecSectionViewHolder(new CardBinding((ConstraintLayout) view, imgToggle,
                                    rvTechSpec, tvTechSpec, 3));
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default:
                // The footer has no required-view checks here; FooterBinding inflates it against
                // the RecyclerView parent this method receives.
                return new FooterViewHolder(FooterBinding.inflate(inflater, (RecyclerView) parent));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Switching on position works because positions and view types coincide; position 2, the
        // footer, has nothing to bind.
        switch (position) {
            case HeaderViewHolder.VIEW_TYPE_HEADER:
                HeaderViewHolder vh = (HeaderViewHolder) holder;
                List<ProductImage> productImages = productDetail.getProductImages();
                ArrayList<ProductImage> images = vh.imageAdapter.images;
                // Clearing before adding replaces the slider's list on each bind, so a rebind does
                // not duplicate images. The explicit notify is needed because the list is mutated
                // directly.
                images.clear();
                images.addAll(productImages);
                vh.imageAdapter.notifyDataSetChanged();

                vh.binding.tvProductTitle.setText(productDetail.getProduct().getLocalizedName());
                AppContent appContent = AppSession.appContent;
                // Stays null when app content is not loaded, which leaves the prefix empty.
                String fromText = null;
                if (appContent != null) {
                    fromText = appContent.from.getLocalizedText();
                }
                vh.binding.tvProductPricePrefix.setText(fromText);
                vh.binding.tvProductPrice.setText(productDetail.getProduct().getLocalizedPricingText());
                vh.binding.tvProductDesc.setText(productDetail.getProduct().getDescription());

                // The info button shows only when the product has localized information text.
                if (productDetail.getProduct().getLocalizedInformationText() != null) {
                    vh.binding.btnInfo.setVisibility(View.VISIBLE);
                } else {
                    vh.binding.btnInfo.setVisibility(View.GONE);
                }

                // Starting at Double.MAX_VALUE means a product with no first offer price never
                // passes the comparison below, so the price-cut views stay hidden.
                double offerMinPrice = Double.MAX_VALUE;
                Double firstOfferPrice = productDetail.getFirstOfferPrice();
                if (firstOfferPrice != null) {
                    offerMinPrice = firstOfferPrice;
                }
                double productPriceMin = productDetail.getProduct().getPrice();
                // Example: a first offer at 8.0 against a product price of 10.0 shows priceCutView
                // and tvProductPriceAfter, filled with the first offer's localized name. A first
                // offer at 12.0, or none, hides both. Each branch sets both visibilities
                // explicitly.
                if (offerMinPrice < productPriceMin) {
                    Offer firstOffer = CollectionsKt.firstOrNull(productDetail.getOffers());
                    vh.binding.tvProductPriceAfter.setText(firstOffer != null ? firstOffer.getLocalizedName() : null);
                    vh.binding.priceCutView.setVisibility(View.VISIBLE);
                    vh.binding.tvProductPriceAfter.setVisibility(View.VISIBLE);
                } else {
                    vh.binding.priceCutView.setVisibility(View.GONE);
                    vh.binding.tvProductPriceAfter.setVisibility(View.GONE);
                }

                // Replaced on every bind and forwards to onDismiss; with a null listener the tap
                // is ignored.
                vh.binding.btnInfo.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onDismiss();
                    }
                });
                break;
            case TechSpecSectionViewHolder.VIEW_TYPE_TECH_SPEC_SECTION:
                TechSpecSectionViewHolder spvh = (TechSpecSectionViewHolder)holder;
                // Same replace-and-notify pattern as the slider, feeding the spec list's adapter.
                List<ProductTechSpec> productTechSpecs = productDetail.getProductTechSpecs();
                ArrayList<ProductTechSpec> techSpecs = spvh.techSpecAdapter.techSpecs;
                techSpecs.clear();
                techSpecs.addAll(productTechSpecs);
                spvh.techSpecAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Inner class so its constructor can read productDetail. Everything in the constructor runs
     * once per holder, so the layout variant, indicator and start position reflect the product at
     * creation time.
     */
    public final class HeaderViewHolder extends RecyclerView.ViewHolder {

        private final static int VIEW_TYPE_HEADER = 0;
        public final ImageSliderAdapter imageAdapter;
        public final HeaderBinding binding;

        public HeaderViewHolder(@NonNull HeaderBinding headerBinding) {
            super(headerBinding.root);
            this.binding = headerBinding;

            ConstraintLayout layout = headerBinding.root;

            ConstraintSet constraintSet = new ConstraintSet();
            // When the offer is not below the product price, the constraints of
            // layout_product_detail_header_prints are copied onto this header's root. applyTo only
            // affects children whose IDs appear in the set, so the two layouts must share IDs for
            // the constraints to carry over.
            if (!productDetail.isOfferBelowProductPrice()) {
                ConstraintLayout newConstraintLayout = (ConstraintLayout) LayoutInflater.from(itemView.getContext())
                        .inflate(R.layout.layout_product_detail_header_prints, null);
                constraintSet.clone(newConstraintLayout);
                constraintSet.applyTo(layout);
            }

            RecyclerView rvSlider = headerBinding.rvSlider;
            // The slider's own size does not depend on its contents, so RecyclerView can skip
            // relayout when the image list changes.
            rvSlider.setHasFixedSize(true);
            imageAdapter = new ImageSliderAdapter();
            rvSlider.setAdapter(imageAdapter);
            // Makes each fling settle on a single image, so the slider pages one image at a time.
            new PagerSnapHelper().attachToRecyclerView(rvSlider);

            // The indicator and middle start apply only with two or more images, the same
            // threshold at which ImageSliderAdapter switches to its endless count. The indicator's
            // page count is fixed here.
            if (productDetail.getProductImages().size() > 1) {
                rvSlider.addItemDecoration(new PageIndicatorDecoration(productDetail.getProductImages().size(),
                        ContextCompat.getColor(itemView.getContext(), R.color.colorPrimary),
                        ContextCompat.getColor(itemView.getContext(), R.color.light_purple)));
                RecyclerView.LayoutManager layoutManager = rvSlider.getLayoutManager();
                if (layoutManager != null) {
                    // Start near the middle of the endless list, on the first image
                    int middle = Integer.MAX_VALUE / 2;
                    // middle is 1073741823. With 4 images 1073741823 % 4 = 3, so startIndex is
                    // 1073741820, which maps to image 0. With 3 images the remainder is 0, and
                    // startIndex is middle itself.
                    int startIndex = middle - (middle % productDetail.getProductImages().size());
                    layoutManager.scrollToPosition(startIndex);
                }
            }
        }
    }

    public final class TechSpecSectionViewHolder extends RecyclerView.ViewHolder {

        /**
         * Matches position 1 through getItemViewType.
         */
        private final static int VIEW_TYPE_TECH_SPEC_SECTION = 1;
        public final CardBinding binding;
        public final TechSpecAdapter techSpecAdapter;

        public TechSpecSectionViewHolder(@NonNull CardBinding cardBinding) {
            super(cardBinding.root);
            this.binding = cardBinding;

            // contentView is used as the section title and coverLayer as the spec list. Both are
            // cast, so the CardBinding built in onCreateViewHolder must hold a TextView and a
            // RecyclerView there.
            final TextView tvTitle = (TextView)binding.contentView;
            AppContent appContent = AppSession.appContent;
            String title = null;
            if (appContent != null) {
                title = appContent.productDetails.getLocalizedText();
            }
            tvTitle.setText(title);

            final RecyclerView techSpecRecyclerView = (RecyclerView)binding.coverLayer;
            techSpecRecyclerView.setHasFixedSize(true);
            techSpecAdapter = new TechSpecAdapter();
            techSpecRecyclerView.setAdapter(techSpecAdapter);

            // Each tap flips the list between VISIBLE and GONE. imgCover is mirrored vertically
            // while the list is open (scaleY -1) and restored when it closes (scaleY 1). The
            // initial open or closed state comes from the layout.
            View.OnClickListener toggleClickHandler = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (binding.coverLayer.getVisibility() == View.VISIBLE) {
                        binding.imgCover.setScaleY(1f);
                        binding.coverLayer.setVisibility(View.GONE);
                    } else {
                        binding.imgCover.setScaleY(-1f);
                        binding.coverLayer.setVisibility(View.VISIBLE);
                    }
                }
            };
            binding.imgCover.setOnClickListener(toggleClickHandler);
        }
    }

    /**
     * Holds no data and is never bound.
     */
    public final class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(@NonNull FooterBinding binding) {
            super(binding.root);
        }
    }
}
