/*
 * Shows the user's saved call-screen themes in a two-column grid, or an empty view whose button
 * opens customizing when none exist. Two paths fill the grid: the view model's LiveData, reloaded
 * on every resume, and a store listener that, when the store's refresh flag is set, reads every
 * BackgroundTheme from realm directly. The listener is registered in initView and released in
 * onDestroyView. Both paths install a new MyDesignAdapter instead of updating the existing one.
 */
package com.norralor.colorful.phone.call.screen.themes.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norralor.colorful.phone.call.screen.themes.R
import com.norralor.colorful.phone.call.screen.themes.adapter.MyDesignAdapter
import com.norralor.colorful.phone.call.screen.themes.base.BaseFragment
import com.norralor.colorful.phone.call.screen.themes.data.realm
import com.norralor.colorful.phone.call.screen.themes.database.BackgroundTheme
import com.norralor.colorful.phone.call.screen.themes.databinding.FragmentMyDesignBinding
import com.norralor.colorful.phone.call.screen.themes.extensions.setOnSafeClick
import com.norralor.colorful.phone.call.screen.themes.model.MyTheme
import com.norralor.colorful.phone.call.screen.themes.ui.HomeActivity
import com.norralor.colorful.phone.call.screen.themes.utils.device.CenteredGridItemDecoration
import com.norralor.colorful.phone.call.screen.themes.utils.redux.store.store
import com.norralor.colorful.phone.call.screen.themes.viewmodel.MyDesignViewModel
import io.realm.kotlin.ext.query

class MyDesignFragment : BaseFragment<FragmentMyDesignBinding>() {

    companion object {
        fun newInstance(): MyDesignFragment {
            return MyDesignFragment()
        }
    }

    /**
     * Null until initView subscribes; holds the function that onDestroyView calls.
     */
    private var storeSubscription: Function0<Unit>? = null
    private val viewModel: MyDesignViewModel by viewModels()

    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMyDesignBinding {
        return FragmentMyDesignBinding.inflate(inflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume lets themes saved on other screens appear when the user
        // returns.
        viewModel.getMyTheme()
    }

    override fun initView() {
        // The flag is read when the callback fires, not when it is registered; activity?. skips
        // the UI work when the fragment is detached, and runOnUiThread moves the view changes to
        // the main thread.
        storeSubscription = store.subscribe {
            val refresh = store.state.refresh
            activity?.runOnUiThread {
                if (refresh) {
                    refreshAdapter(binding.rcvMyDesign)
                }
            }
        }
        // Each emission rebuilds the grid through setupAdapter.
        viewModel.listMyThemeData.observe(this) {
            setupAdapter(it)
        }

    }

    private fun setupAdapter(listMyTheme: List<MyTheme>) {
        // An empty list hides the grid and shows the empty layout; its button swaps in a new
        // CustomizeFragment and selects the matching bottom tab so the navigation bar agrees with
        // the screen.
        if (listMyTheme.isEmpty()) {
            binding.rcvMyDesign.visibility = View.GONE
            binding.layoutEmptyView.root.visibility = View.VISIBLE
            binding.layoutEmptyView.btnCreateNew.setOnSafeClick {
                requireActivity().supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_frame_container, CustomizeFragment())
                    .commit()
                (requireActivity() as HomeActivity).selectBottomNavigationTab(HomeActivity.TAB_CUSTOMIZE)
            }
        } else {
            binding.rcvMyDesign.visibility = View.VISIBLE
            binding.layoutEmptyView.root.visibility = View.GONE

            // Two columns, vertical scrolling; a fresh layout manager is set on every emission.
            val gridLayoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)
            binding.rcvMyDesign.layoutManager = gridLayoutManager

            val spacing = resources.getDimensionPixelSize(R.dimen.grid_spacing)
            // One decoration is enough; each later emission keeps it rather than adding another.
            if (binding.rcvMyDesign.itemDecorationCount == 0) {
                binding.rcvMyDesign.addItemDecoration(CenteredGridItemDecoration(spacing))
            }

            binding.rcvMyDesign.adapter = MyDesignAdapter(listMyTheme, requireContext())
        }
    }

    private fun refreshAdapter(rcvMyDesign: RecyclerView) {
        // "TRUEPREDICATE" matches every stored BackgroundTheme, so the grid shows all of them,
        // each mapped to a MyTheme from four fields; the view model's list is not updated by this
        // path.
        val listMyTheme = realm.query<BackgroundTheme>(
            "TRUEPREDICATE"
        ).find().map {
            MyTheme(
                it.backgroundTheme,
                it.avatarUrl,
                it.iconAnswer,
                it.iconReject
            )
        }.toMutableList()

        // Same empty or filled switch as setupAdapter, but the layout manager and spacing are left
        // as they are.
        if (listMyTheme.isEmpty()) {
            binding.rcvMyDesign.visibility = View.GONE
            binding.layoutEmptyView.root.visibility = View.VISIBLE
            binding.layoutEmptyView.btnCreateNew.setOnSafeClick {
                requireActivity().supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_frame_container, CustomizeFragment())
                    .commit()
                (requireActivity() as HomeActivity).selectBottomNavigationTab(HomeActivity.TAB_CUSTOMIZE)
            }
        } else {
            binding.rcvMyDesign.visibility = View.VISIBLE
            binding.layoutEmptyView.root.visibility = View.GONE
            rcvMyDesign.adapter = MyDesignAdapter(listMyTheme, requireContext())
        }
    }

    /**
     * Nothing is set up here; the only click handler, on the empty view's button, is attached each
     * time the empty state is shown.
     */
    override fun viewListener() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The subscription made in initView ends with its view; the next view subscribes again.
        storeSubscription?.invoke()
    }

}
