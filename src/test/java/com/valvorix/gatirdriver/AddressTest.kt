/*
 * Robolectric tests of adding an address. In the first test, the list screen launches the form, a
 * complete form saves and closes, and the list shows the new row once resumed. In the second, the
 * form is filled one field at a time: each missing required field must set its own layout error,
 * and nothing may be stored until all are present. It then checks that a server refusal neither
 * confirms the save nor closes the form.
 */
package com.valvorix.gatirdriver

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.valvorix.gatir.data.repo.UserRepository
import com.valvorix.gatirdriver.feature.address.AddressActivity
import com.valvorix.gatirdriver.feature.address.NewAddressActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class AddressTest : AppTest() {
    private fun NewAddressActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    @Test
    fun newAddressIsAddedAndListedOnReturn() {
        signIn("09120000901")
        val list = Robolectric.buildActivity(AddressActivity::class.java).setup()
        list.get().findViewById<TextView>(R.id.newAddressBtn).performClick()
        val intent = shadowOf(list.get()).nextStartedActivity
        assertEquals(NewAddressActivity::class.java.name, intent.component!!.className)

        // Pausing here and resuming below mirrors leaving for the form and coming back, so the new
        // row must come from the list's resume path, not its first load.
        list.pause()
        val form = Robolectric.buildActivity(NewAddressActivity::class.java, intent).setup().get()
        form.type(R.id.addressTitle_editText, "Home")
        form.type(R.id.pluque_user, "12")
        form.type(R.id.Street_editText, "Imam St")
        form.type(R.id.alley_user, "Alley 3")
        form.type(R.id.address_text, "Tabriz, Imam St, Alley 3")
        val shown = snackbars(form.findViewById(android.R.id.content))
        form.findViewById<TextView>(R.id.submitUserAddress_btn).performClick()
        waitFor("saved") { form.isFinishing }
        assertEquals(listOf("ثبت اطلاعات با موفقیت انجام شد"), shown)

        list.resume()
        val rows = list.get().findViewById<RecyclerView>(R.id.rv_address)
        waitFor("listed") { rows.childCount == 1 }
        assertEquals("Home", rows.getChildAt(0).findViewById<TextView>(R.id.addressTitle).text.toString())
    }

    @Test
    fun eachEmptyFieldShowsItsOwnMessageAndAddsNothing() {
        signIn("09120000902")
        val form = Robolectric.buildActivity(NewAddressActivity::class.java).setup().get()
        fun save() { form.findViewById<TextView>(R.id.submitUserAddress_btn).performClick(); waitFor { true } }
        fun error(id: Int) = form.findViewById<TextInputLayout>(id).error?.toString()
        // Only the address text is set, so the title is the first missing field reported.
        form.type(R.id.address_text, "Tabriz")
        save()
        assertNotNull(error(R.id.AddressTitle_layout))
        form.type(R.id.addressTitle_editText, "Gym")
        save()
        // Errors appear one per save, in this order: title, plaque, then alley. The street is
        // filled together with the plaque, so its message is never reached.
        assertEquals("پلاک نباید خالی باشد", error(R.id.pluque_layout))
        form.type(R.id.pluque_user, "12")
        form.type(R.id.Street_editText, "Imam St")
        save()
        assertEquals("کوچه نباید خالی باشد", error(R.id.alley_layout))
        assertFalse(form.isFinishing)
        // Three failed validations must leave the repository with no address for this user.
        assertTrue(koin<UserRepository>().getUserAddresses().blockingGet().isEmpty())

        // Filled in, but refused by the server: not confirmed, and the form stays open.
        form.type(R.id.alley_user, "Alley 3")
        // Every field is valid now, so only the server's refusal keeps the form open.
        val shown = refusedSave(form) { save() }
        assertEquals(listOf<String>(), shown)
        assertFalse(form.isFinishing)
    }
}
