/*
 * Binds each entry of amounts to an item row whose text is formatPrice of that amount, e.g. 50000
 * shows as "50,000 تومان"; rows follow the list's order and size.
 */
package com.valvorix.gatir.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valvorix.gatir.common.formatPrice
import com.valvorix.gatirdriver.databinding.ItemChargeAmountBinding

/**
 * Fixed amounts to charge the wallet with; a tap hands the amount to onAmountPicked.
 */
class ChargeAmountAdapter(val amounts: List<Int>, val onAmountPicked: (Int) -> Unit) :
    RecyclerView.Adapter<ChargeAmountAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemChargeAmountBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemChargeAmountBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return amounts.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val amount = amounts[position]
        holder.binding.amountTv.text = amount.formatPrice()
        // The click lambda captures this position's amount when the row is bound, so a recycled
        // row is rebound with its new amount instead of keeping an old one.
        holder.binding.root.setOnClickListener { onAmountPicked(amount) }
    }
}
