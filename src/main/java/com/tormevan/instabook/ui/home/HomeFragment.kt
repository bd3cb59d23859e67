/*
 * Shows the home screen list. On attach the fragment takes its listeners and view-model factory
 * from the host context; on view creation it observes the view model's home data, loading flag and
 * error message, then asks it to load. Loaded data becomes a new HomeAdapter on the recycler view,
 * and an error shows the empty-state panel, whose retry button loads again. Companion functions
 * let outside callers reach the private display methods.
 */
package com.tormevan.instabook.ui.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentHomeBinding as ItemListBinding
import app.ui.SelectionListener
import app.session.AppSession
import com.tormevan.instabook.app.MyApp
import com.tormevan.instabook.model.HomeData
import com.tormevan.instabook.ui.home.adapters.HomeAdapter

class HomeFragment : Fragment() {

    private lateinit var homeFragmentBinding:ItemListBinding

    private lateinit var homeListener: HomeListener

    private lateinit var productClickListener: SelectionListener

    /**
     * Must be set before homeViewModel is first read, because the viewModels lambda reads it
     * lazily; onAttach sets it before onViewCreated makes that first read.
     */
    lateinit var viewModelProvider: ViewModelProvider.Factory

    private val homeViewModel: HomeViewModel by viewModels { viewModelProvider }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both casts throw ClassCastException unless the host implements HomeListener and
        // SelectionListener.
        homeListener = context as HomeListener
        productClickListener = context as SelectionListener
        viewModelProvider = (context.applicationContext as MyApp).appComponent.viewModelFactories()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        homeFragmentBinding =  ItemListBinding.inflate(layoutInflater, container, false)
        return homeFragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observing with viewLifecycleOwner stops callbacks once the view is destroyed; null home
        // data is ignored.
        homeViewModel.homeData.observe(viewLifecycleOwner) { home -> home?.let { showHomeData(it) } }
        homeViewModel.isLoading.observe(viewLifecycleOwner) { isLoading -> onLoadingChanged(isLoading) }
        homeViewModel.errorMessage.observe(viewLifecycleOwner) { error -> showError(error) }

        homeFragmentBinding.recyclerView.setHasFixedSize(true)
        val layoutManagerHomeData = LinearLayoutManager(requireContext())

        homeFragmentBinding.recyclerView.layoutManager = layoutManagerHomeData
        homeViewModel.getHomeData()
        // If appContent or retry is null, the button text is set to null and shows empty.
        homeFragmentBinding.emptyState.btnRetry.text = (AppSession.appContent?.retry?.localizedText)
        homeFragmentBinding.emptyState.btnRetry.setOnClickListener { homeViewModel.getHomeData() }
    }



    fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading){
            // INVISIBLE keeps the layout space; a false flag restores neither view, so only
            // showHomeData or showError make them visible again.
            homeFragmentBinding.emptyState.container.visibility = View.INVISIBLE
            homeFragmentBinding.recyclerView.visibility = View.INVISIBLE
        }
         homeListener.onLoadingChanged(isLoading)
    }

    private fun showHomeData(homeData: HomeData) {
        homeFragmentBinding.recyclerView.visibility = View.VISIBLE
        // Each emission builds a fresh adapter, replacing the previous one.
        val adapterHomeData = HomeAdapter(homeData, productClickListener, homeListener)
        homeFragmentBinding.recyclerView.adapter = adapterHomeData
    }

    private fun showError(errorMessage: String?) {
        if (errorMessage != null) {
            homeFragmentBinding.emptyState.container.visibility = View.VISIBLE
            homeFragmentBinding.emptyState.btnRetry.visibility = View.VISIBLE
            homeFragmentBinding.emptyState.tvErrorMessage.text = errorMessage
            // Clears the error once shown; a null message that follows changes nothing here.
            homeViewModel.clearError()
        }
    }

    companion object {
        /** Shows the home data when there is any; the dispatchers' form of the homeData observer. */
        @JvmStatic
        fun showHomeData(fragment: HomeFragment, homeData: HomeData?) {
            if (homeData != null) fragment.showHomeData(homeData)
        }

        /** The dispatchers' form of the errorMessage observer. */
        @JvmStatic
        fun onMessageChanged(fragment: HomeFragment, message: String?) {
            // A null message leaves the screen unchanged.
            fragment.showError(message)
        }
    }
}
