/*
 * Gson mapping of a created question; only id is non-nullable. SerializedName keys mix casing (Id,
 * DelF versus updatedAt), so renaming properties keeps the JSON mapping.
 */
package co.jp.selvanex.slash.ui.main.menu.english.question

import com.google.gson.annotations.SerializedName

data class QuestionPostSuccessModel(@SerializedName("Id") var id : Int,
                              @SerializedName("DelF") var delF : Boolean?,
                              @SerializedName("IsPrivate") var isPrivate : Boolean?,
                              @SerializedName("CreatorId") var creatorId : Int?,
                              @SerializedName("updatedAt") var updatedAt : String?,
                              @SerializedName("createdAt") var createdAt : String?)
