/*
 * Shows the user's saved drafts in a list, or an empty-state section when there are none, and
 * sends taps to the preview or image-selection screens. DraftViewModel supplies the drafts as
 * LiveData. onViewCreated observes them and passes each update to updateDraftList. DraftAdapter
 * calls back through DraftListener for clicks and deletions, and a deletion goes through a
 * confirmation dialog first. onAttach must set viewModelProvider before draftViewModel is first
 * read, and onCreateView must build the binding before onViewCreated uses it.
 */
package com.tormevan.instabook.ui.draft

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListSectionBinding
import app.session.AppSession
import com.tormevan.instabook.R
import com.tormevan.instabook.app.MyApp
import com.tormevan.instabook.model.DraftModel
import com.tormevan.instabook.ui.framedpictures.SelectFrameColorActivity
import com.tormevan.instabook.ui.home.HomeListener
import com.tormevan.instabook.ui.imagePreview.ImagePreviewActivity
import com.tormevan.instabook.ui.imageSelector.ImageSelectActivity

class DraftFragment : Fragment(), DraftListener {

    /**
     * Built by hand in onCreateView; reading it before then throws because it is lateinit.
     */
    private lateinit var draftFragmentBinding: ListSectionBinding
    lateinit var draftAdapter: DraftAdapter
    lateinit var viewModelProvider: ViewModelProvider.Factory
    /**
     * Created lazily on first access, so the factory set in onAttach is already in place when
     * onViewCreated reads it.
     */
    private val draftViewModel: DraftViewModel by viewModels { viewModelProvider }
    /**
     * Null when the host activity does not implement HomeListener, in which case refresh requests
     * are dropped.
     */
    private var homeListener: HomeListener? = null

    companion object {
        const val IMAGE_SELECT_REQ_CODE = 1016
        const val IMAGE_PREVIEW_REQUEST_CODE = 1015
    }

    override fun onDeleteDraft(draftID: Int) {
        // The texts come from AppSession and may be null, which leaves the message or a button
        // label empty. The No button has no listener, so it only closes the dialog.
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage(
            AppSession.appContent?.deleteItem?.localizedText
        )
        builder.setPositiveButton(AppSession.appContent?.yes?.localizedText, DeleteDraftListener(this, draftID))
        builder.setNegativeButton(AppSession.appContent?.no?.localizedText, null)
        builder.show()
    }

    fun updateDraftList(draftItems: List<DraftModel>?) {
        // On null or empty input the list is hidden but not resubmitted, so the adapter keeps its
        // previous items out of sight. For example, an empty list after the last draft is removed
        // shows the empty section.
        if (draftItems.isNullOrEmpty()) {
            draftFragmentBinding.sectionLayout.visibility = View.VISIBLE
            draftFragmentBinding.recyclerView.visibility = View.GONE
        } else {
            draftFragmentBinding.sectionLayout.visibility = View.GONE
            draftFragmentBinding.recyclerView.visibility = View.VISIBLE
            draftAdapter.submitList(draftItems)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both request codes are handled the same way, and results other than RESULT_OK are
        // ignored.
        if (resultCode == Activity.RESULT_OK) {
            // A relaunch result reopens frame-colour selection with the returned product details,
            // and a missing id defaults to 0.
            if (data != null &&
                data.getBooleanExtra("relaunch", false)) {
                val intent = Intent(requireContext(), SelectFrameColorActivity::class.java)
                intent.putExtra("product_id", data.getIntExtra("product_id", 0))
                intent.putExtra("product_name", data.getStringExtra("product_name"))
                intent.putExtra("category_id", data.getIntExtra("category_id", 0))
                startActivityForResult(intent, IMAGE_SELECT_REQ_CODE)
            } else {
                // isDraft is null when no data came back, so in that case, as when is_draft is
                // false, the home screen is asked to refresh.
                val isDraft = data?.getBooleanExtra("is_draft",false)
                if (isDraft ==  null || !isDraft ){
                    homeListener?.onRefresh()
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        homeListener = context as? HomeListener
        // Throws ClassCastException if the application is not MyApp.
        val app = context.applicationContext as MyApp
        viewModelProvider = app.appComponent.viewModelFactories()
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.fragment_draft, viewGroup, false)
        // The guideline is only checked for presence, and each missing view throws with its
        // resource name.
        view.findViewById<Guideline>(R.id.guidelineBottom)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.guidelineBottom))
        val llEmptyDraft = view.findViewById<LinearLayout>(R.id.llEmptyDraft)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.llEmptyDraft))
        val recyclerView = view.findViewById<RecyclerView>(R.id.rvDrafts)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rvDrafts))
        val tvOrderTitle = view.findViewById<TextView>(R.id.tvDraftTitle)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvDraftTitle))
        val tvEmptyOrder = view.findViewById<TextView>(R.id.tvEmptyDraft)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvEmptyDraft))
        draftFragmentBinding = ListSectionBinding(view as ConstraintLayout, llEmptyDraft, recyclerView, tvOrderTitle, tvEmptyOrder)
        return view
    }

    override fun onDraftClicked(draftModel: DraftModel) {
        if (draftModel.isPreview){
            val intent = Intent(requireContext(), ImagePreviewActivity::class.java)
            intent.putExtra("draft_id", draftModel.draftID)
            startActivityForResult(intent, IMAGE_PREVIEW_REQUEST_CODE)
        }else {
            val intent = Intent(requireContext(), ImageSelectActivity::class.java)
            intent.putExtra("draft_id", draftModel.draftID)
            startActivityForResult(intent, IMAGE_SELECT_REQ_CODE)
        }
    }

    /**
     * Deletes the draft with this id and its images.
     */
    fun deleteDraft(draftID: Int) {
        draftViewModel.deleteDraft(draftID)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        draftFragmentBinding.titleText.text = AppSession.appContent?.draft?.localizedText
        draftFragmentBinding.subtitleText.text = AppSession.appContent?.emptyDraft?.localizedText
        draftFragmentBinding.recyclerView.setHasFixedSize(true)
        // The fragment is passed as the DraftListener that receives click and delete callbacks.
        draftAdapter = DraftAdapter(this)
        draftFragmentBinding.recyclerView.adapter = draftAdapter
        // Tied to the view lifecycle, so updates stop when the view is destroyed and resume for a
        // recreated view.
        draftViewModel.draftItems.observe(viewLifecycleOwner) {
            updateDraftList(it)
        }
    }
}
