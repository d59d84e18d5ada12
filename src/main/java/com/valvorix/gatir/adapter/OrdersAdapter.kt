/*
 * Lists delivery orders in one of two row layouts, chosen by the adapter-wide viewType. A value of
 * 1 gives a driver row with an accept button and start and end addresses looked up from
 * coordinates. Any other value gives an order history row with price, type, date, description and
 * vehicle image. getItemViewType returns that value for every position, so onCreateViewHolder
 * inflates the matching layout and stores the parent's context, which bind reads for the order
 * type names.
 */
package com.valvorix.gatir.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valvorix.gatir.common.asyncNetworkRequest
import com.valvorix.gatir.common.formatPrice
import com.valvorix.gatir.data.DeliveryDetail
import com.valvorix.gatir.services.ImageLoadingService
import com.valvorix.gatir.view.AppImageView
import com.valvorix.gatirdriver.R
import com.valvorix.gatirdriver.data.GeoAddressResponse
import com.valvorix.gatirdriver.services.http.NeshanApiServices
import com.valvorix.gatir.common.BaseSingleObserver
import com.google.android.material.button.MaterialButton
import io.reactivex.disposables.CompositeDisposable

class OrdersAdapter(
    var orders: List<DeliveryDetail>,
    val imageLoadingService: ImageLoadingService,
    orderType: Int? = 2,
    val viewType: Int = 0
) :
    RecyclerView.Adapter<OrdersAdapter.ViewHolder>() {

    /**
     * This is null until it is assigned; while it is null, tapping accept only disables the
     * button.
     */
    var orderListener: OnOrderListener? = null
    /**
     * It is set in onCreateViewHolder, which RecyclerView runs before any bind of that holder, so
     * bind sees the context of the list's parent.
     */
    var context: Context? = null

    /**
     * This is null until it is assigned; while it is null, driver rows keep whatever address text
     * the layout or an earlier bind left.
     */
    var neshanApiServices: NeshanApiServices? = null

    /**
     * Every position reports the same type, so all rows share one layout and a holder can be
     * reused at any position.
     */
    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * There is one container per holder. Both geocoding observers are added to it on each
         * bind, after the lookups of the order bound before are dropped.
         */
        var compositeDisposable: CompositeDisposable = CompositeDisposable()

        val orderSum: TextView = itemView.findViewById(R.id.orderSum_tv)
        val order_vendor_image: AppImageView = itemView.findViewById(R.id.order_vendor_image)
        val order_status: TextView = itemView.findViewById(R.id.order_status_tv)
        val order_date: TextView = itemView.findViewById(R.id.order_date_tv)
        val transactionType: TextView = itemView.findViewById(R.id.transactionType_order)
        val serviceName_order: TextView = itemView.findViewById(R.id.serviceName_order)
        val startDestination: TextView = itemView.findViewById(R.id.startDestination)
        val endDestination: TextView = itemView.findViewById(R.id.endDestination)
        val orderAcceptBtn: MaterialButton = itemView.findViewById(R.id.btn_acceptOrder)

        fun bind(order: DeliveryDetail) {
            // Clearing first stops a late reply for the order this holder showed before from
            // writing that order's address into the new order's views.
            compositeDisposable.clear()
            orderSum.text = order.Amount.formatPrice()
            // Here viewType is the adapter's property, the same value that picked the layout, so
            // the branch always matches the inflated views.
            if (viewType != 1) {
                val orderTypeArray = context?.resources?.getStringArray(R.array.OrderType)

                orderTypeArray?.also {
                    // order.OrderType indexes the OrderType string array. A value outside its
                    // range throws.
                    order_status.text = it[order.OrderType]
                }

                order_date.text = order.CreateDate
                transactionType.text = order.Description
                serviceName_order.text = "سفارش حمل و نقل گتیر"
                // Without a vehicle image, the recycled view keeps the image of the order it
                // showed before.
                order.VehicleImage?.let { imageLoadingService.load(order_vendor_image, it) }
            } else {
                // The button is disabled on the first tap, so the accept callback fires once per
                // press sequence; each bind enables it again for the order it now shows.
                orderAcceptBtn.isEnabled = true
                orderAcceptBtn.setOnClickListener {
                    orderAcceptBtn.isEnabled = false
                    orderListener?.onOrderAccept(order)
                }
                // Geocoding runs only when neshanApiServices is set. Both lookups use the first
                // entry of OrderDirections, which must be non-empty. Its coordinates must be
                // non-null, because !! throws otherwise.
                neshanApiServices?.apply {
                    if (viewType == 1) {
                        val startLat = order.OrderDirections[0].StartLatiude
                        val startLng = order.OrderDirections[0].StartLongtiude
                        // Only the success callback writes text, so a failed lookup leaves the
                        // field as it was.
                        this.getPointAddress(startLat!!, startLng!!).asyncNetworkRequest()
                            .subscribe(object :
                                BaseSingleObserver<GeoAddressResponse>(compositeDisposable) {
                                override fun onSuccess(t: GeoAddressResponse) {
                                    startDestination.text = t.formatted_address
                                }
                            })


                        val endLat = order.OrderDirections[0].EndLatiude
                        val endLng = order.OrderDirections[0].EndLongtiude
                        this.getPointAddress(endLat!!, endLng!!).asyncNetworkRequest()
                            .subscribe(object :
                                BaseSingleObserver<GeoAddressResponse>(compositeDisposable) {
                                override fun onSuccess(t: GeoAddressResponse) {
                                    endDestination.text = t.formatted_address

                                }
                            })
                    }
                }

            }


        }

    }

    /**
     * Here viewType is what getItemViewType returned, which is always the adapter's viewType: 1
     * selects item_order_dirver and any other value selects item_order.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context

        return ViewHolder(
            if (viewType == 1) LayoutInflater.from(parent.context)
                .inflate(R.layout.item_order_dirver, parent, false) else
                LayoutInflater.from(parent.context).inflate(R.layout.item_order, parent, false)
        )
    }


    override fun getItemCount(): Int {
        return orders.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(orders[position])
    }


    /**
     * onOrderAccept fires from the driver row's accept button, with the order that the row was
     * last bound to.
     */
    interface OnOrderListener {
        fun onOrderAccept(order: DeliveryDetail)
        fun onOrderSelected(order: DeliveryDetail)

    }
}
