/*
 * Holds one chat message's display state in data-binding observables, so bound views refresh
 * whenever a field is set.
 */
package co.jp.selvanex.slash.ui.main.conversion.chat

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

/**
 * All three flags start false; the four string fields stay null until assigned.
 */
class ChatModel {
    // 本文 text
    val message = ObservableField<String>()
    // プロフィール画像URL
    val profileUrl = ObservableField<String>()
    // 送信日時とステータス
    val dateTimeAndStatus = ObservableField<String>()
    // イメージ画像URL
    val mediaThumbUrl = ObservableField<String>()
    // ビデオ画像か判断
    val mediaVideo = ObservableBoolean(false)
    // 送信失敗メッセージか判断
    val isResend = ObservableBoolean(false)
    // アップロード後処理のflag
    val isUpload = ObservableBoolean(false)
}
