/*
 * Lets the user pick theme categories from a three-column grid, then moves on to
 * AnalyzingDataActivity, and keeps a collapsible banner ad at the bottom. listTheme holds the
 * categories and their selected flags: the item-click handler reads it to enable or disable the
 * start button, and the start button reads it to log one analytics event per chosen category. The
 * banner is shown or hidden according to flags and reload timing held on SplashActivity, and it is
 * reloaded each time the view model's completion LiveData emits.
 */
package com.norralor.colorful.phone.call.screen.themes.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.adjust.sdk.Adjust
import com.google.firebase.analytics.FirebaseAnalytics
import com.norralor.colorful.phone.call.screen.themes.R
import com.norralor.colorful.phone.call.screen.themes.adapter.ThemeAdapter
import com.norralor.colorful.phone.call.screen.themes.base.BaseActivity
import com.norralor.colorful.phone.call.screen.themes.databinding.ActivitySelectThemesBinding
import com.norralor.colorful.phone.call.screen.themes.extensions.gone
import com.norralor.colorful.phone.call.screen.themes.extensions.hasNetworkConnection
import com.norralor.colorful.phone.call.screen.themes.extensions.setBackGroundDrawable
import com.norralor.colorful.phone.call.screen.themes.extensions.visible
import com.norralor.colorful.phone.call.screen.themes.model.ThemeModel
import com.norralor.colorful.phone.call.screen.themes.utils.DeviceUtils
import com.norralor.colorful.phone.call.screen.themes.utils.ads.BannerUtils
import com.norralor.colorful.phone.call.screen.themes.viewmodel.SplashViewModel

class SelectThemesActivity : BaseActivity<ActivitySelectThemesBinding>() {
    /**
     * Filled by prepareItemTheme; each entry's eventName becomes the suffix of the analytics event
     * logged for it.
     */
    private val listTheme: ArrayList<ThemeModel> = ArrayList()
    /**
     * lateinit, so prepareItemTheme must run only after setUpListTheme has assigned it, or it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: ThemeAdapter
    private lateinit var viewModel: SplashViewModel

    override fun setViewBinding(): ActivitySelectThemesBinding {
        return ActivitySelectThemesBinding.inflate(LayoutInflater.from(this))
    }

    override fun initView() {
        // Scoped to this activity. It must be assigned before loadBanner runs, because loadBanner
        // uses the lateinit property.
        viewModel = ViewModelProvider(this)[SplashViewModel::class.java]
        loadBanner()
        setUpListTheme()
    }

    override fun initData() {
        // Each emission reloads the banner, and that reload calls starTimeCount again with the
        // same reload time.
        DeviceUtils.observeWithCatch(viewModel.isCompleteLiveData(), this) {
            loadBanner()
        }
    }

    private fun loadBanner(){
        // The count is restarted even when the banner ends up hidden.
        viewModel.starTimeCount(SplashActivity.timeReloadBanner)
        // A hidden banner is not loaded, so no load callback can show it again.
        if (!SplashActivity.isShowBannerSelectTheme || !hasNetworkConnection(this)) {
            binding.rlBanner.gone()
            return
        }
        // The callback's flag reports whether a banner was loaded: true shows the container, false
        // hides it.
        BannerUtils.getInstance().loadCollapsibleBanner(this, SplashActivity.collabSelectTheme){
            if (!it) binding.rlBanner.gone() else binding.rlBanner.visible()
        }
    }

    override fun initListener() {
        initControl()
    }

    private fun setUpListTheme() {
        adapter = ThemeAdapter(this, listTheme)
        binding.rvTheme.layoutManager = GridLayoutManager(this, 3, RecyclerView.VERTICAL, false)
        binding.rvTheme.adapter = adapter
        // Recomputes the button state after every click: it starts inactive and becomes active if
        // at least one entry is selected. With zero selections it stays disabled; with three,
        // setButtonActive runs three times, with no extra effect.
        adapter.onClickItem = { _: Int, _ ->
            setButtonInactive()
            for (model in listTheme) {
                if (model.selected) {
                    setButtonActive()
                }
            }
        }
        prepareItemTheme()
    }

    override fun onResume() {
        super.onResume()
        // Reports the resume to the Adjust SDK for session tracking; onPause reports the matching
        // pause.
        Adjust.onResume()
    }

    override fun onPause() {
        super.onPause()
        Adjust.onPause()
    }

    private fun setButtonActive() {
        binding.btnStart.isEnabled = true
        binding.btnStart.setBackGroundDrawable(R.drawable.bg_button_gradient)
        binding.btnStart.setTextColor(ContextCompat.getColor(this,R.color.white))
    }

    private fun setButtonInactive() {
        binding.btnStart.isEnabled = false
        binding.btnStart.setBackGroundDrawable(R.drawable.bg_button_inactive)
        binding.btnStart.setTextColor(ContextCompat.getColor(this,R.color.color_text_button_inactive))
    }

    private fun setUpStartButton() {
        // Logs one event per selected entry, for example anime and car give "c_anime" and "c_car",
        // then opens the next screen. finish() takes this screen off the back stack.
        binding.btnStart.setOnClickListener {
            for (model in listTheme) {
                if (model.selected) {
                    FirebaseAnalytics.getInstance(this).logEvent("c_" + model.eventName, null)
                }
            }
            startActivity(Intent(this, AnalyzingDataActivity::class.java))
            finish()
        }
    }

    private fun initControl() {
        setUpStartButton()
        // Skipping logs a single fixed event whatever is selected, then leaves the same way as the
        // start button.
        binding.btnSkip.setOnClickListener {
            FirebaseAnalytics.getInstance(this).logEvent("c_unknown", null)
            startActivity(Intent(this, AnalyzingDataActivity::class.java))
            finish()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun prepareItemTheme() {
        // Clearing first means a repeated call rebuilds the same fifteen entries instead of adding
        // duplicates.
        listTheme.clear()
        listTheme.add(ThemeModel().also {
            it.image = R.drawable.ic_trending
            // Display names come from string resources, so they follow the device locale, while
            // eventName stays fixed for analytics.
            it.name = getString(R.string.trending)
            it.eventName = "trending"
        })
        listTheme.add(ThemeModel().also {
            it.image = R.drawable.ic_animal
            it.name = getString(R.string.animal)
            it.eventName = "animal"
        })
        listTheme.add(ThemeModel().also {
            it.image = R.drawable.ic_anime
            it.name = getString(R.string.anime)
            it.eventName = "anime"
        })
        listTheme.add(ThemeModel().also {
            it.image = R.drawable.ic_love
            it.name = getString(R.string.love)
            it.eventName = "love"
        })
        listTheme.add(ThemeModel().also {
            it.image = R.drawable.ic_neon
            it.name = getString(R.string.neon)
            it.eventName = "neon"
        })
        listTheme.add(ThemeModel().also {
            it.image = R.drawable.ic_girl
            it.name = getString(R.string.girl)
            it.eventName = "girl"
        })
        listTheme.add(ThemeModel().also {
            it.image = R.drawable.ic_car
            it.name = getString(R.string.car)
            it.eventName = "car"
        })
        listTheme.add(ThemeModel().also {
            it.image = R.drawable.ic_sport
            it.name = getString(R.string.sport)
            it.eventName = "sport"
        })

        listTheme.add(ThemeModel().also {
            it.image = R.drawable.ic_game
            it.name = getString(R.string.game)
            it.eventName = "game"
        })

        listTheme.add(ThemeModel().also {
            it.image = R.drawable.ic_ai_gen
            it.name = getString(R.string.ai_gen)
            it.eventName = "ai_gen"
        })

        listTheme.add(ThemeModel().also {
            it.image = R.drawable.ic_nature
            it.name = getString(R.string.nature)
            it.eventName = "nature"
        })

        listTheme.add(ThemeModel().also {
            it.image = R.drawable.ic_cute
            it.name = getString(R.string.cute)
            it.eventName = "cute"
        })
        listTheme.add(ThemeModel().also {
            it.image = R.drawable.ic_worrior
            it.name = getString(R.string.warrior)
            it.eventName = "warrior"
        })
        listTheme.add(ThemeModel().also {
            it.image = R.drawable.ic_character
            it.name = getString(R.string.character)
            it.eventName = "character"
        })
        listTheme.add(ThemeModel().also {
            it.image = R.drawable.ic_marvel
            it.name = getString(R.string.marvel)
            it.eventName = "marvel"
        })

        // The whole list was replaced, so the full dataset is refreshed. Fifteen entries fill five
        // rows of three in the grid.
        adapter.notifyDataSetChanged()
    }
}
