/*
 * Loads every saved BackgroundTheme from Realm and exposes the themes as a list of MyTheme through
 * LiveData. getMyTheme runs the query on the calling thread, then maps the results on the IO
 * dispatcher and posts them.
 */
package com.norralor.colorful.phone.call.screen.themes.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norralor.colorful.phone.call.screen.themes.data.realm
import com.norralor.colorful.phone.call.screen.themes.database.BackgroundTheme
import com.norralor.colorful.phone.call.screen.themes.model.MyTheme

import io.realm.kotlin.ext.query

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyDesignViewModel : ViewModel() {
    private val _listMyThemeData = MutableLiveData<List<MyTheme>>()
    val listMyThemeData: LiveData<List<MyTheme>> get() = _listMyThemeData

    fun getMyTheme() {
        // TRUEPREDICATE matches every object, so all stored BackgroundTheme objects are returned,
        // and an empty store yields an empty posted list.
        val results = realm.query<BackgroundTheme>("TRUEPREDICATE").find()
        viewModelScope.launch(Dispatchers.IO) {
            val myThemes = mutableListOf<MyTheme>()
            for (result in results) {
                myThemes.add(
                    MyTheme(
                        result.backgroundTheme,
                        result.avatarUrl,
                        result.iconAnswer,
                        result.iconReject
                    )
                )
            }
            // postValue is used because this runs off the main thread, where setValue would throw.
            _listMyThemeData.postValue(myThemes)
        }
    }
}
