/*
 * Sends clicks from many screens to one handler, picked by an integer code fixed when the listener
 * is built. Each branch casts the target to one exact type and then either closes that screen,
 * toggles a view, or reads form input and passes it on. Three branches first check connectivity
 * with CoroutineUtils.isConnected and do nothing if it returns false. The code and the target must
 * match: a wrong pair throws a ClassCastException only when the view is clicked, not when the
 * listener is made.
 */
package addaddress

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.auth.LoginFragment
import app.auth.SignUpFragment
import app.imageedit.save.CropInfoDialogFragment
import app.offers.ProductDetailAdapter
import app.ixritra.IxritraPreviewAdapter
import app.ui.MessageDialogFragment
import app.util.CoroutineUtils
import com.tormevan.instabook.R
import com.tormevan.instabook.ui.addDeliveryAddress.AddDeliveryAddressActivity
import com.tormevan.instabook.ui.changepassword.ChangePasswordActivity
import com.tormevan.instabook.ui.framedpictures.SelectFrameColorActivity
import com.tormevan.instabook.ui.framedpictures.SelectSizeActivity
import com.tormevan.instabook.ui.home.HomeActivity
import com.tormevan.instabook.ui.imagePreview.ImagePreviewActivity
import com.tormevan.instabook.ui.imageSelector.album.FBAlbumFragment
import com.tormevan.instabook.ui.imageSelector.imageDownload.ErrorFragment
import com.tormevan.instabook.ui.imageSelector.photo.google.GooglePhotosFragment
import com.tormevan.instabook.ui.imageSelector.photo.insta.InstagramPhotosFragment
import com.tormevan.instabook.ui.photobookdiscount.IxriTraDiscountActivity
import com.tormevan.instabook.ui.signup.SignUpActivity
import com.tormevan.instabook.ui.subcategory.SubCategoryActivity
import com.tormevan.instabook.ui.upload.UploadActivity

/**
 * Click listener shared by several screens: [kind] selects the handler and
 * [target] is the screen or holder it acts on.
 */
class ClickDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : View.OnClickListener {

    /**
     * The target is cast with an unchecked `as`, so a null target throws in every branch. The
     * clicked view is read only in case 5.
     */
    override fun onClick(view: View?) {
        // Any kind not listed, such as -1 or 19, falls to the else branch, which expects an
        // UploadActivity.
        when (kind) {
            0 -> {
                val activity = target as AddDeliveryAddressActivity
                activity.onBackPressed()
            }
            1 -> {
                val activity = target as ChangePasswordActivity
                activity.onBackPressed()
            }
            2 -> {
                val fragment = target as MessageDialogFragment
                fragment.dismiss()
            }
            3 -> {
                val activity = target as SelectFrameColorActivity
                activity.onBackPressed()
            }
            4 -> {
                val activity = target as SelectSizeActivity
                activity.onBackPressed()
            }
            5 -> {
                val activity = target as HomeActivity
                // The clicked view is cast too, so kind 5 only works on an AppCompatImageView. The
                // tab matching the view's id is shown only when selectTab returns true.
                val view = view as AppCompatImageView
                if (activity.selectTab(view)) {
                    activity.showTab(view.id)
                }
            }
            6 -> {
                val dialog = target as CropInfoDialogFragment
                // The callback is optional and runs before the dialog closes. The dialog is
                // dismissed even when the callback is null.
                dialog.callback?.invoke()
                dialog.dismiss()
            }
            7 -> {
                val activity = target as ImagePreviewActivity
                activity.onBackPressed()
            }
            8 -> {
                val adapter = target as IxritraPreviewAdapter
                adapter.owner.onEditCoverClicked()
            }
            9 -> {
                val fragment = target as FBAlbumFragment
                if (CoroutineUtils.isConnected(fragment.requireContext(), true)) {
                    // Facebook login with read permissions for the album picker
                    val loginManager = com.facebook.login.LoginManager.getInstance()
                    val list = listOf("email", "public_profile", "user_photos")
                    loginManager.logInWithReadPermissions(fragment, list)
                }
            }
            10 -> {
                val fragment = target as ErrorFragment
                fragment.dismiss()
            }
            11 -> {
                val fragment = target as GooglePhotosFragment
                if (CoroutineUtils.isConnected(fragment.requireContext(), true)) {
                    // Android returns the sign-in result to the fragment's onActivityResult with
                    // request code 101, so the fragment's result handling must look for the same
                    // number.
                    fragment.startActivityForResult(fragment.googleSignInClient.signInIntent, 101)
                }
            }
            12 -> {
                val fragment = target as InstagramPhotosFragment
                if (CoroutineUtils.isConnected(fragment.requireContext(), true)) {
                    fragment.fetchPhotos()
                }
            }
            // This branch calls finish directly and skips onBackPressed, unlike the other back
            // buttons here.
            13 -> (target as IxriTraDiscountActivity).finish()
            14 -> {
                val holder = target as ProductDetailAdapter.TechSpecSectionViewHolder
                val binding = holder.binding
                // Each click toggles the spec list open
                // or closed.
                val visibility = (binding.coverLayer as RecyclerView).visibility
                val imageView = binding.imageView
                val topView = binding.coverLayer
                if (visibility == View.VISIBLE) {
                    topView.visibility = View.GONE
                    imageView.setImageResource(R.drawable.ic_down_arrow)
                } else {
                    topView.visibility = View.VISIBLE
                    imageView.setImageResource(R.drawable.ic_up_arrow)
                }
            }
            15 -> {
                val fragment = target as LoginFragment
                val signUpListener = fragment.listener
                if (signUpListener != null) {
                    val binding = fragment.binding
                    val email = binding.emailInput.text.toString().trim()
                    val password = binding.passwordInput.text.toString()
                    signUpListener.onSignIn(email, password)
                }
            }
            16 -> {
                val activity = target as SignUpActivity
                activity.onBackPressed()
            }
            17 -> {
                val fragment = target as SignUpFragment
                val signUpListener = fragment.listener
                if (signUpListener != null) {
                    val binding = fragment.binding
                    // The name is not trimmed; of the four fields, only the email is.
                    val name = binding.nameInput.text.toString()
                    val email = binding.emailInput.text.toString().trim()
                    val password = binding.passwordInput.text.toString()
                    // The phone and the password are passed as typed; checking them is left to the
                    // listener.
                    signUpListener.onSignUp(name, email, binding.phoneInput.text.toString(), password)
                }
            }
            18 -> {
                val activity = target as SubCategoryActivity
                activity.onBackPressed()
            }
            else -> {
                val activity = target as UploadActivity
                val analytics = activity.firebaseAnalytics
                // The event is logged before the cancel dialog opens, with the activity's bundle
                // as its parameters. So each back click is recorded, whatever the user then picks
                // in the dialog.
                analytics.logEvent("upload_back", activity.bundle)
                activity.showCancelDialog()
            }
        }
    }
}
