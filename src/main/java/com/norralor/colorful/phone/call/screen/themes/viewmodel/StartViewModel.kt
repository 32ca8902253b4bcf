/*
 * Gates a start screen on a set of readiness flags. Sixteen theme-category downloads and one
 * animation flag are each held in a private MutableLiveData, and the public allConditionsMet
 * mediator recomputes a single Boolean whenever any of them changes. fetchContentTheme starts the
 * downloads on an IO coroutine, and each completion callback posts its category flag as true,
 * while setAnimDone posts the animation flag from outside. Observers of allConditionsMet see false
 * until every category flag is true, because flags that have never been posted count as false.
 */
package com.norralor.colorful.phone.call.screen.themes.viewmodel

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norralor.colorful.phone.call.screen.themes.utils.FileUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds startup state that survives configuration changes, so downloads that have already finished
 * keep their true value when the screen is recreated.
 */
class StartViewModel : ViewModel() {
    /**
     * Each category flag starts with no value, is only ever posted as true by this class and is
     * never reset, so a second fetchContentTheme call cannot turn allConditionsMet back to false.
     */
    private val _isFetchAllDone = MutableLiveData<Boolean>()
    /**
     * Unlike the category flags, this one is written from outside through setAnimDone and may be
     * posted as either true or false.
     */
    private val _isAnimDone = MutableLiveData<Boolean>()
    private val _isFetchTrendingDone = MutableLiveData<Boolean>()
    private val _isFetchAnimalDone = MutableLiveData<Boolean>()
    private val _isFetchAnimeDone = MutableLiveData<Boolean>()
    private val _isFetchAiGenDone = MutableLiveData<Boolean>()
    private val _isFetchCarDone = MutableLiveData<Boolean>()
    private val _isFetchCuteDone = MutableLiveData<Boolean>()
    private val _isFetchCharacterDone = MutableLiveData<Boolean>()
    private val _isFetchGameDone = MutableLiveData<Boolean>()
    private val _isFetchGirlDone = MutableLiveData<Boolean>()
    private val _isFetchLoveDone = MutableLiveData<Boolean>()
    private val _isFetchMarvelDone = MutableLiveData<Boolean>()
    private val _isFetchNatureDone = MutableLiveData<Boolean>()
    private val _isFetchNeonDone = MutableLiveData<Boolean>()
    private val _isFetchSportDone = MutableLiveData<Boolean>()
    private val _isFetchWarriorDone = MutableLiveData<Boolean>()

    /**
     * Tracks its sources only while it has an active observer. On first observation it receives
     * the latest value of each source, so flags posted before the screen starts observing are not
     * lost.
     */
    val allConditionsMet = MediatorLiveData<Boolean>()

    /**
     * Every source shares the same handler, so a change to any one flag recomputes the whole
     * result rather than applying just that flag.
     */
    init {
        allConditionsMet.addSource(_isAnimDone) { checkConditions() }
        allConditionsMet.addSource(_isFetchAllDone) { checkConditions() }
        allConditionsMet.addSource(_isFetchTrendingDone) { checkConditions() }
        allConditionsMet.addSource(_isFetchAnimalDone) { checkConditions() }
        allConditionsMet.addSource(_isFetchAnimeDone) { checkConditions() }
        allConditionsMet.addSource(_isFetchAiGenDone) { checkConditions() }
        allConditionsMet.addSource(_isFetchCarDone) { checkConditions() }
        allConditionsMet.addSource(_isFetchCuteDone) { checkConditions() }
        allConditionsMet.addSource(_isFetchCharacterDone) { checkConditions() }
        allConditionsMet.addSource(_isFetchGameDone) { checkConditions() }
        allConditionsMet.addSource(_isFetchGirlDone) { checkConditions() }
        allConditionsMet.addSource(_isFetchLoveDone) { checkConditions() }
        allConditionsMet.addSource(_isFetchMarvelDone) { checkConditions() }
        allConditionsMet.addSource(_isFetchNatureDone) { checkConditions() }
        allConditionsMet.addSource(_isFetchNeonDone) { checkConditions() }
        allConditionsMet.addSource(_isFetchSportDone) { checkConditions() }
        allConditionsMet.addSource(_isFetchWarriorDone) { checkConditions() }
    }

    /**
     * Runs on the main thread inside the mediator's source callbacks, which is why it can assign
     * value directly instead of posting.
     */
    private fun checkConditions() {
        // A flag with no value yet is treated as false through the elvis default; for example,
        // before any download callback fires, every read here yields false.
        val isAnimDone = _isAnimDone.value ?: false
        val isFetchAllDone = _isFetchAllDone.value ?: false
        val isFetchTrendingDone = _isFetchTrendingDone.value ?: false
        val isFetchWarriorDone = _isFetchWarriorDone.value ?: false
        val isFetchAnimalDone = _isFetchAnimalDone.value ?: false
        val isFetchAnimeDone = _isFetchAnimeDone.value ?: false
        val isFetchAiGenDone = _isFetchAiGenDone.value ?: false
        val isFetchCarDone = _isFetchCarDone.value ?: false
        val isFetchCuteDone = _isFetchCuteDone.value ?: false
        val isFetchCharacterDone = _isFetchCharacterDone.value ?: false
        val isFetchGameDone = _isFetchGameDone.value ?: false
        val isFetchGirlDone = _isFetchGirlDone.value ?: false
        val isFetchLoveDone = _isFetchLoveDone.value ?: false
        val isFetchMarvelDone = _isFetchMarvelDone.value ?: false
        val isFetchNatureDone = _isFetchNatureDone.value ?: false
        val isFetchNeonDone = _isFetchNeonDone.value ?: false
        val isFetchSportDone = _isFetchSportDone.value ?: false

        // The result is the AND of the sixteen fetch flags. With fifteen of them true and Neon
        // still unset it stays false, and it flips to true only when that last post arrives. It is
        // reassigned on every source change, so observers may receive the same false several times
        // in a row.
        allConditionsMet.value =
            isFetchAllDone
                    && isFetchTrendingDone
                    && isFetchWarriorDone
                    && isFetchAnimalDone
                    && isFetchAnimeDone
                    && isFetchAiGenDone
                    && isFetchCarDone
                    && isFetchCuteDone
                    && isFetchCharacterDone
                    && isFetchGameDone
                    && isFetchGirlDone
                    && isFetchLoveDone
                    && isFetchMarvelDone
                    && isFetchNatureDone
                    && isFetchNeonDone
                    && isFetchSportDone
    }

    /**
     * postValue makes this callable from any thread. The value reaches the main thread later, and
     * if several posts happen before then, only the last one is delivered.
     */
    fun setAnimDone(isDone: Boolean) {
        _isAnimDone.postValue(isDone)
    }

    /**
     * The context is used only for filesDir and is passed on to FileUtils. The coroutine is tied
     * to viewModelScope, so it is cancelled when the ViewModel is cleared.
     */
    fun fetchContentTheme(context: Context) {
        // Dispatchers.IO keeps the file setup and the download calls off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            // Đường dẫn tới các tệp JSON trong thư mục ứng dụng
            val fileAll = File(context.filesDir, "all.json")
            // Each local target sits directly in the app's private files directory and uses the
            // same name as its remote counterpart and as the name argument passed to downloadFile.
            val fileTrending = File(context.filesDir, "trending.json")
            val fileAnimal = File(context.filesDir, "animal.json")
            val fileAnime = File(context.filesDir, "anime.json")
            val fileAiGen = File(context.filesDir, "aigen.json")
            val fileCar = File(context.filesDir, "car.json")
            val fileCute = File(context.filesDir, "cute.json")
            val fileCharacter = File(context.filesDir, "character.json")
            val fileGame = File(context.filesDir, "game.json")
            val fileGirl = File(context.filesDir, "girl.json")
            val fileLove = File(context.filesDir, "love.json")
            val fileMarvel = File(context.filesDir, "marvel.json")
            val fileNature = File(context.filesDir, "nature.json")
            val fileNeon = File(context.filesDir, "neon.json")
            val fileSport = File(context.filesDir, "sport.json")
            val fileWarrior = File(context.filesDir, "warrior.json")

            // URL của các tệp JSON trên GitHub
            val urlAll = "https://raw.githubusercontent.com/sample-owner/data/master/all.json"
            // All sixteen sources differ only in the final file name. Adding a category means
            // adding a file, a URL, a flag, a mediator source, a term in checkConditions and a
            // download call here, all together.
            val urlTrending =
                "https://raw.githubusercontent.com/sample-owner/data/master/trending.json"
            val urlAnimal = "https://raw.githubusercontent.com/sample-owner/data/master/animal.json"
            val urlAnime = "https://raw.githubusercontent.com/sample-owner/data/master/anime.json"
            val urlAiGen = "https://raw.githubusercontent.com/sample-owner/data/master/aigen.json"
            val urlCar = "https://raw.githubusercontent.com/sample-owner/data/master/car.json"
            val urlCute = "https://raw.githubusercontent.com/sample-owner/data/master/cute.json"
            val urlCharacter =
                "https://raw.githubusercontent.com/sample-owner/data/master/character.json"
            val urlGame = "https://raw.githubusercontent.com/sample-owner/data/master/game.json"
            val urlGirl = "https://raw.githubusercontent.com/sample-owner/data/master/girl.json"
            val urlLove = "https://raw.githubusercontent.com/sample-owner/data/master/love.json"
            val urlMarvel = "https://raw.githubusercontent.com/sample-owner/data/master/marvel.json"
            val urlNature = "https://raw.githubusercontent.com/sample-owner/data/master/nature.json"
            val urlNeon = "https://raw.githubusercontent.com/sample-owner/data/master/neon.json"
            val urlSport = "https://raw.githubusercontent.com/sample-owner/data/master/sport.json"
            val urlWarrior = "https://raw.githubusercontent.com/sample-owner/data/master/warrior.json"

            // Tải và lưu các tệp JSON
            FileUtils.downloadFile(urlAll, fileAll, context, "all.json") { success, file ->
                _isFetchAllDone.postValue(true)
            }

            // Each callback posts instead of setting because it may be invoked off the main
            // thread, and it only marks its own category as done.
            FileUtils.downloadFile(
                urlTrending,
                fileTrending,
                context,
                "trending.json"
            ) { success, file ->
                _isFetchTrendingDone.postValue(true)
            }

            FileUtils.downloadFile(urlAnimal, fileAnimal, context, "animal.json") { success, file ->
                _isFetchAnimalDone.postValue(true)
            }

            FileUtils.downloadFile(urlAnime, fileAnime, context, "anime.json") { success, file ->
                _isFetchAnimeDone.postValue(true)
            }

            FileUtils.downloadFile(urlAiGen, fileAiGen, context, "aigen.json") { success, file ->
                _isFetchAiGenDone.postValue(true)
            }

            FileUtils.downloadFile(urlCar, fileCar, context, "car.json") { success, file ->
                _isFetchCarDone.postValue(true)
            }

            FileUtils.downloadFile(urlCute, fileCute, context, "cute.json") { success, file ->
                _isFetchCuteDone.postValue(true)
            }

            FileUtils.downloadFile(
                urlCharacter,
                fileCharacter,
                context,
                "character.json"
            ) { success, file ->
                _isFetchCharacterDone.postValue(true)
            }

            FileUtils.downloadFile(urlGame, fileGame, context, "game.json") { success, file ->
                _isFetchGameDone.postValue(true)
            }

            FileUtils.downloadFile(urlGirl, fileGirl, context, "girl.json") { success, file ->
                _isFetchGirlDone.postValue(true)
            }

            FileUtils.downloadFile(urlLove, fileLove, context, "love.json") { success, file ->
                _isFetchLoveDone.postValue(true)
            }

            FileUtils.downloadFile(urlMarvel, fileMarvel, context, "marvel.json") { success, file ->
                _isFetchMarvelDone.postValue(true)
            }

            FileUtils.downloadFile(urlNature, fileNature, context, "nature.json") { success, file ->
                _isFetchNatureDone.postValue(true)
            }

            FileUtils.downloadFile(urlNeon, fileNeon, context, "neon.json") { success, file ->
                _isFetchNeonDone.postValue(true)
            }

            FileUtils.downloadFile(urlSport, fileSport, context, "sport.json") { success, file ->
                _isFetchSportDone.postValue(true)
            }

            // Warrior is started last here, but allConditionsMet does not depend on the order in
            // which downloads complete, only on every category flag having been posted as true.
            FileUtils.downloadFile(
                urlWarrior,
                fileWarrior,
                context,
                "warrior.json"
            ) { success, file ->
                _isFetchWarriorDone.postValue(true)
            }
        }
    }
}
