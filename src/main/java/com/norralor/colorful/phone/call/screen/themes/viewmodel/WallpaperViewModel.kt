/*
 * Builds the wallpaper category list: getTheme reads one JSON file per category on the IO
 * dispatcher, parses it into that category's field list, pairs each list with a localized title
 * and posts the result through wallpaperData. Four parallel lists, themeNames, themeFileNames,
 * themeValues and titleResourceIds, are read by the same index, so the category at index i must
 * sit at index i in all four. Each field list is cleared and refilled on every getTheme call.
 */
package com.norralor.colorful.phone.call.screen.themes.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norralor.colorful.phone.call.screen.themes.R
import com.norralor.colorful.phone.call.screen.themes.data.listCategoryAiGen
import com.norralor.colorful.phone.call.screen.themes.data.listCategoryAll
import com.norralor.colorful.phone.call.screen.themes.data.listCategoryAnime
import com.norralor.colorful.phone.call.screen.themes.data.listCategoryAnimal
import com.norralor.colorful.phone.call.screen.themes.data.listCategoryCar
import com.norralor.colorful.phone.call.screen.themes.data.listCategoryCharacter
import com.norralor.colorful.phone.call.screen.themes.data.listCategoryCute
import com.norralor.colorful.phone.call.screen.themes.data.listCategoryGame
import com.norralor.colorful.phone.call.screen.themes.data.listCategoryGirl
import com.norralor.colorful.phone.call.screen.themes.data.listCategoryLove
import com.norralor.colorful.phone.call.screen.themes.data.listCategoryMarvel
import com.norralor.colorful.phone.call.screen.themes.data.listCategoryNature
import com.norralor.colorful.phone.call.screen.themes.data.listCategoryNeon
import com.norralor.colorful.phone.call.screen.themes.data.listCategorySport
import com.norralor.colorful.phone.call.screen.themes.data.listCategoryTrending
import com.norralor.colorful.phone.call.screen.themes.data.listCategoryWarrior
import com.norralor.colorful.phone.call.screen.themes.model.CallThemeModel
import com.norralor.colorful.phone.call.screen.themes.model.PhoneCallModel
import com.norralor.colorful.phone.call.screen.themes.utils.FileUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WallpaperViewModel : ViewModel() {
    private val _wallpaperData = MutableLiveData<List<CallThemeModel>>()
    val wallpaperData: LiveData<List<CallThemeModel>> get() = _wallpaperData
    /**
     * There is one backing list per category, filled in place by getThemePhoneCall and referenced
     * by themeValues. They must stay declared before themeValues, because properties initialize in
     * declaration order.
     */
    private val all = mutableListOf<PhoneCallModel>()
    private val trending = mutableListOf<PhoneCallModel>()
    private val animal = mutableListOf<PhoneCallModel>()
    private val anime = mutableListOf<PhoneCallModel>()
    private val love = mutableListOf<PhoneCallModel>()
    private val neon = mutableListOf<PhoneCallModel>()
    private val girl = mutableListOf<PhoneCallModel>()
    private val car = mutableListOf<PhoneCallModel>()
    private val sport = mutableListOf<PhoneCallModel>()
    private val game = mutableListOf<PhoneCallModel>()
    private val aiGen = mutableListOf<PhoneCallModel>()
    private val nature = mutableListOf<PhoneCallModel>()
    private val cute = mutableListOf<PhoneCallModel>()
    private val warrior = mutableListOf<PhoneCallModel>()
    private val character = mutableListOf<PhoneCallModel>()
    private val marvel = mutableListOf<PhoneCallModel>()
    /**
     * Only the size of this list drives the read loop in getTheme, and each string here matches a
     * branch of loadBundledCategory.
     */
    private val themeNames = listOf(
        "all", "trending", "animal", "anime",
        "love", "neon", "girl", "car", "sport", "game", "ai_gen", "nature",
        "cute", "warrior", "character", "marvel"
    )

    /**
     * The file names mostly echo themeNames, but ai_gen reads aigen.json, so neither list can be
     * derived from the other.
     */
    private val themeFileNames = listOf(
        "all.json", "trending.json",
        "animal.json", "anime.json", "love.json", "neon.json", "girl.json",
        "car.json", "sport.json", "game.json", "aigen.json", "nature.json",
        "cute.json", "warrior.json", "character.json", "marvel.json"
    )

    private val themeValues = listOf(
        all, trending, animal, anime, love, neon, girl, car, sport, game, aiGen, nature, cute, warrior,
        character, marvel
    )

    /**
     * These string resources give the category titles, in the same order as themeValues; for
     * example, index 10, R.string.ai_gen, labels the aiGen list.
     */
    private val titleResourceIds = listOf(
        R.string.all,
        R.string.trending,
        R.string.animal,
        R.string.anime,
        R.string.love,
        R.string.neon,
        R.string.girl,
        R.string.car,
        R.string.sport,
        R.string.game,
        R.string.ai_gen,
        R.string.nature,
        R.string.cute,
        R.string.warrior,
        R.string.character,
        R.string.marvel
    )

    fun getTheme(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val callThemeModels = mutableListOf<CallThemeModel>()
            // The bound comes from themeNames while the body indexes themeFileNames and
            // themeValues, so all three must keep the same length.
            for (i in themeNames.indices) {
                getThemePhoneCall(context, themeFileNames[i], themeValues[i])
            }
            for (i in titleResourceIds.indices) {
                // getString resolves against the context's current locale, so the titles follow
                // the device language at the moment of the call.
                val title = context.getString(titleResourceIds[i])
                callThemeModels.add(
                    CallThemeModel(
                        title,
                        themeValues[i]
                    )
                )
            }
            // postValue hands the list to the main thread; if getTheme runs twice before delivery,
            // observers see only the latest list.
            _wallpaperData.postValue(callThemeModels)
        }
    }

    /**
     * Replaces list with a bundled category list chosen by name. For example, ai_gen gives
     * listCategoryAiGen, and any unrecognized name, such as foo, falls back to listCategoryAll.
     */
    private fun loadBundledCategory(category: String, list: MutableList<PhoneCallModel>) {
        val newList = when (category) {
            "all" -> listCategoryAll
            "game" -> listCategoryGame
            "sport" -> listCategorySport
            "car" -> listCategoryCar
            "neon" -> listCategoryNeon
            "marvel" -> listCategoryMarvel
            "cute" -> listCategoryCute
            "nature" -> listCategoryNature
            "ai_gen" -> listCategoryAiGen
            "anime" -> listCategoryAnime
            "love" -> listCategoryLove
            "animal" -> listCategoryAnimal
            "trending" -> listCategoryTrending
            "character" -> listCategoryCharacter
            "girl" -> listCategoryGirl
            "warrior" -> listCategoryWarrior
            else -> listCategoryAll
        }
        // Clearing before addAll replaces the contents instead of appending to entries from an
        // earlier load.
        list.clear()
        list.addAll(newList)
    }

    /**
     * Reads fileName through FileUtils and fills list with one PhoneCallModel per parsed item.
     */
    private fun getThemePhoneCall(
        context: Context,
        fileName: String,
        list: MutableList<PhoneCallModel>
    ) {
        val jsonString = FileUtils.loadJSONFromFileDir(context, fileName)
        // Items are collected in a local list first, so the target list is touched only once,
        // after parsing finishes.
        val array = mutableListOf<PhoneCallModel>()
        // A null file read or a null parse result adds nothing, so the list is left empty.
        if (jsonString != null) {
            val items = FileUtils.parseJSONToList(jsonString)
            if (items != null) {
                for (item in items) {
                    // Each parsed item yields one PhoneCallModel built from its backgroundUrl,
                    // avatarUrl, thumb, iconAnswer and iconReject, in that order.
                    array.add(
                        PhoneCallModel(
                            item.backgroundUrl,
                            item.avatarUrl,
                            item.thumb,
                            item.iconAnswer,
                            item.iconReject
                        )
                    )
                }
            }
        }
        // Clearing first makes a repeated getTheme call replace the entries rather than append.
        list.clear()
        list.addAll(array)
    }
}
