/*
 * Dialog that lists offers under a localized title and reports the picked one to a listener before
 * closing. The list comes from the "arg_offers" argument, or from saved state when no arguments
 * are set, and is saved back under the same key. onCreateView inflates the layout and fills
 * binding, which onViewCreated needs to set the title and attach an OfferAdapter that calls back
 * into onOfferClicked. onResume sizes the window from the screen dimensions kept in AppSession.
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
import androidx.recyclerview.widget.RecyclerView;

import app.offers.OfferAdapter;
import app.session.AppSession;

import app.binding.LayoutBinding;

import com.tormevan.instabook.R;
import com.tormevan.instabook.model.AppContent;
import com.tormevan.instabook.model.LanguageItem;
import com.tormevan.instabook.model.db.Offer;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

import java.io.Serializable;
import java.util.ArrayList;

public final class OffersDialogFragment extends DialogFragment implements OfferSelectionCallback {
   /**
    * Built in onCreateView; onViewCreated throws if it is still null.
    */
   public LayoutBinding binding;
   /**
    * Stays null when no bundle holds an ArrayList under "arg_offers", and then the list gets a
    * null adapter.
    */
   public ArrayList<Offer> offers;
   public OfferSelectionListener listener;

   @Override
   public final Dialog onCreateDialog(Bundle savedInstanceState) {
      Dialog dialog = super.onCreateDialog(savedInstanceState);
      Window window = dialog.getWindow();
      if (window != null) {
         // Color 0 is fully transparent, so only the layout's own background shows around the
         // content.
         window.setBackgroundDrawable(new ColorDrawable(0));
      }

      Window featureWindow = dialog.getWindow();
      if (featureWindow != null) {
         // Feature 1 is Window.FEATURE_NO_TITLE; features must be requested before content is set,
         // which is why this happens in onCreateDialog.
         featureWindow.requestFeature(1);
      }

      return dialog;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Bundle source = this.getArguments();
      // Saved state is read only when no arguments were given.
      if (source == null) {
         source = savedInstanceState;
      }

      if (source != null) {
         Serializable serializable = source.getSerializable("arg_offers");
         ArrayList restored;
         // A missing key or a value of another type leaves offers null.
         if (serializable instanceof ArrayList) {
            restored = (ArrayList)serializable;
         } else {
            restored = null;
         }

         this.offers = restored;
      }

   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      View view = this.getLayoutInflater().inflate(R.layout.layout_prints_offer, (ViewGroup)null, false);
      // missingId follows each lookup so the exception below names the first required child that
      // is absent, checking rvOffers before tvOfferTitle.
      int missingId = R.id.rvOffers;
      RecyclerView offersList = (RecyclerView)ViewBindings.findChildViewById(view, R.id.rvOffers);
      if (offersList != null) {
         missingId = R.id.tvOfferTitle;
         TextView titleView = (TextView)ViewBindings.findChildViewById(view, R.id.tvOfferTitle);
         if (titleView != null) {
            ConstraintLayout layout = (ConstraintLayout)view;
            this.binding = new LayoutBinding(layout, offersList, titleView);
            ConstraintLayout root = (ConstraintLayout)this.binding.root;
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onOfferClicked(int offerIndex) {
      OfferSelectionListener current = this.listener;
      if (current != null) {
         current.onOfferSelected(offerIndex);
      }

      this.dismiss();
   }

   @Override
   public final void onResume() {
      super.onResume();
      // Width is 92.5% of AppSession.screenWidth. For example, 1080 gives 999 after the int cast.
      double width = (double)AppSession.screenWidth * 0.925;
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
            // Without a dialog or window nothing is resized.
            layoutWindow.setLayout((int)width, height);
         }
      }

   }

   @Override
   public final void onSaveInstanceState(Bundle data) {
      super.onSaveInstanceState(data);
      // Saved under the key onCreate reads, possibly as null, so the list comes back after
      // re-creation when no arguments exist.
      data.putSerializable("arg_offers", this.offers);
   }

   @Override
   public final void onViewCreated(View view, Bundle savedData) {
      Intrinsics.checkNotNullParameter(view, "view");
      LayoutBinding current = this.binding;
      if (current == null) {
         // Thrown when onCreateView did not build the binding.
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      } else {
         TextView titleView = (TextView)current.titleView;
         String title = null;
         // With no AppContent the title is set to null and shows empty; an AppContent without
         // printMore throws instead.
         AppContent content = AppSession.appContent;
         if (content != null) {
            LanguageItem printMore = content.printMore;
            if (printMore != null) {
               title = printMore.getLocalizedText();
            } else {
               Intrinsics.throwUninitializedPropertyAccessException("printMore");
               throw null;
            }
         }

         titleView.setText(title);
         current = this.binding;
         if (current != null) {
            RecyclerView offersList = (RecyclerView)current.listView;
            ArrayList<Offer> currentOffers = this.offers;
            OfferAdapter adapter;
            // A null offer list sets a null adapter, so the list shows nothing.
            if (currentOffers != null) {
               adapter = new OfferAdapter(currentOffers, this);
            } else {
               adapter = null;
            }

            offersList.setAdapter(adapter);
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
      }
   }
}
