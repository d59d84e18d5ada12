/*
 * Carries one delivery order, with its route directions, optional agent and status flags, and lets
 * Android pass it between components through a Parcel. writeToParcel writes the fields in
 * declaration order, and CREATOR.createFromParcel reads them back in that same order, so the two
 * must be changed together. Nested OrderDirection and DeliveryAgent values are written and read by
 * their own parcel code.
 */
package com.valvorix.gatir.data

import android.os.Parcel
import android.os.Parcelable

data class DeliveryDetail(
    val Id: Int = 0,
    val VehicleId: Int? = 1,
    val DeliveryAgentId: Int? = null,
    val DiscountCode: String? = null,
    val UserAddressId: Int? = null,
    val AttachmentImages: Int? = null,
    var OrderDirections: List<OrderDirection>,
    val DeliveryAgent: DeliveryAgent? = null,
    val CreateDate: String? = "بدون تاریخ",
    var IsFinal: Boolean = false,
    val IsLocked: Boolean = false,
    val Description: String? = " سفارش گتیر توسط اپلیکیشن",
    val VehicleImage: String? = "",
    val OrderType: Int,
    var Amount: Int = 0
) : Parcelable {
    /**
     * Declared in the body, so it is not parceled and not part of equals, hashCode or copy; a
     * restored object always starts with false.
     */
    var isDelivered: Boolean = false

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(Id)
        // Each nullable int gets a presence marker first: VehicleId 5 is written as 1 then 5, and
        // null as a single 0.
        if (VehicleId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(VehicleId)
        }
        if (DeliveryAgentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(DeliveryAgentId)
        }
        // writeString accepts null, and a null written here comes back as null rather than the
        // constructor default.
        parcel.writeString(DiscountCode)
        if (UserAddressId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(UserAddressId)
        }
        if (AttachmentImages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(AttachmentImages)
        }
        // The size goes first so the reader knows how many OrderDirection entries follow.
        parcel.writeInt(OrderDirections.size)
        for ((index, _) in OrderDirections.withIndex()) {
            OrderDirections[index].writeToParcel(parcel, flags)
        }
        if (DeliveryAgent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            DeliveryAgent.writeToParcel(parcel, flags)
        }
        parcel.writeString(CreateDate)
        // Booleans are written as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (IsFinal) 1 else 0)
        parcel.writeInt(if (IsLocked) 1 else 0)
        parcel.writeString(Description)
        parcel.writeString(VehicleImage)
        parcel.writeInt(OrderType)
        parcel.writeInt(Amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryDetail> {
        override fun createFromParcel(parcel: Parcel): DeliveryDetail {
            // Arguments are positional and each read takes the next value, so a read out of order
            // shifts every later field.
            return DeliveryDetail(
                parcel.readInt(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                List(parcel.readInt()) {
                    OrderDirection.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // Fully qualified because the property of the same name shadows the class
                    com.valvorix.gatir.data.DeliveryAgent.CREATOR.createFromParcel(parcel)
                },
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DeliveryDetail?> {
            return arrayOfNulls(size)
        }
    }
}
