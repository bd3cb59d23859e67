/*
 * Dialog showing the price explanation passed in the "price_info" argument, under a localized
 * title and above an OK button whose texts come from AppSession.appContent. onCreateView inflates
 * the layout and keeps its three required children in binding; onViewCreated then sets the texts
 * and gives the button an AccountClickListener with action 16. Nothing is written to saved state,
 * so priceInfo comes only from the arguments. onResume sizes the window from AppSession's screen
 * size.
 */
package productui;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import app.session.AppSession;

import com.google.android.material.button.MaterialButton;
import com.tormevan.instabook.R;
import com.tormevan.instabook.model.AppContent;
import com.tormevan.instabook.model.LanguageItem;
import com.tormevan.instabook.ui.account.AccountClickListener;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

import app.binding.CoverItemBinding;

public final class ProductInfoDialogFragment extends DialogFragment {
   public static final int DEFAULT_VALUE = 0;
   /**
    * Built in onCreateView; each step of onViewCreated re-reads it and throws if it is null.
    */
   public CoverItemBinding binding;
   /**
    * Null with no arguments or no "price_info" string, which leaves the body text empty.
    */
   public String priceInfo;

   @Override
   public final Dialog onCreateDialog(Bundle savedInstanceState) {
      Dialog dialog = super.onCreateDialog(savedInstanceState);
      Window window = dialog.getWindow();
      if (window != null) {
         // Color 0 is transparent, so only the layout's own background is drawn.
         window.setBackgroundDrawable(new ColorDrawable(0));
      }

      Window featureWindow = dialog.getWindow();
      if (featureWindow != null) {
         // Feature 1 is Window.FEATURE_NO_TITLE, requested here because features must be set
         // before the content.
         featureWindow.requestFeature(1);
      }

      return dialog;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Bundle arguments = this.getArguments();
      if (arguments != null) {
         this.priceInfo = arguments.getString("price_info");
      }

   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      View view = this.getLayoutInflater().inflate(R.layout.fragment_product_info, (ViewGroup)null, false);
      // missingId follows the lookups so the exception names the first absent child, checked as
      // btnOk, tvPriceInfo, then tvPriceInfoTitle.
      int missingId = R.id.btnOk;
      MaterialButton okButton = (MaterialButton)ViewBindings.findChildViewById(view, R.id.btnOk);
      if (okButton != null) {
         missingId = R.id.tvPriceInfo;
         TextView priceInfoView = (TextView)ViewBindings.findChildViewById(view, R.id.tvPriceInfo);
         if (priceInfoView != null) {
            missingId = R.id.tvPriceInfoTitle;
            TextView titleView = (TextView)ViewBindings.findChildViewById(view, R.id.tvPriceInfoTitle);
            if (titleView != null) {
               ConstraintLayout layout = (ConstraintLayout)view;
               // onViewCreated reads these views back as actionView, bodyView and headerView.
               this.binding = new CoverItemBinding(2, okButton, priceInfoView, titleView, layout);
               return this.binding.getRoot();
            }
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onResume() {
      super.onResume();
      // Width is 80% of AppSession.screenWidth. For example, 1080 gives 864 after the int cast.
      double width = (double)AppSession.screenWidth * 0.8;
      Dialog dialog = this.getDialog();
      Window window;
      WindowManager.LayoutParams attributes;
      int height;
      // Keeps the window's current height when it can be read; otherwise uses 40% of
      // AppSession.screenHeight, for example 2000 gives 800.
      if (dialog != null && (window = dialog.getWindow()) != null && (attributes = window.getAttributes()) != null) {
         height = attributes.height;
      } else {
         height = (int)((double)AppSession.screenHeight * 0.4);
      }

      Dialog currentDialog = this.getDialog();
      if (currentDialog != null) {
         Window layoutWindow = currentDialog.getWindow();
         if (layoutWindow != null) {
            // Nothing is resized without a dialog or window.
            layoutWindow.setLayout((int)width, height);
         }
      }

   }

   @Override
   public final void onViewCreated(View view, Bundle savedData) {
      Intrinsics.checkNotNullParameter(view, "view");
      CoverItemBinding current = this.binding;
      if (current == null) {
         // Thrown when onCreateView did not build the binding.
         Intrinsics.throwUninitializedPropertyAccessException("productInfoFragmentBinding");
         throw null;
      } else {
         ((TextView)current.bodyView).setText(this.priceInfo);
         current = this.binding;
         if (current != null) {
            TextView okButton = (MaterialButton)current.actionView;
            AppContent content = AppSession.appContent;
            // With no AppContent loaded, the button text is null and shows empty.
            okButton.setText(content != null ? content.getOk().getLocalizedText() : null);
            current = this.binding;
            if (current != null) {
               TextView titleView = (TextView)current.headerView;
               AppContent pricingContent = AppSession.appContent;
               String title = null;
               if (pricingContent != null) {
                  LanguageItem pricing = pricingContent.pricing;
                  // A loaded AppContent without pricing throws instead of showing an empty title.
                  if (pricing == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("pricing");
                     throw null;
                  }
                  title = pricing.getLocalizedText();
               }

               titleView.setText(title);
               current = this.binding;
               // What action 16 does on click is decided inside AccountClickListener.
               if (current != null) {
                  ((MaterialButton)current.actionView).setOnClickListener(new AccountClickListener(16, this));
               } else {
                  Intrinsics.throwUninitializedPropertyAccessException("productInfoFragmentBinding");
                  throw null;
               }
            } else {
               Intrinsics.throwUninitializedPropertyAccessException("productInfoFragmentBinding");
               throw null;
            }
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("productInfoFragmentBinding");
            throw null;
         }
      }
   }
}
