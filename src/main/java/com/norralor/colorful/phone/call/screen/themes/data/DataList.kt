/*
 * Builds the bundled theme, avatar, button and background lists from one content root when the
 * file is first loaded. Each category list comes from themes, which numbers pictures from 1 and
 * spreads the eight button pairs across the themes. The combined, avatar, button and suggestion
 * lists are built from the category lists or directly from the same root. All of them are mutable
 * ArrayLists shared by every reader.
 */
package com.norralor.colorful.phone.call.screen.themes.data

import com.norralor.colorful.phone.call.screen.themes.model.AvatarModel
import com.norralor.colorful.phone.call.screen.themes.model.CallButtonModel
import com.norralor.colorful.phone.call.screen.themes.model.PhoneCallModel

// Bundled content: the same entries as the category lists on the content server (and in assets),
// and the pictures of its "avatar", "button%20call" and "background" folders.
private const val CONTENT_URL = "https://assets.example/data/master"

/**
 * The first [count] themes of a category folder; theme n uses call button pair
 * firstButton + n - 1, wrapping after 8.
 */
private fun themes(category: String, count: Int, firstButton: Int) =
    ArrayList((1..count).map { n ->
        val button = (firstButton + n - 2) % 8 + 1
        // The arguments follow the file names: bg, avatar and thumb from the category folder, then
        // the A and B pictures of the button pair. Worked example: firstButton 7 with n 3 gives (7
        // + 3 - 2) % 8 + 1 = 1, so marvel's four themes use pairs 7, 8, 1 and 2.
        PhoneCallModel(
            "$CONTENT_URL/$category/bg_$n.png",
            "$CONTENT_URL/$category/avatar_$n.png",
            "$CONTENT_URL/$category/thumb_$n.png",
            "$CONTENT_URL/button%20call/btn${button}_A.png",
            "$CONTENT_URL/button%20call/btn${button}_B.png"
        )
    })

/**
 * Each category starts one button pair after the one before it, so game starts again at pair 1.
 */
val listCategoryTrending = themes("trending", 4, 1)
val listCategoryAnimal = themes("animal", 3, 2)
val listCategoryAnime = themes("anime", 3, 3)
val listCategoryLove = themes("love", 2, 4)
val listCategoryNeon = themes("neon", 3, 5)
val listCategoryGirl = themes("girl", 2, 6)
val listCategoryCar = themes("car", 3, 7)
val listCategorySport = themes("sport", 2, 8)
val listCategoryGame = themes("game", 3, 1)
val listCategoryAiGen = themes("aigen", 2, 2)
val listCategoryNature = themes("nature", 3, 3)
val listCategoryCute = themes("cute", 2, 4)
val listCategoryWarrior = themes("warrior", 3, 5)
val listCategoryCharacter = themes("character", 2, 6)
val listCategoryMarvel = themes("marvel", 4, 7)

/**
 * The first two themes of every other category, in the order above. CustomizeAdapter shows the
 * first 15 as backgrounds, with position 0 covered by its "add a picture" slot.
 */
val listCategoryAll = ArrayList(
    listOf(
        listCategoryTrending, listCategoryAnimal, listCategoryAnime, listCategoryLove,
        listCategoryNeon, listCategoryGirl, listCategoryCar, listCategorySport, listCategoryGame,
        listCategoryAiGen, listCategoryNature, listCategoryCute, listCategoryWarrior,
        listCategoryCharacter, listCategoryMarvel
    ).flatMap { it.take(2) }
)

/**
 * Position 0 is the "add a picture" slot of the avatar adapters, hence null; picked pictures are
 * inserted at 1.
 */
val listAvatar: ArrayList<AvatarModel?> =
    ArrayList(listOf(null) + (1..12).map { AvatarModel("$CONTENT_URL/avatar/avatar_$it.png") })

/** The default pair, then 8 more; the customize screen shows the first 8. */
val listButtonCall = ArrayList(
    listOf(CallButtonModel("$CONTENT_URL/button%20call/btnDefault_A.png", "$CONTENT_URL/button%20call/btnDefault_B.png")) +
            (1..8).map { CallButtonModel("$CONTENT_URL/button%20call/btn${it}_A.png", "$CONTENT_URL/button%20call/btn${it}_B.png") }
)

/** 15 backgrounds for SuggestAdapter (a picked picture is inserted at 1). */
val listSuggest = ArrayList((1..15).map { PhoneCallModel("$CONTENT_URL/background/bg_$it.png", "", "", "", "") })
