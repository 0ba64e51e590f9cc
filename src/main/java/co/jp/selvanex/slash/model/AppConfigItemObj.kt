/*
 * Gson maps each JSON config entry onto this data class by its @SerializedName keys, so the JSON
 * key "ReferenceType" fills other; a second constructor builds an entry from a code and name.
 */
package co.jp.selvanex.slash.model

import com.google.gson.annotations.SerializedName

data class AppConfigItemObj(
    @SerializedName("Id")
    var id: Int,
    @SerializedName("Type")
    var typeCode: String,
    @SerializedName("Code")
    var code: String,
    @SerializedName("CreatorId")
    var creatorId: String,
    @SerializedName("Name")
    var name: String,
    @SerializedName("Value")
    var value: String,

    @SerializedName("ReferenceType")
    var other: String,
    @SerializedName("Min")
    var min: Int?,
    @SerializedName("Max")
    var max: Int?,
    @SerializedName("Step")
    var step: Int?
) {

    /**
     * Fills id with 1, every other string field with "1", and min, max and step with null.
     */
    constructor(
        _code: String,
        _name: String
    ) : this(
        1,
        "1",
        _code,
        "1", _name, "1","1",null,null,null
    )
}
