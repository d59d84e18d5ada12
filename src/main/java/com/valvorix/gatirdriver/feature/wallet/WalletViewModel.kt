/*
 * Holds wallet state for the wallet screens. Construction itself starts the credit request and,
 * for a non-null transactionId, a checkout request. Each request publishes its result into its own
 * LiveData only on success, so a failed request leaves that LiveData without a value and its
 * observers are never called. Both subscriptions are added to the base class's
 * compositeDisposable.
 */
package com.valvorix.gatirdriver.feature.wallet

import androidx.lifecycle.MutableLiveData
import com.valvorix.gatir.common.BaseSingleObserver
import com.valvorix.gatir.common.BaseViewModel
import com.valvorix.gatir.common.asyncNetworkRequest
import com.valvorix.gatir.data.ChargeWalletResponse
import com.valvorix.gatir.data.Checkout
import com.valvorix.gatir.data.WalletCredit
import com.valvorix.gatir.data.repo.WalletRepository
import io.reactivex.Single

/**
 * Loads the wallet credit, and the checkout of transactionId when one is given.
 */
class WalletViewModel(transactionId: Int?, private val walletRepository: WalletRepository) :
    BaseViewModel() {
    val walletCredit = MutableLiveData<WalletCredit>()
    val checkout = MutableLiveData<Checkout>()

    init {
        walletRepository.getWalletCredit()
            .asyncNetworkRequest()
            .subscribe(object : BaseSingleObserver<WalletCredit>(compositeDisposable) {
                override fun onSuccess(t: WalletCredit) {
                    walletCredit.value = t
                }
            })
        // TransactionsActivity passes null here, and so does WalletFragment when it has no
        // non-zero transactionId argument, so neither triggers a checkout.
        transactionId?.let {
            walletRepository.checkout(it)
                .asyncNetworkRequest()
                .subscribe(object : BaseSingleObserver<Checkout>(compositeDisposable) {
                    override fun onSuccess(t: Checkout) {
                        checkout.value = t
                    }
                })
        }
    }

    /**
     * Returned unsubscribed; the caller subscribes.
     */
    fun chargeWallet(amount: Int): Single<ChargeWalletResponse> = walletRepository.chargeWallet(amount)
}
