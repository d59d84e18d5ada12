/*
 * Covers the delivery request sheet opened from the main screen's FAB. A filled request creates a
 * waiting order on the backend and moves to the awaiting screen. A missing recipient name keeps
 * the sheet open with the error under that field. Both buttons of the awaiting screen lead back to
 * the main screen.
 */
package com.valvorix.gatirdriver

import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputLayout
import com.valvorix.gatir.data.repo.OrderRepository
import com.valvorix.gatirdriver.feature.Delivery.AwaitingDeliveryActivity
import com.valvorix.gatirdriver.feature.Delivery.DeliveryViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class DeliveryTest : AppTest() {
    /** Signs in, opens MainActivity and shows the delivery sheet from its FAB. */
    private fun openSheet(): Pair<MainActivity, BottomSheetDialogFragment> {
        signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The home list's rows hold views with the same id, so the FAB is looked up in the root.
        (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup)
            .children.first { it.id == R.id.fab }.performClick()
        // An always-true condition idles the main looper once, letting the transaction that shows
        // the sheet finish.
        waitFor { true }
        // The cast fails if no fragment was added under that tag.
        return activity to activity.supportFragmentManager.findFragmentByTag("DeliveryDialogFragment") as BottomSheetDialogFragment
    }

    private fun BottomSheetDialogFragment.type(id: Int, text: String) = requireView().findViewById<EditText>(id).setText(text)

    @Test
    fun validRequestCreatesAWaitingOrderAndOpensAwaitingScreen() {
        val (activity, sheet) = openSheet()
        sheet.type(R.id.fullname_et, "Ali Sender")
        sheet.type(R.id.deliverFullName_tv, "Sara Receiver")
        sheet.type(R.id.userAddress_et, "Tabriz, Valiasr, 14th St")
        sheet.type(R.id.plaque_et, "7")
        sheet.requireView().findViewById<TextView>(R.id.submitDelivery_btn).performClick()
        waitFor("awaiting screen") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(AwaitingDeliveryActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Depending on how far the dismissal has run, the sheet is either being removed or already
        // gone.
        assertTrue(sheet.isRemoving || !sheet.isAdded)

        // single fails unless exactly one waiting order carries this recipient, which ties the
        // check to the order just created.
        val order = koin<OrderRepository>().getOrdersForAccept().blockingGet()
            .single { it.OrderDirections.any { d -> d.DeliverFulltName == "Sara Receiver" } }
        assertEquals(0, order.OrderType)
        // The stored direction has an end latitude although only a text address was typed.
        assertNotNull(order.OrderDirections[0].EndLatiude)

        val model = koin<DeliveryViewModel>()
        waitFor("vehicles and agents") { model.VehiclesLiveData.value?.size == 3 && model.DeliveryAgentsLiveData.value?.size == 3 }
    }

    @Test
    fun emptyRecipientNameShowsUnderRecipientAndKeepsSheetOpen() {
        val (activity, sheet) = openSheet()
        sheet.type(R.id.fullname_et, "Ali Sender")
        sheet.requireView().findViewById<TextView>(R.id.submitDelivery_btn).performClick()
        // One idle pass lets the click's validation run before its results are read.
        waitFor { true }
        assertNotNull(sheet.requireView().findViewById<TextInputLayout>(R.id.deliverFullNameLayout).error)
        // Only the recipient field shows an error; the filled sender field stays clear.
        assertNull(sheet.requireView().findViewById<TextInputLayout>(R.id.fullnameLayout).error)
        assertTrue(sheet.dialog!!.isShowing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun awaitingScreenButtonsReturnToMain() {
        // Built directly, without signing in.
        val activity = Robolectric.buildActivity(AwaitingDeliveryActivity::class.java).setup().get()
        // Each check pops the activity its own click started.
        for (id in listOf(R.id.descard_order_btn, R.id.orders_btn)) {
            activity.findViewById<TextView>(id).performClick()
            assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }
}
