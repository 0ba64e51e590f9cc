package co.jp.selvanex.slash.ui.main.menu

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * カテゴリ一覧APIレスポンス
 */
data class CategoryModel<T>(
    // ID
    @SerializedName("Id")
    var id: Int,
    // 作成者ID
    @SerializedName("CreatorId")
    var creatorId: Int,
    // カテゴリー一意キー
    @SerializedName("CategoryCode")
    var categoryCode: String?,
    // 表示順
    @SerializedName("SeqNo")
    var seqNo: Int?,
    // 削除フラグ
    @SerializedName("DelF")
    var delF: Boolean = false,
    // 作成日
    @SerializedName("CreatedAt")
    var createdAt: String?,
    // カテゴリ名
    @SerializedName("Name")
    var name: String,

    @SerializedName("totalCount")
    var totalCount: Int = 0,

    @SerializedName("items")
    var items: ArrayList<T>
)
