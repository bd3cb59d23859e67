/*
 * Shows a list of orders as RecyclerView rows. onCreateViewHolder inflates the item layout, checks
 * that each required child view exists, and wraps them in an OrderItemBinding held by
 * OrderViewHolder. onBindViewHolder fills a row from the order at its position: it loads the
 * thumbnail with Glide, formats price, page count, quantity and status, and takes localized labels
 * from the shared AppSession.appContent. The list is kept by reference, so changes made by the
 * caller show up in getItemCount and later binds.
 */
package app.myorder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.tormevan.instabook.R;
import com.tormevan.instabook.model.AppContent;
import com.tormevan.instabook.model.LanguageItem;
import com.tormevan.instabook.model.Order;

import app.binding.OrderItemBinding;
import app.session.AppSession;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public final class OrderAdapter extends RecyclerView.Adapter {

    /**
     * Read directly by getItemCount and onBindViewHolder, so each bound position must be below its
     * current size.
     */
    public final List<Order> orders;

    /**
     * Keeps at most one decimal digit and drops a trailing zero: 12.0 gives "12" and 12.34 gives
     * "12.3". It uses the default locale's symbols, so the decimal separator can differ from the
     * Locale.ENGLISH used in String.format below.
     */
    public final DecimalFormat priceFormat = new DecimalFormat("0.#");

    /**
     * Rejects a null list right away, so a missing list fails here and not at the first bind.
     */
    public OrderAdapter(List<Order> orders) {
        Intrinsics.checkNotNullParameter(orders, "orders");
        this.orders = orders;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns nothing but an OrderViewHolder;
        // otherwise it throws.
        OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
        Order order = this.orders.get(position);

        Intrinsics.checkNotNullParameter(order, "order");
        OrderItemBinding binding = orderViewHolder.binding;
        // Rows are recycled, so the placeholder background is reset before each load; otherwise a
        // reused row would keep the previous order's background. Glide then loads the signed URL
        // with centre-crop and corners rounded by the eight_dp dimension. ThumbnailTarget swaps
        // the background only on success, so after a failed load the placeholder stays.
        binding.imgOrderThumbnail.setBackgroundResource(R.drawable.ic_placeholder);

        ((RequestBuilder) Glide.with(orderViewHolder.itemView.getContext())
                .load(order.getSignedUrl())
                .transform(new CenterCrop(), new RoundedCorners(orderViewHolder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.eight_dp)))
        ).addListener(new ThumbnailTarget(orderViewHolder)).into(binding.imgOrderThumbnail);
        Context context = orderViewHolder.itemView.getContext();

        binding.tvProductName.setText(order.getLocalizedProductName());

        StringBuilder sb = new StringBuilder();
        // Builds "<label>: <id>", for example "Order ID: 1042". With no appContent the label is
        // null, and StringBuilder appends the text "null". If appContent exists but orderID was
        // never set, the bind throws.
        AppContent appContent = AppSession.appContent;
        String orderIdLabel;
        if (appContent != null) {
            LanguageItem orderID = appContent.orderID;
            if (orderID == null) {
                Intrinsics.throwUninitializedPropertyAccessException("orderID");
                throw null;
            }
            orderIdLabel = orderID.getLocalizedText();
        } else {
            orderIdLabel = null;
        }
        sb.append(orderIdLabel);
        sb.append(": ");
        sb.append(order.getOrderID());
        binding.tvOrderID.setText(sb.toString());

        Locale locale = Locale.ENGLISH;
        String string = context.getString(R.string.msg_price);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.msg_price)");
        // Only the number is formatted here; msg_price supplies the rest of the text. For example,
        // a total of 12.0 becomes "12" and is put into that string's placeholder.
        Object[] args = {this.priceFormat.format(order.getTotalPrice())};
        String format = String.format(locale, string, Arrays.copyOf(args, args.length));
        Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
        binding.tvOrderPrice.setText(format);

        // Gives the page count, a space and the localized photos word, for example "24 Photos".
        // With no appContent the second part is the text "null".
        StringBuilder sb2 = new StringBuilder();
        sb2.append(order.getPageCount());
        sb2.append(' ');
        AppContent appContent2 = AppSession.appContent;
        sb2.append(appContent2 != null ? appContent2.getPhotos().getLocalizedText() : null);
        binding.tvOrderPageCount.setText(sb2.toString());

        // Same pattern as the order ID: "<qty label>: <quantity>". It throws if appContent exists
        // but qty is unset.
        StringBuilder sb3 = new StringBuilder();
        AppContent appContent3 = AppSession.appContent;
        String qtyLabel;
        if (appContent3 != null) {
            LanguageItem qty = appContent3.qty;
            if (qty == null) {
                Intrinsics.throwUninitializedPropertyAccessException("qty");
                throw null;
            }
            qtyLabel = qty.getLocalizedText();
        } else {
            qtyLabel = null;
        }
        sb3.append(qtyLabel);
        sb3.append(": ");
        sb3.append(order.getQuantity());
        binding.tvOrderQuantity.setText(sb3.toString());

        // Upper-casing with Locale.ROOT makes "delivered", "Delivered" and "DELIVERED" all match,
        // whatever the device locale is. Any other status gets the normal text colour.
        String upperCase = order.getStatus().toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        if (Intrinsics.areEqual(upperCase, "DELIVERED")) {
            TextView textView = binding.tvOrderStatus;
            // Reading the static field makes sure the class is initialised first.
            textView.setTextColor(ContextCompat.getColor(context, R.color.delivered_color));
        } else {
            TextView textView2 = binding.tvOrderStatus;
            textView2.setTextColor(ContextCompat.getColor(context, R.color.app_text_color));
        }
        // The status text is "<localized status> - <timeStamp>" and is passed as the argument of
        // msg_order_status_bullet. The bind throws if timeStamp was never set.
        StringBuilder sb4 = new StringBuilder();
        sb4.append(order.getLocalizedStatus());
        sb4.append(" - ");
        String timeStamp = order.timeStamp;
        if (timeStamp == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timeStamp");
            throw null;
        }
        sb4.append(timeStamp);
        String sb5 = sb4.toString();
        String string2 = orderViewHolder.itemView.getContext().getString(R.string.msg_order_status_bullet, sb5);
        Intrinsics.checkNotNullExpressionValue(string2, "itemView.context.getStri…der_status_bullet,status)");
        binding.tvOrderStatus.setText(string2);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        // Inflated without attaching (false) because RecyclerView adds the row to the parent
        // itself.
        View inflate = from.inflate(R.layout.layout_my_order_item, parent, false);
        // i always holds the id being checked, so when a lookup finds nothing, the exception at
        // the end names the first missing view. cartSpecLay and mainCartLay are only checked for
        // presence and are not kept in the binding.
        int i = R.id.cartSpecLay;
        if (ViewBindings.findChildViewById(inflate, R.id.cartSpecLay) != null) {
            i = R.id.imgOrderThumbnail;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.imgOrderThumbnail);
            if (appCompatImageView != null) {
                i = R.id.mainCartLay;
                if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.mainCartLay)) != null) {
                    i = R.id.tvOrderID;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvOrderID);
                    if (textView != null) {
                        i = R.id.tvOrderPageCount;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvOrderPageCount);
                        if (textView2 != null) {
                            i = R.id.tvOrderPrice;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvOrderPrice);
                            if (textView3 != null) {
                                i = R.id.tvOrderQuantity;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvOrderQuantity);
                                if (textView4 != null) {
                                    i = R.id.tvOrderStatus;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvOrderStatus);
                                    if (textView5 != null) {
                                        i = R.id.tvProductName;
                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvProductName);
                                        if (textView6 != null) {
                                            // The root is cast to ConstraintLayout, so the
                                            // layout's top element has to be one.
                                            OrderItemBinding orderItemBinding = new OrderItemBinding((ConstraintLayout) inflate, appCompatImageView, textView, textView2, textView3, textView4, textView5, textView6);
                                            return new OrderViewHolder(orderItemBinding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child id is missing from layout_my_order_item.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public int getItemCount() {
        return this.orders.size();
    }

    /**
     * Keeps the binding so each bind reaches its views without searching again. As an inner class,
     * it also holds a reference to the adapter.
     */
    public final class OrderViewHolder extends RecyclerView.ViewHolder {
        public final OrderItemBinding binding;

        public OrderViewHolder(OrderItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
