/*
 * Lets a signed-in user view and edit their account details and replace their profile photo. On
 * each start, a missing token sends the user to AuthActivity; otherwise the view model reloads
 * user info, and its LiveData fills the form. A picked gallery image goes to UCrop for cropping.
 * The cropped file is copied to a temp file and uploaded with a Retrofit callback, and the
 * returned URL is shown as the new photo. Submit validates the fields and runs the update
 * Completable, closing the screen on completion; disposables live in the view model's
 * compositeDisposable and are cleared in onDestroy.
 */
package com.valvorix.gatirdriver.feature.account

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import com.valvorix.gatir.common.AppBaseActivity
import com.valvorix.gatir.common.ApplicationBaseExceptionMapper
import com.valvorix.gatir.common.BaseCompletableObserver
import com.valvorix.gatir.common.TokenContainer
import com.valvorix.gatir.data.AccountUpdateModel
import com.valvorix.gatir.data.MessageResponse
import com.valvorix.gatir.services.ImageLoadingService
import com.valvorix.gatir.view.AppImageView
import com.valvorix.gatir.view.AppToolbar
import com.valvorix.gatirdriver.R
import com.valvorix.gatirdriver.feature.auth.AuthActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.yalantis.ucrop.UCrop
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AccountActivity : AppBaseActivity() {


    /**
     * Shared source of the userInfo and progress LiveData, the upload call, the update Completable
     * and the compositeDisposable used below.
     */
    val usersViewModel: AccountViewModel by viewModel()
    val imageLoadingService: ImageLoadingService by inject()
    /**
     * Assigned in onCreate, before the userInfo observer or any activity result can load an image
     * into it.
     */
    lateinit var userProfile: AppImageView
    /**
     * Set true after a successful crop result and false after a crop error.
     */
    var isCroped = false
    private fun openGallery() {
        val galleryIntent =
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        galleryIntent.type = "image/*"
        // The action is replaced with GET_CONTENT while the image MIME type is kept, so any
        // content provider offering images can answer; its result comes back under request code
        // 100024.
        galleryIntent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(galleryIntent, 100024)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
// handle crop result
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            // UCrop.getOutput reads the cropped image's Uri from the result intent.
            val resultUri = UCrop.getOutput(data!!)
            isCroped = true

            // Copies the crop output into a new temp file in 1024-byte chunks until read returns 0
            // or -1; a 2500-byte image is read as 1024, 1024 and 452 bytes, then -1 ends the loop.
            val inputStream: InputStream? = resultUri?.let { contentResolver.openInputStream(it) }
            val file = File.createTempFile("image", ".jpg")
            val os = FileOutputStream(file)
            val buffer = ByteArray(1024)
            var bytesRead = inputStream?.read(buffer)
            while (bytesRead!! > 0) {
                os.write(buffer, 0, bytesRead)
                bytesRead = inputStream?.read(buffer)
            }
            inputStream?.close()
            os.close()

            // enqueue runs the upload asynchronously, and Retrofit on Android delivers these
            // callbacks on the main thread, so they can touch views directly.
            usersViewModel.uploadProfile(file).enqueue(object : Callback<MessageResponse> {
                override fun onResponse(
                    call: Call<MessageResponse>,
                    response: Response<MessageResponse>
                ) {
                    if (response.isSuccessful) {
                        val userInfo = usersViewModel.userInfo.value
                        if (userInfo != null) {
                            // The response message is taken as the new profile URL. Changing the
                            // held object in place does not make the LiveData emit, so the image
                            // is reloaded explicitly below.
                            userInfo.Profile = response.body()?.message

                            showSnackBar("عکس با موفقیت اپلود شد")
                            val imageUrl = userInfo.Profile
                            if (imageUrl != null) {
                                imageLoadingService.load(userProfile, imageUrl)
                            }
                        }
                    } else {
                        showSnackBar("خطایی در اپلود عکس به وجود آمد")
                    }

                }

                override fun onFailure(call: Call<MessageResponse>, t: Throwable) {
                    showError(ApplicationBaseExceptionMapper.map(t))
                }
            })

        } else if (resultCode == UCrop.RESULT_ERROR) {

            UCrop.getError(data!!)?.let { showError(ApplicationBaseExceptionMapper.map(it)) }
            isCroped = false
        }
        // handle picked gallery image
        if (requestCode == 100024 && resultCode == RESULT_OK && data != null && data.data != null) {
            val imageUri = data.data
            val options = UCrop.Options()
            options.setCircleDimmedLayer(true)
            options.setToolbarTitle("ویرایش و برش عکس پروفایل")
            // A fixed name in cacheDir, so each crop overwrites the previous output.
            val destinationFileName = "AccountProfileImageCrop"
            UCrop.of(imageUri!!, Uri.fromFile(File(cacheDir, destinationFileName)))
                .withOptions(options)
                .start(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear() disposes everything currently held in the composite, including subscriptions
        // registered by observers built with it, such as the update observer below.
        usersViewModel.compositeDisposable.clear()
    }

    override fun onStart() {
        super.onStart()
        // Checked on every start, so coming back from AuthActivity after signing in reloads the
        // user info. This activity is not finished when it redirects.
        val accessToken = TokenContainer.token
        if (accessToken.isNullOrEmpty()) {
            startActivity(Intent(this, AuthActivity::class.java))
        } else {
            usersViewModel.refreshUserInfo()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account)
        val toolbar = findViewById<AppToolbar>(R.id.app_toolbar)
        toolbar.onBackButtonClickListener = View.OnClickListener {
            finish()
        }
        val submitButton = findViewById<MaterialButton>(R.id.submitUserInfo_btn)
        userProfile = findViewById<AppImageView>(R.id.userProfile_img)
        val changeProfile = findViewById<MaterialButton>(R.id.btn_changeProfile)
        changeProfile.setOnClickListener {
            openGallery()

        }
        val userNameLayout = findViewById<TextInputLayout>(R.id.userName_layout)
        val userNameEditText = findViewById<TextInputEditText>(R.id.userName_editText)

        val userFullNameLayout = findViewById<TextInputLayout>(R.id.fullname_layout)
        val userFullNameEditText = findViewById<TextInputEditText>(R.id.fullname_editText)

        val userPhoneNumberLayout = findViewById<TextInputLayout>(R.id.phoneNumber_layout)
        val userPhoneNumberEditText = findViewById<TextInputEditText>(R.id.phoneNumber_user)

        val userNationalCodeLayout = findViewById<TextInputLayout>(R.id.nationalCode_layout)
        val userNationalCodeEditText = findViewById<TextInputEditText>(R.id.nationalCode_user)

        val userEmailLayout = findViewById<TextInputLayout>(R.id.email_layout)
        val userEmailEditText = findViewById<TextInputEditText>(R.id.email_user)

        val userPasswordLayout = findViewById<TextInputLayout>(R.id.password_user_layout)
        val userPasswordEditText = findViewById<TextInputEditText>(R.id.password_user)

        // Drives the loading indicator from the view model's progress state.
        usersViewModel.progressBarLiveData.observe(this) {
            setLoadingIndicator(it)
        }

        usersViewModel.userInfo.observe(this) {
            userNameEditText.setText(it.UserName)
            // Shown as last name, then first name. The submit handler splits at the first space to
            // rebuild both parts.
            userFullNameEditText.setText("${it.LastName} ${it.FirstName}")
            userNationalCodeEditText.setText(it.NationalCode)
            userEmailEditText.setText(it.Email)
            userPhoneNumberEditText.setText(it.PhoneNumber)
            // The phone field is filled but cannot be edited. Its text is still sent unchanged in
            // the update.
            userPhoneNumberEditText.isEnabled = false
            val imageUrl = it.Profile
            if (imageUrl != null) {
                imageLoadingService.load(userProfile, imageUrl)

            }
        }

        submitButton.setOnClickListener {
            // Checks run in order, and the first failing field gets an error on its layout and
            // stops the submit.
            if (userNameEditText.text.isNullOrEmpty()) {
                userNameLayout.error = "نام کاربری اجباری است"
                return@setOnClickListener
            }
            if (userFullNameEditText.text.isNullOrEmpty()) {
                userFullNameLayout.error = "نام کامل اجباری است"
                return@setOnClickListener
            }
            if (userNationalCodeEditText.text.isNullOrEmpty()) {
                userNationalCodeLayout.error = " کد ملی اجباری است"
                return@setOnClickListener
            }
            // Only a minimum length is enforced: "12345" is rejected, while any text of 10 or more
            // characters passes.
            if (userNationalCodeEditText.text!!.length < 10) {
                userNationalCodeLayout.error = " کد ملی معتبر نیست"
                return@setOnClickListener
            }

            usersViewModel.updateUserInfo(
                AccountUpdateModel(
                    UserName = userNameEditText.text.toString(),
                    LastName = userFullNameEditText.text.toString().substringBefore(" "),
                    FirstName = userFullNameEditText.text.toString().substringAfter(" ", ""),
                    Email = userEmailEditText.text.toString(),
                    NationalCode = userNationalCodeEditText.text.toString(),
                    Password = userPasswordEditText.text.toString(),
                    PhoneNumber = userPhoneNumberEditText.text.toString()
                )
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(
                    object : BaseCompletableObserver(
                        usersViewModel.compositeDisposable
                    ) {
                        // Confirms and closes the screen only once the update completes. Errors
                        // are left to BaseCompletableObserver.
                        override fun onComplete() {
                            showSnackBar("ثبت اطلاعات با موفقیت انجام شد")
                            this@AccountActivity.finish()
                        }
                    }
                )

        }
    }

}
