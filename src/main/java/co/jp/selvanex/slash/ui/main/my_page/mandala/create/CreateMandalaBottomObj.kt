/*
 * Carries an id, title, note count, last note and expiry string across Android Parcels;
 * writeToParcel and the Parcel constructor must use the same field order.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.create

import android.os.Parcel
import android.os.Parcelable

data class CreateMandalaBottomObj(
    var id: Int,
    var title: String,
    var countNote: Int = 0,
    var lastNote: String,
    var expireTarget: String
) : Parcelable {
    /**
     * Reads fields in the exact order writeToParcel writes them; a null string in the parcel
     * throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeInt(countNote)
        parcel.writeString(lastNote)
        parcel.writeString(expireTarget)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild single instances and typed arrays.
     */
    companion object CREATOR : Parcelable.Creator<CreateMandalaBottomObj> {
        override fun createFromParcel(parcel: Parcel): CreateMandalaBottomObj {
            return CreateMandalaBottomObj(parcel)
        }

        override fun newArray(size: Int): Array<CreateMandalaBottomObj?> {
            return arrayOfNulls(size)
        }
    }
}
