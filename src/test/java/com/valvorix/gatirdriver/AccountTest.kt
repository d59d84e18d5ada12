/*
 * Robolectric tests of the account screen against the Koin-provided UserRepository. They cover
 * loading, validating and saving user data, and replacing the profile picture. Each test signs in
 * its own phone number, seeds the user through the repository, and opens AccountActivity only
 * after its view model holds the user. Results are checked both on screen and by reading the user
 * back from the repository, so a change that is only shown and not stored fails the test.
 */
package com.valvorix.gatirdriver

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.valvorix.gatir.data.AccountUpdateModel
import com.valvorix.gatir.data.repo.UserRepository
import com.valvorix.gatirdriver.feature.account.AccountActivity
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import javax.imageio.ImageIO

class AccountTest : AppTest() {
    /**
     * Reads the stored user synchronously, so assertions check what was kept rather than what the
     * screen shows.
     */
    private fun user() = koin<UserRepository>().getUserInfo().blockingGet()

    /** Signs [phone] in with a filled-in user and opens the account screen once it has loaded. */
    private fun account(phone: String): AccountActivity {
        signIn(phone)
        koin<UserRepository>().updateUserInfo(AccountUpdateModel(UserName = "ana", LastName = "Ruiz", FirstName = "Ana",
            Email = "ana@example.com", NationalCode = "0012345678", Password = "", PhoneNumber = phone)).blockingAwait()
        return open()
    }

    private fun open() = Robolectric.buildActivity(AccountActivity::class.java).setup().get().apply {
        // Without this wait the fields could still be empty when the test reads them.
        waitFor("user loaded") { usersViewModel.userInfo.value != null }
    }

    private fun Activity.field(id: Int) = findViewById<TextInputEditText>(id)

    @Test
    fun accountLoadsChecksAndSaves() {
        val activity = account("09120000031")
        assertEquals("ana", activity.field(R.id.userName_editText).text.toString())
        // The full-name field puts the last name first: "Ruiz" and "Ana" appear as "Ruiz Ana".
        assertEquals("Ruiz Ana", activity.field(R.id.fullname_editText).text.toString())
        assertEquals("0012345678", activity.field(R.id.nationalCode_user).text.toString())

        activity.field(R.id.userName_editText).setText("ana2")
        activity.field(R.id.nationalCode_user).setText("12345")
        activity.findViewById<View>(R.id.submitUserInfo_btn).performClick()
        // A five-digit national code is rejected before sending. The valid user name change in the
        // same form is not saved either.
        assertNotNull(activity.findViewById<TextInputLayout>(R.id.nationalCode_layout).error)
        assertEquals("ana", user().UserName)

        activity.field(R.id.nationalCode_user).setText("0098765432")
        // Split back as last name "Nazari" and first name "Kaveh", as the assertion below checks.
        activity.field(R.id.fullname_editText).setText("Nazari Kaveh")
        // A save that the server refuses is not confirmed, and the screen stays open.
        val shown = refusedSave(activity) { activity.findViewById<View>(R.id.submitUserInfo_btn).performClick() }
        assertEquals(listOf<String>(), shown)
        assertFalse(activity.isFinishing)
        // This second click runs outside refusedSave and is accepted by the server.
        activity.findViewById<View>(R.id.submitUserInfo_btn).performClick()
        waitFor("screen closed") { activity.isFinishing }
        // The list from refusedSave keeps collecting after it returns, so only the accepted click
        // adds a message.
        assertEquals(listOf("ثبت اطلاعات با موفقیت انجام شد"), shown)
        val saved = user()
        assertEquals("ana2", saved.UserName)
        assertEquals("0098765432", saved.NationalCode)
        assertEquals("Nazari" to "Kaveh", saved.LastName to saved.FirstName)

        // Saved again unchanged, both names stay, and the profile tab shows each once.
        val again = open()
        assertEquals("Nazari Kaveh", again.field(R.id.fullname_editText).text.toString())
        again.findViewById<View>(R.id.submitUserInfo_btn).performClick()
        waitFor("closed again") { again.isFinishing }
        // Submitting the unchanged "Nazari Kaveh" must not shift or duplicate the names.
        assertEquals("Nazari" to "Kaveh", user().let { it.LastName to it.FirstName })
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.profileFragment
        // The profile tab puts the first name first, the reverse of the account's full-name field.
        waitFor("profile") { main.findViewById<TextView>(R.id.username)?.text.toString() == "Kaveh Nazari" }
    }

    @Test
    fun pictureIsCroppedAndUploaded() {
        val activity = account("09120000032")
        // An 8×8 JPEG on disk stands in as the picked image. It is also used as the crop output.
        val jpeg = File.createTempFile("pick", ".jpg").apply { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", this) }
        activity.findViewById<View>(R.id.btn_changeProfile).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(100024, pick.requestCode)
        // Returning the picked file must make the activity start the crop screen rather than
        // upload at once.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(jpeg)))
        val crop = shadowOf(activity).nextStartedActivityForResult
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode)
        assertEquals(UCropActivity::class.java.name, crop.intent.component!!.className)

        // The crop returns the same file, so the uploaded bytes can be compared with it directly.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(jpeg)))
        waitFor("upload") { activity.usersViewModel.userInfo.value!!.Profile != null }
        val link = activity.usersViewModel.userInfo.value!!.Profile!!
        assertEquals(link, user().Profile)
        // The link is downloaded and compared byte for byte, so the upload must store the file
        // unchanged.
        assertTrue(URL(link).readBytes().contentEquals(jpeg.readBytes()))
    }
}
