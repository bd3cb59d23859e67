package addresssignup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.FragmentAddressBinding
import app.imagepreview.PlaceholderClickListener
import app.session.AppSession
import app.support.ClickHandler

/**
 * The first step of the sign-up with address: the full name and the phone number. Next
 * (ClickHandler 16) hands them to the host's AddressSignupListener.onPhoneSubmit; a tap on the
 * empty part of the form hides the keyboard.
 */
class AddressFragment : Fragment() {

    var listener: AddressSignupListener? = null

    lateinit var binding: FragmentAddressBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? AddressSignupListener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val content = AppSession.appContent
        binding.tlName.hint = content?.fullName?.localizedText
        binding.tlPhonenumber.hint = content?.phoneNumber?.localizedText
        binding.btnNext.text = content?.next?.localizedText
        binding.btnNext.setOnClickListener(ClickHandler(16, this))
        binding.root.setOnClickListener(PlaceholderClickListener(1))
    }

    companion object {
        const val COMPANION = 0
    }
}
