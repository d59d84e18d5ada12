/*
 * Wallet tab built on a view binding that exists from onCreateView until onDestroyView.
 * WalletViewModel loads the credit and, when the fragment has a non-zero transactionId argument,
 * the checkout. Both are observed with the view's lifecycle. The amount field is filled by typing
 * or by tapping a preset. Every change recomputes the payable amount and the credit it would make.
 * Pay sends the whole-number amount to chargeWallet and opens the returned PaymentUrl.
 */
package com.valvorix.gatirdriver.feature.wallet

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvorix.gatir.adapter.ChargeAmountAdapter
import com.valvorix.gatir.common.BaseSingleObserver
import com.valvorix.gatir.common.asyncNetworkRequest
import com.valvorix.gatir.common.formatPrice
import com.valvorix.gatir.data.ChargeWalletResponse
import com.valvorix.gatirdriver.databinding.FragmentWalletBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The wallet tab: credit, charging it through the payment gateway, and the checkout of the
 * transaction given in the "transactionId" argument.
 */
class WalletFragment : Fragment() {
    /**
     * Cleared in onDestroyView, so the fragment does not hold the old view tree while its view is
     * gone.
     */
    private var _binding: FragmentWalletBinding? = null

    // Only valid once onCreateView has run.
    private val binding get() = _binding!!
    val walletViewModel: WalletViewModel by viewModel {
        // getInt returns 0 when the key is absent, and a missing arguments bundle gives null. Both
        // end as null, so a fragment opened without a transaction requests no checkout.
        parametersOf(arguments?.getInt("transactionId")?.takeIf { it != 0 })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWalletBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        walletViewModel.walletCredit.observe(viewLifecycleOwner) {
            binding.creditTv.text = it.Credit.formatPrice()
            // Arriving credit changes the total that showAmounts reads, so the amounts are redrawn
            // here too.
            showAmounts()
        }
        walletViewModel.checkout.observe(viewLifecycleOwner) {
            // On success the text shows the formatted payable_price. On failure it shows
            // payment_status as the server sent it.
            binding.increasedAmountTv.text =
                if (it.purchase_success) "پرداخت موفق: ${it.payable_price.formatPrice()}"
                else "پرداخت ناموفق: ${it.payment_status}"
        }

        binding.chargeAmounts.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // A tap writes the preset into the field. That fires doAfterTextChanged, so choosing
        // 100000 with a credit of 20000 shows 100000 payable and 120000 total.
        binding.chargeAmounts.adapter = ChargeAmountAdapter(listOf(50000, 100000, 200000)) {
            binding.amountForChargeEt.setText(it.toString())
        }
        binding.amountForChargeEt.doAfterTextChanged { showAmounts() }

        binding.payBtn.setOnClickListener {
            // toIntOrNull gives null for an empty field, non-digits, or a number beyond Int range.
            // For example, "3000000000" shows the error and sends nothing.
            val amount = binding.amountForChargeEt.text.toString().toIntOrNull()
            if (amount == null) {
                binding.amountForChargeLayout.error = "مبلغ را وارد کنید"
                return@setOnClickListener
            }
            binding.amountForChargeLayout.error = null
            // The subscription is tied to the view model's compositeDisposable rather than to the
            // view. Only success is handled here; errors go to the base observer.
            walletViewModel.chargeWallet(amount)
                .asyncNetworkRequest()
                .subscribe(object : BaseSingleObserver<ChargeWalletResponse>(walletViewModel.compositeDisposable) {
                    // The gateway page is opened in the browser.
                    override fun onSuccess(t: ChargeWalletResponse) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(t.PaymentUrl)))
                    }
                })
        }
    }

    /**
     * Shows the typed amount and the credit it would make.
     */
    private fun showAmounts() {
        // Text that does not parse counts as 0, so an empty field shows 0 payable and the current
        // credit as the total.
        val amount = binding.amountForChargeEt.text.toString().toIntOrNull() ?: 0
        binding.payableCharge.text = amount.formatPrice()
        binding.totalAmountAfterCharge.text =
            ((walletViewModel.walletCredit.value?.Credit ?: 0) + amount).formatPrice()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
