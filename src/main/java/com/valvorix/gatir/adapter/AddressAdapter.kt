/*
 * Shows a list of Address records in a RecyclerView, inflating item_address for each row and
 * copying the title, address text, plaque and floor into its four text views.
 */
package com.valvorix.gatir.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valvorix.gatir.data.Address
import com.valvorix.gatirdriver.R

class AddressAdapter(val address: List<Address>) :
    RecyclerView.Adapter<AddressAdapter.ViewHolder>() {

    /**
     * The views are looked up once, when the holder is created, so each later bind only assigns
     * text.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val addressTitle: TextView = itemView.findViewById(R.id.addressTitle)
        val addressText: TextView =
            itemView.findViewById(R.id.address_text)
        val pluque: TextView =
            itemView.findViewById(R.id.pluque_tv)
        val floor: TextView =
            itemView.findViewById(R.id.floor_tv)



        fun bind(address: Address) {
            addressTitle.text = address.AddressTitle
            addressText.text = address.Address
            pluque.text = address.Plaque
            floor.text = address.Floor

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_address, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return address.size
    }

    /**
     * The position is bounded by getItemCount over this same list, so indexing it directly stays
     * in range.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = address[position]
        holder.bind(currentItem)
    }
}
