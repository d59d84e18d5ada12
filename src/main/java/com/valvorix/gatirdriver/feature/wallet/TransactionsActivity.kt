/*
 * Lists the wallet's transactions, taken from the credit response that WalletViewModel loads. The
 * view model is created with a null transactionId, so it fetches only the credit and no checkout.
 * Each walletCredit value replaces the adapter with one built from its WalletTransactions.
 */
package com.valvorix.gatirdriver.feature.wallet

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvorix.gatir.adapter.TransactionAdapter
import com.valvorix.gatirdriver.databinding.ActivityTransactionsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The wallet's transactions.
 */
class TransactionsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityTransactionsBinding
    val walletViewModel: WalletViewModel by viewModel { parametersOf(null) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTransactionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbarView.onBackButtonClickListener = View.OnClickListener { finish() }

        // Set once here, while the adapter is swapped on every new credit value.
        binding.rvTransactions.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        walletViewModel.walletCredit.observe(this) {
            binding.rvTransactions.adapter = TransactionAdapter(it.WalletTransactions)
        }
    }
}
