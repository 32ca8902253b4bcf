/*
 * Fills a ViewPager2 with one CallThemeAdapter page per category and gives each tab an icon and a
 * title. initView first wires the adapter and the TabLayoutMediator, then observes wallpaperData,
 * whose lists go to submitList, and only then asks the view model to load. The mediator reads the
 * adapter's currentList when it builds a tab, so tabs appear once a list has been submitted.
 */
package com.norralor.colorful.phone.call.screen.themes.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayoutMediator
import com.norralor.colorful.phone.call.screen.themes.R
import com.norralor.colorful.phone.call.screen.themes.adapter.CallThemeAdapter
import com.norralor.colorful.phone.call.screen.themes.base.BaseFragment
import com.norralor.colorful.phone.call.screen.themes.databinding.CustomTabBinding
import com.norralor.colorful.phone.call.screen.themes.databinding.FragmentCallThemeBinding
import com.norralor.colorful.phone.call.screen.themes.model.CategoriesThemeModel
import com.norralor.colorful.phone.call.screen.themes.viewmodel.WallpaperViewModel

/**
 * The call-themes tab: one pager page per category from WallpaperViewModel, with a tab (icon and
 * title) for each.
 */
class CallThemeFragment : BaseFragment<FragmentCallThemeBinding>() {

    companion object {
        /**
         * Takes no arguments; the fragment gets its data from its view model.
         */
        fun newInstance(): CallThemeFragment {
            return CallThemeFragment()
        }

        /** Tab icons, in WallpaperViewModel's category order (all, trending, ..., marvel). */
        private val categoryIcons = listOf(
            R.drawable.cate_all, R.drawable.cate_trending, R.drawable.cate_animal,
            R.drawable.cate_anime, R.drawable.cate_love, R.drawable.cate_neon,
            R.drawable.cate_girl, R.drawable.cate_car, R.drawable.cate_sport,
            R.drawable.cate_game, R.drawable.cate_ai_gen, R.drawable.cate_nature,
            R.drawable.cate_cute, R.drawable.cate_warrior, R.drawable.cate_character,
            R.drawable.cate_marvel,
        )
    }

    /**
     * Scoped to this fragment, so each fragment instance has its own view model and its own loaded
     * categories.
     */
    private val viewModel: WallpaperViewModel by viewModels()

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCallThemeBinding {
        return FragmentCallThemeBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        val adapter = CallThemeAdapter(requireContext(), childFragmentManager, false, false)
        binding.pager.adapter = adapter
        // The mediator rebuilds the tabs whenever the adapter's list changes.
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            val category = CategoriesThemeModel(
                adapter.currentList[position].title,
                categoryIcons[position],
            )
            // The position indexes both currentList and categoryIcons, so the list must hold no
            // more entries than the sixteen icons.
            val tabBinding = CustomTabBinding.inflate(layoutInflater)
            tabBinding.tabIcon.setImageResource(category.image)
            tabBinding.tabTitle.text = category.title
            tab.customView = tabBinding.root
        }.attach()

        viewModel.wallpaperData.observe(viewLifecycleOwner) {
            // Tied to the view lifecycle, so updates stop when the view is destroyed; each list
            // replaces the adapter's current one.
            adapter.submitList(it)
        }
        // Starts the load whose result reaches the observer above.
        viewModel.getTheme(requireContext())
    }

    /**
     * Left empty; this screen sets no listeners of its own.
     */
    override fun viewListener() {
    }
}
