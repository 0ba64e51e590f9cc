/*
 * Holds a nickname and a selection-mode flag as bindable observables on top of BaseViewModel.
 */
package co.jp.selvanex.slash.ui.main.conversion.chat

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import co.bribemex.my.library.ui.component.BaseViewModel

/**
 * Selection starts off; nickname is null until set.
 */
class ChatViewModel: BaseViewModel() {

    // ニックネーム
    val nickname = ObservableField<String>()
    // 選択機能のflag
    val isSelect = ObservableBoolean(false)
}
