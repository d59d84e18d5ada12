package com.valvorix.gatirdriver

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.valvorix.gatir.common.formatPrice
import com.valvorix.gatir.data.repo.WalletRepository
import com.valvorix.gatirdriver.feature.discount.DiscountActivity
import com.valvorix.gatirdriver.feature.wallet.TransactionsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class WalletTest : AppTest() {
    /** Signs [phone] in and gives its wallet [credit] through a paid charge. */
    private fun walletOf(phone: String, credit: Int) {
        signIn(phone)
        // markPaid's result is ignored here; only the charge's TransactionId is used.
        stubs.payment.markPaid(koin<WalletRepository>().chargeWallet(credit).blockingGet().TransactionId)
    }

    private fun walletTab(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also {
        it.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.walletFragment
    }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun walletTabShowsCreditAndPayOpensTheGatewayPage() {
        walletOf("09120000801", 30000)
        val activity = walletTab()
        waitFor("credit") { activity.text(R.id.credit_tv) == 30000.formatPrice() }

        // Typing updates the payable and total fields at once, with no waiting: 30000 credit plus
        // 50000 gives 80000.
        activity.findViewById<EditText>(R.id.amountForCharge_et).setText("50000")
        assertEquals(50000.formatPrice(), activity.text(R.id.payable_charge))
        assertEquals(80000.formatPrice(), activity.text(R.id.totalAmountAfterCharge))

        activity.findViewById<TextView>(R.id.pay_btn).performClick()
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it.
        waitFor("gateway page") { shadowOf(activity).peekNextStartedActivity() != null }
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        // toInt throws if the URL's last segment is not a number; the URL must then be exactly
        // rootUrl/pay/id.
        val id = page.data.toString().substringAfterLast('/').toInt()
        assertEquals("${stubs.rootUrl}/pay/$id", page.data.toString())
        assertTrue(stubs.payment.markPaid(id))
    }

    @Test
    fun emptyAmountIsRefusedAndNothingIsCharged() {
        walletOf("09120000802", 1000)
        val activity = walletTab()
        waitFor("credit") { activity.text(R.id.credit_tv) == 1000.formatPrice() }
        activity.findViewById<TextView>(R.id.pay_btn).performClick()
        // A negative check has no condition to poll for, so a sleep plus a waitFor that passes at
        // once give any pending charge time to surface.
        Thread.sleep(300)
        waitFor { true }
        assertNotNull(activity.findViewById<TextInputLayout>(R.id.amountForCharge_layout).error)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun checkoutShowsTheTransactionUnpaidThenPaid() {
        walletOf("09120000803", 1000)
        // A second charge of 70000, left unpaid, so the credit stays 1000 until it is paid.
        val id = koin<WalletRepository>().chargeWallet(70000).blockingGet().TransactionId
        val activity = walletTab()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // Navigating to walletFragment with a transactionId argument makes it show that
        // transaction's checkout.
        nav.navigate(R.id.walletFragment, bundleOf("transactionId" to id))
        waitFor("unpaid checkout") { activity.text(R.id.increasedAmount_tv).endsWith("unpaid") }

        stubs.payment.markPaid(id)
        // Navigates again after payment so the checkout is loaded anew; the credit then becomes
        // 1000 + 70000 = 71000.
        nav.navigate(R.id.walletFragment, bundleOf("transactionId" to id))
        waitFor("paid checkout") { activity.text(R.id.increasedAmount_tv).endsWith(70000.formatPrice()) }
        waitFor("credit") { activity.text(R.id.credit_tv) == 71000.formatPrice() }
    }

    @Test
    fun transactionsListShowsThePaidChargeAndBackCloses() {
        walletOf("09120000804", 45000)
        val activity = Robolectric.buildActivity(TransactionsActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_transactions)
        // Exactly one row is expected, from the single paid charge that walletOf made.
        waitFor("one row") { list.childCount == 1 }
        assertEquals(45000.formatPrice(), list.getChildAt(0).findViewById<TextView>(R.id.transaction_amount_text).text.toString())
        activity.findViewById<android.view.View>(R.id.backBtn).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun discountScreenOpensWithItsToolbarAndBackCloses() {
        // No sign-in is done, and the toolbar title only has to be non-empty.
        val activity = Robolectric.buildActivity(DiscountActivity::class.java).setup().get()
        assertTrue(activity.findViewById<TextView>(R.id.toolbarTitleTv).text.isNotEmpty())
        activity.findViewById<android.view.View>(R.id.backBtn).performClick()
        assertTrue(activity.isFinishing)
    }
}
