/*
 * Holds one sheet entry: an id, a label and a color int. It is Parcelable so a list of entries can
 * travel in fragment arguments. writeToParcel and the Parcel constructor must keep the same field
 * order, id, name, color, or values get read into the wrong fields.
 */
package co.jp.selvanex.slash.widget.dialog

import android.os.Parcel
import android.os.Parcelable

data class BottomSheetDialogModel(
        var id : Int = 0,
        var name: String,
        var color: Int
): Parcelable
{
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(color)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Android looks up the static field named CREATOR to rebuild Parcelable objects. Naming the
    // companion CREATOR supplies that field.
    companion object CREATOR : Parcelable.Creator<BottomSheetDialogModel> {
        override fun createFromParcel(parcel: Parcel): BottomSheetDialogModel {
            return BottomSheetDialogModel(parcel)
        }

        override fun newArray(size: Int): Array<BottomSheetDialogModel?> {
            return arrayOfNulls(size)
        }
    }
}
