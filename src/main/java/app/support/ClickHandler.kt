/*
 * Routes many different click events through one listener class: the integer kind picks a branch,
 * and that branch casts target to the screen, fragment or adapter it expects and acts on it.
 * Branches that need the network first call CoroutineUtils.checkConnectivity and do nothing when
 * it returns false. Navigation branches copy product, category and frame data from the current
 * screen into intent extras for the next one. Some of these branches also log a "photo_selection"
 * analytics event first. The listener keeps no state of its own beyond kind and target, which are
 * fixed at construction.
 */
package app.support

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputEditText
import com.tormevan.instabook.ui.cart.CartActivity
import com.tormevan.instabook.ui.forgotpassword.ForgotPasswordActivity
import com.tormevan.instabook.ui.framedpictures.SelectFrameColorActivity
import com.tormevan.instabook.ui.framedpictures.SelectSizeActivity
import com.tormevan.instabook.ui.home.HomeActivity
import com.tormevan.instabook.ui.imageEdit.PrintsEditActivity
import com.tormevan.instabook.ui.imageSelector.ImageSelectActivity
import com.tormevan.instabook.ui.imageSelector.album.DropboxAlbumFragment
import com.tormevan.instabook.ui.imageSelector.imageDownload.ErrorFragment
import com.tormevan.instabook.ui.imageSelector.photo.insta.InstagramAuthActivity
import com.tormevan.instabook.ui.imageSelector.photo.insta.InstagramPhotosFragment
import com.tormevan.instabook.ui.main.MainActivity
import com.tormevan.instabook.ui.productvariant.ProductVariantActivity
import com.tormevan.instabook.ui.signup.SignUpActivity
import com.tormevan.instabook.ui.socialmedia.SocialMediaActivity
import app.util.CoroutineUtils
import addresssignup.AddressFragment
import app.auth.LoginFragment
import app.auth.SignUpFragment
import app.imageedit.save.AddTextDialogFragment
import app.offers.ProductDetailAdapter
import app.session.AppSession
import app.support.PageLoadBlock
import app.support.PageLoadLauncher
import app.util.LifecycleScopes
import upload.RetryUploadDialogFragment
import java.io.Serializable

/**
 * The target must be of the type the chosen kind casts to, or the click throws ClassCastException
 * when it is handled rather than when the listener is built.
 */
class ClickHandler(
    val kind: Int,
    val target: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> (target as AppDialog).cancel()
            1 -> {
                val activity = target as CartActivity
                // The second argument, true, is passed unchanged in every connectivity check in
                // this class.
                if (CoroutineUtils.checkConnectivity(activity, true)) {
                    if (activity.cartVieModel.isSignedIn()) {
                        activity.logBeginCheckout()
                        activity.cartVieModel.checkOut()
                    } else {
                        // A user who is not signed in is sent to sign-up with request code 101, so
                        // checkout does not start from this click and the cart activity's result
                        // handling sees the sign-up outcome.
                        activity.startActivityForResult(
                            Intent(activity, SignUpActivity::class.java),
                            101
                        )
                    }
                }
            }

            2 -> (target as ForgotPasswordActivity).onBackPressed()
            3 -> {
                val activity = target as SelectFrameColorActivity
                val params = Bundle()
                // The product id is logged as text together with the product name before the
                // frame-colour step is left.
                params.putString("item_id", activity.productId.toString())
                params.putString("item_name", activity.productName)
                activity.firebaseAnalytics.logEvent("photo_selection", params)
                val intent = Intent(activity, ImageSelectActivity::class.java)
                intent.putExtra("product_id", activity.productId)
                intent.putExtra("category_id", activity.categoryId)
                intent.putExtra("frame_color", activity.frameColor)
                intent.putExtra("frame_size", activity.frameSize)
                // With FLAG_ACTIVITY_FORWARD_RESULT and finish(), this activity drops out of the
                // stack and any result ImageSelectActivity sets goes to whoever started this
                // activity for result.
                intent.flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT
                activity.startActivity(intent)
                activity.finish()
            }

            4 -> {
                val activity = target as SelectSizeActivity
                val intent = Intent(activity, SelectFrameColorActivity::class.java)
                intent.putExtra("product_id", activity.productId)
                intent.putExtra("product_name", activity.productName)
                intent.putExtra("category_id", activity.categoryId)
                intent.putExtra("frame_size", activity.frameSize)
                // This uses the same forwarding as kind 3, so a size, colour and image-selection
                // chain returns its result to the screen that started the chain.
                intent.flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT
                activity.startActivity(intent)
                activity.finish()
            }

            5 -> {
                val activity = target as HomeActivity
                // The clicked view itself is cast, so this kind only works on an
                // AppCompatImageView tab icon, and the tab is shown only when selectTab returns
                // true.
                val tabIcon = v as AppCompatImageView
                if (activity.selectTab(tabIcon)) {
                    activity.showTab(tabIcon.id)
                }
            }

            6 -> {
                val fragment = target as AddTextDialogFragment
                // The text is read before dismiss() so the binding is still available when the
                // listener receives it.
                fragment.listener.onTextEntered(
                    (fragment.binding.editText as TextInputEditText).text.toString()
                )
                fragment.dismiss()
            }

            7 -> (target as PrintsEditActivity).callCrop()
            8 -> {
                val fragment = target as DropboxAlbumFragment
                if (CoroutineUtils.checkConnectivity(fragment.requireContext(), true)) {
                    fragment.fetchAlbums()
                }
            }

            9 -> ErrorFragment.onCancelClicked(target as ErrorFragment)
            10 -> {
                val fragment = target as InstagramPhotosFragment
                if (CoroutineUtils.checkConnectivity(fragment.requireContext(), true)) {
                    fragment.startActivityForResult(
                        Intent(fragment.requireContext(), InstagramAuthActivity::class.java),
                        1100
                    )
                }
            }

            11 -> {
                val activity = target as MainActivity
                val viewPager = activity.mainActivityBinding.viewPager
                // On the last page a page load is launched in the view model's scope; on any
                // earlier page the pager moves one page forward. For example, with pageCount 3,
                // page 2 triggers the load and page 1 becomes page 2.
                if (viewPager.currentItem == activity.pageCount - 1) {
                    val viewModel = activity.getMainViewModel()
                    val loadBlock = PageLoadBlock(viewModel, null)
                    CoroutineUtils.launch(
                        LifecycleScopes.viewModelScope(viewModel),
                        null,
                        PageLoadLauncher(viewModel, loadBlock, null),
                        3
                    )
                } else {
                    viewPager.currentItem = viewPager.currentItem + 1
                }
            }

            12 -> (target as ProductDetailAdapter).listener?.onDismiss()
            13 -> {
                val activity = target as ProductVariantActivity
                val detail = activity.productDetail
                val productType = detail.product?.productType
                val params = Bundle()
                params.putString("item_id", activity.productId.toString())
                params.putString("item_name", productType)
                activity.firebaseAnalytics.logEvent("photo_selection", params)
                // The selected variant index is written to AppSession.sessionCount, state that
                // lives outside this activity, before image selection starts.
                AppSession.sessionCount = activity.selectedVariantIndex
                val intent = Intent(activity, ImageSelectActivity::class.java)
                intent.putExtra("product_id", activity.productId)
                intent.putExtra("category_id", activity.categoryId)
                // Casting null to Serializable selects the Serializable overload of putExtra, so
                // offer_id is present in the intent with a null value.
                intent.putExtra("offer_id", null as Serializable?)
                // Unlike kinds 3 and 4, this activity stays open and waits for the result under
                // request code 1004.
                activity.startActivityForResult(intent, 1004)
            }

            14 -> (target as LoginFragment).listener?.onBackToLogin()
            15 -> (target as SignUpFragment).listener?.onPrivacyClicked()
            16 -> {
                val fragment = target as AddressFragment
                // Without a listener the click does nothing. Phone and country code may be null
                // when a field has no text, and they are passed on as they are.
                val signupListener = fragment.listener ?: return
                val phone = fragment.binding.phoneInput.text?.toString()
                val countryCode =
                    fragment.binding.countryCodeInput.text?.toString()
                signupListener.onPhoneSubmit(phone, countryCode)
            }

            17 -> {
                val activity = target as SocialMediaActivity
                // Sign-out is requested, then the third image is cleared, hidden and its button
                // disabled right away, without waiting for sign-out to finish.
                activity.googleClient.value.signOut()
                val requestManager = Glide.with(activity)
                requestManager.clear(activity.binding.thirdImage)
                activity.binding.thirdImage.visibility = View.GONE
                activity.binding.thirdButton.isEnabled = false
            }

            else -> {
                // Every kind not matched above lands here and is handled as a retry-upload dialog.
                val fragment = target as RetryUploadDialogFragment
                // The retry action is optional, and the dialog is dismissed whether or not one was
                // set.
                fragment.retryAction?.invoke()
                fragment.dismiss()
            }
        }
    }
}
