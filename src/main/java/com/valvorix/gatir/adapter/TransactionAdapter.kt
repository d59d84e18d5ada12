/*
 * Fills one item row per WalletTransaction in list order, showing its Amount through formatPrice,
 * its CreateDate and Description unchanged, and a label chosen from WalletTrasnactionType.
 */
package com.valvorix.gatir.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valvorix.gatir.common.formatPrice
import com.valvorix.gatir.data.WalletTransaction
import com.valvorix.gatirdriver.databinding.ItemTransactionBinding

/**
 * Rows of wallet transactions: amount, date, description and type.
 */
class TransactionAdapter(val transactions: List<WalletTransaction>) :
    RecyclerView.Adapter<TransactionAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemTransactionBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemTransactionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return transactions.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position indexes straight into transactions, whose size getItemCount reports, so the two
        // stay in step only while the list is unchanged.
        val transaction = transactions[position]
        // Amount is grouped by thousands with the currency appended, e.g. 125000 becomes "125,000
        // تومان".
        holder.binding.transactionAmountText.text = transaction.Amount.formatPrice()
        // CreateDate is shown as the server sent it; no date parsing or reformatting happens here.
        holder.binding.requestDatetime.text = transaction.CreateDate
        holder.binding.transactionDescription.text = transaction.Description
        // Type 0 is a charge of the wallet, any other a payment from it.
        holder.binding.requestStateTxt.text =
            if (transaction.WalletTrasnactionType == 0) "واریز" else "برداشت"
    }
}
